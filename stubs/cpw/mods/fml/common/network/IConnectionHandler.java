package cpw.mods.fml.common.network;

import net.minecraft.server.MinecraftServer;

import unnamed.NetHandler;
import unnamed.ce;
import unnamed.dw;
import unnamed.it;

/** Stand-in for FML's connection handler. */
public interface IConnectionHandler
{
  void playerLoggedIn(Player player, NetHandler netHandler, ce manager);

  String connectionReceived(it netHandler, ce manager);

  void connectionOpened(NetHandler netClientHandler, String server, int port, ce manager);

  void connectionOpened(NetHandler netClientHandler, MinecraftServer server, ce manager);

  void connectionClosed(ce manager);

  void clientLoggedIn(NetHandler clientHandler, ce manager, dw login);
}
