// Stand-in for Minecraft 1.20.1 / Forge 47, written for the weapon mod.
package net.minecraft.world.entity.player;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

import net.minecraft.core.BlockPos;
import net.minecraft.network.chat.Component;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.InteractionResultHolder;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.EquipmentSlot;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.ai.attributes.AttributeModifier;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.entity.item.ItemEntity;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemCooldowns;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.context.UseOnContext;
import net.minecraft.world.level.Level;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.event.TickEvent;
import net.minecraftforge.event.entity.living.LivingDropsEvent;
import net.minecraftforge.event.entity.player.AttackEntityEvent;
import net.minecraftforge.event.entity.player.PlayerInteractEvent;

public class Player extends LivingEntity {
    private final Inventory inventory = new Inventory();
    private final Abilities abilities = new Abilities();
    private final ItemCooldowns cooldowns = new ItemCooldowns();
    // what the player was shown: chat lines and action-bar lines
    public final List<Component> chat = new CopyOnWriteArrayList<>();
    public final List<Component> actionBar = new CopyOnWriteArrayList<>();

    public Player(Level level) {
        super(EntityType.PLAYER, level);
    }

    public Inventory m_150109_() {
        return inventory;
    }

    public Abilities m_150110_() {
        return abilities;
    }

    public ItemCooldowns m_36335_() {
        return cooldowns;
    }

    public boolean m_36356_(ItemStack stack) {
        return inventory.m_36054_(stack);
    }

    public void m_5661_(Component message, boolean onActionBar) {
        (onActionBar ? actionBar : chat).add(message);
    }

    public void m_213846_(Component message) {
        chat.add(message);
    }

    @Override
    public ItemStack m_21120_(InteractionHand hand) {
        return hand == InteractionHand.MAIN_HAND ? inventory.items[inventory.selected] : inventory.offhand;
    }

    @Override
    public void setItemInHand(InteractionHand hand, ItemStack stack) {
        inventory.setItem(hand == InteractionHand.MAIN_HAND ? inventory.selected : inventory.items.length, stack);
    }

    /** The inventory falls as item entities, through LivingDropsEvent. */
    @Override
    protected void dropAllDeathLoot(DamageSource source) {
        // keepInventory is not checked here; the game keeps the inventory when that rule is on.
        List<ItemEntity> drops = new ArrayList<>();
        for (int slot = 0; slot < inventory.m_6643_(); slot++) {
            if (!inventory.m_8020_(slot).m_41619_()) {
                drops.add(new ItemEntity(level, m_20185_(), m_20186_(), m_20189_(), inventory.m_8020_(slot)));
            }
            inventory.setItem(slot, ItemStack.f_41583_);
        }
        if (!MinecraftForge.EVENT_BUS.post(new LivingDropsEvent(this, source, drops))) {
            drops.forEach(level::m_7967_);
        }
    }

    // The player's actions, as the game does them

    public InteractionResultHolder<ItemStack> useItem(InteractionHand hand) {
        // Cooldowns are not checked here; the game passes without using an item on cooldown.
        if (MinecraftForge.EVENT_BUS.post(new PlayerInteractEvent.RightClickItem(this, hand))) {
            return InteractionResultHolder.m_19098_(m_21120_(hand));
        }
        InteractionResultHolder<ItemStack> result = m_21120_(hand).m_41720_().m_7203_(level, this, hand);
        setItemInHand(hand, result.object());
        return result;
    }

    public InteractionResult useItemOn(InteractionHand hand, BlockPos pos) {
        // No RightClickBlock event is posted and the block itself is not used, unlike the game.
        ItemStack stack = m_21120_(hand);
        UseOnContext context = new UseOnContext(this, hand, pos);
        InteractionResult first = stack.m_41720_().onItemUseFirst(stack, context);
        return first != InteractionResult.PASS ? first : stack.m_41720_().m_6225_(context);
    }

    public void interact(Entity target) {
        // Only the event is posted; the game then lets the target and held item react.
        MinecraftForge.EVENT_BUS.post(new PlayerInteractEvent.EntityInteract(this, InteractionHand.MAIN_HAND, target));
    }

    public void attack(LivingEntity target) {
        if (MinecraftForge.EVENT_BUS.post(new AttackEntityEvent(this, target))) {
            return;
        }
        ItemStack stack = m_21205_();
        Item item = stack.m_41720_();
        // Item modifiers are added by hand, with no cooldown scaling, crits or enchantment bonus,
        // unlike the game.
        double damage = m_21051_(Attributes.f_22281_).getValue() + stack.m_41638_(EquipmentSlot.MAINHAND)
                .get(Attributes.f_22281_).stream().mapToDouble(AttributeModifier::amount).sum();
        if (target.m_6469_(new DamageSource("player", this), (float) damage)) {
            item.m_7579_(stack, target, this);
        }
    }

    public void tick() {
        // Level time advances with each player tick here; the game counts level ticks on its own.
        level.gameTime++;
        cooldowns.m_41518_();
        for (int slot = 0; slot < inventory.m_6643_(); slot++) {
            ItemStack stack = inventory.m_8020_(slot);
            if (!stack.m_41619_()) {
                stack.m_41720_().m_6883_(stack, level, this, slot, slot == inventory.selected);
            }
        }
        MinecraftForge.EVENT_BUS.post(new TickEvent.PlayerTickEvent(this));
    }
}
