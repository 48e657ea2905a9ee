// Stand-in for Minecraft 1.20.1 / Forge 47, written for the weapon mod.
package net.minecraft.world.damagesource;

import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.player.Player;

public class DamageSource {
    public final String msgId;
    private final Entity entity;

    /**
     * The game builds sources from damage types, not from message ids.
     */
    public DamageSource(String msgId, Entity entity) {
        this.msgId = msgId;
        this.entity = entity;
    }

    public Entity m_7639_() {
        return entity;
    }

    public boolean m_19390_() {
        return entity instanceof Player player && player.m_150110_().f_35937_;
    }
}
