package goty.mods.afksensei.networking;

import cpw.mods.fml.common.FMLCommonHandler;
import cpw.mods.fml.common.network.IConnectionHandler;
import cpw.mods.fml.common.network.Player;

import goty.mods.afksensei.AFKSensei;
import goty.mods.necrolib.netwok.NecrolibPacketHelper;

import net.minecraft.client.Minecraft;
import net.minecraft.server.MinecraftServer;

import unnamed.EntityPlayer;
import unnamed.LoginPacket;
import unnamed.NetClientHandler;
import unnamed.NetHandler;
import unnamed.NetLoginHandler;
import unnamed.NetworkManager;

public class ConnectionHandler implements IConnectionHandler
{

  @Override
  public void playerLoggedIn(Player player, NetHandler netHandler, NetworkManager manager)
  {
    // Initialize the originalNames map with the player's original name just in case we have to use it later
    EntityPlayer entityPlayer = (EntityPlayer) player;
    AFKSensei.originalNames.put(entityPlayer, entityPlayer.playerName);

    // Tell the player's client to start its AFK timer.
    // Receiving a "TIMER" packet in the server should be ignored anyway.
    NecrolibPacketHelper.sendObjectPacketToPlayer(player, "AFKSensei", AFKSenseiPacketTypes.TIMER.id(), true);
  }

  @Override
  public String connectionReceived(NetLoginHandler netHandler, NetworkManager manager)
  {
    return "";
  }

  @Override
  public void connectionOpened(NetHandler netClientHandler, String server, int port, NetworkManager manager)
  {
  }

  @Override
  public void connectionOpened(NetHandler netClientHandler, MinecraftServer server, NetworkManager manager)
  {
  }

  @Override
  public void connectionClosed(NetworkManager manager)
  {
    // Stop the timer when we close the connection
    if (FMLCommonHandler.instance().getSide().isClient())
    {
      // Any of these can be null, for example while the client is shutting down; the timer is then
      // left as it is.
      Minecraft minecraft = Minecraft.getInstance();
      if (minecraft == null) return;
      NetClientHandler netClientHandler = minecraft.getNetClientHandler();
      if (netClientHandler == null) return;
      NetworkManager netManager = netClientHandler.getNetworkManager();
      if (netManager == null) return;
      // Only the client's own current connection stops the timer; other connections closing leave
      // it running.
      if (netManager.equals(manager))
      {
        AFKSensei.stopTimer();
      }
    }
  }

  @Override
  public void clientLoggedIn(NetHandler clientHandler, NetworkManager manager, LoginPacket login)
  {
  }
}
