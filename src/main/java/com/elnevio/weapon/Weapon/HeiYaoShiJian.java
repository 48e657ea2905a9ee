/*
 * Defines a sword whose right-click resets the held stack's damage and starts a 100-tick cooldown.
 * Its hits apply weakness and poison to the target for 200 ticks each, and give a player attacker
 * a 50% chance of strength. Holding it in either hand grants a never-ending effect at amplifier 2,
 * marked by its own persistent-data tag. The inventory tick removes that effect once the sword is
 * not held and the tag is set. A static player-tick handler passes the same tag and effect to
 * WeaponEvent for when the sword has left the inventory. The tooltip shows fixed text that expands
 * while Shift is held.
 */
package com.elnevio.weapon.Weapon;

import com.elnevio.weapon.Events.WeaponEvent;
import com.elnevio.weapon.WeaponMod;

import java.util.List;

import net.minecraft.client.gui.screens.Screen;
import net.minecraft.network.chat.Component;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.InteractionResultHolder;
import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.effect.MobEffects;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.SwordItem;
import net.minecraft.world.item.Tier;
import net.minecraft.world.item.TooltipFlag;
import net.minecraft.world.item.context.UseOnContext;
import net.minecraft.world.level.Level;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.api.distmarker.OnlyIn;
import net.minecraftforge.event.TickEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;

// 黑曜石剑，继承自SwordItem类
@Mod.EventBusSubscriber(modid = WeaponMod.MODID)
public class HeiYaoShiJian extends SwordItem {
    /**
     * At 20 ticks per second this is 5 seconds; it is set after every accepted use.
     */
    private static final int COOLDOWN_TICKS = 100; // 冷却时间基于刻（20刻=1秒）
    // 构造方法
    public HeiYaoShiJian(Tier tier, int attackDamage, float attackSpeed, Properties properties) {
        super(tier, attackDamage, attackSpeed, properties); // 将属性传递给父类
    }

    // 物品在方块上使用时的事件处理
    @Override
    public InteractionResult m_6225_(UseOnContext context) {
        return super.m_6225_(context);
    }
    // 玩家使用物品时的事件处理
    @Override
    public InteractionResultHolder<ItemStack> m_7203_(Level level, Player player, InteractionHand hand) {
        // The cooldown is keyed by the item, so all stacks of this sword a player carries share
        // it; a click during cooldown fails without repairing.
        if (player.m_36335_().m_41519_(this)) {
            return InteractionResultHolder.m_19100_(player.m_21120_(hand));
        }//检查是否仍在冷却时间内。如果是则返回失败
        //冷却时间已过，则将物品的损耗值设置为0
        player.m_21120_(hand).m_41721_(0);
        // Set after the repair, so the next repair can come no sooner than 100 ticks later.
        player.m_36335_().m_41524_(this, COOLDOWN_TICKS); // 使用后进入冷却
        return super.m_7203_(level, player, hand);
    }
    // 攻击目标时的事件处理
    @Override
    public boolean m_7579_(ItemStack stack, LivingEntity target, LivingEntity attacker) {
        // The roll uses the attacker level's random source. A float in [0, 1) that is at most 0.5
        // passes, about half the time. Attackers that are not players never get the buff, but the
        // target's effects below apply regardless.
        if (attacker instanceof Player && attacker.m_9236_().f_46441_.m_188501_() <= 0.5F) {
            //50%概率给予攻击者力量 I 效果，持续15秒（300刻）
            attacker.m_7292_(new MobEffectInstance(MobEffects.f_19600_, 300, 0));
        }

        // 应用虚弱效果到目标
        target.m_7292_(new MobEffectInstance(MobEffects.f_19613_, 200, 1)); // 虚弱效果，强度为二级

        // 应用中毒效果到目标
        target.m_7292_(new MobEffectInstance(MobEffects.f_19614_, 200, 2)); // 中毒效果，强度为三级
        // super.m_7579_(stack, target, attacker) 调用父类的 m_7579_ 方法，该方法将执行默认的攻击处理逻辑。这是确保物品仍然具有常规攻击功能的关键步骤。
        return super.m_7579_(stack, target, attacker);
    }
    //每刻
    public void onPlayerTick(TickEvent.PlayerTickEvent event) {
        Player player = event.player;


        // 计时值为100的倍数时给予急迫 II 效果，持续10秒
            if (player.m_21213_() % 100 == 0) {
                player.m_7292_(new MobEffectInstance(MobEffects.f_19598_, 200, 1));

        }
    }

    /**
     * One instance shared by every player; amplifier 2 is level III, and Integer.MAX_VALUE ticks
     * keeps it from running out while held. Only its effect type is used for the checks.
     */
    private static final MobEffectInstance BUFF_EFFECT = new MobEffectInstance(MobEffects.f_19605_, Integer.MAX_VALUE, 2);
    /**
     * Distinct from the other sword's key, so each sword removes only the effect that it granted.
     */
    private static final String BUFF_TAG = "heiyaoshijian_buff";

    @Override
    public void m_6883_(ItemStack stack, Level world, Entity entity, int slot, boolean selected) {
        if (!world.f_46443_ && entity instanceof Player player) {
            // Identity comparison: only this exact stack in the main or off hand counts.
            boolean hasWeapon = player.m_21205_() == stack || player.m_21206_() == stack;
            // An effect of the same type from another source blocks the grant, and no tag is
            // written for it.
            if (hasWeapon && !player.m_21023_(BUFF_EFFECT.m_19544_())) {
                player.m_7292_(BUFF_EFFECT);
                player.getPersistentData().m_128379_(BUFF_TAG, true); // 记下增益是本武器给的
            } else if (!hasWeapon && player.m_21023_(BUFF_EFFECT.m_19544_()) && player.getPersistentData().m_128471_(BUFF_TAG)) {
                // Cleared together with the tag so a later hold can grant the effect again.
                player.m_21195_(BUFF_EFFECT.m_19544_());
                player.getPersistentData().m_128473_(BUFF_TAG);
            }
        }
    }

    // 武器离开背包后不再有物品刻：由玩家刻移除它给的增益
    @SubscribeEvent
    public static void onPlayerTickRemoveBuff(TickEvent.PlayerTickEvent event) {
        // Passes this class, tag and effect type, the same marker the inventory tick uses.
        WeaponEvent.removeBuffWhenNotHeld(event.player, HeiYaoShiJian.class, BUFF_TAG, BUFF_EFFECT.m_19544_());
    }
        //鼠标悬停显示
        @OnlyIn(Dist.CLIENT)
        @Override
        public void m_7373_(ItemStack stack, Level world, List<Component> tooltip, TooltipFlag flag) {
            super.m_7373_(stack, world, tooltip, flag);
            boolean isShiftKeyDown = Screen.m_96638_();
            // The lines are fixed text and are not derived from the values above, so changing a
            // duration or amplifier needs a matching text change.
            if (isShiftKeyDown) {
                tooltip.add(Component.m_237115_("攻击目标生物debuff:"));
                tooltip.add(Component.m_237115_("- §9虚弱效果 §f持续§c20秒"));
                tooltip.add(Component.m_237115_("- §9中毒效果 §f持续§c20秒"));
                tooltip.add(Component.m_237115_("自带buff效果:"));
                tooltip.add(Component.m_237115_("- §9生命恢复效果 §f持续§c永久 III"));
                tooltip.add(Component.m_237115_("被动buff效果 §450%:"));
                tooltip.add(Component.m_237115_("- §9力量效果 §f持续§c15秒 I"));
                tooltip.add(Component.m_237115_("复活概率§435% §c特殊:"));
                tooltip.add(Component.m_237115_("- 范围性伤害§c10.0 §f范围距离§c4\u0081(无效)"));
            } else {
                tooltip.add(Component.m_237115_("§9按 Shift 键可展开说明"));
            }
        }

}
