/*
 * This single-use loot item is used on a block and acts only on the server. It has a 30% chance to
 * give a weighted random item from a shared table, which goes into the inventory or, if that
 * fails, is dropped at the player's position. Otherwise it shows the "message.not_over_loot_item"
 * text. The table and the random source are static, so every instance shares them, and addLootItem
 * must fill the table before use.
 */
package com.elnevio.weapon.Item;

import java.util.ArrayList;
import java.util.List;
import java.util.Random;

import net.minecraft.network.chat.Component;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.item.ItemEntity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.context.UseOnContext;
import net.minecraft.world.level.Level;

public class ZhanLiPinItem extends Item {

    public static final Random RANDOM = new Random();

    /**
     * Entries are only ever appended. Adding the same item twice counts both weights, which raises
     * that item's odds.
     */
    public static final List<LootItem> LOOT_ITEMS = new ArrayList<>();

    public static void addLootItem(Item item, int weight) {
        LOOT_ITEMS.add(new LootItem(item, weight));
    }

    public ZhanLiPinItem(Item.Properties properties) {
        super(properties);
    }

    @Override
    public InteractionResult m_6225_(UseOnContext context) {
        Player player = context.m_43723_();
        if (player != null) {
            Level world = context.m_43725_();
            ItemStack itemStack = context.m_43722_();

            // nextInt(100) yields 0 to 99, and only 0 to 29 win, which is 30 of the 100 outcomes.
            if (!world.f_46443_) { // 只在服务器端执行
                // 抽取物品奖励
                if (RANDOM.nextInt(100) < 30) {
                    // 30% 概率获得物品奖励
                    LootItem lootItem = getRandomLootItem();
                    // With an empty table getRandomLootItem returns null, so a winning roll then
                    // neither consumes the item nor shows a message.
                    if (lootItem != null) {
                        ItemStack lootStack = new ItemStack(lootItem);

                        // 将物品添加到玩家背包
                        if (!player.m_150109_().m_36054_(lootStack)) {
                            // 如果背包已满，则掉落在地上
                            ItemEntity itemEntity = new ItemEntity(EntityType.f_20461_, world);
                            itemEntity.m_32045_(lootStack);
                            itemEntity.m_6034_(player.m_20185_(), player.m_20186_(), player.m_20189_());
                            world.m_7967_(itemEntity);
                        }
                        player.m_5661_(Component.m_237115_("message.over_loot_item"), true);
                        // 消耗物品
                        itemStack.m_41774_(1);
                    }
                } else {
                    player.m_5661_(Component.m_237115_("message.not_over_loot_item"), true);
                    // 消耗物品
                    itemStack.m_41774_(1);
                }
            }
        }
        return InteractionResult.PASS;
    }

    public LootItem getRandomLootItem() {
        if (LOOT_ITEMS.isEmpty()) return null;

        int totalWeight = LOOT_ITEMS.stream().mapToInt(LootItem::getWeight).sum();
        // The weights must sum above zero, because Random.nextInt rejects a bound of zero or less.
        // With weights 5, 3 and 2 the total is 10: a roll of 0 to 4 picks the first entry, 5 to 7
        // the second and 8 to 9 the third.
        int randomWeight = RANDOM.nextInt(totalWeight);
        int currentWeight = 0;

        for (LootItem lootItem : LOOT_ITEMS) {
            currentWeight += lootItem.getWeight();
            if (randomWeight < currentWeight) {
                return lootItem;
            }
        }

        return null;
    }



}
