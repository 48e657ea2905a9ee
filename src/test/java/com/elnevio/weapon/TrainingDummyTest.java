/*
 * Runs the training dummy item through one scenario on the shared test server, with the same dummy
 * carried from step to step. First it places a dummy and checks where it stands, its stats, the
 * placement sound and that the item is used up. Then it checks creative and client-side placement,
 * the red damage readout from a player's hit, and pick-up by sneaking right-click. Last, it builds
 * the dummy's registered renderer and checks its texture. The steps rely on this order: the dummy
 * placed first is hit and then picked up, and the creative placement in between adds a second
 * dummy that is never looked at.
 */
package com.elnevio.weapon;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertInstanceOf;
import static org.junit.jupiter.api.Assertions.assertNotNull;
import static org.junit.jupiter.api.Assertions.assertSame;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.elnevio.weapon.Entitys.EntityRegistry;
import com.elnevio.weapon.Entitys.TestDummyEntity;
import com.elnevio.weapon.Entitys.TestDummyRenderer;
import com.elnevio.weapon.Item.ItemRegister;

import java.util.List;

import net.minecraft.ChatFormatting;
import net.minecraft.client.renderer.entity.EntityRendererProvider;
import net.minecraft.client.renderer.entity.ItemRenderer;
import net.minecraft.core.BlockPos;
import net.minecraft.network.chat.MutableComponent;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.sounds.SoundEvents;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;
import net.minecraftforge.fml.ModLoader;
import org.junit.jupiter.api.Test;

class TrainingDummyTest {
    @Test
    void placeHitAndPickUpTheDummy() {
        ServerPlayer player = Game.player();
        ServerLevel level = Game.SERVER.m_129783_();
        // The player stands far from the origin so the new dummy, the sound and the positions
        // checked below are not mixed up with other spawns.
        player.m_6034_(1000, 65, 1000);
        ItemStack item = new ItemStack(ItemRegister.TEST_DUMMY_ITEM.get());
        player.setItemInHand(InteractionHand.MAIN_HAND, item);
        // The sound count before use is the index of the placement sound, so sounds left by
        // earlier tests don't matter.
        int sounds = level.sounds.size();

        assertEquals(InteractionResult.SUCCESS, player.useItemOn(InteractionHand.MAIN_HAND, new BlockPos(1000, 64, 1001)));
        // The dummy is expected to be the last entity added to the level, which only holds if
        // placement appends exactly that one entity.
        TestDummyEntity dummy = (TestDummyEntity) level.entities.get(level.entities.size() - 1);
        // Clicking the block at (1000, 64, 1001) puts the dummy on the centre of the block above:
        // x + 0.5, y + 1, z + 0.5 gives 1000.5, 65.0, 1001.5.
        assertEquals(List.of(1000.5, 65.0, 1001.5), List.of(dummy.m_20185_(), dummy.m_20186_(), dummy.m_20189_()));
        assertEquals(1e9f, dummy.m_21233_());
        assertEquals(0.0, dummy.m_21051_(Attributes.f_22284_).getValue());
        // The sound plays at the player's position (1000, 65, 1000), not at the dummy's.
        assertEquals(new Level.Shown(SoundEvents.f_11675_, 1000, 65, 1000), level.sounds.get(sounds));
        assertTrue(item.m_41619_());

        // 创造模式不消耗；客户端不生成
        player.m_150110_().f_35937_ = true;
        player.setItemInHand(InteractionHand.MAIN_HAND, item = new ItemStack(ItemRegister.TEST_DUMMY_ITEM.get()));
        player.useItemOn(InteractionHand.MAIN_HAND, new BlockPos(1010, 64, 1010));
        assertEquals(1, item.getCount());
        Player client = new Player(new Level(Level.OVERWORLD, true));
        client.setItemInHand(InteractionHand.MAIN_HAND, new ItemStack(ItemRegister.TEST_DUMMY_ITEM.get()));
        client.useItemOn(InteractionHand.MAIN_HAND, new BlockPos(0, 64, 0));
        assertTrue(client.m_9236_().entities.stream().noneMatch(e -> e instanceof TestDummyEntity));

        // 伤害读数
        player.attack(dummy);
        MutableComponent line = Game.lastChat(player);
        // The readout gives the damage dealt as literal text, with no translation key.
        assertEquals("伤害: 1.0", line.text);
        assertEquals(ChatFormatting.RED, line.style);
        int lines = player.chat.size();
        // Damage from a source with no entity adds no chat line, and 5 damage against 1e9 max
        // health leaves the dummy alive.
        dummy.m_6469_(new DamageSource("generic", null), 5);
        assertEquals(lines, player.chat.size());
        assertTrue(dummy.m_6084_());

        // 潜行右键收回，不潜行则无事
        player.setItemInHand(InteractionHand.MAIN_HAND, new ItemStack(ItemRegister.TEST_DUMMY_ITEM.get()));
        // Without sneaking the use passes and the dummy stays.
        assertEquals(InteractionResult.PASS, player.useItem(InteractionHand.MAIN_HAND).result());
        assertFalse(dummy.m_213877_());
        player.shiftKeyDown = true;
        player.useItem(InteractionHand.MAIN_HAND);
        assertTrue(dummy.m_213877_());
        assertSame(ItemRegister.TEST_DUMMY_ITEM.get(), player.m_150109_().m_8020_(1).m_41720_());

        // The renderer comes from the factory registered for the dummy's entity type, built with
        // the shared model layers.
        TestDummyRenderer renderer = assertInstanceOf(TestDummyRenderer.class, ModLoader.RENDERERS.get(EntityRegistry.TEST_DUMMY.get())
                .create(new EntityRendererProvider.Context(ModLoader.LAYERS, new ItemRenderer())));
        assertEquals(new ResourceLocation("weapon", "textures/entity/test_dummy.png"), renderer.m_5478_(dummy));
        // Checks that the texture file exists on the test classpath, not just that its location is
        // built correctly.
        assertNotNull(getClass().getResource("/assets/weapon/textures/entity/test_dummy.png"));
    }
}
