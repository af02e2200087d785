package cpw.mods.fml.common.network;

import unnamed.ChatComponent;
import unnamed.NetHandler;

/** Stand-in for FML's chat listener: sees chat on the server and on the client. */
public interface IChatListener
{
  ChatComponent serverChat(NetHandler handler, ChatComponent message);

  ChatComponent clientChat(NetHandler handler, ChatComponent message);
}
