// Stand-in for Minecraft 1.20.1 / Forge 47, written for the weapon mod.
package net.minecraft.world.item.enchantment;

public enum EnchantmentCategory {
    BREAKABLE
}
