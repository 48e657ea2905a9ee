/*
 * Used from onItemUseFirst, this item draws three flat particle rings around the player's position
 * at heights 0, 0.5 and 1 above it. It then returns PASS, so the usual use handling still runs
 * afterwards.
 */
package com.elnevio.weapon.Item;

import net.minecraft.core.particles.ParticleTypes;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.context.UseOnContext;
import net.minecraft.world.level.Level;

public class ChuanSongSiWangDian extends Item {

    public ChuanSongSiWangDian(Properties properties) {
        super(properties);
    }

    @Override
    public InteractionResult onItemUseFirst(ItemStack stack, UseOnContext context) {
        Player player = context.m_43723_();
        Level world = context.m_43725_();

        // 默认粒子效果
        spawnParticleCircle(world, player.m_20185_(), player.m_20186_(), player.m_20189_());

        spawnParticleCircle(world, player.m_20185_(), player.m_20186_() + 0.5, player.m_20189_());

        spawnParticleCircle(world, player.m_20185_(), player.m_20186_() + 1, player.m_20189_());

        return InteractionResult.PASS;
    }

    private static void spawnParticleCircle(Level world, double x, double y, double z) {
        int particles = 30;
        double radius = 1.0;
        for (int i = 0; i < particles; i++) {
            // Thirty evenly spaced points make a 12 degree step: i = 0 gives offset (1, 0) and i =
            // 15 gives about (-1, 0), so each ring has radius 1 in the horizontal plane at height
            // y.
            double angle = 2 * Math.PI * i / particles;
            double offsetX = Math.cos(angle) * radius;
            double offsetZ = Math.sin(angle) * radius;
            world.m_7106_(ParticleTypes.f_123744_, x + offsetX, y, z + offsetZ, 0, 0, 0);
        }
    }
}
