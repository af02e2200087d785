package cpw.mods.fml.common.network;

import net.minecraft.client.Minecraft;
import net.minecraft.server.MinecraftServer;

import unnamed.ChatComponent;
import unnamed.EntityPlayerMP;
import unnamed.NetworkManager;

/**
 * Stand-in for FML's packet dispatcher. One JVM plays the client and its integrated server, so
 * packets go by direct calls to the handlers that the host registered.
 */
public class PacketDispatcher
{
  /** From the local client to the server-side handler of the channel, with the client's player. */
  public static void sendPacketToServer(String channel, byte[] data)
  {
    NetworkManager connection = Minecraft.getInstance().getNetClientHandler().getNetworkManager();
    NetworkRegistry.instance().serverPacketHandlers.get(channel).onPacketData(connection, channel, data, connection.player);
  }

  /** To the client-side handler of the channel, when the player is the local client's. */
  public static void sendPacketToPlayer(String channel, byte[] data, Player player)
  {
    if (((EntityPlayerMP) player).isLocal())
    {
      NetworkRegistry.instance().clientPacketHandlers.get(channel).onPacketData(Minecraft.getInstance().getNetClientHandler().getNetworkManager(), channel, data, player);
    }
  }

  public static void sendPacketToAllPlayers(ChatComponent chat)
  {
    for (EntityPlayerMP player : MinecraftServer.players)
    {
      player.receiveChat(chat);
    }
  }
}
