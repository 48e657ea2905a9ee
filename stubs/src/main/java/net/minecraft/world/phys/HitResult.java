// Stand-in for Minecraft 1.20.1 / Forge 47, written for the weapon mod.
package net.minecraft.world.phys;

/** What a ray-trace met; the stand-in has no blocks, so a plain one is a miss. */
public class HitResult {
    public enum Type { MISS, ENTITY }

    public Type m_6662_() {
        return Type.MISS;
    }
}
