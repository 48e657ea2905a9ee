// Stand-in for Minecraft 1.20.1 / Forge 47, written for the weapon mod.
package net.minecraft.client.model.geom;

import java.util.List;

/** A baked model: the names of its parts (the stand-in keeps no geometry). */
public record ModelPart(List<String> children) {
}
