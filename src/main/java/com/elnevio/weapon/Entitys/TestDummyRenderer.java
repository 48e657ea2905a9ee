/*
 * Draws every TestDummyEntity with a TestDummyModel baked from the ModelLayers.f_171223_ layer,
 * passing 0.5F as MobRenderer's shadow size. It always uses the one fixed test_dummy.png texture
 * under the mod's namespace.
 */
package com.elnevio.weapon.Entitys;

import com.elnevio.weapon.WeaponMod;

import net.minecraft.client.model.geom.ModelLayers;
import net.minecraft.client.renderer.entity.EntityRendererProvider;
import net.minecraft.client.renderer.entity.MobRenderer;
import net.minecraft.resources.ResourceLocation;

public class TestDummyRenderer extends MobRenderer<TestDummyEntity, TestDummyModel<TestDummyEntity>> {
    /**
     * Shared by all dummies. The path is relative to the mod namespace's assets.
     */
    private static final ResourceLocation TEXTURE = new ResourceLocation(WeaponMod.MODID, "textures/entity/test_dummy.png");

    public TestDummyRenderer(EntityRendererProvider.Context context) {
        super(context, new TestDummyModel<>(context.m_174023_(ModelLayers.f_171223_)), 0.5F);
    }

    @Override
    public ResourceLocation m_5478_(TestDummyEntity entity) {
        return TEXTURE;
    }
}
