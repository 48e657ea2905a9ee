/*
 * Keeps enchanted items with a player across death. A drops handler takes the matching stacks out
 * of the player's death drops and stores them under the player's UUID. A clone handler then hands
 * them to the respawned player. The static map is the only state the two handlers share, and a
 * list can only come back if the drop event stored it before the death clone reads it.
 */
package com.elnevio.weapon;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;

import net.minecraft.world.entity.EquipmentSlot;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.enchantment.Enchantment;
import net.minecraft.world.item.enchantment.EnchantmentCategory;
import net.minecraft.world.item.enchantment.EnchantmentHelper;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.event.entity.living.LivingDropsEvent;
import net.minecraftforge.event.entity.player.PlayerEvent;

// 灵魂绑定：带有此附魔的物品在玩家死亡后随玩家重生
public class SoulBoundEnchantment extends Enchantment {
    // 死亡玩家保留的物品，按玩家 UUID 存放（重连后重生的是新的玩家对象），重生时归还
    private static final Map<UUID, List<ItemStack>> KEPT_ITEMS = new ConcurrentHashMap<>();

    /**
     * Very rare, for breakable items, and counted in every equipment slot.
     */
    public SoulBoundEnchantment() {
        super(Rarity.VERY_RARE, EnchantmentCategory.BREAKABLE, EquipmentSlot.values());
    }

    /**
     * Neither handler runs until this is called, and both are needed: one fills the map, the other
     * empties it.
     */
    public static void addCuriosDropListener() {
        MinecraftForge.EVENT_BUS.addListener(SoulBoundEnchantment::onPlayerDrops);
        MinecraftForge.EVENT_BUS.addListener(SoulBoundEnchantment::onPlayerClone);
    }

    // 从掉落物中取出灵魂绑定的物品
    private static void onPlayerDrops(LivingDropsEvent event) {
        if (event.getEntity() instanceof Player player) {
            List<ItemStack> kept = new ArrayList<>();
            // Because of the &&, add runs only for matching stacks, and since ArrayList.add
            // returns true, each of those drops is both kept and removed from the drop list.
            event.getDrops().removeIf(drop -> EnchantmentHelper.m_44843_(WeaponMod.SOUL_BOUND_ENCHANTMENT.get(), drop.m_32055_()) > 0
                    && kept.add(drop.m_32055_()));
            if (!kept.isEmpty()) {
                KEPT_ITEMS.put(player.m_20148_(), kept);
            }
        }
    }

    // 重生时把保留的物品放回新玩家的背包
    private static void onPlayerClone(PlayerEvent.Clone event) {
        if (event.isWasDeath()) {
            // remove rather than get, so a stored list is handed back once and leaves the map.
            List<ItemStack> kept = KEPT_ITEMS.remove(event.getOriginal().m_20148_());
            if (kept != null) {
                kept.forEach(stack -> event.getEntity().m_150109_().m_36054_(stack));
            }
        }
    }
}
