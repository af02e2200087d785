/*
 * Declares the three steps each proxy must supply: pre-init, init and server start. Each step
 * receives its own loader event.
 */
package goty.mods.afksensei.proxy;

import cpw.mods.fml.common.event.FMLInitializationEvent;
import cpw.mods.fml.common.event.FMLPreInitializationEvent;
import cpw.mods.fml.common.event.FMLServerStartingEvent;

public interface IProxy
{
  void preInit(FMLPreInitializationEvent event);

  void init(FMLInitializationEvent event);

  void serverStarting(FMLServerStartingEvent event);
}
