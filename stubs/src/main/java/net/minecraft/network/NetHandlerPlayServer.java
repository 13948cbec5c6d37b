// Stand-in for Minecraft's NetHandlerPlayServer: a player's connection, keeping the packets sent.
package net.minecraft.network;

import java.util.ArrayList;
import java.util.List;

public class NetHandlerPlayServer {

    public final List<Packet<?>> sent = new ArrayList<>();

    public void func_147359_a(Packet<?> packet) { sent.add(packet); }
}
