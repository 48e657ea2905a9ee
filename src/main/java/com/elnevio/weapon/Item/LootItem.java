/*
 * Pairs an item with an integer weight; as an ItemLike it yields the wrapped item, and getWeight
 * returns the weight exactly as given, with no range check.
 */
package com.elnevio.weapon.Item;

import net.minecraft.world.item.Item;
import net.minecraft.world.level.ItemLike;

// 战利品条目：物品及其权重
public class LootItem implements ItemLike {
    private final Item item;
    private final int weight;

    public LootItem(Item item, int weight) {
        this.item = item;
        this.weight = weight;
    }

    @Override
    public Item m_5456_() {
        return item;
    }

    public int getWeight() {
        return weight;
    }
}
