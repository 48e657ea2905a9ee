/*
 * Gives the test dummy an ordinary humanoid body: the constructor hands the baked root to
 * HumanoidModel, and createBodyLayer wraps HumanoidModel's mesh in a layer with a 64 by 64
 * texture.
 */
package com.elnevio.weapon.Entitys;

import net.minecraft.client.model.HumanoidModel;
import net.minecraft.client.model.geom.ModelPart;
import net.minecraft.client.model.geom.builders.CubeDeformation;
import net.minecraft.client.model.geom.builders.LayerDefinition;
import net.minecraft.world.entity.LivingEntity;

// 木桩模型：普通的人形模型
public class TestDummyModel<T extends LivingEntity> extends HumanoidModel<T> {

    public TestDummyModel(ModelPart root) {
        super(root);
    }

    public static LayerDefinition createBodyLayer() {
        return LayerDefinition.m_171565_(HumanoidModel.m_170681_(CubeDeformation.f_171458_, 0.0F), 64, 64);
    }
}
