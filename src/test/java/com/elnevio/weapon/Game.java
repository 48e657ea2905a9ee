package com.elnevio.weapon;

import net.minecraft.server.MinecraftServer;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraftforge.fml.ModLoader;

/** The mod, loaded once per test JVM through the stand-in loader, and its integrated server. */
final class Game {
    static final MinecraftServer SERVER = load();

    private Game() {
    }

    private static MinecraftServer load() {
        try {
            return ModLoader.load();
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }

    /** A player who joins the overworld. */
    static ServerPlayer player() {
        return player(SERVER.m_129783_());
    }

    static ServerPlayer player(ServerLevel level) {
        ServerPlayer player = new ServerPlayer(level);
        level.m_7967_(player);
        return player;
    }
}
