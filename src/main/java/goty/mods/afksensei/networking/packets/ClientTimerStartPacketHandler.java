/*
 * A packet handler for Integer payloads whose handle method does nothing.
 */
package goty.mods.afksensei.networking.packets;

import goty.mods.necrolib.netwok.NecrolibPacketHandler;

import unnamed.EntityPlayer;
import unnamed.NetworkManager;

public class ClientTimerStartPacketHandler implements NecrolibPacketHandler<Integer>
{

  @Override
  public void handle(NetworkManager manager, EntityPlayer player, Integer data)
  {

  }
}
