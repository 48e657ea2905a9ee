// Stand-in for Minecraft 1.20.1 / Forge 47, written for the weapon mod.
package net.minecraftforge.event.entity;

import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.ai.attributes.AttributeSupplier;
import net.minecraftforge.eventbus.api.Event;

public class EntityAttributeCreationEvent extends Event {
    /** What is put becomes that entity type's attributes. */
    public void put(EntityType<? extends LivingEntity> type, AttributeSupplier attributes) {
        type.attributes = attributes;
    }
}
