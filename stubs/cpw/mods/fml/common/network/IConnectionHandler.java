package cpw.mods.fml.common.network;

import net.minecraft.server.MinecraftServer;

import unnamed.LoginPacket;
import unnamed.NetHandler;
import unnamed.NetLoginHandler;
import unnamed.NetworkManager;

/** Stand-in for FML's connection handler. */
public interface IConnectionHandler
{
  void playerLoggedIn(Player player, NetHandler netHandler, NetworkManager manager);

  String connectionReceived(NetLoginHandler netHandler, NetworkManager manager);

  void connectionOpened(NetHandler netClientHandler, String server, int port, NetworkManager manager);

  void connectionOpened(NetHandler netClientHandler, MinecraftServer server, NetworkManager manager);

  void connectionClosed(NetworkManager manager);

  void clientLoggedIn(NetHandler clientHandler, NetworkManager manager, LoginPacket login);
}
