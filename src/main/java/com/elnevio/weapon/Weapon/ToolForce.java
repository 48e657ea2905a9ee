/*
 * Defines two tool tiers as enum constants, each holding a level, uses, speed, damage, enchantment
 * value and repair ingredient, and exposes them through the Tier methods. Five of the overrides
 * return a stored field unchanged. The repair ingredient is wrapped so that its ItemRegister
 * lookup waits until it is first requested.
 */
package com.elnevio.weapon.Weapon;

import com.elnevio.weapon.Item.ItemRegister;

import java.util.function.Supplier;

import net.minecraft.util.LazyLoadedValue;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Tier;
import net.minecraft.world.item.crafting.Ingredient;

public enum ToolForce implements Tier {
    /**
     * Weapon_Tools is repaired with the item from ItemRegister.Obsidian_Axe, and OBSIDIAN with
     * ItemRegister.ShenPan_Weapon. Arguments follow the constructor order; for example, OBSIDIAN
     * has level 4 and 3000 uses.
     */
    Weapon_Tools(2, 300, 4.0F, 0.0F, 10, () -> {
        return Ingredient.m_43927_(new ItemStack(ItemRegister.Obsidian_Axe.get()));
    }),
    OBSIDIAN(4, 3000, 10.0F, 4.0F, 15, () -> {
        return Ingredient.m_43927_(new ItemStack(ItemRegister.ShenPan_Weapon.get()));
    });

    private final int level;
    private final int uses;
    private final float speed;
    private final float damage;
    private final int enchantmentValue;
    private final LazyLoadedValue<Ingredient> repairIngredient;

    private ToolForce(int pLevel, int pUses, float pSpeed, float pDamage, int pEnchantmentValue, Supplier<Ingredient> pRepairIngredient) {
        this.level = pLevel;
        this.uses = pUses;
        this.speed = pSpeed;
        this.damage = pDamage;
        this.enchantmentValue = pEnchantmentValue;
        // LazyLoadedValue runs the supplier on the first m_6282_ call and keeps the result, so the
        // registry get() is not reached while the enum initializes.
        this.repairIngredient = new LazyLoadedValue<>(pRepairIngredient);
    }

    public int m_6609_() {
        return this.uses;
    }

    public float m_6624_() {
        return this.speed;
    }

    public float m_6631_() {
        return this.damage;
    }

    public int m_6604_() {
        return this.level;
    }

    public int m_6601_() {
        return this.enchantmentValue;
    }

    public Ingredient m_6282_() {
        return this.repairIngredient.m_13971_();
    }
}
