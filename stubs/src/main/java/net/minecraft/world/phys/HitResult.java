// Stand-in for Minecraft 1.20.1 / Forge 47, written for the weapon mod.
package net.minecraft.world.phys;

/** What a ray-trace met, and where; the stand-in has no blocks, so a plain one is a miss. */
public class HitResult {
    public enum Type { MISS, ENTITY }

    private final Vec3 location;

    public HitResult(Vec3 location) {
        this.location = location;
    }

    public Type m_6662_() {
        return Type.MISS;
    }

    public Vec3 m_82450_() {
        return location;
    }
}
