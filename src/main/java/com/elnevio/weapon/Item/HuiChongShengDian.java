/*
 * This consumable item is used on a block and works only on the server. It takes the player to the
 * spawn point of the main world, uses up one item, shows the "message.spawn" text and marks the
 * arrival point with three particle rings. It returns FAIL on the client, and also when no main
 * world or spawn point is found; in that case nothing is consumed.
 */
package com.elnevio.weapon.Item;

import net.minecraft.core.BlockPos;
import net.minecraft.core.particles.ParticleTypes;
import net.minecraft.network.chat.Component;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.context.UseOnContext;

public class HuiChongShengDian extends Item {
    public HuiChongShengDian(Properties properties) {
        super(properties);
    }

    @Override
    public InteractionResult m_6225_(UseOnContext context) {
        // This check must come first, because the ServerPlayer cast below only holds once the
        // client side has returned.
        if (context.m_43725_().m_5776_()) {
            return InteractionResult.FAIL;
        }

        ServerPlayer player = (ServerPlayer) context.m_43723_();
        ServerLevel world = player.m_9236_().m_7654_().m_129783_(); // 获取主世界

        if (world != null) {
            BlockPos respawnPos = world.m_220360_(); // 获取世界的重生点
            if (respawnPos != null) {
                // 消耗一个物品
                ItemStack heldItem = context.m_43722_();
                // The item is taken before the teleport and message, inside the null checks, so a
                // failed lookup never costs an item.
                heldItem.m_41774_(1);
                // 进行传送
                player.m_8999_(world, respawnPos.m_123341_() + 0.5, respawnPos.m_123342_() + 0.5, respawnPos.m_123343_() + 0.5, 0.0f, 0.0f);
                // 发送消息
                player.m_5661_(Component.m_237115_("message.spawn"), true);

                // 生成粒子效果
                spawnParticleCircle(world, respawnPos.m_123341_(), respawnPos.m_123342_(), respawnPos.m_123343_());

                spawnParticleCircle(world, respawnPos.m_123341_(), respawnPos.m_123342_() + 0.5, respawnPos.m_123343_());

                spawnParticleCircle(world, respawnPos.m_123341_(), respawnPos.m_123342_() + 1, respawnPos.m_123343_());

                return InteractionResult.SUCCESS;
            }
        }

        return InteractionResult.FAIL;
    }

    /**
     * The rings are centred on the block's corner coordinates, not on the +0.5 centre used for the
     * teleport, so they sit half a block off the arrival point in x and z.
     */
    private static void spawnParticleCircle(ServerLevel world, double x, double y, double z) {
        int particles = 30;
        double radius = 1.0;
        for (int i = 0; i < particles; i++) {
            double angle = 2 * Math.PI * i / particles;
            double offsetX = Math.cos(angle) * radius;
            double offsetZ = Math.sin(angle) * radius;
            world.m_8767_(ParticleTypes.f_123749_, x + offsetX, y, z + offsetZ, 0, 0, 0, 0, 1);
        }
    }

}
