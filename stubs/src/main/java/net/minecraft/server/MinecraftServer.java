// Stand-in for Minecraft 1.20.1 / Forge 47, written for the weapon mod.
package net.minecraft.server;

import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import net.minecraft.core.BlockPos;
import net.minecraft.resources.ResourceKey;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.level.Level;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.event.entity.player.PlayerEvent;

/** The integrated server: the overworld, the nether and the end. */
public class MinecraftServer {
    private final Map<ResourceKey<Level>, ServerLevel> levels = new LinkedHashMap<>();

    public MinecraftServer() {
        for (ResourceKey<Level> dimension : List.of(Level.OVERWORLD, Level.NETHER, Level.END)) {
            levels.put(dimension, new ServerLevel(this, dimension));
        }
    }

    public ServerLevel m_129783_() {
        return levels.get(Level.OVERWORLD);
    }

    public ServerLevel m_129880_(ResourceKey<Level> dimension) {
        return levels.get(dimension);
    }

    /** Runs the task at once. */
    public void execute(Runnable task) {
        task.run();
    }

    /** A dead player comes back as a new ServerPlayer of the same UUID at the world spawn (PlayerEvent.Clone). */
    public ServerPlayer respawn(ServerPlayer dead) {
        dead.m_142687_(Entity.RemovalReason.DISCARDED);
        ServerLevel level = m_129783_();
        // The player always returns to the world spawn; Minecraft's PlayerList.respawn may use a
        // bed or respawn anchor instead.
        BlockPos spawn = level.m_220360_();
        ServerPlayer player = new ServerPlayer(level);
        player.m_20084_(dead.m_20148_());
        player.m_6034_(spawn.m_123341_() + 0.5, spawn.m_123342_(), spawn.m_123343_() + 0.5);
        MinecraftForge.EVENT_BUS.post(new PlayerEvent.Clone(player, dead, true));
        level.m_7967_(player);
        return player;
    }
}
