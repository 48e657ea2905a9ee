/*
 * Exercises two stones. Used on a block on the server, the HuiChongShengDian moves the player from
 * another dimension to the overworld spawn, consumes one stone and draws particle rings; on the
 * client it fails and consumes nothing. The ChuanSongSiWangDian records its holder's death block
 * and dimension in its tag. Using it later teleports there, clears the record and consumes one;
 * with no record it only shows a message.
 */
package com.elnevio.weapon;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertSame;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.elnevio.weapon.Item.ItemRegister;

import java.util.List;
import java.util.Set;
import java.util.TreeMap;
import java.util.stream.Collectors;

import net.minecraft.core.BlockPos;
import net.minecraft.core.particles.ParticleTypes;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.network.chat.MutableComponent;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;
import org.junit.jupiter.api.Test;

class StonesTest {
    private static String lastActionBar(Player player) {
        return ((MutableComponent) player.actionBar.get(player.actionBar.size() - 1)).key;
    }

    /** The heights of the rings of a particle type, each ring counted. */
    private static List<Long> rings(List<Level.Shown> shown, Object type) {
        // Grouping by height in a TreeMap lists the counts lowest height first, so three rings of
        // 30 read as [30, 30, 30].
        return List.copyOf(shown.stream().filter(s -> s.what() == type)
                .collect(Collectors.groupingBy(Level.Shown::y, TreeMap::new, Collectors.counting())).values());
    }

    @Test
    void theReturnStoneTakesThePlayerToTheWorldSpawn() {
        ServerLevel overworld = Game.SERVER.m_129783_();
        // The player starts in the Nether, so the teleport must also switch the level.
        ServerPlayer player = Game.player(Game.SERVER.m_129880_(Level.NETHER));
        player.m_6034_(40, 80, 40);
        ItemStack stones = new ItemStack(ItemRegister.HuiChongShengDian.get(), 2);
        player.setItemInHand(InteractionHand.MAIN_HAND, stones);
        int particles = overworld.particles.size();

        assertEquals(InteractionResult.SUCCESS, player.useItemOn(InteractionHand.MAIN_HAND, new BlockPos(40, 79, 40)));
        BlockPos spawn = overworld.m_220360_();
        assertSame(overworld, player.m_9236_());
        // The player lands on the centre of the spawn block: each coordinate plus 0.5.
        assertEquals(List.of(spawn.m_123341_() + 0.5, spawn.m_123342_() + 0.5, spawn.m_123343_() + 0.5),
                List.of(player.m_20185_(), player.m_20186_(), player.m_20189_()));
        assertEquals(1, stones.getCount());
        assertEquals("message.spawn", lastActionBar(player));
        List<Level.Shown> shown = Game.since(overworld.particles, particles);
        // Three rings of 30 f_123749_ particles, drawn in the overworld after the move.
        assertEquals(List.of(30L, 30L, 30L), rings(shown, ParticleTypes.f_123749_));
        // Every new overworld particle lies at one of three heights, half a block apart.
        assertEquals(Set.of(64.0, 64.5, 65.0), shown.stream().map(Level.Shown::y).collect(Collectors.toSet()));

        Player client = new Player(new Level(Level.OVERWORLD, true));
        client.setItemInHand(InteractionHand.MAIN_HAND, new ItemStack(ItemRegister.HuiChongShengDian.get()));
        // Used on the client, the stone reports FAIL and is not consumed.
        assertEquals(InteractionResult.FAIL, client.useItemOn(InteractionHand.MAIN_HAND, new BlockPos(0, 0, 0)));
        assertEquals(1, client.m_21205_().getCount());
    }

    @Test
    void theDeathStoneRecordsTheDeathAndTakesThePlayerBack() {
        ServerLevel nether = Game.SERVER.m_129880_(Level.NETHER);
        ServerPlayer dying = Game.player(nether);
        dying.m_6034_(3.7, 70.2, -5.3);
        ItemStack stone = new ItemStack(ItemRegister.ChuanSongSiWangDian.get(), 2);
        dying.m_150109_().setItem(5, stone);
        dying.m_6469_(new DamageSource("generic", null), 100);
        CompoundTag tag = stone.m_41783_();
        // Coordinates are floored, not truncated: 3.7 becomes 3, 70.2 becomes 70 and -5.3 becomes
        // -6.
        assertEquals(List.of(3, 70, -6, "minecraft:the_nether"),
                List.of(tag.m_128451_("x"), tag.m_128451_("y"), tag.m_128451_("z"), tag.m_128461_("dimension")));
        ServerPlayer without = Game.player();
        ItemStack sword = new ItemStack(ItemRegister.Obsidian_Axe.get());
        without.setItemInHand(InteractionHand.MAIN_HAND, sword);
        without.m_6469_(new DamageSource("generic", null), 100);
        // Dying without the stone leaves other held items untagged.
        assertFalse(sword.m_41782_());

        ServerPlayer player = Game.player();
        // The same stack, with its record, passes to a new player in the overworld.
        player.setItemInHand(InteractionHand.MAIN_HAND, stone);
        int particles = nether.particles.size();
        player.useItem(InteractionHand.MAIN_HAND);
        assertSame(nether, player.m_9236_());
        // The player lands on the block corner at 3.0, 70.0, -6.0, without the 0.5 that the return
        // stone adds.
        assertEquals(List.of(3.0, 70.0, -6.0), List.of(player.m_20185_(), player.m_20186_(), player.m_20189_()));
        // The tag read before the use must lose all four keys, so the record is removed from that
        // same tag.
        assertFalse(tag.m_128441_("x") || tag.m_128441_("y") || tag.m_128441_("z") || tag.m_128441_("dimension"));
        assertEquals(1, stone.getCount());
        assertEquals("message.death_point", lastActionBar(player));
        // Three rings of 30 f_123744_ particles appear in the Nether.
        assertEquals(List.of(30L, 30L, 30L), rings(Game.since(nether.particles, particles), ParticleTypes.f_123744_));

        // 没有死亡点：只提示
        player.useItem(InteractionHand.MAIN_HAND);
        assertEquals("message.no_death_point", lastActionBar(player));
        assertSame(nether, player.m_9236_());
        // Nothing is consumed when no death point is recorded.
        assertEquals(1, stone.getCount());

        // 对方块使用：客户端火焰法阵，然后继续
        Player client = new Player(new Level(Level.OVERWORLD, true));
        client.setItemInHand(InteractionHand.MAIN_HAND, stone);
        // Used on a block at the client, the stone passes so the use goes on.
        assertEquals(InteractionResult.PASS, client.useItemOn(InteractionHand.MAIN_HAND, new BlockPos(0, -1, 0)));
        assertEquals(List.of(30L, 30L, 30L), rings(client.m_9236_().particles, ParticleTypes.f_123744_));
        // Every ring particle lies farther than 0.99 from the x-z origin.
        assertTrue(client.m_9236_().particles.stream().allMatch(s -> Math.hypot(s.x(), s.z()) > 0.99));
    }
}
