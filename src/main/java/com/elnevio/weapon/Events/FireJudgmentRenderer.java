/*
 * Renders an entity normally and then, if its persistent data has the "isJudged" flag, also draws
 * a half-size item above it. The item renderer is taken once from the provider context in the
 * constructor and reused on every frame. The texture method returns the same fire particle texture
 * for every entity.
 */
package com.elnevio.weapon.Events;

import com.mojang.blaze3d.vertex.PoseStack;

import net.minecraft.client.renderer.MultiBufferSource;
import net.minecraft.client.renderer.entity.EntityRenderer;
import net.minecraft.client.renderer.entity.EntityRendererProvider;
import net.minecraft.client.renderer.entity.ItemRenderer;
import net.minecraft.client.renderer.texture.OverlayTexture;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.item.ItemDisplayContext;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;

public class FireJudgmentRenderer<T extends LivingEntity> extends EntityRenderer<T> {

    private static final ResourceLocation FIRE_TEXTURE = new ResourceLocation("textures/particle/fire.png");
    private final ItemRenderer itemRenderer;

    public FireJudgmentRenderer(EntityRendererProvider.Context context) {
        super(context);
        // Stored once here because renderFireItem uses it on every frame.
        this.itemRenderer = context.m_174025_();
    }

    @Override
    public void m_7392_(T entity, float entityYaw, float partialTicks, PoseStack matrixStack, MultiBufferSource buffer, int packedLight) {
        // The base rendering always runs first, so the item is drawn on top of it and never
        // replaces it.
        super.m_7392_(entity, entityYaw, partialTicks, matrixStack, buffer, packedLight);

        // 检查实体是否被审判
        if (isEntityJudged(entity)) {
            // 渲染火焰物品
            renderFireItem(entity, matrixStack, buffer, packedLight);
        }
    }

    private void renderFireItem(T entity, PoseStack matrixStack, MultiBufferSource buffer, int packedLight) {
        matrixStack.m_85836_();

        // 设置物品的位置，在实体头顶上方渲染火焰物品
        matrixStack.m_85837_(0, entity.m_20206_() + 0.5, 0);

        // 设置物品的缩放比例
        matrixStack.m_85841_(0.5f, 0.5f, 0.5f);

        // 创建火焰物品的物品堆栈
        ItemStack fireItem = new ItemStack(Items.f_42613_);

        // 渲染物品
        itemRenderer.m_269128_(
                fireItem, // 物品堆栈
                ItemDisplayContext.GROUND, // 显示上下文
                packedLight, // 光照
                OverlayTexture.f_118083_, // 覆盖纹理索引
                matrixStack, // 矩阵堆栈
                buffer, // 缓冲源
                entity.m_9236_(), // 世界
                0 // 种子
        );

        matrixStack.m_85849_();
    }

    /**
     * The flag is read again on every frame, so the renderer keeps no state of its own about which
     * entities are judged.
     */
    private boolean isEntityJudged(LivingEntity entity) {
        // 实体持久化数据中的 isJudged 标记表示被审判
        return entity.getPersistentData().m_128471_("isJudged");
    }

    @Override
    public ResourceLocation m_5478_(T entity) {
        // Ignores the entity and always returns the same texture.
        return FIRE_TEXTURE;
    }
}
