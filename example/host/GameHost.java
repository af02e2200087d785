/*
 * Runs a client or a dedicated server in one JVM and loads AFKSensei into it by reflection. main
 * picks the side and calls load. load resets the shared static registries, builds the mod, fills
 * its annotated fields and registers its packet and connection handlers, then invokes its PreInit,
 * Init and ServerStarting methods in that order. On the client, login registers a player and tells
 * the connection handlers, a scheduled executor calls tickClient every 50 ms, and each stdin line
 * becomes a command or a chat line. load must come before login, because login reads the registry
 * that load replaces.
 */
package host;

import cpw.mods.fml.common.FMLCommonHandler;
import cpw.mods.fml.common.ITickHandler;
import cpw.mods.fml.common.Mod;
import cpw.mods.fml.common.SidedProxy;
import cpw.mods.fml.common.TickType;
import cpw.mods.fml.common.event.FMLInitializationEvent;
import cpw.mods.fml.common.event.FMLPreInitializationEvent;
import cpw.mods.fml.common.event.FMLServerStartingEvent;
import cpw.mods.fml.common.network.IChatListener;
import cpw.mods.fml.common.network.IConnectionHandler;
import cpw.mods.fml.common.network.IPacketHandler;
import cpw.mods.fml.common.network.NetworkMod;
import cpw.mods.fml.common.network.NetworkRegistry;
import cpw.mods.fml.common.network.PacketDispatcher;
import cpw.mods.fml.common.registry.TickRegistry;
import cpw.mods.fml.relauncher.Side;

import goty.mods.afksensei.AFKSensei;

import java.awt.Frame;
import java.awt.GraphicsEnvironment;
import java.io.BufferedReader;
import java.io.File;
import java.io.InputStreamReader;
import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.util.EnumSet;
import java.util.List;
import java.util.concurrent.Executors;
import java.util.concurrent.TimeUnit;
import java.util.logging.Logger;

import net.minecraft.client.Minecraft;
import net.minecraft.server.MinecraftServer;

import unnamed.ChatComponent;
import unnamed.EntityPlayerMP;
import unnamed.NetClientHandler;
import unnamed.NetHandler;
import unnamed.NetworkManager;

/**
 * The start: plays the game host's part (the game is not here) and loads AFK Sensei into it.
 * Arguments: "client [name]" (the default; a client with its integrated server) or "server".
 */
public class GameHost
{
  public static void main(String[] args) throws Exception
  {
    // Any first argument other than exactly "server" gives a client, so "Server" or a misspelling
    // also starts a client.
    boolean client = args.length == 0 || !args[0].equals("server");
    // Skipped when headless, where building a Frame would throw HeadlessException.
    if (client && !GraphicsEnvironment.isHeadless())
    {
      Frame window = new Frame("AFK Sensei");
      window.setSize(400, 300);
      window.setVisible(true);
    }
    MinecraftServer server = load(client, new File("config/AFKSensei.cfg"));
    BufferedReader input = new BufferedReader(new InputStreamReader(System.in));
    if (!client)
    {
      // A dedicated server has no player, so the server itself runs each stdin line as a command
      // until end of input.
      for (String line; (line = input.readLine()) != null; )
        server.getCommandManager().executeCommand(server, line);
      System.exit(0);
    }
    // The second argument names the player; without it the player is "Steve".
    NetworkManager connection = login(args.length > 1 ? args[1] : "Steve");
    // Ticks run every 50 ms, 20 a second, on the executor's own thread, so tick handlers run at
    // the same time as the command and chat loop below.
    Executors.newSingleThreadScheduledExecutor().scheduleAtFixedRate(GameHost::tickClient, 50, 50, TimeUnit.MILLISECONDS);
    for (String line; (line = input.readLine()) != null; )
    {
      // A line starting with "/" is a command sent as the player; any other line goes through
      // chat.
      if (line.startsWith("/"))
        server.getCommandManager().executeCommand(connection.player, line);
      else
        chat(connection.player, line);
    }
    // At end of input the connection handlers hear that the client's connection closed, before the
    // process exits.
    for (IConnectionHandler handler : NetworkRegistry.instance().connectionHandlers)
      handler.connectionClosed(connection);
    System.exit(0);
  }

  /** Loads the mod through its annotations for one side, then starts a new server with it. */
  public static MinecraftServer load(boolean client, File configFile) throws Exception
  {
    Side side = client ? Side.CLIENT : Side.SERVER;
    // The stubs keep this state in statics; without these resets, tick handlers and players from
    // an earlier load, as in repeated test loads, would carry over.
    FMLCommonHandler.instance().side = side;
    // Only the client has a Minecraft instance; on the server side it is null.
    Minecraft.instance = client ? new Minecraft() : null;
    NetworkRegistry.current = new NetworkRegistry();
    TickRegistry.handlers.clear();
    MinecraftServer.players.clear();

    AFKSensei mod = AFKSensei.class.getDeclaredConstructor().newInstance();
    // getFields sees only public fields, and they are set with a null target, so a matching field
    // that is not static makes field.set throw.
    for (Field field : AFKSensei.class.getFields())
    {
      if (field.isAnnotationPresent(Mod.Instance.class))
        field.set(null, mod);
      SidedProxy proxy = field.getAnnotation(SidedProxy.class);
      // The proxy named for this side is loaded by class name and built with its no-argument
      // constructor.
      if (proxy != null)
        field.set(null, Class.forName(client ? proxy.clientSide() : proxy.serverSide()).getDeclaredConstructor().newInstance());
    }
    NetworkMod network = AFKSensei.class.getAnnotation(NetworkMod.class);
    // Client packet handlers are registered only on the client; server handlers are always
    // registered, because the client also runs the integrated server.
    if (client)
      register(network.clientPacketHandlerSpec(), NetworkRegistry.instance().clientPacketHandlers);
    register(network.serverPacketHandlerSpec(), NetworkRegistry.instance().serverPacketHandlers);
    // One instance of the named connection handler is added per load.
    NetworkRegistry.instance().connectionHandlers.add(network.connectionHandler().getDeclaredConstructor().newInstance());

    MinecraftServer server = new MinecraftServer();
    // The events follow FML's order: pre-init with the logger and the config file, then init, then
    // server starting with the new server.
    call(mod, Mod.PreInit.class, new FMLPreInitializationEvent(Logger.getLogger(AFKSensei.MOD_ID), configFile));
    call(mod, Mod.Init.class, new FMLInitializationEvent());
    call(mod, Mod.ServerStarting.class, new FMLServerStartingEvent(server));
    return server;
  }

  private static void register(NetworkMod.SidedPacketHandler spec, java.util.Map<String, IPacketHandler> handlers) throws Exception
  {
    // One handler instance is shared by all of the spec's channels; a channel that is already
    // mapped is replaced.
    IPacketHandler handler = spec.packetHandler().getDeclaredConstructor().newInstance();
    for (String channel : spec.channels())
      handlers.put(channel, handler);
  }

  private static void call(AFKSensei mod, Class<? extends java.lang.annotation.Annotation> stage, Object event) throws Exception
  {
    // Each public method carrying the stage annotation gets the event; the order among several
    // such methods is whatever getMethods returns, which is unspecified.
    for (Method method : AFKSensei.class.getMethods())
      if (method.isAnnotationPresent(stage))
        method.invoke(mod, event);
  }

  /** Logs a player in from the local client; the connection handlers hear of it. */
  public static NetworkManager login(String name)
  {
    EntityPlayerMP player = new EntityPlayerMP(name);
    NetworkManager connection = new NetworkManager(player);
    MinecraftServer.players.add(player);
    // On a dedicated server there is no client, so only the connection handlers learn of the
    // login.
    if (Minecraft.getInstance() != null)
      Minecraft.getInstance().netClientHandler = new NetClientHandler(connection);
    for (IConnectionHandler handler : NetworkRegistry.instance().connectionHandlers)
      handler.playerLoggedIn(player, new NetHandler(), connection);
    return connection;
  }

  /** One client tick: each registered client tick handler once for each of its tick types. */
  public static void tickClient()
  {
    // getOrDefault keeps a host with no client tick handlers, such as the server side, from
    // failing.
    for (ITickHandler handler : TickRegistry.handlers.getOrDefault(Side.CLIENT, List.of()))
      for (TickType type : handler.ticks())
      {
        // Each tick type gets its own start and end call with a one-element set, so a handler
        // listing two types runs twice per tick.
        handler.tickStart(EnumSet.of(type));
        handler.tickEnd(EnumSet.of(type));
      }
  }

  /** A player's chat line: the server chat listeners, then "<name> line" to every player. */
  public static void chat(EntityPlayerMP player, String line)
  {
    ChatComponent message = new ChatComponent(line);
    // Each listener gets the message that the previous one returned, so listeners can rewrite it
    // in registration order.
    for (IChatListener listener : NetworkRegistry.instance().chatListeners)
      message = listener.serverChat(new NetHandler(), message);
    // The broadcast carries the listeners' final text after the player's current name, not the raw
    // line.
    PacketDispatcher.sendPacketToAllPlayers(new ChatComponent("<" + player.playerName + "> " + message.text));
  }
}
