/*
 * Server-side proxy that a server-side load installs; preInit, init and serverStarting all do
 * nothing.
 */
package goty.mods.afksensei.proxy;

import cpw.mods.fml.common.event.FMLInitializationEvent;
import cpw.mods.fml.common.event.FMLPreInitializationEvent;
import cpw.mods.fml.common.event.FMLServerStartingEvent;

public class ServerProxy implements IProxy
{

  @Override
  public void preInit(FMLPreInitializationEvent event)
  {

  }

  @Override
  public void init(FMLInitializationEvent event)
  {

  }

  @Override
  public void serverStarting(FMLServerStartingEvent event)
  {

  }
}
