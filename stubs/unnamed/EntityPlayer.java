package unnamed;

import cpw.mods.fml.common.network.Player;

/** Stand-in for the game's player entity: a Player and a CommandSender, with its name in one field. */
public abstract class EntityPlayer implements Player, CommandSender
{
  /** The player's name. */
  public String playerName;
}
