/*
 * Server command /afk, open to every sender at permission level 0 but acting only when a player
 * runs it. list replies with each entry of AFKSensei.afkPlayers as the player's name followed by
 * its value; start sends a PLAYER_AFK_ON packet to the calling player's own client, carrying an
 * optional message.
 */
package goty.mods.afksensei.commands;

import goty.mods.afksensei.AFKSensei;
import goty.mods.afksensei.networking.AFKSenseiPacketTypes;
import goty.mods.necrolib.netwok.NecrolibPacketHelper;

import java.util.Arrays;
import java.util.Iterator;
import java.util.Map;

import unnamed.CommandSender;
import unnamed.CommandBase;
import unnamed.EntityPlayerMP;

public class AFKSenseiCommandAFK extends CommandBase {
    
    @Override
    public String getCommandName() {
    	return "afk";
    }
	
	@Override
    public String getCommandUsage(CommandSender commandSender) {
        return "/afk [list | start | start <message>]";
    }
	
	@Override
	public int getRequiredPermissionLevel() {
		return 0;
	}
	
	@Override
	public boolean canCommandSenderUseCommand(CommandSender commandSender) {
		return true;
	}
	
	@Override
	public void processCommand(CommandSender commandSender, String[] args) {
        // Non-player senders, such as the console, get no reply at all.
        if (commandSender instanceof EntityPlayerMP) {
        	EntityPlayerMP entityPlayerMP = (EntityPlayerMP) commandSender;
        	
	        if (args.length == 0) {
	        	entityPlayerMP.sendMessage("Usage: " + this.getCommandUsage(commandSender));
	        	return;
	        }
	        
	        String command = args[0];
	        
	        if (command.equals("list")) {
	        	entityPlayerMP.sendMessage("AFK players:");
	        	
	        	Iterator iterator = AFKSensei.afkPlayers.entrySet().iterator();
	        	while (iterator.hasNext()) {
                    Map.Entry playerAFKEntry = (Map.Entry) iterator.next();
                    
                    // The key is cast to EntityPlayerMP, so afkPlayers must only hold such players
                    // as keys.
                    entityPlayerMP.sendMessage(String.format("%s %s", ((EntityPlayerMP)playerAFKEntry.getKey()).playerName, playerAFKEntry.getValue()));
                }
	        }
	        else if (command.equals("start")) {
	        	if (args.length == 1) {
	        		NecrolibPacketHelper.sendObjectPacketToPlayer(entityPlayerMP, "AFKSensei", AFKSenseiPacketTypes.PLAYER_AFK_ON.id(), "");
	        	}
	        	else {
	        		// Everything after start is rejoined with single spaces, so "/afk start back
	        		// in 5" sends "back in 5"; with no extra words, the branch above sends an
	        		// empty string.
	        		String message = String.join(" ", Arrays.copyOfRange(args, 1, args.length));
	        		
	        		NecrolibPacketHelper.sendObjectPacketToPlayer(entityPlayerMP, "AFKSensei", AFKSenseiPacketTypes.PLAYER_AFK_ON.id(), message);
	        	}
	        }
	        else {
	        	entityPlayerMP.sendMessage("Usage: " + this.getCommandUsage(commandSender));
	        }
        }
	}
	
}
