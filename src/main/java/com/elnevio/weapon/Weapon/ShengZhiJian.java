/*
 * Defines a sword with fixed damage and speed modifiers whose hits apply two effects for 10
 * seconds. Its use is gated by a 100-tick cooldown set on the player's m_36335_ tracker for this
 * item.
 */
package com.elnevio.weapon.Weapon;

import java.util.List;

import net.minecraft.client.gui.screens.Screen;
import net.minecraft.network.chat.Component;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.InteractionResultHolder;
import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.effect.MobEffects;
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

public class ShengZhiJian extends SwordItem {
    /**
     * 100 ticks is 5 seconds at 20 ticks per second.
     */
    private static final int COOLDOWN_TICKS = 100; // 冷却时间（20 ticks = 1秒）

    /**
     * Only the tier comes from the caller; 6, -2.5F and a fresh Item.Properties are fixed.
     */
    public ShengZhiJian(Tier material) {
        super(material, 6, -2.5F, new Item.Properties());
    }

    @Override
    public InteractionResult m_6225_(UseOnContext pContext) {
        // Adds nothing to SwordItem's behaviour.
        return super.m_6225_(pContext);
    }

    @Override
    public InteractionResultHolder<ItemStack> m_7203_(Level pLevel, Player pPlayer, InteractionHand pUsedHand) {
        // While m_41519_ reports this item cooling down, returns the held stack through m_19100_
        // without touching it or restarting the cooldown. The cooldown is keyed on the item, so it
        // covers every stack of this sword the player holds.
        if (pPlayer.m_36335_().m_41519_(this)) {
            return InteractionResultHolder.m_19100_(pPlayer.m_21120_(pUsedHand));
        }
        // Otherwise passes 0 to the stack's m_41721_ and starts the cooldown before SwordItem
        // handles the use.
        pPlayer.m_21120_(pUsedHand).m_41721_(0);
        pPlayer.m_36335_().m_41524_(this, COOLDOWN_TICKS); // 使用后进入冷却
        return super.m_7203_(pLevel, pPlayer, pUsedHand);
    }

    //添加击中效果
    @Override
    public boolean m_7579_(ItemStack pStack, LivingEntity pTarget, LivingEntity pAttacker) {
        // Both effects last 200 ticks, i.e. 10 seconds; amplifiers 1 and 2 show as levels II and
        // III, matching the tooltip.
        pTarget.m_7292_(new MobEffectInstance(MobEffects.f_19613_, 200, 1)); // 虚弱效果
        pTarget.m_7292_(new MobEffectInstance(MobEffects.f_19614_, 200, 2)); // 中毒效果
        return super.m_7579_(pStack, pTarget, pAttacker);
    }

    /**
     * Client-only: the full description while Screen.m_96638_ is true, otherwise one hint line.
     */
    @OnlyIn(Dist.CLIENT)
    @Override
    public void m_7373_(ItemStack pStack, Level pLevel, List<Component> pTooltipComponents, TooltipFlag pIsAdvanced) {
        super.m_7373_(pStack, pLevel, pTooltipComponents, pIsAdvanced);
        boolean isShiftKeyDown = Screen.m_96638_();
        if (isShiftKeyDown) {
            pTooltipComponents.add(Component.m_237115_("攻击目标生物debuff:"));
            pTooltipComponents.add(Component.m_237115_("-§9虚弱效果 §f持续§c10秒 II"));
            pTooltipComponents.add(Component.m_237115_("-§9中毒效果 §f持续§c10秒 III"));
            pTooltipComponents.add(Component.m_237115_("复活概率§435%"));
        } else {
            pTooltipComponents.add(Component.m_237115_("§9按 Shift 键可展开说明"));
        }
    }
}
