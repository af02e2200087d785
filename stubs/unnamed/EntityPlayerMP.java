package unnamed;

import cpw.mods.fml.common.network.IChatListener;
import cpw.mods.fml.common.network.NetworkRegistry;

import net.minecraft.client.Minecraft;

/** Stand-in for the game's server-side player. */
public class EntityPlayerMP extends EntityPlayer
{
  public EntityPlayerMP(String name)
  {
    playerName = name;
  }

  public void sendMessage(String message)
  {
    receiveChat(new ChatComponent(message));
  }

  /** Delivers a chat line, through the client's chat listeners when this is the local client's player, and prints it. */
  public void receiveChat(ChatComponent chat)
  {
    if (isLocal())
      for (IChatListener listener : NetworkRegistry.instance().chatListeners)
        chat = listener.clientChat(Minecraft.getInstance().getNetClientHandler(), chat);
    System.out.println(chat.text);
  }

  public boolean isLocal()
  {
    Minecraft minecraft = Minecraft.getInstance();
    return minecraft != null && minecraft.getNetClientHandler() != null && minecraft.getNetClientHandler().getNetworkManager().player == this;
  }
}
