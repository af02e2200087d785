package cpw.mods.fml.common.network;

import unnamed.ce;

/** Stand-in for FML's packet handler: gets each payload sent on its channels. */
public interface IPacketHandler
{
  void onPacketData(ce manager, String channel, byte[] data, Player player);
}
