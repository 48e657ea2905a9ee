// Stand-in for Minecraft 1.20.1 / Forge 47, written for the weapon mod.
package net.minecraft.world.entity.player;

import java.util.Arrays;

import net.minecraft.world.item.ItemStack;

/** The 36 main slots, then the off hand; the main hand is the selected main slot. */
public class Inventory {
    public final ItemStack[] items = new ItemStack[36];
    public ItemStack offhand = ItemStack.f_41583_;
    public int selected;

    public Inventory() {
        Arrays.fill(items, ItemStack.f_41583_);
    }

    public int m_6643_() {
        return items.length + 1;
    }

    public ItemStack m_8020_(int slot) {
        return slot < items.length ? items[slot] : offhand;
    }

    public void setItem(int slot, ItemStack stack) {
        if (slot < items.length) {
            items[slot] = stack;
        } else {
            offhand = stack;
        }
    }

    /** Merges into stacks of the same item, then takes the first empty slot; false when there is no room. */
    public boolean m_36054_(ItemStack stack) {
        for (ItemStack held : items) {
            if (!held.m_41619_() && held.m_41720_() == stack.m_41720_() && !held.m_41782_() && !stack.m_41782_()) {
                int moved = Math.min(stack.getCount(), stack.m_41720_().getMaxStackSize() - held.getCount());
                held.grow(moved);
                stack.m_41774_(moved);
                if (stack.m_41619_()) {
                    return true;
                }
            }
        }
        for (int slot = 0; slot < items.length; slot++) {
            if (items[slot].m_41619_()) {
                items[slot] = stack;
                return true;
            }
        }
        return false;
    }

    public void m_6596_() {
    }
}
