/*
 * Defines a sword that, like ShengZhiJian, puts its use behind a 100-tick cooldown and applies two
 * 10-second effects on hit. It also gives the attacking player a 50% chance of a 15-second effect.
 * While a player holds this exact stack in either hand, inventory ticks grant an effect of
 * Integer.MAX_VALUE duration and mark it with a persistent-data flag, so the removal steps take
 * away only an effect this sword gave. Inventory ticks stop once the stack leaves the inventory,
 * so a subscribed player-tick handler passes the same tag and effect to
 * WeaponEvent.removeBuffWhenNotHeld.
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

@Mod.EventBusSubscriber(modid = WeaponMod.MODID)
public class ShouHuShengJian extends SwordItem {
    /**
     * 100 ticks is 5 seconds.
     */
    private static final int COOLDOWN_TICKS = 100; // 冷却时间（20 ticks = 1秒）

    public ShouHuShengJian(Tier pTier, int pAttackDamageModifier, float pAttackSpeedModifier, Item.Properties pProperties) {
        super(pTier, pAttackDamageModifier, pAttackSpeedModifier, pProperties);
    }

    @Override
    public InteractionResult m_6225_(UseOnContext pContext) {
        return super.m_6225_(pContext);
    }

    @Override
    public InteractionResultHolder<ItemStack> m_7203_(Level world, Player player, InteractionHand hand) {
        // A cooling-down item returns the stack unchanged through m_19100_. Otherwise 0 goes to
        // m_41721_ and the cooldown restarts before SwordItem handles the use.
        if (player.m_36335_().m_41519_(this)) {
            return InteractionResultHolder.m_19100_(player.m_21120_(hand));
        }
        player.m_21120_(hand).m_41721_(0);
        player.m_36335_().m_41524_(this, COOLDOWN_TICKS); // 使用后进入冷却
        return super.m_7203_(world, player, hand);
    }

    //添加击中效果
    @Override
    public boolean m_7579_(ItemStack pStack, LivingEntity pTarget, LivingEntity pAttacker) {
        // m_188501_ on the level's random source is compared with 0.5f, so about half of the hits
        // by a player grant the 300-tick, amplifier 2 effect; non-player attackers never get it.
        if (pAttacker instanceof Player && pAttacker.m_9236_().f_46441_.m_188501_() <= 0.5f) {
            // 50% 概率给予攻击者生命恢复
            pAttacker.m_7292_(new MobEffectInstance(MobEffects.f_19605_, 300, 2)); // 生命恢复效果
        }
        // Both target effects apply on every hit regardless of the roll: 200 ticks each, at
        // amplifiers 1 and 2.
        pTarget.m_7292_(new MobEffectInstance(MobEffects.f_19613_, 200, 1)); // 虚弱效果
        pTarget.m_7292_(new MobEffectInstance(MobEffects.f_19614_, 200, 2)); // 中毒效果
        return super.m_7579_(pStack, pTarget, pAttacker);
    }

    public void onPlayerTick(TickEvent.PlayerTickEvent event) {
        Player player = event.player;
        if (player.m_21213_() % 100 == 0) {
            // 给玩家添加急迫效果
            player.m_7292_(new MobEffectInstance(MobEffects.f_19598_, 200, 1));
        }
    }
    /**
     * One instance is shared by all calls; its m_19544_ effect type is what the has-effect checks
     * and the removals use.
     */
    private static final MobEffectInstance BUFF_EFFECT = new MobEffectInstance(
            MobEffects.f_19600_,Integer.MAX_VALUE, 1);
    /**
     * Key in the player's persistent data; true means the current buff came from this sword.
     */
    private static final String BUFF_TAG = "shouhushengjian_buff";
    @Override
    public void m_6883_(ItemStack stack, Level world, Entity entity, int slot, boolean selected) {
        // Acts only when the level's f_46443_ flag is false and the holder is a player. Holding is
        // tested by reference against m_21205_ and m_21206_, so another copy of the sword does not
        // count. A player who already has the effect from elsewhere gets no tag, so that effect is
        // never removed here.
        if (!world.f_46443_ && entity instanceof Player player) {
            // 检查玩家是否在主手或副手持有该武器
            boolean hasWeapon = player.m_21205_() == stack || player.m_21206_() == stack;

            // 应用或移除增益
            if (hasWeapon && !player.m_21023_(BUFF_EFFECT.m_19544_())) {
                // 玩家持有武器且没有效果，添加增益效果
                player.m_7292_(BUFF_EFFECT);
                player.getPersistentData().m_128379_(BUFF_TAG, true); // 记下增益是本武器给的
            } else if (!hasWeapon && player.m_21023_(BUFF_EFFECT.m_19544_()) && player.getPersistentData().m_128471_(BUFF_TAG)) {
                // 玩家未持有武器但有本武器给的效果，移除增益效果
                player.m_21195_(BUFF_EFFECT.m_19544_());
                // Clearing the tag keeps a later effect of the same type from another source from
                // being removed.
                player.getPersistentData().m_128473_(BUFF_TAG);
            }
        }
    }

    // 武器离开背包后不再有物品刻：由玩家刻移除它给的增益
    @SubscribeEvent
    public static void onPlayerTickRemoveBuff(TickEvent.PlayerTickEvent event) {
        // Runs for every player on every player tick event and leaves the actual check to
        // WeaponEvent.removeBuffWhenNotHeld, given this class, the tag and the effect type.
        WeaponEvent.removeBuffWhenNotHeld(event.player, ShouHuShengJian.class, BUFF_TAG, BUFF_EFFECT.m_19544_());
    }

    /**
     * Client-only: the full list of effects while Screen.m_96638_ is true, otherwise one hint
     * line.
     */
    @OnlyIn(Dist.CLIENT)
    @Override
    public void m_7373_(ItemStack pStack, Level pLevel, List<Component> pTooltipComponents, TooltipFlag pIsAdvanced) {
        super.m_7373_(pStack, pLevel, pTooltipComponents, pIsAdvanced);
        boolean isShiftKeyDown = Screen.m_96638_();
        if (isShiftKeyDown) {
            pTooltipComponents.add(Component.m_237115_("攻击目标生物debuff效果:"));
            pTooltipComponents.add(Component.m_237115_("-§9虚弱效果 §f持续§c10秒 II"));
            pTooltipComponents.add(Component.m_237115_("-§9中毒效果 §f持续§c10秒 III"));
            pTooltipComponents.add(Component.m_237115_("自带buff效果:"));
            pTooltipComponents.add(Component.m_237115_("-§9力量效果 §f持续§c永久 II"));
            pTooltipComponents.add(Component.m_237115_("被动buff效果 §450%:"));
            pTooltipComponents.add(Component.m_237115_("-§9生命恢复效果 §f持续§c15秒 III"));
            pTooltipComponents.add(Component.m_237115_("复活概率§435% §c特殊:"));
            pTooltipComponents.add(Component.m_237115_("-爆炸粒子实体造成伤害"));
        } else {
            pTooltipComponents.add(Component.m_237115_("§9按 Shift 键可展开说明"));
        }
    }
}
