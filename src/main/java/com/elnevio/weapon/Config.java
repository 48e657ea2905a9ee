/*
 * Builds a Forge config spec from a builder that gets no entries, so SPEC defines no settings.
 */
package com.elnevio.weapon;

import net.minecraftforge.common.ForgeConfigSpec;

public class Config {
    private static final ForgeConfigSpec.Builder BUILDER = new ForgeConfigSpec.Builder();

    public static final ForgeConfigSpec SPEC = BUILDER.build();
}
