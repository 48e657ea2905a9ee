/*
 * Defines a sword that, on a main-hand right-click on the server, finds a living entity in the
 * player's line of sight within 10 blocks and sets it on fire, with a ring of flame particles
 * drawn around it. Targeting first picks along the view for a block hit. It then searches for
 * living entities between the eyes and that hit point, and uses an entity hit when one is found.
 * igniteTarget draws the ring through spawnFlameCircleAbove and then applies the fire. The tooltip
 * shows fixed text that expands while Shift is held.
 */
package com.elnevio.weapon.Weapon;

import java.util.List;

import net.minecraft.client.gui.screens.Screen;
import net.minecraft.core.particles.ParticleTypes;
import net.minecraft.network.chat.Component;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResultHolder;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.entity.projectile.ProjectileUtil;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.SwordItem;
import net.minecraft.world.item.Tier;
import net.minecraft.world.item.TooltipFlag;
import net.minecraft.world.level.Level;
import net.minecraft.world.phys.EntityHitResult;
import net.minecraft.world.phys.HitResult;
import net.minecraft.world.phys.Vec3;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.api.distmarker.OnlyIn;

public class DiJiMoFaJian extends SwordItem {
    //构造函数
    public DiJiMoFaJian(Tier tier, int attackDamage, float speed, Properties properties) {
        //将这些属性传递给父类构造函数
        super(tier, attackDamage, speed, properties);
    }

    // 当玩家右键点击武器时的逻辑
    @Override
    public InteractionResultHolder<ItemStack> m_7203_(Level world, Player player, InteractionHand hand) {
        // 检查右键点击的手是否为主手，并且仅在服务器端执行以下代码
        if (hand == InteractionHand.MAIN_HAND && !world.f_46443_) {
            // 检测玩家视线10格内的目标
            HitResult hitResult = player.m_19907_(10.0, 1.0F, false);
            // pick 只检测方块：再沿视线检测方块之前的生物
            Vec3 eye = player.m_146892_();
            // The end point is where the block pick stopped, so the entity search never reaches
            // past that point.
            Vec3 end = hitResult.m_82450_();
            // The search box is built from the player's box and the eye-to-end vector, padded by
            // 1.0. Only LivingEntity passes the filter, and the last argument bounds the search by
            // the eye-to-end distance.
            EntityHitResult entityHit = ProjectileUtil.m_37287_(player, eye, end,
                    player.m_20191_().m_82369_(end.m_82546_(eye)).m_82400_(1.0), entity -> entity instanceof LivingEntity, eye.m_82557_(end));
            // With no entity found the block result stays, so the type check below fails and
            // nothing happens.
            if (entityHit != null) {
                hitResult = entityHit;
            }
            if (hitResult.m_6662_() == HitResult.Type.ENTITY) {
                Entity targetEntity = ((EntityHitResult) hitResult).m_82443_();
                if (targetEntity instanceof LivingEntity) {
                    igniteTarget(player, (LivingEntity) targetEntity);
                }
            }
        }
        // 返回成功交互的结果
        return InteractionResultHolder.m_19090_(player.m_21120_(hand));
    }


    // 在目标周围生成圆形粒子效果
    private void spawnFlameCircleAbove(ServerLevel world, double x, double y, double z, LivingEntity target) {
        int numParticles = 30; // 粒子效果数量
        double radius = 2.0; // 粒子圆的半径

        // 生成火焰粒子
        for (int i = 0; i < numParticles; i++) {
            // Example: 30 points give a step of 2π/30, which is 12°; i = 0 lands at (x+2, z) and i
            // = 15, at angle π, lands at (x-2, z).
            double angle = 2 * Math.PI * i / numParticles;
            double offsetX = Math.cos(angle) * radius;
            double offsetZ = Math.sin(angle) * radius;
            // Every particle uses the same height, y plus target.m_20206_(), so the ring is flat.
            world.m_8767_(ParticleTypes.f_123744_, x + offsetX, y + target.m_20206_(), z + offsetZ, 0, 0, 0, 0, 1);
        }
    }

    // 对敌人造成效果
    private void igniteTarget(Player player, LivingEntity target) {
        // The caller already checked for the server side; the check here keeps the cast below
        // valid if the method is called from elsewhere.
        Level world = player.m_9236_();
        if (!world.f_46443_) {
            // The cast holds because a level that is not client-side here is a ServerLevel.
            ServerLevel serverWorld = (ServerLevel) world;

            // 生成火焰粒子
            spawnFlameCircleAbove(serverWorld, target.m_20185_(), target.m_20186_(), target.m_20189_(), target);

            // 点燃目标
            target.m_20254_(3); // 点燃3秒
        }
    }

    //鼠标悬停显示
    //仅在客户端环境中执行，而不是在服务端
    @OnlyIn(Dist.CLIENT)
    //用于自定义武器的工具提示信息，使玩家能够更好地了解武器的功能和特效
    @Override
    public void m_7373_(ItemStack stack, Level world, List<Component> tooltip, TooltipFlag flag) {
        //调用父类的工具提示方法
        super.m_7373_(stack, world, tooltip, flag);
        //检查是否按下Shift键
        boolean isShiftKeyDown = Screen.m_96638_();
        // Shift is read each time the tooltip is built; the lines are fixed text and are not
        // derived from the fire time or particle settings in this class.
        if (isShiftKeyDown) {
            tooltip.add(Component.m_237113_("--->低级魔法剑<---"));
            tooltip.add(Component.m_237113_("§4目标生物实体死亡时 §c特效:"));
            tooltip.add(Component.m_237113_("-地下圆形火焰粒子"));
            tooltip.add(Component.m_237113_("§4攻击生物实体时 §c特效:"));
            tooltip.add(Component.m_237113_("-地下圆形火焰粒子"));
            tooltip.add(Component.m_237113_("魔法力§c低级 §4效果:"));
            tooltip.add(Component.m_237113_("-指定生物实体对象右键触发燃烧火焰§c持续:§43秒"));
        } else {
            tooltip.add(Component.m_237115_("§9按 Shift 键可展开说明"));
        }
    }
}
