/*
 * Gives players special behaviour for several weapons through Forge events. When a player holding
 * certain weapons has no health left, the handlers may cancel the death or damage, set health to
 * half of maximum, apply two effects, grant invulnerability ticks, show a hotbar message and, for
 * some weapons, set off a non-destructive explosion. Other handlers draw a ring of flame particles
 * where an entity dies or is hit, or set a right-clicked entity on fire. Particle work goes
 * through spawnFlameCircle or spawnFlameCircleAbove and runs only on a server level, because both
 * need a ServerLevel.
 */
package com.elnevio.weapon.Events;

import com.elnevio.weapon.Weapon.DiJiMoFaJian;
import com.elnevio.weapon.Weapon.HeiYaoShiJian;
import com.elnevio.weapon.Weapon.ShenPanWeapon;
import com.elnevio.weapon.Weapon.ShengZhiJian;
import com.elnevio.weapon.Weapon.ShouHuShengJian;
import com.elnevio.weapon.Weapon.XiXueJian;

import net.minecraft.core.BlockPos;
import net.minecraft.core.particles.ParticleTypes;
import net.minecraft.network.chat.Component;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.effect.MobEffect;
import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.effect.MobEffects;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.item.PrimedTnt;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;
import net.minecraft.world.phys.Vec3;
import net.minecraftforge.event.entity.living.LivingDamageEvent;
import net.minecraftforge.event.entity.living.LivingDeathEvent;
import net.minecraftforge.event.entity.player.PlayerInteractEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;

@Mod.EventBusSubscriber
public class WeaponEvent {

    /**
     * Handles damage to a ShenPanWeapon holder: it cancels damage that ignores invulnerability
     * time, and revives the player if health is already at zero.
     */
    @SubscribeEvent
    public static void onShenPanHolderDamage(LivingDamageEvent event) {
        if (event.getEntity() instanceof Player) {
            Player player = (Player) event.getEntity();
            // The main-hand item is used unless that hand is empty, so a weapon in the off hand
            // counts only while the main hand is empty.
            ItemStack heldItem = player.m_21205_().m_41619_() ? player.m_21206_() : player.m_21205_();

            if (heldItem.m_41720_() instanceof ShenPanWeapon) {
                // Cancelling here does not return, so the health check below still runs for the
                // same event.
                if (event.getSource().m_19390_()) {
                    // 取消无视无敌时间的伤害
                    event.setCanceled(true);
                }

                // 检查玩家生命值是否已归零
                if (player.m_21223_() <= 0.0F && Math.random() < 1) {
                    // 恢复50%的生命值
                    player.m_21153_(player.m_21233_() / 2);
                    event.setCanceled(true); // 取消伤害事件

                    // 添加两种状态效果，持续10秒
                    player.m_7292_(new MobEffectInstance(MobEffects.f_19607_, 200, 1));
                    // For both effects above, 200 ticks is 10 seconds at 20 ticks per second, and
                    // amplifier 1 is the second level.
                    player.m_7292_(new MobEffectInstance(MobEffects.f_19606_, 200, 1));

                    // Invulnerability is counted in ticks: 90 / 20 = 4.5 seconds.
                    player.f_19802_ = 90; // 设置4.5秒无敌时间

                    // 向玩家发送重生成功的消息
                    player.m_5661_(Component.m_237115_("message.resurrection_success"), true); // 发送消息，第二个参数true表示在快捷栏上显示
                }
            }
        }
    }

    /**
     * For a dying ShenPanWeapon holder, either revives with an explosion or, when the revive
     * branch is not taken, draws a flame ring where the player died.
     */
    @SubscribeEvent
    public static void onShenPanHolderDeath(LivingDeathEvent event) {
        if (event.getEntity() instanceof Player) {
            Player player = (Player) event.getEntity();
            ItemStack heldItem = player.m_21205_().m_41619_() ? player.m_21206_() : player.m_21205_();

            if (heldItem.m_41720_() instanceof ShenPanWeapon) {
                // The level is fetched before the branch because the explosion and the particle
                // ring both need it.
                Level world = event.getEntity().m_20193_();

                // 检查玩家生命值是否已归零
                if (player.m_21223_() <= 0.0F && Math.random() < 1) {
                    // 恢复50%的生命值
                    player.m_21153_(player.m_21233_() / 2);
                    event.setCanceled(true); // 取消死亡事件

                    // 在玩家位置引爆TNT
                    BlockPos pos = player.m_20183_();

                    // 添加两种状态效果，持续10秒
                    player.m_7292_(new MobEffectInstance(MobEffects.f_19607_, 200, 1));
                    player.m_7292_(new MobEffectInstance(MobEffects.f_19606_, 200, 1));

                    // The TNT is placed at the centre of the player's block, e.g. block (10, 64,
                    // -3) gives (10.5, 64.5, -2.5). Here it is only handed to the explosion as its
                    // source and is not added to the world, with the player as its owner.
                    PrimedTnt tntEntity = new PrimedTnt(world, pos.m_123341_() + 0.5, pos.m_123342_() + 0.5, pos.m_123343_() + 0.5, player);
                    // The explosion is centred on the player's exact position rather than on the
                    // TNT, with strength 4 and no block damage.
                    world.m_254849_(
                            tntEntity,
                            player.m_20185_(),
                            player.m_20186_(),
                            player.m_20189_(),
                            4.0f, // 爆炸强度
                            Level.ExplosionInteraction.NONE // 不破坏方块
                    );
                    player.f_19802_ = 90; // 设置4.5秒无敌时间

                    // 向玩家发送重生成功的消息
                    player.m_5661_(Component.m_237115_("message.resurrection_success"), true); // 发送消息，第二个参数true表示在快捷栏上显示
                } else {
                    // Particles can only be sent from the server, and the ServerLevel cast below
                    // relies on this check.
                    if (!world.f_46443_) {
                        Vec3 deathPos = event.getEntity().m_20182_();
                        spawnFlameCircle((ServerLevel) world, deathPos.m_7096_(), deathPos.m_7098_(), deathPos.m_7094_());
                    }
                }
            }
        }
    }

    /**
     * Sends 30 flame particles evenly spaced on a horizontal circle of radius 2 around (x, y, z).
     */
    private static void spawnFlameCircle(ServerLevel world, double x, double y, double z) {
        int numParticles = 30; // 粒子数量
        double radius = 2.0; // 范围半径

        for (int i = 0; i < numParticles; i++) {
            // Each step adds 2π/30, which is 12 degrees. i = 0 lands at (x+2, z), i = 15 at (x-2,
            // z) and i = 7.5 would be (x, z+2).
            double angle = 2 * Math.PI * i / numParticles;
            double offsetX = Math.cos(angle) * radius;
            double offsetZ = Math.sin(angle) * radius;
            // y is not offset, so the ring lies flat at the height that was passed in.
            world.m_8767_(ParticleTypes.f_123744_, x + offsetX, y, z + offsetZ, 0, 0, 0, 0, 1.0);
        }
    }

    /**
     * Gives a HeiYaoShiJian holder a 35% chance to survive death, with 3 seconds of
     * invulnerability.
     */
    @SubscribeEvent
    public static void onHeiYaoShiJianHolderDeath(LivingDeathEvent event) {
        if (event.getEntity() instanceof Player) {
            Player player = (Player) event.getEntity();
            ItemStack heldItem = player.m_21205_().m_41619_() ? player.m_21206_() : player.m_21205_();

            // The && conditions short-circuit, so a random number is drawn only when the weapon
            // and zero health both match.
            if (heldItem.m_41720_() instanceof HeiYaoShiJian && player.m_21223_() <= 0.0F && Math.random() < 0.35) {
                event.setCanceled(true); // 取消死亡事件

                // 恢复50%的生命值
                player.m_21153_(player.m_21233_() / 2);

                Level world = player.m_20193_();
                for (Entity entity : world.m_45933_(player, player.m_20191_().m_82400_(4))) {
                    if (entity instanceof LivingEntity livingEntity) {
                    }
                }

                // 添加两种状态效果，持续10秒
                player.m_7292_(new MobEffectInstance(MobEffects.f_19607_, 200, 1));
                player.m_7292_(new MobEffectInstance(MobEffects.f_19606_, 200, 1));
                // 60 ticks / 20 = 3 seconds, less than the 4.5 seconds given for ShenPanWeapon.
                player.f_19802_ = 60; // 设置3秒无敌时间
                // 向玩家发送重生成功的消息
                player.m_5661_(Component.m_237115_("message.resurrection_success"), true); // 发送消息，第二个参数true表示在快捷栏上显示
            }
        }
    }

    /**
     * For ShouHuShengJian this damage handler only cancels damage that ignores invulnerability
     * time. Reviving is left to the death handler below.
     */
    @SubscribeEvent
    public static void onShouHuShengJianHolderDamage(LivingDamageEvent event) {
        if (event.getEntity() instanceof Player) {
            Player player = (Player) event.getEntity();
            ItemStack heldItem = player.m_21205_().m_41619_() ? player.m_21206_() : player.m_21205_();

            if (heldItem.m_41720_() instanceof ShouHuShengJian) {
                if (event.getSource().m_19390_()) {
                    // 取消无视无敌时间的伤害
                    event.setCanceled(true);
                }
            }
        }
    }

    /**
     * Gives a ShouHuShengJian holder a 35% chance to survive death, with the same effects and a
     * non-destructive explosion.
     */
    @SubscribeEvent
    public static void onShouHuShengJianHolderDeath(LivingDeathEvent event) {
        if (event.getEntity() instanceof Player) {
            Player player = (Player) event.getEntity();
            ItemStack heldItem = player.m_21205_().m_41619_() ? player.m_21206_() : player.m_21205_();

            if (heldItem.m_41720_() instanceof ShouHuShengJian && player.m_21223_() <= 0.0F && Math.random() < 0.35) {

                // 恢复50%的生命值
                player.m_21153_(player.m_21233_() / 2);
                event.setCanceled(true); // 取消死亡事件

                // 在玩家位置引爆TNT
                BlockPos pos = player.m_20183_();
                Level world = player.m_20193_();

                // 添加两种状态效果，持续10秒
                player.m_7292_(new MobEffectInstance(MobEffects.f_19607_, 200, 1));
                player.m_7292_(new MobEffectInstance(MobEffects.f_19606_, 200, 1));

                // Unlike the ShenPanWeapon handler, y is not raised by 0.5, so the TNT sits at the
                // bottom of the player's block.
                PrimedTnt tntEntity = new PrimedTnt(world, pos.m_123341_() + 0.5, pos.m_123342_(), pos.m_123343_() + 0.5, player);
                // The explosion is centred on the TNT's own coordinates, which are block-centred,
                // not on the player's exact position.
                world.m_254849_(
                        tntEntity,
                        tntEntity.m_20185_(),
                        tntEntity.m_20186_(),
                        tntEntity.m_20189_(),
                        4.0f, // 爆炸强度
                        Level.ExplosionInteraction.NONE // 不破坏方块
                );

                player.f_19802_ = 60; // 设置3秒无敌时间
                // 向玩家发送重生成功的消息
                player.m_5661_(Component.m_237115_("message.resurrection_success"), true); // 发送消息，第二个参数true表示在快捷栏上显示
            }
        }
    }

    /**
     * Gives a ShengZhiJian holder a 35% chance to survive death, with effects and 3 seconds of
     * invulnerability but no explosion.
     */
    @SubscribeEvent
    public static void onShengZhiJianHolderDeath(LivingDeathEvent event) {
        if (event.getEntity() instanceof Player) {
            Player player = (Player) event.getEntity();
            ItemStack heldItem = player.m_21205_().m_41619_() ? player.m_21206_() : player.m_21205_();

            if (heldItem.m_41720_() instanceof ShengZhiJian && player.m_21223_() <= 0.0F && Math.random() < 0.35) {

                // 恢复50%的生命值
                player.m_21153_(player.m_21233_() / 2);
                event.setCanceled(true); // 取消死亡事件

                // 添加两种状态效果，持续10秒
                player.m_7292_(new MobEffectInstance(MobEffects.f_19607_, 200, 1));
                player.m_7292_(new MobEffectInstance(MobEffects.f_19606_, 200, 1));

                player.f_19802_ = 60; // 设置3秒无敌时间
                // 向玩家发送重生成功的消息
                player.m_5661_(Component.m_237115_("message.resurrection_success"), true); // 发送消息，第二个参数true表示在快捷栏上显示
            }
        }
    }

    /**
     * Runs for the death of any entity, not only players, and draws a flame ring where it died if
     * the killer held XiXueJian.
     */
    @SubscribeEvent
    public static void onXiXueJianKill(LivingDeathEvent event) {
        // The source entity can be null, for example for environmental deaths; instanceof is then
        // false and nothing happens.
        Entity source = event.getSource().m_7639_();
        if (source instanceof Player player) {
            // Only the main hand is checked here, unlike the holder handlers, which fall back to
            // the off hand.
            ItemStack heldItem = player.m_21205_();
            if (heldItem.m_41720_() instanceof XiXueJian) {
                Level world = event.getEntity().m_20193_();
                if (!world.m_5776_()) {
                    Vec3 pos = event.getEntity().m_20182_();
                    spawnFlameCircle((ServerLevel) world, pos.m_7096_(), pos.m_7098_(), pos.m_7094_());
                }
            }
        }
    }

    /**
     * Draws a flame ring at the feet of each entity a player damages while holding DiJiMoFaJian in
     * the main hand.
     */
    @SubscribeEvent
    public static void onDiJiMoFaJianHit(LivingDamageEvent event) {
        Entity source = event.getSource().m_7639_();
        if (source instanceof Player player) {
            ItemStack heldItem = player.m_21205_();
            if (heldItem.m_41720_() instanceof DiJiMoFaJian) {
                Entity target = event.getEntity();
                if (target instanceof LivingEntity) {
                    Level world = target.m_20193_();
                    if (!world.m_5776_()) {
                        Vec3 pos = target.m_20182_();
                        spawnFlameCircle((ServerLevel) world, pos.m_7096_(), pos.m_7098_(), pos.m_7094_());
                    }
                }
            }
        }
    }

    /**
     * When a player right-clicks an entity with DiJiMoFaJian in the main hand, sets that entity on
     * fire and draws a ring above it.
     */
    @SubscribeEvent
    public static void onPlayerInteract(PlayerInteractEvent.EntityInteract event) {
        Player player = event.getEntity();
        ItemStack heldItem = player.m_21205_();
        if (heldItem.m_41720_() instanceof DiJiMoFaJian) {
            Entity target = event.getTarget();
            if (target instanceof LivingEntity) {
                Level world = target.m_20193_();
                // Interaction events also fire on the client, and this check keeps the fire and
                // particles to the server side.
                if (!world.m_5776_()) {
                    igniteTarget(player, (LivingEntity) target);
                }
            }
        }
    }

    /**
     * Same 30-point ring of radius 2 as spawnFlameCircle, but raised by the target's height. The
     * target is used only for that height.
     */
    private static void spawnFlameCircleAbove(ServerLevel world, double x, double y, double z, LivingEntity target) {
        int numParticles = 30; // 粒子数量
        double radius = 2.0; // 范围半径

        for (int i = 0; i < numParticles; i++) {
            double angle = 2 * Math.PI * i / numParticles;
            double offsetX = Math.cos(angle) * radius;
            double offsetZ = Math.sin(angle) * radius;
            world.m_8767_(ParticleTypes.f_123744_, x + offsetX, y + target.m_20206_(), z + offsetZ, 0, 0, 0, 0, 1.0);
        }
    }


    /**
     * Repeats the client-side check so that the ServerLevel cast holds for any caller, then draws
     * the ring and sets 3 seconds of fire.
     */
    private static void igniteTarget(Player player, LivingEntity target) {
        Level world = player.m_9236_();

        if (!world.f_46443_) {
            ServerLevel serverWorld = (ServerLevel) world;
            spawnFlameCircleAbove(serverWorld, target.m_20185_(), target.m_20186_(), target.m_20189_(), target);

            // 设置目标着火
            target.m_20254_(3); // 3秒燃烧
        }
    }




    /**
     * A second HeiYaoShiJian survival roll at 16%, with one effect and 1.5 seconds of
     * invulnerability. By Forge's default, a cancelled event is not passed to handlers that lack
     * receiveCanceled. So if the 35% handler succeeds first, this one does not run. If that
     * handler fails first, the overall chance is 1 − 0.65 × 0.84 ≈ 45%.
     */
    @SubscribeEvent
    public static void onHeiYaoShiJianHolderDeathSecondChance(LivingDeathEvent event) {
        if (event.getEntity() instanceof Player) {
            Player player = (Player) event.getEntity();
            ItemStack heldItem = player.m_21205_().m_41619_() ? player.m_21206_() : player.m_21205_();

            if (heldItem.m_41720_() instanceof HeiYaoShiJian && player.m_21223_() <= 0.0F && Math.random() < 0.16) {
                event.setCanceled(true); // 取消死亡事件

                // 恢复50%的生命值
                player.m_21153_(player.m_21233_() / 2);

                Level world = player.m_20193_();
                for (Entity entity : world.m_45933_(player, player.m_20191_().m_82400_(4))) {
                    if (entity instanceof LivingEntity livingEntity) {
                    }
                }

                // 添加状态效果，持续10秒
                player.m_7292_(new MobEffectInstance(MobEffects.f_19606_, 200, 1));
                // 30 ticks / 20 = 1.5 seconds, the shortest window in this class.
                player.f_19802_ = 30; // 设置1.5秒无敌时间
                // 向玩家发送重生成功的消息
                player.m_5661_(Component.m_237115_("message.resurrection_success"), true); // 发送消息，第二个参数true表示在快捷栏上显示
            }
        }
    }

    // 玩家手中没有该武器时，移除它记下的增益
    public static void removeBuffWhenNotHeld(Player player, Class<? extends Item> weapon, String buffTag, MobEffect buff) {
        // Acts only when the boolean under buffTag is true and neither hand holds an instance of
        // the weapon class. A missing tag reads as false, so nothing happens for players never
        // marked.
        if (player.getPersistentData().m_128471_(buffTag) && !weapon.isInstance(player.m_21205_().m_41720_())
                && !weapon.isInstance(player.m_21206_().m_41720_())) {
            player.m_21195_(buff);
            // The tag is cleared together with the effect so that later calls leave the player
            // alone until the tag is set again.
            player.getPersistentData().m_128473_(buffTag);
        }
    }
}
