// Stand-in for Minecraft 1.20.1 / Forge 47, written for the weapon mod.
package net.minecraftforge.common;

import net.minecraftforge.fml.config.IConfigSpec;

public class ForgeConfigSpec implements IConfigSpec<ForgeConfigSpec> {
    public static class Builder {
        /**
         * Always an empty spec here; Forge builds one from the defined values.
         */
        public ForgeConfigSpec build() {
            return new ForgeConfigSpec();
        }
    }
}
