package cpw.mods.fml.common.network;

import net.minecraft.server.MinecraftServer;

import unnamed.ce;
import unnamed.dw;
import unnamed.eg;
import unnamed.it;

/** Stand-in for FML's connection handler. */
public interface IConnectionHandler
{
  void playerLoggedIn(Player player, eg netHandler, ce manager);

  String connectionReceived(it netHandler, ce manager);

  void connectionOpened(eg netClientHandler, String server, int port, ce manager);

  void connectionOpened(eg netClientHandler, MinecraftServer server, ce manager);

  void connectionClosed(ce manager);

  void clientLoggedIn(eg clientHandler, ce manager, dw login);
}
