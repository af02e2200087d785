/*
 * Unlike FML's event, it lacks registerServerCommand.
 */
package cpw.mods.fml.common.event;

import net.minecraft.server.MinecraftServer;

/** Stand-in for FML's server starting event. */
public class FMLServerStartingEvent
{
  private final MinecraftServer server;

  public FMLServerStartingEvent(MinecraftServer server)
  {
    this.server = server;
  }

  public MinecraftServer getServer()
  {
    return server;
  }
}
