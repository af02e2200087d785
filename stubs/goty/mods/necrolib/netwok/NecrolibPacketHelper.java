package goty.mods.necrolib.netwok;

import cpw.mods.fml.common.network.PacketDispatcher;
import cpw.mods.fml.common.network.Player;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.ObjectOutputStream;
import java.io.UncheckedIOException;

/** Small working replacement for Necrolib's packet helper: sends a packet type id and an object as a channel payload. */
public class NecrolibPacketHelper
{
  public static void sendObjectPacketToServer(String channel, int id, Object object)
  {
    PacketDispatcher.sendPacketToServer(channel, payload(id, object));
  }

  public static void sendObjectPacketToPlayer(Player player, String channel, int id, Object object)
  {
    PacketDispatcher.sendPacketToPlayer(channel, payload(id, object), player);
  }

  private static byte[] payload(int id, Object object)
  {
    ByteArrayOutputStream bytes = new ByteArrayOutputStream();
    try (ObjectOutputStream out = new ObjectOutputStream(bytes))
    {
      out.writeInt(id);
      out.writeObject(object);
    }
    catch (IOException e)
    {
      throw new UncheckedIOException(e);
    }
    return bytes.toByteArray();
  }
}
