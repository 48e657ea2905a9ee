/*
 * Grants a weighted random reward when this item is used on something: on the server only, a
 * 20-in-100 roll picks an entry from the static LOOT_ITEMS list filled through addLootItem, and
 * the reward reaches the player or is spawned at the player's position. The used stack shrinks by
 * one, except when the roll succeeds but the list is empty.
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

public class ZhanLiPinItem1 extends Item {
    public static final Random RANDOM = new Random();

    /**
     * Shared by all instances; while it is empty, getRandomLootItem returns null.
     */
    public static final List<LootItem> LOOT_ITEMS = new ArrayList<>(); // 掉落物列表

    public ZhanLiPinItem1(Properties properties) {
        super(properties);
    }

    @Override
    public InteractionResult m_6225_(UseOnContext context) {
        Player player = context.m_43723_(); // 玩家
        if (player != null) {
            Level world = context.m_43725_(); // 世界
            ItemStack itemStack = context.m_43722_(); // 使用的物品
            if (!world.f_46443_) { // 服务端执行
                // nextInt(100) yields 0 to 99, so only 0 to 19 succeed, which is 20 of 100
                // outcomes.
                if (RANDOM.nextInt(100) < 20) { // 20%的概率掉落掉落物
                    LootItem lootItem = getRandomLootItem(); // 随机获取掉落物
                    // A null result means LOOT_ITEMS is empty; nothing is given and the stack is
                    // not shrunk.
                    if (lootItem != null) {
                        ItemStack stack = new ItemStack(lootItem);// 获取掉落物的ItemStack
                        // When m_36054_ returns false, the reward is spawned as an ItemEntity at
                        // the player's coordinates instead.
                        if (!player.m_150109_().m_36054_(stack)) { // 添加物品到背包，如果失败则掉落
                            ItemEntity itemEntity = new ItemEntity(EntityType.f_20461_, world); // 创建ItemEntity
                            itemEntity.m_32045_(stack); // 设置掉落物
                            itemEntity.m_6034_(player.m_20185_(), player.m_20186_(), player.m_20189_()); // 设置位置
                            world.m_7967_(itemEntity); // 生成
                            //消耗掉物品
                            itemStack.m_41774_(1);
                        } else {
                            player.m_5661_(Component.m_237115_("message.over_loot_item1"), true);// 发送消息
                            //消耗掉物品
                            itemStack.m_41774_(1);
                        }
                    }
                }else{
                    player.m_5661_(Component.m_237115_("message.not_over_loot_item1"), true);// 发送消息
                    //消耗掉物品
                    itemStack.m_41774_(1);
                }

            }

        }
        return InteractionResult.PASS;
    }

    // 随机获取掉落物
    public LootItem getRandomLootItem() {
        if (!LOOT_ITEMS.isEmpty()) {
            // Weighted pick: with weights 3 and 1 the total is 4, and nextInt(4) gives 0 to 3, so
            // 0 to 2 select the first entry and 3 selects the second. A total of zero makes
            // nextInt throw IllegalArgumentException.
            int totalWeight = LOOT_ITEMS.stream().mapToInt(LootItem::getWeight).sum(); // 计算权重总和
            int randomWeight = RANDOM.nextInt(totalWeight); // 随机数
            int accumulatedWeight = 0; // 累计权重
            for (LootItem lootItem : LOOT_ITEMS) { // 遍历列表
                accumulatedWeight += lootItem.getWeight(); // 累计权重
                if (randomWeight < accumulatedWeight) { // 如果随机数小于累计权重则选中
                    return lootItem;
                }
            }
        }
        return null;
    }

    // 添加掉落物到列表中
    public static void addLootItem(Item item, int weight) {
        LOOT_ITEMS.add(new LootItem(item, weight));
    }
}
