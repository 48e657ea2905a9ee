/*
 * Implements a consumable upgrade item: used from the main hand, it raises a counter and two bonus
 * values stored in the tag of a sword or axe held in the off hand, up to three times.
 * applyEnhancement writes those numbers and notifies the player, getAttributeModifiers turns a
 * stack's stored bonuses into additive main-hand modifiers, and the event handler feeds only the
 * speed modifier into Forge's attribute event for any item stack. State lives only in item tags
 * under the keys enhancement_count, attack_damage_bonus and attack_speed_bonus, so every reader
 * here must use those exact names.
 */
package com.elnevio.weapon.Item;

import com.google.common.collect.ImmutableMultimap;
import com.google.common.collect.Multimap;
import com.mojang.datafixers.util.Pair;

import java.util.List;

import net.minecraft.ChatFormatting;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.network.chat.Component;
import net.minecraft.network.protocol.game.ClientboundSetEquipmentPacket;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResultHolder;
import net.minecraft.world.entity.EquipmentSlot;
import net.minecraft.world.entity.ai.attributes.Attribute;
import net.minecraft.world.entity.ai.attributes.AttributeModifier;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.AxeItem;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.SwordItem;
import net.minecraft.world.item.TooltipFlag;
import net.minecraft.world.level.Level;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.event.ItemAttributeModifierEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;

public class QiangHua extends Item {
    /**
     * Compared with the weapon's stored count before each upgrade: counts 0, 1 and 2 pass, so a
     * weapon takes three upgrades, reaches 3 and is then refused.
     */
    private static final int MAX_ENHANCEMENTS = 3;

    public QiangHua(Properties properties) {
        super(properties);
        // Each constructed instance subscribes itself so that onItemAttributeModifier receives
        // events; a second instance would add a second listener.
        MinecraftForge.EVENT_BUS.register(this);
    }

    /**
     * The item being used is this one in the main hand, and the weapon to upgrade must be in the
     * off hand; an off-hand use skips straight to the final return.
     */
    @Override
    public InteractionResultHolder<ItemStack> m_7203_(Level world, Player player, InteractionHand hand) {
        if (hand == InteractionHand.MAIN_HAND) { // 检查是否在主手使用
            ItemStack mainHandItem = player.m_21205_(); // 获取主手物品
            ItemStack offHandItem = player.m_21206_(); // 获取副手物品

            // 检查副手是否是武器和强化物品在主手
            if (isWeapon(offHandItem)) {
                CompoundTag tag = offHandItem.m_41784_();
                // Read here only to decide whether to upgrade; applyEnhancement reads the count
                // again and does the increment itself.
                int enhancementCount = tag.m_128451_("enhancement_count");

                // 检查是否达到最大强化次数
                if (enhancementCount < MAX_ENHANCEMENTS) {
                    // 应用强化属性
                    applyEnhancement(offHandItem, player);
                    // One upgrade item is spent per successful upgrade, after the weapon tag has
                    // already been changed.
                    mainHandItem.m_41774_(1); // 消耗物品
                    return InteractionResultHolder.m_19092_(mainHandItem, world.m_5776_());
                } else {
                    // At the cap nothing is consumed; the red message goes only to a ServerPlayer,
                    // so a client-side call stays silent, and both sides fall through to the final
                    // return.
                    if (player instanceof ServerPlayer serverPlayer) {
                        Component message = Component.m_237113_("不可继续强化，当前MAX级。")
                                .m_130940_(ChatFormatting.RED); // 设置为红色

                        serverPlayer.m_213846_(message);
                    }

                }
            }
        }

        // Reached when the hand is not the main hand, the off-hand stack is not a sword or axe, or
        // the cap has been hit; the used stack is handed back through m_19098_.
        return InteractionResultHolder.m_19098_(player.m_21120_(hand));
    }

    // 检查物品是否为武器
    private boolean isWeapon(ItemStack itemStack) {
        // Subclasses pass too, so every SwordItem-based weapon in ItemRegister qualifies,
        // Obsidian_Axe included.
        return itemStack.m_41720_() instanceof SwordItem || itemStack.m_41720_() instanceof AxeItem;
    }

    // 应用强化
    private void applyEnhancement(ItemStack weapon, Player player) {
        CompoundTag tag = weapon.m_41784_();
        int enhancementCount = tag.m_128451_("enhancement_count");

        enhancementCount++;
        tag.m_128405_("enhancement_count", enhancementCount); // 更新强化次数

        double attackDamageBonus = tag.m_128459_("attack_damage_bonus");
        double attackSpeedBonus = tag.m_128459_("attack_speed_bonus");

        // Each upgrade adds a fixed step to the stored totals: a weapon at count 1 holding 10 and
        // 0.5 becomes count 2 with 20 and 1.0, and after the third upgrade it holds 30 and 1.5.
        attackDamageBonus += 10; // 增加固定攻击力
        attackSpeedBonus += 0.5; // 增加攻击速度

        tag.m_128347_("attack_damage_bonus", attackDamageBonus);
        tag.m_128347_("attack_speed_bonus", attackSpeedBonus);

        System.out.println("强化次数: " + enhancementCount + " 攻击力加成: " + attackDamageBonus + " 攻击速度加成: " + attackSpeedBonus);

        // The updated tag is stored on the weapon stack before any message or packet is sent.
        weapon.m_41751_(tag);
        player.m_150109_().m_6596_();

        // The chat message and the equipment packet are sent only on the server side; the packet
        // goes over the player's f_8906_ connection with the entity id from m_19879_ and carries
        // the upgraded weapon stack.
        if (player instanceof ServerPlayer serverPlayer) {
            Component message = Component.m_237113_("强化成功！当前强化等级: " + enhancementCount)
                    .m_130940_(ChatFormatting.GREEN); // 设置为绿色
            serverPlayer.m_213846_(message);

            // 通知客户端物品栏更新
            serverPlayer.f_8906_.m_9829_(new ClientboundSetEquipmentPacket(
                    serverPlayer.m_19879_(),
                    List.of(Pair.of(EquipmentSlot.MAINHAND, weapon))
            ));
        }
    }

    /**
     * Builds additive modifiers from the stack's tag for the main-hand slot only; other slots, a
     * stack with no tag, or a tag with both bonuses at 0 give an empty multimap. For a tag holding
     * 20 and 1.0 it returns +20 damage and +1.0 speed.
     */
    @Override
    public Multimap<Attribute, AttributeModifier> getAttributeModifiers(EquipmentSlot slot, ItemStack stack) {
        ImmutableMultimap.Builder<Attribute, AttributeModifier> builder = ImmutableMultimap.builder();

        if (slot == EquipmentSlot.MAINHAND) {
            CompoundTag tag = stack.m_41783_();
            if (tag != null) {
                double attackDamageBonus = tag.m_128459_("attack_damage_bonus");
                double attackSpeedBonus = tag.m_128459_("attack_speed_bonus");

                if (attackDamageBonus != 0) {
                    builder.put(Attributes.f_22281_, new AttributeModifier("Weapon damage modifier", attackDamageBonus, AttributeModifier.Operation.ADDITION));
                }

                if (attackSpeedBonus != 0) {
                    builder.put(Attributes.f_22283_, new AttributeModifier("Weapon speed modifier", attackSpeedBonus, AttributeModifier.Operation.ADDITION));
                }
            }
        }

        return builder.build();
    }

    // 加成存在武器的标签里：把攻击速度加成加到武器上（攻击力加成由 WeaponEnhancementHandler 在伤害时加上）
    @SubscribeEvent
    public void onItemAttributeModifier(ItemAttributeModifierEvent event) {
        // Runs getAttributeModifiers on whatever stack the event concerns, not only this item, and
        // copies over just the speed entries; the damage modifier built there is dropped on this
        // path.
        getAttributeModifiers(event.getSlotType(), event.getItemStack()).get(Attributes.f_22283_)
                .forEach(modifier -> event.addModifier(Attributes.f_22283_, modifier));
    }

    @Override
    public void m_7373_(ItemStack stack, Level world, List<Component> tooltip, TooltipFlag flag) {
        super.m_7373_(stack, world, tooltip, flag);
        tooltip.add(Component.m_237113_("强化使用需要武器在副手，强化物品在主手右键即可触发强化！"));
        CompoundTag tag = stack.m_41783_();
        // Each extra line appears only when its key exists in this stack's own tag, with the
        // stored number passed as the argument of a translation key; a stack with no tag shows
        // just the usage hint.
        if (tag != null) {

            if (tag.m_128441_("attack_damage_bonus")) {
                double bonusDamage = tag.m_128459_("attack_damage_bonus");
                tooltip.add(Component.m_237110_("item.qianghua.attack_damage_bonus", bonusDamage)
                        .m_130940_(ChatFormatting.DARK_GREEN));
            }

            if (tag.m_128441_("attack_speed_bonus")) {
                double bonusSpeed = tag.m_128459_("attack_speed_bonus");
                tooltip.add(Component.m_237110_("item.qianghua.attack_speed_bonus", bonusSpeed)
                        .m_130940_(ChatFormatting.DARK_GREEN));
            }

            if (tag.m_128441_("enhancement_count")) {
                int enhancementCount = tag.m_128451_("enhancement_count");
                tooltip.add(Component.m_237110_("item.qianghua.enhancement_count", enhancementCount)
                        .m_130940_(ChatFormatting.DARK_GREEN));
            }
        }

    }
}
