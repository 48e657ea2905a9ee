/*
 * Registers the mod's blocks through a deferred register keyed by WeaponMod.MODID. Its one entry,
 * "lingfenglogo_block", supplies a plain Block built from chained properties. The entry resolves
 * only once the register is attached to the mod event bus.
 */
package com.elnevio.weapon.Block;

import com.elnevio.weapon.WeaponMod;

import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.state.BlockBehaviour;
import net.minecraft.world.level.material.MapColor;
import net.minecraftforge.registries.DeferredRegister;
import net.minecraftforge.registries.ForgeRegistries;
import net.minecraftforge.registries.RegistryObject;

public class BlockRegister {
    // 方块的 DeferredRegister
    public static final DeferredRegister<Block> BLOCKS = DeferredRegister.create(ForgeRegistries.BLOCKS, WeaponMod.MODID);

    /**
     * The supplier runs during registry events, not when the class loads, so calling get() on
     * LingFengLogo_Block before then has no block to return.
     */
    public static final RegistryObject<Block> LingFengLogo_Block = BLOCKS.register("lingfenglogo_block",
            () -> new Block(BlockBehaviour.Properties.m_284310_().m_284180_(MapColor.f_283947_)));
}
