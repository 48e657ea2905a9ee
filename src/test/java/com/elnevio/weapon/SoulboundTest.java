/*
 * Kills a player who holds an axe carrying the soul-bound enchantment and has a plain ingot in the
 * inventory. A separately joined player then takes the dead player's UUID and respawns. The test
 * checks that the axe comes back and only the ingot drops.
 */
package com.elnevio.weapon;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertSame;

import com.elnevio.weapon.Item.ItemRegister;

import java.util.List;

import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.entity.item.ItemEntity;
import net.minecraft.world.item.ItemStack;
import org.junit.jupiter.api.Test;

class SoulboundTest {
    @Test
    void anEnchantedSwordStaysWithThePlayerThroughDeath() {
        ServerPlayer player = Game.player();
        ServerLevel level = Game.SERVER.m_129783_();
        ItemStack sword = new ItemStack(ItemRegister.Obsidian_Axe.get());
        sword.m_41663_(WeaponMod.SOUL_BOUND_ENCHANTMENT.get(), 1);
        ItemStack ingot = new ItemStack(ItemRegister.Obsidian_ingot.get());
        player.setItemInHand(InteractionHand.MAIN_HAND, sword);
        player.m_150109_().setItem(7, ingot);

        player.m_6469_(new DamageSource("generic", null), 100);
        // 死亡画面时断开再重连：重生的是读回的新玩家对象
        ServerPlayer reconnected = Game.player();
        // Taking the dead player's m_20148_ UUID lets SoulBoundEnchantment find the list it stored
        // under that key.
        reconnected.m_20084_(player.m_20148_());
        ServerPlayer respawned = Game.SERVER.respawn(reconnected);

        // The very same stack object comes back, in slot 0.
        assertSame(sword, respawned.m_150109_().m_8020_(0));
        // Stacks are matched by identity, so the sword must not be among the dropped item
        // entities.
        List<ItemStack> dropped = level.entities.stream().filter(e -> e instanceof ItemEntity)
                .map(e -> ((ItemEntity) e).m_32055_()).filter(stack -> stack == sword || stack == ingot).toList();
        assertEquals(List.of(ingot), dropped);
    }
}
