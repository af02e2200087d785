package goty.mods.necrolib.netwok;

import cpw.mods.fml.common.network.IPacketHandler;
import cpw.mods.fml.common.network.Player;

import java.io.ByteArrayInputStream;
import java.io.IOException;
import java.io.ObjectInputStream;
import java.util.HashMap;
import java.util.Map;

import unnamed.EntityPlayer;
import unnamed.NetworkManager;

/**
 * Small working replacement for Necrolib's packet manager: an FML packet handler that reads back
 * the packet type id and the object of each payload and hands the object to that id's handler.
 */
public abstract class NecrolibPacketsManager implements IPacketHandler
{
  private final Map<Integer, NecrolibPacketHandler> handlers = new HashMap<>();

  public NecrolibPacketsManager()
  {
    registerHandlers();
  }

  protected abstract void registerHandlers();

  protected void registerHandler(INecrolibPacketTypes type, NecrolibPacketHandler handler)
  {
    handlers.put(type.id(), handler);
  }

  @Override
  public void onPacketData(NetworkManager manager, String channel, byte[] data, Player player)
  {
    try (ObjectInputStream in = new ObjectInputStream(new ByteArrayInputStream(data)))
    {
      NecrolibPacketHandler handler = handlers.get(in.readInt());
      // Ids without a handler here are passed by
      if (handler != null) handler.handle(manager, (EntityPlayer) player, in.readObject());
    }
    catch (IOException | ClassNotFoundException e)
    {
      throw new IllegalArgumentException("Unreadable payload on channel " + channel, e);
    }
  }
}
