// Stand-in for Minecraft 1.20.1 / Forge 47, written for the weapon mod.
package net.minecraft.world.level.block.state;

import net.minecraft.world.level.material.MapColor;

public abstract class BlockBehaviour {
    public final MapColor mapColor;

    protected BlockBehaviour(Properties properties) {
        this.mapColor = properties.mapColor;
    }

    public static class Properties {
        /**
         * Holds only the map colour, unlike the game's Properties, which hold many more settings.
         */
        private MapColor mapColor;

        public static Properties m_284310_() {
            return new Properties();
        }

        public Properties m_284180_(MapColor mapColor) {
            this.mapColor = mapColor;
            return this;
        }
    }
}
