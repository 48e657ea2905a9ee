package com.elnevio.weapon;

import com.elnevio.weapon.Entitys.EntityRegistry;
import com.elnevio.weapon.Entitys.TestDummyEntity;

import java.util.List;

import net.minecraft.network.chat.MutableComponent;
import net.minecraft.server.MinecraftServer;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.Level;
import net.minecraftforge.fml.ModLoader;

/** The mod, loaded once per test JVM through the stand-in loader, and its integrated server. */
final class Game {
    /**
     * Built in the static initializer, so every test class shares one server. If loading fails,
     * Game cannot be used for the rest of the JVM.
     */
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
        // Added to the level so that scans of level.entities see the player.
        level.m_7967_(player);
        return player;
    }

    /** A training dummy that joins the level at a position. */
    static TestDummyEntity dummy(Level level, double x, double y, double z) {
        TestDummyEntity dummy = EntityRegistry.TEST_DUMMY.get().m_20615_(level);
        dummy.m_6034_(x, y, z);
        level.m_7967_(dummy);
        return dummy;
    }

    /** The last chat line a player was shown. */
    static MutableComponent lastChat(Player player) {
        // Throws if the player was never shown a line.
        return (MutableComponent) player.chat.get(player.chat.size() - 1);
    }

    /** What a list gained since it held a number of entries. */
    static <T> List<T> since(List<T> list, int size) {
        // Copied so that later additions do not change the result. size must not exceed the list's
        // current size.
        return List.copyOf(list.subList(size, list.size()));
    }
}
