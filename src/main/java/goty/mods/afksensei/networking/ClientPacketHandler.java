/*
 * Sets how the client reacts to packets from the server. A TIMER packet starts the local AFK
 * timer. A PLAYER_AFK_ON packet marks this player AFK locally and sends its text back to the
 * server.
 */
package goty.mods.afksensei.networking;

import goty.mods.afksensei.AFKSensei;
import goty.mods.necrolib.netwok.NecrolibPacketHandler;
import goty.mods.necrolib.netwok.NecrolibPacketHelper;
import goty.mods.necrolib.netwok.NecrolibPacketsManager;

import unnamed.EntityPlayer;
import unnamed.NetworkManager;

public class ClientPacketHandler extends NecrolibPacketsManager
{

  @Override
  protected void registerHandlers()
  {
    registerHandler(AFKSenseiPacketTypes.TIMER, new NecrolibPacketHandler<Boolean>() {
      @Override
      public void handle(NetworkManager manager, EntityPlayer player, Boolean data)
      {
        // The Boolean payload is ignored, so any TIMER packet starts the timer.
        AFKSensei.startTimer();
      }
    });

    registerHandler(AFKSenseiPacketTypes.PLAYER_AFK_ON, new NecrolibPacketHandler<String>() {
      @Override
      public void handle(NetworkManager manager, EntityPlayer player, String data)
      {
        AFKSensei.skipNextAFKCheck = true;
        AFKSensei.isPlayerAFK = true;
        // The payload string goes back unchanged under the PLAYER_AFK_ON id, where the server's
        // handler for that id receives it.
        NecrolibPacketHelper.sendObjectPacketToServer("AFKSensei", AFKSenseiPacketTypes.PLAYER_AFK_ON.id(), data);
      }
    });
  }
}
