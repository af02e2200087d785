package cpw.mods.fml.common.network;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/** Stand-in for FML's network registry: keeps what is registered for the host to call. */
public class NetworkRegistry
{
  /** Replaced by the host each time it loads. */
  public static NetworkRegistry current = new NetworkRegistry();

  public final List<IChatListener> chatListeners = new ArrayList<>();
  public final List<IConnectionHandler> connectionHandlers = new ArrayList<>();
  public final Map<String, IPacketHandler> clientPacketHandlers = new HashMap<>();
  public final Map<String, IPacketHandler> serverPacketHandlers = new HashMap<>();

  public static NetworkRegistry instance()
  {
    return current;
  }

  public void registerChatListener(IChatListener listener)
  {
    chatListeners.add(listener);
  }
}
