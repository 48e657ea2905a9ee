/*
 * Tests two swords in the End level, which all tests share. The vampire sword test hits fresh
 * targets until both a heal and a miss have been seen. A heal must give the exact health gain
 * together with one sound and one action-bar key, and a miss gives neither. A hit on a dragon must
 * then give a flame ring. The low magic sword test checks that interacting, attacking and using
 * the item each give a flame ring around the target, and that interacting and using also set the
 * target on fire.
 */
package com.elnevio.weapon;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.elnevio.weapon.Entitys.TestDummyEntity;
import com.elnevio.weapon.Item.ItemRegister;

import java.util.HashSet;
import java.util.List;
import java.util.Set;

import net.minecraft.core.particles.ParticleTypes;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.sounds.SoundEvents;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.boss.enderdragon.EnderDragon;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;
import org.junit.jupiter.api.Test;

class VampireAndMagicSwordTest {
    /**
     * The level is shared, so each check counts only particles, sounds and messages added after a
     * size taken just before the action.
     */
    private static final ServerLevel END = Game.SERVER.m_129880_(Level.END);

    /** A ring of 30 flames of radius 2 around (x, z) at a height. */
    private static void assertRing(List<Level.Shown> shown, double x, double y, double z) {
        // The ring must have exactly 30 flames, all at the given height, each 2 blocks from (x, z)
        // in the horizontal plane to within 1e-9.
        assertEquals(30, shown.size());
        assertTrue(shown.stream().allMatch(s -> s.what() == ParticleTypes.f_123744_ && s.y() == y
                && Math.abs(Math.hypot(s.x() - x, s.z() - z) - 2) < 1e-9));
    }

    private static ServerPlayer holding(ItemStack stack) {
        ServerPlayer player = Game.player(END);
        player.setItemInHand(InteractionHand.MAIN_HAND, stack);
        return player;
    }

    @Test
    void vampireSword() {
        ServerPlayer attacker = holding(new ItemStack(ItemRegister.XiXueJian.get()));
        attacker.m_6034_(-40, 64, 0);
        Set<Boolean> outcomes = new HashSet<>();
        // The trigger is left to chance, so the loop stops once both outcomes are seen, with at
        // most 300 swings.
        for (int i = 0; i < 300 && outcomes.size() < 2; i++) {
            // Health is reset before each swing, so each check starts from 5.
            attacker.m_21153_(5);
            int sounds = END.sounds.size();
            int lines = attacker.actionBar.size();
            attacker.attack(Game.player(END));
            // The check compares floats exactly: 5 + 20 × 0.15F gives 8, and any other result
            // counts as no heal.
            boolean healed = attacker.m_21223_() == 5 + 20 * 0.15F;
            outcomes.add(healed);
            assertEquals(healed ? List.of(new Level.Shown(SoundEvents.f_12314_, -40, 64, 0)) : List.of(), Game.since(END.sounds, sounds));
            assertEquals(healed ? List.of("message.vampiric_trigger") : List.of(),
                    Game.since(attacker.actionBar, lines).stream().map(Object::toString).toList());
            // On a miss the health must stay at exactly 5, so a partial heal fails the test.
            assertTrue(healed || attacker.m_21223_() == 5);
        }
        // Fails if 300 swings gave only heals or only misses.
        assertEquals(Set.of(true, false), outcomes);

        EnderDragon dragon = EntityType.f_20565_.m_20615_(END);
        dragon.m_6034_(30, 64, 30);
        dragon.m_21153_(1);
        int particles = END.particles.size();
        attacker.attack(dragon);
        // The ring is centred on the dragon at (30, 64, 30), not on the attacker.
        assertRing(Game.since(END.particles, particles), 30, 64, 30);
    }

    @Test
    void lowMagicSword() {
        ServerPlayer player = holding(new ItemStack(ItemRegister.DiJiMoFaJian.get()));
        TestDummyEntity target = Game.dummy(END, 50, 64, 50);
        int particles = END.particles.size();
        player.interact(target);
        // The ring height uses 1.95F widened to double (about 1.9500000477), so the y values match
        // only if the sword uses the same float.
        assertRing(Game.since(END.particles, particles), 50, 64 + (double) 1.95F, 50);
        // 60 ticks is 3 seconds of fire at 20 ticks per second.
        assertEquals(60, target.remainingFireTicks);

        particles = END.particles.size();
        player.attack(target);
        assertRing(Game.since(END.particles, particles), 50, 64, 50);

        // 右键：视线 10 格内的生物被点燃
        target.remainingFireTicks = 0;
        // The arguments put the player at (50, 64, 42), 8 blocks from the target on z, which is
        // inside the 10-block reach.
        player.m_8999_(END, 50, 64, 42, 0, 0);
        particles = END.particles.size();
        assertEquals(InteractionResult.SUCCESS, player.useItem(InteractionHand.MAIN_HAND).result());
        assertRing(Game.since(END.particles, particles), 50, 64 + (double) 1.95F, 50);
        assertEquals(60, target.remainingFireTicks);
    }
}
