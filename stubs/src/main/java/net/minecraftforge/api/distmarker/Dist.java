// Stand-in for Minecraft 1.20.1 / Forge 47, written for the weapon mod.
package net.minecraftforge.api.distmarker;

public enum Dist {
    CLIENT, DEDICATED_SERVER;

    public boolean isClient() {
        return this == CLIENT;
    }
}
