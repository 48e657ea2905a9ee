// Stand-in for Minecraft 1.20.1 / Forge 47, written for the weapon mod.
package net.minecraftforge.event;

import net.minecraftforge.eventbus.api.Event;

public class BuildCreativeModeTabContentsEvent extends Event {
}
