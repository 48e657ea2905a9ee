/*
 * Adds a bonus stored in the attacker's held item tag data to the damage of every hurt event whose
 * source entity is living. It runs at HIGH priority, so lower-priority hurt listeners see the
 * raised amount.
 */
package com.elnevio.weapon.Events;

import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.item.ItemStack;
import net.minecraftforge.event.entity.living.LivingHurtEvent;
import net.minecraftforge.eventbus.api.EventPriority;
import net.minecraftforge.eventbus.api.SubscribeEvent;

public class WeaponEnhancementHandler {

    @SubscribeEvent(priority = EventPriority.HIGH)
    public void onLivingHurtEvent(LivingHurtEvent event) {
        // 检查攻击者是否为生物
        if (event.getSource().m_7639_() instanceof LivingEntity) {
            LivingEntity attacker = (LivingEntity) event.getSource().m_7639_();

            // 检查攻击者手持的物品是否为带有额外属性的武器
            ItemStack weapon = attacker.m_21205_();
            // The tag-presence check comes first so that items without tag data are skipped before
            // their tag is read.
            if (weapon.m_41782_() && weapon.m_41783_().m_128441_("attack_damage_bonus")) {
                double bonusDamage = weapon.m_41783_().m_128459_("attack_damage_bonus");
                // For example, a hit of 6.0 with a stored bonus of 2.5 becomes 8.5, and a negative
                // stored value lowers the damage.
                event.setAmount(event.getAmount() + (float) bonusDamage);
            }
        }
    }
}
