/*
 * Sets how the server handles AFK state changes sent by clients. PLAYER_AFK_ON stores the player's
 * message in afkPlayers and tells all players. If renaming is on, it also gives the player an
 * "(AFK) " prefix on the name recorded at login. PLAYER_AFK_OFF removes the entry, restores that
 * name and announces the return. Both handlers read names from originalNames, which the connection
 * handler fills when a player logs in.
 */
package goty.mods.afksensei.networking;

import cpw.mods.fml.common.network.PacketDispatcher;

import goty.mods.afksensei.AFKSensei;
import goty.mods.necrolib.netwok.NecrolibPacketHandler;
import goty.mods.necrolib.netwok.NecrolibPacketsManager;

import unnamed.ChatComponent;
import unnamed.EntityPlayer;
import unnamed.NetworkManager;

public class ServerPacketHandler extends NecrolibPacketsManager
{

  @Override
  protected void registerHandlers()
  {
    registerHandler(AFKSenseiPacketTypes.PLAYER_AFK_ON, new NecrolibPacketHandler<String>() {
      @Override
      public void handle(NetworkManager netManager, EntityPlayer player, String data)
      {
        // The message is plain text: formatting codes are not passed on
        data = data.replace("\u00a7", "");
        AFKSensei.afkPlayers.put(player, data);

        // For a player Steve with the message "lunch", the green text reads "Steve is now AFK:
        // lunch". With an empty message, the colon part is left off.
        String afkMessage = String.format("§a%s is now AFK", player.playerName);
        if (!data.isEmpty())
          afkMessage = afkMessage + ": " + data;
        PacketDispatcher.sendPacketToAllPlayers(new ChatComponent(afkMessage));

        if (AFKSensei.renamePlayerEntityOnAFK) {
          // Use the name recorded at login, since the current name may already carry the AFK prefix
          String originalName = (String) AFKSensei.originalNames.get(player);
          if (originalName!=null) {
            player.playerName = "(AFK) " + originalName;
          }
        }
      }
    });

    registerHandler(AFKSenseiPacketTypes.PLAYER_AFK_OFF, new NecrolibPacketHandler<String>() {
      @Override
      public void handle(NetworkManager netManager, EntityPlayer player, String data)
      {
        AFKSensei.afkPlayers.remove(player);

        if (AFKSensei.renamePlayerEntityOnAFK) {
          // Restore the name recorded at login
          String originalName = (String) AFKSensei.originalNames.get(player);
          if (originalName!=null)
            player.playerName = originalName;
        }
        // This runs after the rename, so the message uses the restored name when renaming is on
        // and a login name was recorded.
        PacketDispatcher.sendPacketToAllPlayers(new ChatComponent(String.format("§a%s is no longer AFK", player.playerName)));
      }
    });
  }
}
