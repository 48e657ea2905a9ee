// Stand-in for Minecraft 1.20.1 / Forge 47, written for the weapon mod.
package net.minecraft.network.chat;

import java.util.Arrays;

import net.minecraft.ChatFormatting;

/** A literal text or a translation key with its arguments, and a colour. */
public class MutableComponent implements Component {
    public final String text;
    public final String key;
    public final Object[] args;
    public ChatFormatting style;

    MutableComponent(String text, String key, Object... args) {
        this.text = text;
        this.key = key;
        this.args = args;
    }

    public MutableComponent m_130940_(ChatFormatting format) {
        style = format;
        return this;
    }

    @Override
    public String toString() {
        return text != null ? text : args.length == 0 ? key : key + Arrays.toString(args);
    }
}
