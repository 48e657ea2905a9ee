/*
 * Holds the deferred entity-type register and its single entry, test_dummy. That entry builds
 * TestDummyEntity instances in the CREATURE category, with the builder given 0.6F and 1.95F.
 * register(eventBus) attaches the register so the type is created during registry events.
 */
package com.elnevio.weapon.Entitys;

import com.elnevio.weapon.WeaponMod;

import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.MobCategory;
import net.minecraftforge.eventbus.api.IEventBus;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.registries.DeferredRegister;
import net.minecraftforge.registries.ForgeRegistries;
import net.minecraftforge.registries.RegistryObject;

@Mod.EventBusSubscriber(modid = WeaponMod.MODID, bus = Mod.EventBusSubscriber.Bus.MOD)
public class EntityRegistry {
    public static final DeferredRegister<EntityType<?>> ENTITIES = DeferredRegister.create(ForgeRegistries.ENTITY_TYPES, WeaponMod.MODID);

    /**
     * The builder's last call receives the namespaced id made from MODID and "test_dummy", the
     * same name passed to register, so the two ids match.
     */
    public static final RegistryObject<EntityType<TestDummyEntity>> TEST_DUMMY = ENTITIES.register("test_dummy",
            () -> EntityType.Builder.m_20704_(TestDummyEntity::new, MobCategory.CREATURE)
                    .m_20699_(0.6F, 1.95F)
                    .m_20712_(new ResourceLocation(WeaponMod.MODID, "test_dummy").toString()));

    /**
     * Needs to be called once with the mod event bus, or TEST_DUMMY never resolves.
     */
    public static void register(IEventBus eventBus) {
        ENTITIES.register(eventBus);
    }
}
