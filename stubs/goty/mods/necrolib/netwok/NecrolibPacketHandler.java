package goty.mods.necrolib.netwok;

import unnamed.ce;
import unnamed.qx;

/** Small working replacement for Necrolib's handler of one packet type. */
public interface NecrolibPacketHandler<T>
{
  void handle(ce manager, qx player, T data);
}
