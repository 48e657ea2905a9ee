/*
 * A sword item whose hit handler first runs the SwordItem version, then on the branch where
 * `f_46443_` is false rolls a number and, on a low roll, heals the attacker, plays a sound and
 * sends a player a message. Its client-only tooltip adds a long description when `isShiftKeyDown`
 * is true and a one-line hint otherwise.
 */
package com.elnevio.weapon.Weapon;

import com.elnevio.weapon.WeaponMod;

import java.util.List;

import net.minecraft.client.gui.screens.Screen;
import net.minecraft.network.chat.Component;
import net.minecraft.sounds.SoundEvents;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.SwordItem;
import net.minecraft.world.item.Tier;
import net.minecraft.world.item.TooltipFlag;
import net.minecraft.world.level.Level;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.api.distmarker.OnlyIn;
import net.minecraftforge.fml.common.Mod;

@Mod.EventBusSubscriber(modid = WeaponMod.MODID, bus = Mod.EventBusSubscriber.Bus.MOD)
public class XiXueJian extends SwordItem {

    /**
     * Passes all four arguments unchanged to SwordItem; the class keeps no state of its own.
     */
    public XiXueJian(Tier pTier, int pAttackDamage, float pAttackSpeed, Item.Properties pProperties) {
        super(pTier, pAttackDamage, pAttackSpeed, pProperties);
    }

    /**
     * The result is always the superclass result, so a heal roll never changes what this returns.
     */
    @Override
    public boolean m_7579_(ItemStack pStack, LivingEntity pTarget, LivingEntity pAttacker) {
        // 保存父类的攻击结果
        boolean success = super.m_7579_(pStack, pTarget, pAttacker);

        // 只在服务端执行吸血逻辑
        if (!pAttacker.m_9236_().f_46443_) {
            // 生成1-100的随机数作为触发概率
            int random = pAttacker.m_217043_().m_188503_(100) + 1;

            // Only rolls of 20 or below heal, the same threshold shown in the tooltip text.
            if (random <= 20) { // 20% 概率触发吸血
                // 获取目标最大生命值的一定比例进行吸血
                float healAmount = pTarget.m_21233_() * 0.15F; // 15% 目标的最大生命值
                // Example: a target whose `m_21233_` returns 20.0 gives 20 × 0.15 = 3.0 passed to
                // `m_5634_`.
                pAttacker.m_5634_(healAmount); // 回复生命值

                // 播放音效
                pAttacker.m_5496_(SoundEvents.f_12314_, 1.0F, 1.0F);

                // 向玩家发送消息反馈
                if (pAttacker instanceof Player player) {
                    // 使用翻译键
                    player.m_5661_(Component.m_237115_("message.vampiric_trigger"), true);
                }
            }
        }

        return success; // 返回父类的攻击结果
    }


    @Override
    @OnlyIn(Dist.CLIENT)
    public void m_7373_(ItemStack stack, Level worldIn, List<Component> tooltip, TooltipFlag flagIn) {
        // The superclass lines are added first, so the lines below follow them.
        super.m_7373_(stack, worldIn, tooltip, flagIn);
        boolean isShiftKeyDown = Screen.m_96638_();

        if (isShiftKeyDown) {
            tooltip.add(Component.m_237113_("--->吸血剑<---"));
            tooltip.add(Component.m_237113_("§4目标生物实体死亡时 §c特效:"));
            tooltip.add(Component.m_237113_("-地下圆形火焰粒子"));
            tooltip.add(Component.m_237113_("概率吸血效果 §420%:"));
            tooltip.add(Component.m_237113_("-加血量为15%"));
        } else {
            tooltip.add(Component.m_237115_("§9按 Shift 键可展开说明"));
        }
    }
}
