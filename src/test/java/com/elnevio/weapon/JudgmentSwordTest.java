/*
 * Exercises the ShenPan_Weapon. A hit from its holder marks the target with a name, a glow and an
 * f_19615_ effect, and tells the target in chat. It also starts a countdown on a timer thread that
 * reports to the holder's action bar, then kills the target with visual-only lightning and an
 * explosion with ExplosionInteraction.NONE. A damage source that names the holder sentences too,
 * while a client-side level ignores the weapon. The holder survives lethal damage, and a creative
 * player's hit leaves them untouched.
 */
package com.elnevio.weapon;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertInstanceOf;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.elnevio.weapon.Entitys.TestDummyEntity;
import com.elnevio.weapon.Item.ItemRegister;

import java.util.List;

import net.minecraft.network.chat.MutableComponent;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.effect.MobEffects;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.LightningBolt;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.entity.boss.enderdragon.EnderDragon;
import net.minecraft.world.entity.item.PrimedTnt;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Explosion;
import net.minecraft.world.level.Level;
import org.junit.jupiter.api.Test;

class JudgmentSwordTest {
    /**
     * Action-bar and chat lines are MutableComponents; this reduces them to their translation
     * keys.
     */
    private static List<String> keys(List<?> lines) {
        return lines.stream().map(line -> ((MutableComponent) line).key).toList();
    }

    @Test
    void aHitSentencesTheTarget() throws InterruptedException {
        ServerLevel level = Game.SERVER.m_129783_();
        ServerPlayer judge = Game.player();
        judge.setItemInHand(InteractionHand.MAIN_HAND, new ItemStack(ItemRegister.ShenPan_Weapon.get()));
        ServerPlayer target = Game.player();
        // Health is raised to 1000 so neither hit kills the target; only the verdict may.
        target.m_21051_(Attributes.f_22276_).m_22100_(1000);
        target.m_21153_(1000);
        target.m_6034_(500, 64, -500);
        // Sizes are taken before the hit, so Game.since returns only what the sentence adds.
        int entities = level.entities.size();
        int explosions = level.explosions.size();

        judge.attack(target);
        judge.attack(target); // 判刑中再次命中：不开始第二个倒计时
        assertEquals("§c正在审判中...", ((MutableComponent) target.customName).text);
        assertTrue(target.glowing);
        assertEquals(200, target.activeEffects.get(MobEffects.f_19615_).duration);
        assertEquals("您已经开始判刑！", ((MutableComponent) target.chat.get(0)).text);
        int waited = 0;
        // At most 100 waits of 100 ms, so the verdict gets up to ten seconds.
        for (; judge.actionBar.size() < 2 && waited < 100; waited++) { // 判决在计时线程上执行，等到它说完
            Thread.sleep(100);
        }

        assertFalse(target.m_6084_());
        assertTrue(waited >= 35, "the countdown took " + waited + " tenths of a second"); // 每秒一步，约 4 秒
        MutableComponent countdown = (MutableComponent) judge.actionBar.get(0);
        // The first countdown line carries the single argument 3.
        assertEquals(List.of("message.verdict.countdown", List.of(3)), List.of(countdown.key, List.of(countdown.args)));
        // The judge sees exactly two lines: one countdown line, then the completion key.
        assertEquals(List.of("message.verdict.countdown", "message.verdict.complete"), keys(judge.actionBar));
        List<LightningBolt> bolts = Game.since(level.entities, entities).stream()
                .filter(e -> e instanceof LightningBolt).map(LightningBolt.class::cast).toList();
        assertEquals(3, bolts.size());
        assertTrue(bolts.stream().allMatch(b -> b.visualOnly && b.m_20185_() == 500 && b.m_20189_() == -500));
        // One new explosion, compared whole: no source entity, at the target's position, power 2.0
        // and ExplosionInteraction.NONE.
        assertEquals(List.of(new Explosion(null, 500, 64, -500, 2.0F, Level.ExplosionInteraction.NONE)), Game.since(level.explosions, explosions));

        // 判决结束后可以再次判刑
        Thread.sleep(100);
        // The pause above gives the timer thread time past its last message. A fresh target at the
        // same spot must then receive the effect, so a finished sentence blocks nothing.
        TestDummyEntity next = Game.dummy(level, 500, 64, -500);
        judge.attack(next);
        assertTrue(next.m_21023_(MobEffects.f_19615_));
        next.m_6074_();
    }

    @Test
    void aDragonHurtByTheHolderIsSentencedButNothingHappensOnTheClient() {
        ServerPlayer judge = Game.player();
        judge.setItemInHand(InteractionHand.MAIN_HAND, new ItemStack(ItemRegister.ShenPan_Weapon.get()));
        EnderDragon dragon = EntityType.f_20565_.m_20615_(judge.m_9236_());
        dragon.m_21051_(Attributes.f_22276_).m_22100_(1e6);
        dragon.m_21153_(1e6f);
        // The damage source carries the judge, so m_6469_ from the holder sentences without any
        // attack() call.
        dragon.m_6469_(new DamageSource("player", judge), 1);
        assertTrue(dragon.m_21023_(MobEffects.f_19615_));

        // A Level built with true is the client side; there a hit gives no name, glow or effect.
        Player client = new Player(new Level(Level.OVERWORLD, true));
        client.setItemInHand(InteractionHand.MAIN_HAND, new ItemStack(ItemRegister.ShenPan_Weapon.get()));
        TestDummyEntity dummy = Game.dummy(client.m_9236_(), 0, 0, 0);
        client.attack(dummy);
        assertNull(dummy.customName);
        assertFalse(dummy.glowing || dummy.m_21023_(MobEffects.f_19615_));
    }

    @Test
    void theHolderComesBackFromDeathAndCreativeDamageMissesThem() {
        // Both hands are tried, so the weapon must save its holder from either one.
        for (InteractionHand hand : InteractionHand.values()) {
            ServerPlayer holder = Game.player();
            holder.m_6034_(7.5, 64, 7.5);
            holder.setItemInHand(hand, new ItemStack(ItemRegister.ShenPan_Weapon.get()));
            ServerPlayer creative = Game.player();
            creative.m_150110_().f_35937_ = true;
            holder.m_6469_(new DamageSource("player", creative), 5);
            // With f_35937_ set on the attacker, a 5-point hit leaves the holder at the full 20
            // health.
            assertEquals(20, holder.m_21223_());

            int explosions = holder.m_9236_().explosions.size();
            holder.m_6469_(new DamageSource("generic", null), 100);
            assertTrue(holder.m_6084_());
            // Lethal damage of 100 instead leaves the holder alive at 10 health, with f_19802_ at
            // 90.
            assertEquals(10, holder.m_21223_());
            for (MobEffectInstance effect : List.of(holder.activeEffects.get(MobEffects.f_19607_), holder.activeEffects.get(MobEffects.f_19606_))) {
                assertEquals(List.of(200, 1), List.of(effect.duration, effect.amplifier));
            }
            assertEquals(90, holder.f_19802_);
            assertEquals(List.of("message.resurrection_success"), keys(holder.actionBar));
            Explosion explosion = Game.since(holder.m_9236_().explosions, explosions).get(0);
            assertEquals(List.of(7.5, 64.0, 7.5, 4.0F, Level.ExplosionInteraction.NONE),
                    List.of(explosion.x(), explosion.y(), explosion.z(), explosion.radius(), explosion.interaction()));
            PrimedTnt tnt = assertInstanceOf(PrimedTnt.class, explosion.source());
            // The exploding TNT sits at the holder's position raised by 0.5, while the explosion
            // itself is at 64.0.
            assertEquals(List.of(7.5, 64.5, 7.5), List.of(tnt.m_20185_(), tnt.m_20186_(), tnt.m_20189_()));
        }
    }
}
