// Stand-in for Minecraft 1.20.1 / Forge 47, written for the weapon mod.
package net.minecraft.world.entity;

import java.util.Set;
import java.util.UUID;
import java.util.concurrent.atomic.AtomicInteger;

import net.minecraft.core.BlockPos;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.network.chat.Component;
import net.minecraft.server.MinecraftServer;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.sounds.SoundEvent;
import net.minecraft.util.RandomSource;
import net.minecraft.world.level.Level;
import net.minecraft.world.phys.AABB;
import net.minecraft.world.phys.HitResult;
import net.minecraft.world.phys.Vec3;

public class Entity {
    private static final AtomicInteger ENTITY_COUNTER = new AtomicInteger();
    public int f_19802_;
    private final int id = ENTITY_COUNTER.incrementAndGet();
    private UUID uuid = UUID.randomUUID();
    private final EntityType<?> type;
    private final RandomSource random = new RandomSource();
    private final CompoundTag persistentData = new CompoundTag();
    protected Level level;
    private double x, y, z;
    private float yRot, xRot;
    private volatile boolean removed;
    // shown state and the player's sneaking, read and set by runs
    public volatile Component customName;
    public volatile boolean glowing;
    public int remainingFireTicks;
    public boolean shiftKeyDown;

    public Entity(EntityType<?> type, Level level) {
        this.type = type;
        this.level = level;
    }

    public enum RemovalReason { DISCARDED }

    public Level m_9236_() {
        return level;
    }

    public Level m_20193_() {
        return level;
    }

    public Vec3 m_20182_() {
        return new Vec3(x, y, z);
    }

    public BlockPos m_20183_() {
        return new BlockPos((int) Math.floor(x), (int) Math.floor(y), (int) Math.floor(z));
    }

    public double m_20185_() {
        return x;
    }

    public double m_20186_() {
        return y;
    }

    public double m_20189_() {
        return z;
    }

    public void m_6034_(double x, double y, double z) {
        this.x = x;
        this.y = y;
        this.z = z;
    }

    public AABB m_20191_() {
        double w = type.width / 2.0;
        return new AABB(x - w, y, z - w, x + w, y + type.height, z + w);
    }

    public float m_20206_() {
        return type.height;
    }

    public float m_146908_() {
        return yRot;
    }

    public float m_146909_() {
        return xRot;
    }

    public int m_19879_() {
        return id;
    }

    public UUID m_20148_() {
        return uuid;
    }

    public void m_20084_(UUID uuid) {
        this.uuid = uuid;
    }

    public EntityType<?> m_6095_() {
        return type;
    }

    public MinecraftServer m_20194_() {
        return level.m_7654_();
    }

    public boolean m_6084_() {
        return !removed;
    }

    public boolean m_213877_() {
        return removed;
    }

    public void m_142687_(RemovalReason reason) {
        removed = true;
        level.entities.remove(this);
    }

    public void m_6593_(Component name) {
        customName = name;
    }

    public void m_20340_(boolean glowing) {
        this.glowing = glowing;
    }

    public void m_20254_(int seconds) {
        // Fire protection is not applied here; the game shortens a living entity's burn time by
        // it.
        remainingFireTicks = Math.max(remainingFireTicks, seconds * 20);
    }

    public void m_5496_(SoundEvent sound, float volume, float pitch) {
        // Volume and pitch are ignored, and silent entities still record the sound, unlike the
        // game.
        level.sounds.add(new Level.Shown(sound, x, y, z));
    }

    public boolean m_6144_() {
        return shiftKeyDown;
    }

    /** The eyes, at 0.85 of the height as the game's default. */
    public Vec3 m_146892_() {
        // Standing players see from 1.62 blocks up in the game, not from 0.85 of their height.
        return new Vec3(x, y + type.height * 0.85F, z);
    }

    /** The unit vector the entity looks along, from its rotations in degrees. */
    public Vec3 m_20252_(float partialTicks) {
        // partialTicks is ignored and body yaw is used; the game interpolates, and uses head yaw
        // for living entities.
        double pitch = Math.toRadians(xRot);
        double yaw = Math.toRadians(-yRot);
        return new Vec3(Math.sin(yaw) * Math.cos(pitch), -Math.sin(pitch), Math.cos(yaw) * Math.cos(pitch));
    }

    /** Ray-trace against blocks only; the stand-in has no blocks, so it misses at the end of the ray. */
    public HitResult m_19907_(double distance, float partialTicks, boolean fluids) {
        return new HitResult(m_146892_().m_82549_(m_20252_(partialTicks).m_82490_(distance)));
    }

    public boolean m_264318_(ServerLevel level, double x, double y, double z, Set<RelativeMovement> relative, float yRot, float xRot) {
        // The same object moves between levels here; the game puts a copy in the new level.
        if (level != this.level) {
            this.level.entities.remove(this);
            this.level = level;
            level.entities.add(this);
        }
        m_6034_(x, y, z);
        this.yRot = yRot;
        this.xRot = xRot;
        return true;
    }

    public CompoundTag getPersistentData() {
        return persistentData;
    }

    public RandomSource m_217043_() {
        return random;
    }
}
