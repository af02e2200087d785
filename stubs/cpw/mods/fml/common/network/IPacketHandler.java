package cpw.mods.fml.common.network;

import unnamed.NetworkManager;

/** Stand-in for FML's packet handler: gets each payload sent on its channels. */
public interface IPacketHandler
{
  void onPacketData(NetworkManager manager, String channel, byte[] data, Player player);
}
