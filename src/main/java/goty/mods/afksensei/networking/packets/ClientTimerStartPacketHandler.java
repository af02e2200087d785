package goty.mods.afksensei.networking.packets;

import goty.mods.necrolib.netwok.NecrolibPacketHandler;

import unnamed.ce;
import unnamed.qx;

public class ClientTimerStartPacketHandler implements NecrolibPacketHandler<Integer>
{

  @Override
  public void handle(ce manager, qx player, Integer data)
  {

  }
}
