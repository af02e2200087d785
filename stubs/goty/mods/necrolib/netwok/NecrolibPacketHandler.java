package goty.mods.necrolib.netwok;

import unnamed.EntityPlayer;
import unnamed.NetworkManager;

/** Small working replacement for Necrolib's handler of one packet type. */
public interface NecrolibPacketHandler<T>
{
  void handle(NetworkManager manager, EntityPlayer player, T data);
}
