// Stand-in for Minecraft 1.20.1 / Forge 47, written for the weapon mod.
package net.minecraft.server.network;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

import net.minecraft.network.protocol.Packet;

/** A player's connection: what is sent to the client is kept in order. */
public class ServerGamePacketListenerImpl {
    public final List<Packet<?>> sent = new CopyOnWriteArrayList<>();

    /**
     * The packet is only recorded; Minecraft's version writes it to the connection.
     */
    public void m_9829_(Packet<?> packet) {
        sent.add(packet);
    }
}
