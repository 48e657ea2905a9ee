// Stand-in for Minecraft 1.20.1 / Forge 47, written for the weapon mod.
package net.minecraft.client.gui.screens;

public class Screen {
    /** The client's shift key. */
    public static volatile boolean shiftDown;

    public static boolean m_96638_() {
        return shiftDown;
    }
}
