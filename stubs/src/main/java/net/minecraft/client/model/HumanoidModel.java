// Stand-in for Minecraft 1.20.1 / Forge 47, written for the weapon mod.
package net.minecraft.client.model;

import java.util.List;

import net.minecraft.client.model.geom.ModelPart;
import net.minecraft.client.model.geom.builders.CubeDeformation;
import net.minecraft.client.model.geom.builders.MeshDefinition;
import net.minecraft.world.entity.LivingEntity;

public class HumanoidModel<T extends LivingEntity> extends EntityModel<T> {
    public final ModelPart root;

    public HumanoidModel(ModelPart root) {
        this.root = root;
    }

    /**
     * Ignores both arguments and only lists part names, where Minecraft builds cubes from them.
     */
    public static MeshDefinition m_170681_(CubeDeformation deformation, float yOffset) {
        MeshDefinition mesh = new MeshDefinition();
        mesh.parts.addAll(List.of("head", "hat", "body", "right_arm", "left_arm", "right_leg", "left_leg"));
        return mesh;
    }
}
