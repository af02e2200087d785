/*
 * Client-side setup steps. Pre-init registers the chat listener with the network registry. Init
 * registers the client tick handler. Server start does nothing on this side.
 */
package goty.mods.afksensei.proxy;

import cpw.mods.fml.common.event.FMLInitializationEvent;
import cpw.mods.fml.common.event.FMLPreInitializationEvent;
import cpw.mods.fml.common.event.FMLServerStartingEvent;
import cpw.mods.fml.common.network.NetworkRegistry;
import cpw.mods.fml.common.registry.TickRegistry;
import cpw.mods.fml.relauncher.Side;

import goty.mods.afksensei.AFKSenseiChatListener;
import goty.mods.afksensei.AFKSenseiClientTickHandler;

public class ClientProxy implements IProxy
{

  @Override
  public void preInit(FMLPreInitializationEvent event)
  {
    NetworkRegistry.instance().registerChatListener(new AFKSenseiChatListener());
  }

  @Override
  public void init(FMLInitializationEvent event)
  {
    // Side.CLIENT registers the tick handler for client ticks only.
    TickRegistry.registerTickHandler(new AFKSenseiClientTickHandler(), Side.CLIENT);
  }

  @Override
  public void serverStarting(FMLServerStartingEvent event)
  {

  }
}
