/*
 * Lists the kinds of packet this mod sends between client and server.
 */
package goty.mods.afksensei.networking;

import goty.mods.necrolib.netwok.INecrolibPacketTypes;

public enum AFKSenseiPacketTypes implements INecrolibPacketTypes {
  TIMER,
  PLAYER_AFK_ON,
  PLAYER_AFK_OFF;

  @Override
  public int id()
  {
    // Ids follow declaration order: TIMER is 0, PLAYER_AFK_ON is 1 and PLAYER_AFK_OFF is 2.
    // Reordering the constants changes the ids sent over the wire.
    return ordinal();
  }
}
