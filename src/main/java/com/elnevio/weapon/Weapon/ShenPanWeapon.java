/*
 * Implements a sword whose hits put the target under a timed judgement that ends in lightning, an
 * explosion and a kill. Forge event handlers, registered for the client dist, start the countdown
 * from attacks and from hits on an ender dragon. They also cancel deaths caused by a holder of
 * this sword until that holder's countdown has run out. The static Players map ties each attacking
 * player to one countdown counter: startTimer creates it, and the countdown, performJudgment and
 * onLivingDeath remove it. A single-thread scheduler only times the steps, handing each one back
 * to the server through execute before it touches entities.
 */
package com.elnevio.weapon.Weapon;

import com.elnevio.weapon.WeaponMod;

import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.ScheduledFuture;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicInteger;

import net.minecraft.client.gui.screens.Screen;
import net.minecraft.network.chat.Component;
import net.minecraft.server.MinecraftServer;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResultHolder;
import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.effect.MobEffects;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.ExperienceOrb;
import net.minecraft.world.entity.LightningBolt;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.boss.enderdragon.EnderDragon;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.SwordItem;
import net.minecraft.world.item.Tier;
import net.minecraft.world.item.TooltipFlag;
import net.minecraft.world.level.Level;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.api.distmarker.OnlyIn;
import net.minecraftforge.event.entity.living.LivingDeathEvent;
import net.minecraftforge.event.entity.living.LivingHurtEvent;
import net.minecraftforge.event.entity.player.AttackEntityEvent;
import net.minecraftforge.eventbus.api.EventPriority;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;

@Mod.EventBusSubscriber(modid = WeaponMod.MODID, value = Dist.CLIENT, bus = Mod.EventBusSubscriber.Bus.FORGE)
public class ShenPanWeapon extends SwordItem {
    /**
     * Shared by every instance and never shut down here. Its one thread runs the 5-second label
     * reset and each fixed-rate countdown tick, and both only forward work to the server.
     */
    private static final ScheduledExecutorService executor = Executors.newScheduledThreadPool(1);
    /**
     * A key present means that player has a countdown running; the value is the seconds left,
     * decremented once per step by startTimer.
     */
    private static final Map<Player, AtomicInteger> Players = new ConcurrentHashMap<>(); // 客户端与服务器线程都会读写

    /**
     * Passes all four arguments straight to SwordItem.
     */
    public ShenPanWeapon(Tier pTier, int pAttackDamageModifier, float pAttackSpeedModifier, Item.Properties pProperties) {
        super(pTier, pAttackDamageModifier, pAttackSpeedModifier, pProperties);
    }

    /**
     * Acts only when the attacker's m_21205_ item is this sword and the target is living. Every
     * such hit relabels the target for 5 seconds; whether a countdown starts depends on the target
     * type and on whether the attacker is already in Players.
     */
    @SubscribeEvent
    public static void onAttackEntity(AttackEntityEvent entityEvent) {
        if (entityEvent.getEntity().m_21205_().m_41720_() instanceof ShenPanWeapon) {
            Entity targetEntity = entityEvent.getTarget();
            if (targetEntity instanceof LivingEntity target) {
                Player player = entityEvent.getEntity();
                // Returns before any state changes whenever m_5776_ on the attacker's level is
                // true, so the map and the scheduler are only touched when it is false.
                if (player.m_9236_().m_5776_()) {
                    return;
                }
                if (target instanceof Player targetPlayer) {
                    targetPlayer.m_213846_(Component.m_237113_("您已经开始判刑！"));
                }
                // The label and the m_20340_ flag are undone 5 seconds later, but only if the
                // target still passes m_6084_ at that moment; each hit schedules its own reset.
                target.m_6593_(Component.m_237113_("§c正在审判中..."));
                target.m_20340_(true);
                executor.schedule(() -> target.m_20194_().execute(() -> { // 回到服务器线程修改实体
                    if (target.m_6084_()) {
                        target.m_6593_(null);
                        target.m_20340_(false);
                    }
                }), 5, TimeUnit.SECONDS);
                // Targets of type EntityType.f_20565_ get the effect and a new countdown on every
                // hit, even while one is running, because startTimer's put replaces the player's
                // counter with a fresh 5. Once startTimer has registered the player, the Players
                // check below returns, so no second countdown starts for the same hit.
                if (target.m_6095_().equals(EntityType.f_20565_)) {
                    // 20 * 10 is 200 ticks, ten seconds at 20 ticks per second, at amplifier 0.
                    target.m_7292_(new MobEffectInstance(MobEffects.f_19615_, 20 * 10, 0, false, true));
                    startTimer(player, target);
                }
                // Guards all other target types: a player already in Players keeps the current
                // countdown, so repeat hits during it add no effect and no timer.
                if (Players.containsKey(player)) {
                    return;
                }
                target.m_7292_(new MobEffectInstance(MobEffects.f_19615_, 20 * 10, 0, false, true));
                startTimer(player, target);
            }
        } else if (entityEvent.getEntity() instanceof LivingEntity) {
            LivingEntity mob = entityEvent.getEntity();
            ItemStack weapon = mob.m_21205_();
            if (weapon.m_41720_() instanceof ShenPanWeapon) {
                entityEvent.setCanceled(true);
            }
        }
    }

    /**
     * Each hurt event on an ender dragon caused by a holder of this sword reapplies the effect and
     * calls startTimer. Each such hit therefore resets that player's counter to 5 and starts
     * another countdown task alongside any running one.
     */
    @SubscribeEvent
    public static void onLivingHurt(LivingHurtEvent event) {
        Entity attackerEntity = event.getSource().m_7639_();
        Entity targetEntity = event.getEntity();
        if (attackerEntity instanceof Player && targetEntity instanceof EnderDragon) {
            Player player = (Player) attackerEntity;
            EnderDragon dragon = (EnderDragon) targetEntity; // 检查玩家手持物品
            ItemStack shenpan = player.m_21205_();
            if (shenpan.m_41720_() instanceof ShenPanWeapon) {
                // A dragon that no longer passes m_6084_ gets no new countdown.
                if (!dragon.m_6084_()) return;
                dragon.m_7292_(new MobEffectInstance(MobEffects.f_19615_, 20 * 10, 0, false, true));
                startTimer(player, dragon);
            }
        }
    }

    /**
     * Runs at HIGHEST priority, so its cancel happens before normal-priority handlers get the
     * event.
     */
    @SubscribeEvent(priority = EventPriority.HIGHEST)
    public static void onLivingDeath(LivingDeathEvent event) {
        LivingEntity target = event.getEntity();
        if (!target.m_9236_().f_46443_) return; // 仅在客户端且目标存活时执行
        if (!target.m_6084_()) return;
        // Only a Player returned by the source's m_7639_ counts; any other entity, or none, leaves
        // the death untouched.
        Player player = event.getSource().m_7639_() instanceof Player ? (Player) event.getSource().m_7639_() : null;
        if (player == null) {
            return; // 确保击杀者是玩家
        } else {
            if (player.m_21205_().m_41720_() instanceof ShenPanWeapon) {
                // The death goes through only after that player's counter has reached 0 or below.
                // It then drops a 10-value experience orb at the target, calls m_6074_, sends
                // message.verdict2 and clears the entry. A player with no entry, or with seconds
                // left, has the death cancelled, so a kill with this sword before the countdown
                // ends does not stick.
                if (Players.containsKey(player) && Players.get(player).get() <= 0) {
                    // 生成价值10的经验球
                    double targetPosX = target.m_20185_();
                    double targetPosY = target.m_20186_();
                    double targetPosZ = target.m_20189_();
                    target.m_9236_().m_7967_(new ExperienceOrb(target.m_9236_(), targetPosX, targetPosY, targetPosZ, 10));
                    target.m_6074_();
                    player.m_5661_(Component.m_237115_("message.verdict2"), true);
                    Players.remove(player);
                } else {
                    event.setCanceled(true);
                }
            } else {
                return;
            }
        }
    }

    // 开始计时器
    private static void startTimer(Player player, LivingEntity target) {

        // Five seconds in total: the counter starts at 5 and each step subtracts one before the
        // branches below check it.
        int countdownTime = 5;//默认5秒
        int warningTime = 5;
        // A null target, or one for which m_213877_ is true, starts nothing and leaves Players
        // unchanged.
        if (target != null && !target.m_213877_()) {
            AtomicInteger timeLeft = new AtomicInteger(countdownTime);
            // put overwrites any earlier counter for the same player; a task already running keeps
            // the counter it captured.
            Players.put(player, timeLeft); // 判刑中，再次命中不再开始新的计时
            // A one-element array lets the countdown lambda cancel its own future, which exists
            // only after scheduleAtFixedRate returns.
            ScheduledFuture<?>[] task = new ScheduledFuture<?>[1];
            Runnable countdown = () -> {
                // 检查目标是否存活
                if (!target.m_6084_()) {
                    // A target that stops passing m_6084_ ends the countdown early, with no
                    // strike, and frees the player for a new one.
                    Players.remove(player);
                    task[0].cancel(false); // 取消任务
                    return;
                }
                // Trace: the immediate first step gives 4, then the ticks at 1, 2, 3 and 4 seconds
                // give 3, 2, 1 and 0. The message with 3 therefore appears after about 1 second,
                // and the strike after about 4.
                int remainingTime = timeLeft.decrementAndGet();
                if (remainingTime == warningTime) {
                    player.m_5661_(Component.m_237115_("message.warning"), true);
                } else if (remainingTime == 3) {
                    // 倒计时最后 3 秒
                    player.m_5661_(Component.m_237110_("message.verdict.countdown", 3), true);
                } else if (remainingTime == 0) {
                    // 执行判决
                    MinecraftServer server = target.m_9236_().m_7654_();
                    // With no server from m_7654_, nothing is queued and the task is not cancelled
                    // here; later steps give negative values that match no branch.
                    if (server != null) {
                        // The strike runs as a later server task, so the target's position is read
                        // when that task runs, not when 0 was reached.
                        server.execute(() -> { // 生成闪电并造成额外效果
                            Level world = target.m_9236_();
                            double targetPosX = target.m_20185_();
                            double targetPosY = target.m_20186_();
                            double targetPosZ = target.m_20189_();
                            // 生成第一个闪电
                            LightningBolt bolt1 = EntityType.f_20465_.m_20615_(world);
                            bolt1.m_6034_(targetPosX, targetPosY, targetPosZ);
                            bolt1.m_20874_(true);
                            world.m_7967_(bolt1); // 生成第二个闪电
                            LightningBolt bolt2 = EntityType.f_20465_.m_20615_(world);
                            bolt2.m_6034_(targetPosX, targetPosY, targetPosZ);
                            bolt2.m_20874_(true);
                            world.m_7967_(bolt2); // 生成第三个闪电
                            LightningBolt bolt3 = EntityType.f_20465_.m_20615_(world);
                            bolt3.m_6034_(targetPosX, targetPosY, targetPosZ);
                            bolt3.m_20874_(true);
                            world.m_7967_(bolt3); // 额外效果
                            // Explosion of power 2.0 with a null source entity and
                            // ExplosionInteraction.NONE as its interaction mode.
                            target.m_9236_().m_254849_(null, target.m_20185_(), target.m_20186_(), target.m_20189_(), 2.0f, Level.ExplosionInteraction.NONE);
                            target.m_6074_(); // 处决敌人
                            player.m_5661_(Component.m_237115_("message.verdict.complete"), true); // 判决完成
                            // performJudgment repeats the strike only if the target still passes
                            // m_6084_ after the m_6074_ call above.
                            performJudgment(player, target); // 执行判决逻辑
                            Players.remove(player);
                            task[0].cancel(false); // 取消任务
                        });
                    }
                }
            };
            // 之后每秒一步，都交给服务器线程执行
            task[0] = executor.scheduleAtFixedRate(() -> target.m_20194_().execute(countdown), 1, 1, TimeUnit.SECONDS);

            // 在服务器线程中执行第一步
            if (target.m_6084_()) {
                // The first step runs right away rather than after the 1-second initial delay, but
                // only when the target passes m_6084_ and m_7654_ returns a server.
                MinecraftServer server = target.m_9236_().m_7654_();
                if (server != null) {
                    server.execute(countdown);
                }
            }
        }

    }

    // 执行判决逻辑
    private static void performJudgment(Player player, LivingEntity target) {
        // The same lightning and explosion sequence as the countdown's final step, guarded by
        // m_6084_ and sending message.verdict2 instead of message.verdict.complete.
        if (target.m_6084_()) {
            // 生成闪电并造成额外效果
            Level world = target.m_9236_();
            double targetPosX = target.m_20185_();
            double targetPosY = target.m_20186_();
            double targetPosZ = target.m_20189_();
            // 生成第一个闪电
            LightningBolt bolt1 = EntityType.f_20465_.m_20615_(world);
            bolt1.m_6034_(targetPosX, targetPosY, targetPosZ);
            bolt1.m_20874_(true);
            world.m_7967_(bolt1); // 生成第二个闪电
            LightningBolt bolt2 = EntityType.f_20465_.m_20615_(world);
            bolt2.m_6034_(targetPosX, targetPosY, targetPosZ);
            bolt2.m_20874_(true);
            world.m_7967_(bolt2); // 生成第三个闪电
            LightningBolt bolt3 = EntityType.f_20465_.m_20615_(world);
            bolt3.m_6034_(targetPosX, targetPosY, targetPosZ);
            bolt3.m_20874_(true);
            world.m_7967_(bolt3); // 额外效果
            target.m_9236_().m_254849_(null, target.m_20185_(), target.m_20186_(), target.m_20189_(), 2.0f, Level.ExplosionInteraction.NONE);
            target.m_6074_(); // 处决敌人
            player.m_5661_(Component.m_237115_("message.verdict2"), true); // 判决完成
            Players.remove(player);
        }
    }

    /**
     * Passes 0 to m_41721_ on the stack in the used hand, then returns whatever SwordItem's
     * m_7203_ returns.
     */
    @Override
    public InteractionResultHolder<ItemStack> m_7203_(Level pLevel, Player pPlayer, InteractionHand pUsedHand) {
        pPlayer.m_21120_(pUsedHand).m_41721_(0);
        return super.m_7203_(pLevel, pPlayer, pUsedHand);
    }

    /**
     * Client-only tooltip: the SwordItem lines come first, then seven literal lines while
     * Screen.m_96638_ is true, otherwise a single hint line passed to m_237115_ as a key.
     */
    @OnlyIn(Dist.CLIENT)
    @Override
    public void m_7373_(ItemStack pStack, Level world, List<Component> tooltip, TooltipFlag flag) {
        super.m_7373_(pStack, world, tooltip, flag);
        boolean isShiftKeyDown = Screen.m_96638_();
        if (isShiftKeyDown) {
            tooltip.add(Component.m_237113_("这是一把§c强大的§5审判剑"));
            tooltip.add(Component.m_237113_("§4审判§9是§c判决§6惩罚之一!"));
            tooltip.add(Component.m_237113_("复活概率§4必出 §c特殊:"));
            tooltip.add(Component.m_237113_("-爆炸粒子实体造成伤害"));
            tooltip.add(Component.m_237113_("§4自己死亡时 §c特效:"));
            tooltip.add(Component.m_237113_("-地下圆形火焰粒子"));
            tooltip.add(Component.m_237113_("§c无法获得！"));
        } else {
            tooltip.add(Component.m_237115_("§9按 Shift 键可展开说明"));
        }
    }
}
