// Stand-in for Minecraft 1.20.1 / Forge 47, written for the weapon mod.
package net.minecraft.world.level.material;

public record MapColor(int col) {
    public static final MapColor f_283947_ = new MapColor(7368816);
}
