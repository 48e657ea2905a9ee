/*
 * Opens the three tiers of loot box, each used by a player on a block. Every box is consumed and
 * shows a win or a lose action-bar key with the tier's suffix. A win puts one item from that
 * tier's table into the inventory, or into the level at the player when the inventory is full.
 * Draws follow the entries' weights, and an empty table draws null.
 */
package com.elnevio.weapon;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNotNull;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.elnevio.weapon.Item.ItemRegister;
import com.elnevio.weapon.Item.LootItem;
import com.elnevio.weapon.Item.ZhanLiPinItem;
import com.elnevio.weapon.Item.ZhanLiPinItem1;
import com.elnevio.weapon.Item.ZhanLiPinItem2;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.stream.Collectors;

import net.minecraft.core.BlockPos;
import net.minecraft.network.chat.MutableComponent;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.entity.item.ItemEntity;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraftforge.registries.RegistryObject;
import org.junit.jupiter.api.Test;

class LootBoxTest {
    private static final BlockPos GROUND = new BlockPos(0, 63, 0);

    static {
        // Reading Game.SERVER first makes sure the mod is loaded before any ItemRegister entry is
        // used.
        assertNotNull(Game.SERVER);
    }

    /**
     * The items a table can give, for the subset check on prizes.
     */
    private static Set<Item> items(List<LootItem> table) {
        return table.stream().map(LootItem::m_5456_).collect(Collectors.toSet());
    }

    /** Opens boxes until they run out; returns how often each message key was shown. */
    private static Map<String, Integer> open(ServerPlayer player, RegistryObject<Item> box, int boxes) {
        ItemStack stack = new ItemStack(box.get(), boxes);
        player.setItemInHand(InteractionHand.MAIN_HAND, stack);
        for (int left = boxes; left > 0; left--) {
            // Each use on GROUND returns PASS and takes one box, so the stack shrinks by one per
            // loop.
            assertEquals(InteractionResult.PASS, player.useItemOn(InteractionHand.MAIN_HAND, GROUND));
            assertEquals(left - 1, stack.getCount());
        }
        Map<String, Integer> shown = new HashMap<>();
        // Counts every action-bar key the player has ever been shown, so each call needs a fresh
        // player.
        player.actionBar.forEach(line -> shown.merge(((MutableComponent) line).key, 1, Integer::sum));
        return shown;
    }

    @Test
    void eachTierDrawsFromItsOwnTable() {
        // Each row holds the box, its table and the suffix of its message keys; the suffix is
        // empty for the lowest tier.
        List<Object[]> tiers = List.of(
                new Object[] {ItemRegister.ZhanLiPinItem, ZhanLiPinItem.LOOT_ITEMS, ""},
                new Object[] {ItemRegister.ZhanLiPinItem1, ZhanLiPinItem1.LOOT_ITEMS, "1"},
                new Object[] {ItemRegister.ZhanLiPinItem2, ZhanLiPinItem2.LOOT_ITEMS, "2"});
        for (Object[] tier : tiers) {
            ServerPlayer player = Game.player();
            @SuppressWarnings("unchecked")
            Map<String, Integer> shown = open(player, (RegistryObject<Item>) tier[0], 150);
            int won = shown.getOrDefault("message.over_loot_item" + tier[2], 0);
            // Every one of the 150 boxes shows exactly one key: at least one win, with the losses
            // making up the rest.
            assertTrue(won > 0 && shown.getOrDefault("message.not_over_loot_item" + tier[2], 0) == 150 - won, shown::toString);
            List<ItemStack> prizes = new ArrayList<>();
            // The used-up box stack is empty by now, so scanning every slot collects only prizes.
            for (int slot = 0; slot < player.m_150109_().m_6643_(); slot++) {
                if (!player.m_150109_().m_8020_(slot).m_41619_()) {
                    prizes.add(player.m_150109_().m_8020_(slot));
                }
            }
            // Each win gives exactly one item, so the counts sum to the number of wins.
            assertEquals(won, prizes.stream().mapToInt(ItemStack::getCount).sum());
            assertTrue(items((List<LootItem>) tier[1]).containsAll(prizes.stream().map(ItemStack::m_41720_).toList()));
        }
    }

    @Test
    void aPrizeForAFullInventoryLandsInTheLevel() {
        for (RegistryObject<Item> box : List.of(ItemRegister.ZhanLiPinItem, ItemRegister.ZhanLiPinItem1)) {
            ServerPlayer player = Game.player();
            player.m_6034_(-300, 70, 40);
            // Fills slots 1 to 35 so that prizes cannot all fit into the inventory and some must
            // land in the level.
            for (int slot = 1; slot < 36; slot++) {
                player.m_150109_().setItem(slot, new ItemStack(ItemRegister.ShenPan_Weapon.get()));
            }
            int entities = player.m_9236_().entities.size();
            Map<String, Integer> shown = open(player, box, 60);
            // Every entity added while opening is cast to ItemEntity, so the boxes must spawn
            // nothing else.
            List<ItemEntity> landed = Game.since(player.m_9236_().entities, entities).stream()
                    .map(ItemEntity.class::cast).toList();
            assertTrue(!landed.isEmpty() && landed.stream().allMatch(e -> e.m_20185_() == -300 && e.m_20186_() == 70 && e.m_20189_() == 40));
            // 低阶在背包满时也提示获得；中阶只在放入背包时提示
            assertEquals(box == ItemRegister.ZhanLiPinItem ? landed.size() : 0, shown.getOrDefault("message.over_loot_item", 0)
                    + shown.getOrDefault("message.over_loot_item1", 0));
        }
    }

    @Test
    void drawsFollowTheWeights() {
        ZhanLiPinItem2 box = (ZhanLiPinItem2) ItemRegister.ZhanLiPinItem2.get();
        Map<LootItem, Integer> drawn = new HashMap<>();
        // 38000 draws, with each entry expected near weight × 2000 times, within 400. That holds
        // only if the weights add up to 38000 / 2000 = 19.
        for (int i = 0; i < 38000; i++) {
            drawn.merge(box.getRandomLootItem(), 1, Integer::sum);
        }
        assertEquals(Set.copyOf(ZhanLiPinItem2.LOOT_ITEMS), drawn.keySet());
        for (LootItem entry : ZhanLiPinItem2.LOOT_ITEMS) {
            assertEquals(entry.getWeight() * 2000, drawn.get(entry), 400);
        }
        List<LootItem> table = List.copyOf(ZhanLiPinItem.LOOT_ITEMS);
        // Emptying the shared table must make getRandomLootItem return null.
        ZhanLiPinItem.LOOT_ITEMS.clear();
        try {
            assertNull(((ZhanLiPinItem) ItemRegister.ZhanLiPinItem.get()).getRandomLootItem());
        } finally {
            // The table is a static list that other tests use, so it is restored even when the
            // assertion fails.
            ZhanLiPinItem.LOOT_ITEMS.addAll(table);
        }
    }
}
