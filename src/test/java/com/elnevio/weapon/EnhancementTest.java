/*
 * Exercises the QiangHua stone, used from the main hand on a weapon held in the off hand. Each
 * success consumes one stone, raises the weapon's enhancement tag, sends a chat line and an
 * equipment packet, and makes the weapon hit harder. Level 3 is the cap. Uses without a weapon in
 * the off hand, or from the off hand, change nothing. The stone's own modifiers and tooltip come
 * from its tag.
 */
package com.elnevio.weapon;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.elnevio.weapon.Item.ItemRegister;
import com.mojang.datafixers.util.Pair;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.ChatFormatting;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.network.chat.Component;
import net.minecraft.network.protocol.game.ClientboundSetEquipmentPacket;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.EquipmentSlot;
import net.minecraft.world.entity.ai.attributes.AttributeModifier;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.entity.boss.enderdragon.EnderDragon;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import org.junit.jupiter.api.Test;

class EnhancementTest {
    @Test
    void anEnhancedSwordHitsHarder() {
        ServerPlayer player = Game.player();
        ItemStack stones = new ItemStack(ItemRegister.QiangHua.get(), 5);
        ItemStack sword = new ItemStack(ItemRegister.Obsidian_Axe.get());
        player.setItemInHand(InteractionHand.MAIN_HAND, stones);
        player.setItemInHand(InteractionHand.OFF_HAND, sword);

        // A successful enhancement reports CONSUME; each refusal in the next test reports PASS.
        assertEquals(InteractionResult.CONSUME, player.useItem(InteractionHand.MAIN_HAND).result());
        CompoundTag tag = sword.m_41783_();
        assertEquals(List.of(1, 10.0, 0.5), List.of(tag.m_128451_("enhancement_count"), tag.m_128459_("attack_damage_bonus"), tag.m_128459_("attack_speed_bonus")));
        assertEquals(4, stones.getCount());
        assertEquals("强化成功！当前强化等级: 1", Game.lastChat(player).text);
        assertEquals(ChatFormatting.GREEN, Game.lastChat(player).style);
        // The first packet recorded on the player's f_8906_ must be the equipment update, naming
        // this player's id from m_19879_.
        ClientboundSetEquipmentPacket packet = (ClientboundSetEquipmentPacket) player.f_8906_.sent.get(0);
        assertEquals(player.m_19879_(), packet.entity);
        // It carries a single entry: the MAINHAND slot paired with the very same axe stack.
        assertEquals(List.of(Pair.of(EquipmentSlot.MAINHAND, sword)), packet.slots);
        // The 0.5 also shows among the axe's own MAINHAND modifiers under f_22283_, the attribute
        // the third test ties to attack_speed_bonus.
        assertTrue(sword.m_41638_(EquipmentSlot.MAINHAND).get(Attributes.f_22283_).stream().anyMatch(m -> m.amount() == 0.5));

        // 主手持强化后的斧：1 + 5 + 4 + 10
        player.setItemInHand(InteractionHand.OFF_HAND, ItemStack.f_41583_);
        player.setItemInHand(InteractionHand.MAIN_HAND, sword);
        EnderDragon dragon = EntityType.f_20565_.m_20615_(player.m_9236_());
        player.attack(dragon);
        assertEquals(200 - 20, dragon.m_21223_());
    }

    @Test
    void refusesAtThreeAndWithoutAWeapon() {
        ServerPlayer player = Game.player();
        ItemStack stones = new ItemStack(ItemRegister.QiangHua.get(), 10);
        ItemStack sword = new ItemStack(ItemRegister.ShengZhiJian.get());
        player.setItemInHand(InteractionHand.MAIN_HAND, stones);
        player.setItemInHand(InteractionHand.OFF_HAND, sword);
        // Three uses reach the cap: a count of 3, with 10 - 3 = 7 stones left.
        for (int i = 0; i < 3; i++) {
            player.useItem(InteractionHand.MAIN_HAND);
        }
        // The fourth use is refused with PASS and consumes nothing.
        assertEquals(InteractionResult.PASS, player.useItem(InteractionHand.MAIN_HAND).result());
        assertEquals(7, stones.getCount());
        assertEquals(3, sword.m_41783_().m_128451_("enhancement_count"));
        assertEquals("不可继续强化，当前MAX级。", Game.lastChat(player).text);
        assertEquals(ChatFormatting.RED, Game.lastChat(player).style);

        // 副手没有武器，或在副手使用：什么都不发生
        player.setItemInHand(InteractionHand.OFF_HAND, new ItemStack(ItemRegister.Obsidian_ingot.get()));
        // An ingot in the off hand is not a weapon, so the use passes.
        assertEquals(InteractionResult.PASS, player.useItem(InteractionHand.MAIN_HAND).result());
        player.setItemInHand(InteractionHand.MAIN_HAND, new ItemStack(ItemRegister.XiXueJian.get()));
        player.setItemInHand(InteractionHand.OFF_HAND, stones);
        // Using from the off hand, with a sword in the main hand, also passes and leaves the
        // stones at 7.
        assertEquals(InteractionResult.PASS, player.useItem(InteractionHand.OFF_HAND).result());
        assertEquals(7, stones.getCount());
        // There are four chat lines in all: three success messages and one MAX refusal. The two
        // later refusals add none.
        assertEquals(4, player.chat.size());
    }

    @Test
    void theStoneGivesModifiersAndTooltipLinesFromItsTag() {
        Item item = ItemRegister.QiangHua.get();
        ItemStack stack = new ItemStack(item);
        assertTrue(item.getAttributeModifiers(EquipmentSlot.MAINHAND, stack).isEmpty());
        // Writing the two bonuses into the stone's tag turns the empty modifier map into one entry
        // per attribute.
        stack.m_41784_().m_128347_("attack_damage_bonus", 20);
        stack.m_41784_().m_128347_("attack_speed_bonus", 1);
        assertEquals(List.of(20.0), item.getAttributeModifiers(EquipmentSlot.MAINHAND, stack).get(Attributes.f_22281_).stream().map(AttributeModifier::amount).toList());
        assertEquals(List.of(1.0), item.getAttributeModifiers(EquipmentSlot.MAINHAND, stack).get(Attributes.f_22283_).stream().map(AttributeModifier::amount).toList());
        // The bonuses apply to MAINHAND only.
        assertTrue(item.getAttributeModifiers(EquipmentSlot.OFFHAND, stack).isEmpty());

        List<Component> tooltip = new ArrayList<>();
        // Called with a null level and flag. The expected lines are the usage hint, then each tag
        // bonus shown as its key with the value in brackets.
        item.m_7373_(stack, null, tooltip, null);
        assertEquals(List.of("强化使用需要武器在副手，强化物品在主手右键即可触发强化！", "item.qianghua.attack_damage_bonus[20.0]", "item.qianghua.attack_speed_bonus[1.0]"),
                tooltip.stream().map(Object::toString).toList());
    }
}
