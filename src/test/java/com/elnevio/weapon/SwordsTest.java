/*
 * Exercises four swords through shared helpers. Each hit leaves the target weakened and poisoned.
 * Depending on the sword, a hit sometimes gives the attacker an effect, holding the sword in the
 * main hand gives a buff, and lethal damage is sometimes survived. Every sword also has a
 * right-click repair that fails for the next 100 ticks. Helpers that depend on chance repeat until
 * each outcome has occurred, and they fail if one never does.
 */
package com.elnevio.weapon;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertInstanceOf;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.elnevio.weapon.Entitys.TestDummyEntity;
import com.elnevio.weapon.Item.ItemRegister;

import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.effect.MobEffect;
import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.effect.MobEffects;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.item.PrimedTnt;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.SwordItem;
import net.minecraft.world.level.Explosion;
import net.minecraft.world.level.Level;
import net.minecraftforge.registries.RegistryObject;
import org.junit.jupiter.api.Test;

class SwordsTest {
    /**
     * If activeEffects has no entry for the effect, reading its duration throws
     * NullPointerException instead of failing the assertion.
     */
    private static void assertEffect(LivingEntity entity, MobEffect effect, int duration, int amplifier) {
        MobEffectInstance instance = entity.activeEffects.get(effect);
        assertEquals(List.of(duration, amplifier), List.of(instance.duration, instance.amplifier), effect::name);
    }

    /** WEAKNESS II and POISON III, as every sword's hit gives. */
    private static void assertWeakenedAndPoisoned(LivingEntity target, int duration) {
        assertEffect(target, MobEffects.f_19613_, duration, 1);
        assertEffect(target, MobEffects.f_19614_, duration, 2);
    }

    private static ServerPlayer holding(RegistryObject<SwordItem> sword) {
        // Every holder is a new player in the End.
        ServerPlayer player = Game.player(Game.SERVER.m_129880_(Level.END));
        player.setItemInHand(InteractionHand.MAIN_HAND, new ItemStack(sword.get()));
        return player;
    }

    /** Hits dummies until the attacker both got the effect and did not; returns the last dummy hit. */
    private static TestDummyEntity hitUntilBoth(ServerPlayer attacker, MobEffect effect, int duration, int amplifier) {
        Set<Boolean> outcomes = new HashSet<>();
        TestDummyEntity target = null;
        // At most 200 hits; the loop stops as soon as both outcomes have been seen.
        for (int i = 0; i < 200 && outcomes.size() < 2; i++) {
            // m_21195_ is called for the effect before each hit, so the outcome recorded comes
            // from that hit alone.
            attacker.m_21195_(effect);
            target = Game.dummy(attacker.m_9236_(), 0, 64, 0);
            attacker.attack(target);
            // add returns false for an outcome already seen, so only the first hit that gives the
            // effect has its duration and amplifier checked.
            if (outcomes.add(attacker.m_21023_(effect)) && attacker.m_21023_(effect)) {
                assertEffect(attacker, effect, duration, amplifier);
            }
        }
        assertEquals(Set.of(true, false), outcomes);
        return target;
    }

    /** Lets holders of the sword die until each outcome occurred: the invulnerable time of a revival, or -1 for a death. */
    private static Map<Integer, ServerPlayer> deaths(RegistryObject<SwordItem> sword, Set<Integer> outcomes) {
        Map<Integer, ServerPlayer> seen = new HashMap<>();
        // Up to 400 deaths. The outcome is a survivor's f_19802_ or -1 for a death, and
        // putIfAbsent keeps the first player for each outcome.
        for (int i = 0; i < 400 && seen.size() < outcomes.size(); i++) {
            ServerPlayer player = holding(sword);
            player.m_6034_(2.3, 64, 5.6);
            player.m_6469_(new DamageSource("generic", null), 100);
            seen.putIfAbsent(player.m_6084_() ? player.f_19802_ : -1, player);
        }
        assertEquals(outcomes, seen.keySet());
        // Every survivor must have 10 health, f_19606_ at 200 with amplifier 1, and the
        // resurrection key first on its action bar.
        seen.values().stream().filter(LivingEntity::m_6084_).forEach(player -> {
            assertEquals(10, player.m_21223_());
            assertEffect(player, MobEffects.f_19606_, 200, 1);
            assertEquals("message.resurrection_success", player.actionBar.get(0).toString());
        });
        return seen;
    }

    private static void assertHeldBuff(RegistryObject<SwordItem> sword, MobEffect buff, int amplifier) {
        ServerPlayer player = holding(sword);
        // One tick with the sword in the main hand gives the buff with an Integer.MAX_VALUE
        // duration.
        player.tick();
        assertEffect(player, buff, Integer.MAX_VALUE, amplifier);
        // The sword moves to slot 5, and with the hand empty the next tick removes the buff.
        player.m_150109_().setItem(5, player.m_21205_());
        player.setItemInHand(InteractionHand.MAIN_HAND, ItemStack.f_41583_);
        player.tick();
        assertFalse(player.m_21023_(buff));

        // 不是武器给的同种效果（药水）留着；武器离开背包后，它给的增益也被移除
        player.m_7292_(new MobEffectInstance(buff, 900, 0));
        // The 900-tick potion buff survives a tick while the sword sits in slot 5.
        player.tick();
        assertEffect(player, buff, 900, 0);
        player.m_21195_(buff);
        // The sword returns to the hand and slot 5 is emptied. Once the hand is cleared below, the
        // sword is nowhere in the inventory, and the last tick must remove its buff.
        player.setItemInHand(InteractionHand.MAIN_HAND, player.m_150109_().m_8020_(5));
        player.m_150109_().setItem(5, ItemStack.f_41583_);
        player.tick();
        player.setItemInHand(InteractionHand.MAIN_HAND, ItemStack.f_41583_);
        player.tick();
        assertFalse(player.m_21023_(buff));
    }

    /** 右键修复武器，之后 100 刻内再用失败 */
    private static void assertUseCooldown(RegistryObject<SwordItem> sword) {
        ServerPlayer player = holding(sword);
        ItemStack stack = player.m_21205_();
        // Round one repairs a Damage of 5 to 0 with PASS. Round two, right after it, gives FAIL
        // and the Damage stays at 5.
        for (InteractionResult expected : List.of(InteractionResult.PASS, InteractionResult.FAIL)) {
            stack.m_41721_(5);
            assertEquals(expected, player.useItem(InteractionHand.MAIN_HAND).result());
            assertEquals(expected == InteractionResult.PASS ? 0 : 5, stack.m_41783_().m_128451_("Damage"));
        }
        // After 100 ticks the cooldown is over and a use passes again.
        for (int tick = 0; tick < 100; tick++) {
            player.tick();
        }
        assertEquals(InteractionResult.PASS, player.useItem(InteractionHand.MAIN_HAND).result());
    }

    @Test
    void obsidianSword() {
        ServerPlayer attacker = holding(ItemRegister.HeiYaoShiJian);
        // Hits sometimes give the attacker f_19600_ for 300 ticks at amplifier 0.
        TestDummyEntity target = hitUntilBoth(attacker, MobEffects.f_19600_, 300, 0);
        assertWeakenedAndPoisoned(target, 200);
        assertHeldBuff(ItemRegister.HeiYaoShiJian, MobEffects.f_19605_, 2);
        // Three outcomes: survival with f_19802_ at 60 or at 30, or death (-1). Only the 60 case
        // brings f_19607_.
        Map<Integer, ServerPlayer> deaths = deaths(ItemRegister.HeiYaoShiJian, Set.of(60, 30, -1));
        assertTrue(deaths.get(60).m_21023_(MobEffects.f_19607_));
        assertFalse(deaths.get(30).m_21023_(MobEffects.f_19607_));
        assertUseCooldown(ItemRegister.HeiYaoShiJian);
    }

    @Test
    void guardianSword() {
        ServerPlayer attacker = holding(ItemRegister.ShouHuShengJian);
        TestDummyEntity target = hitUntilBoth(attacker, MobEffects.f_19605_, 300, 2);
        assertWeakenedAndPoisoned(target, 200);
        assertHeldBuff(ItemRegister.ShouHuShengJian, MobEffects.f_19600_, 1);

        ServerPlayer creative = Game.player();
        creative.m_150110_().f_35937_ = true;
        // Attacked by a creative player (f_35937_), the holder keeps 20 health.
        attacker.m_6469_(new DamageSource("player", creative), 5);
        assertEquals(20, attacker.m_21223_());

        ServerLevel end = Game.SERVER.m_129880_(Level.END);
        // The explosion count is taken before the deaths, so get(0) is the first explosion those
        // deaths caused in the End.
        int explosions = end.explosions.size();
        ServerPlayer revived = deaths(ItemRegister.ShouHuShengJian, Set.of(60, -1)).get(60);
        Explosion explosion = Game.since(end.explosions, explosions).get(0);
        PrimedTnt tnt = assertInstanceOf(PrimedTnt.class, explosion.source());
        // The holder stood at 2.3, 64, 5.6. The TNT and the explosion both sit at 2.5, 64.0, 5.5
        // (block x and z plus 0.5), with radius 4.0 and ExplosionInteraction.NONE.
        assertEquals(List.of(2.5, 64.0, 5.5, 2.5, 64.0, 5.5, 4.0F, Level.ExplosionInteraction.NONE),
                List.of(tnt.m_20185_(), tnt.m_20186_(), tnt.m_20189_(), explosion.x(), explosion.y(), explosion.z(), explosion.radius(), explosion.interaction()));
        assertEffect(revived, MobEffects.f_19607_, 200, 1);
        assertUseCooldown(ItemRegister.ShouHuShengJian);
    }

    @Test
    void holySword() {
        ServerPlayer attacker = holding(ItemRegister.ShengZhiJian);
        TestDummyEntity target = Game.dummy(attacker.m_9236_(), 0, 64, 0);
        attacker.attack(target);
        assertWeakenedAndPoisoned(target, 200);
        // One hit leaves this sword with a Damage of 1 in its tag.
        assertEquals(1, attacker.m_21205_().m_41783_().m_128451_("Damage"));
        // Only survival at 60 or death occur, and the survivor gets f_19607_ at 200 with amplifier
        // 1.
        assertEffect(deaths(ItemRegister.ShengZhiJian, Set.of(60, -1)).get(60), MobEffects.f_19607_, 200, 1);
        assertUseCooldown(ItemRegister.ShengZhiJian);
    }

    @Test
    void brokenObsidianSword() {
        ServerPlayer attacker = holding(ItemRegister.CanQueHeiYaoShiJian);
        TestDummyEntity target = Game.dummy(attacker.m_9236_(), 0, 64, 0);
        attacker.attack(target);
        // This sword's weakness and poison last 100 ticks, half as long as the others'.
        assertWeakenedAndPoisoned(target, 100);
        assertHeldBuff(ItemRegister.CanQueHeiYaoShiJian, MobEffects.f_19605_, 0);
        assertUseCooldown(ItemRegister.CanQueHeiYaoShiJian);
    }
}
