// Stand-in for Minecraft 1.20.1 / Forge 47, written for the weapon mod.
package net.minecraft.world.item.enchantment;

import net.minecraft.world.entity.EquipmentSlot;

/**
 * Rarity holds only VERY_RARE here; Minecraft also has COMMON, UNCOMMON and RARE.
 */
public abstract class Enchantment {
    public final Rarity rarity;
    public final EnchantmentCategory category;
    public final EquipmentSlot[] slots;

    protected Enchantment(Rarity rarity, EnchantmentCategory category, EquipmentSlot[] slots) {
        this.rarity = rarity;
        this.category = category;
        this.slots = slots;
    }

    public enum Rarity { VERY_RARE }
}
