/*
 * Plays a notification sound on the client when a chat message arrives while the game window is
 * known and not focused, using the sound name, volume and pitch loaded into AFKSensei; messages in
 * both directions pass through unchanged.
 */
package goty.mods.afksensei;

import cpw.mods.fml.common.network.IChatListener;

import net.minecraft.client.Minecraft;

import unnamed.ChatComponent;
import unnamed.NetHandler;

public class AFKSenseiChatListener implements IChatListener {
	
	@Override
	public ChatComponent serverChat(NetHandler handler, ChatComponent message) {
		return message;
	}
	
	@Override
	public ChatComponent clientChat(NetHandler handler, ChatComponent message) {
		
		if (AFKSensei.newChatMessageShouldPlaySoundIfUnfocused && 
			AFKSensei.currentMinecraftWindow != null && !AFKSensei.currentMinecraftWindow.isFocused()) {
			Minecraft minecraft = Minecraft.getInstance();
			
			if (minecraft != null) {
				minecraft.soundManager.playSound(AFKSensei.newChatMessageSoundName, AFKSensei.newChatMessageSoundVolume, AFKSensei.newChatMessageSoundPitch);
			}
		}
		
		return message;
	}
}
