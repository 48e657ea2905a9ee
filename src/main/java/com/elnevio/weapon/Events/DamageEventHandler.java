/*
 * Listens for LivingHurtEvent on the default Forge bus. When the hurt entity is a TestDummyEntity
 * and the source's m_7639_ result is a Player, it sends that player a red chat line with the
 * event's damage amount.
 */
package com.elnevio.weapon.Events;

import com.elnevio.weapon.Entitys.TestDummyEntity;
import com.elnevio.weapon.WeaponMod;

import net.minecraft.ChatFormatting;
import net.minecraft.network.chat.Component;
import net.minecraft.world.entity.player.Player;
import net.minecraftforge.event.entity.living.LivingHurtEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;

@Mod.EventBusSubscriber(modid = WeaponMod.MODID)
public class DamageEventHandler {

    @SubscribeEvent
    public static void onEntityHurt(LivingHurtEvent event) {
        // 检查被攻击的实体是否是 TestDummyEntity
        if (event.getEntity() instanceof TestDummyEntity) {
            // 获取攻击者
            if (event.getSource().m_7639_() instanceof Player) {
                // The cast matches the instanceof test above, which was made on the same source
                // call.
                Player player = (Player) event.getSource().m_7639_();

                // 获取伤害
                float damage = event.getAmount();

                // 向玩家发送伤害信息
                player.m_213846_(Component.m_237113_("伤害: " + damage).m_130940_(ChatFormatting.RED));
            }
        }
    }
}
