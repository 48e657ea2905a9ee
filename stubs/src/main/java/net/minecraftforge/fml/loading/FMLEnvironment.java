// Stand-in for Minecraft 1.20.1 / Forge 47, written for the weapon mod.
package net.minecraftforge.fml.loading;

import net.minecraftforge.api.distmarker.Dist;

/** The side the game runs as: the loader runs a single-player game. */
public class FMLEnvironment {
    /**
     * Forge sets this at launch, so there it can be DEDICATED_SERVER.
     */
    public static final Dist dist = Dist.CLIENT;
}
