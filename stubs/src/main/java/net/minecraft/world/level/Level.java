// Stand-in for Minecraft 1.20.1 / Forge 47, written for the weapon mod.
package net.minecraft.world.level;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

import net.minecraft.core.particles.ParticleOptions;
import net.minecraft.core.registries.Registries;
import net.minecraft.resources.ResourceKey;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.MinecraftServer;
import net.minecraft.sounds.SoundEvent;
import net.minecraft.sounds.SoundSource;
import net.minecraft.util.RandomSource;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.phys.AABB;

/** A level: its entities, its time, and what it showed (particles, sounds, explosions). */
public class Level {
    public static final ResourceKey<Level> OVERWORLD = ResourceKey.m_135785_(Registries.f_256858_, new ResourceLocation("overworld"));
    public static final ResourceKey<Level> NETHER = ResourceKey.m_135785_(Registries.f_256858_, new ResourceLocation("the_nether"));
    public static final ResourceKey<Level> END = ResourceKey.m_135785_(Registries.f_256858_, new ResourceLocation("the_end"));
    public final RandomSource f_46441_ = new RandomSource();
    public final boolean f_46443_;
    private final ResourceKey<Level> dimension;
    public long gameTime;
    public final List<Entity> entities = new CopyOnWriteArrayList<>();
    public final List<Shown> particles = new CopyOnWriteArrayList<>();
    public final List<Shown> sounds = new CopyOnWriteArrayList<>();
    public final List<Explosion> explosions = new CopyOnWriteArrayList<>();

    public Level(ResourceKey<Level> dimension, boolean isClientSide) {
        this.dimension = dimension;
        this.f_46443_ = isClientSide;
    }

    /** A particle or a sound, and where. */
    public record Shown(Object what, double x, double y, double z) {
    }

    public enum ExplosionInteraction { NONE }

    public boolean m_5776_() {
        return f_46443_;
    }

    public long m_46467_() {
        return gameTime;
    }

    public ResourceKey<Level> m_46472_() {
        return dimension;
    }

    public MinecraftServer m_7654_() {
        return null;
    }

    public boolean m_7967_(Entity entity) {
        return entities.add(entity);
    }

    /**
     * Spectators are not filtered out here or in the class overload below, unlike Minecraft, which
     * skips them in both.
     */
    public List<Entity> m_45933_(Entity except, AABB box) {
        return entities.stream().filter(e -> e != except && box.intersects(e.m_20191_())).toList();
    }

    public <T extends Entity> List<T> m_45976_(Class<T> type, AABB box) {
        return entities.stream().filter(e -> type.isInstance(e) && box.intersects(e.m_20191_())).map(type::cast).toList();
    }

    /**
     * Only records the explosion; no block breaks and no entity is hurt here, unlike Minecraft.
     */
    public Explosion m_254849_(Entity source, double x, double y, double z, float radius, ExplosionInteraction interaction) {
        Explosion explosion = new Explosion(source, x, y, z, radius, interaction);
        explosions.add(explosion);
        return explosion;
    }

    public void m_6263_(Player except, double x, double y, double z, SoundEvent sound, SoundSource source, float volume, float pitch) {
        sounds.add(new Shown(sound, x, y, z));
    }

    public void m_7106_(ParticleOptions particle, double x, double y, double z, double dx, double dy, double dz) {
        particles.add(new Shown(particle, x, y, z));
    }
}
