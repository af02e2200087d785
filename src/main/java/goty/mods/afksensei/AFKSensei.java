/*
 * Mod entry point that wires the AFK feature together: preInit stores the mod log and reads the
 * config before handing off to the sided proxy, init hands off to the proxy, and serverStarting
 * registers the /afk command. Its public static fields are the state the mod shares: the client
 * tick handler fills the idle counters and the window, the timer reads them and sets isPlayerAFK,
 * and the chat listener reads the sound settings.
 */
package goty.mods.afksensei;

import com.google.common.collect.Maps;

import cpw.mods.fml.common.Mod;
import cpw.mods.fml.common.SidedProxy;
import cpw.mods.fml.common.event.FMLInitializationEvent;
import cpw.mods.fml.common.event.FMLPreInitializationEvent;
import cpw.mods.fml.common.event.FMLServerStartingEvent;
import cpw.mods.fml.common.network.NetworkMod;

import goty.mods.afksensei.commands.AFKSenseiCommandAFK;
import goty.mods.afksensei.networking.ClientPacketHandler;
import goty.mods.afksensei.networking.ConnectionHandler;
import goty.mods.afksensei.networking.ServerPacketHandler;
import goty.mods.afksensei.proxy.IProxy;

import java.awt.Frame;
import java.io.File;
import java.util.HashMap;
import java.util.logging.Level;
import java.util.logging.Logger;

import net.minecraftforge.common.Configuration;

import unnamed.CommandHandler;

@Mod(
		modid = AFKSensei.MOD_ID,
		name = AFKSensei.MOD_NAME,
		version = AFKSensei.MOD_VERSION,
		dependencies = "required-after:Necrolib@[1.1];"
)
@NetworkMod(
		clientSideRequired = false,
		serverSideRequired = true,
		clientPacketHandlerSpec = @NetworkMod.SidedPacketHandler(channels = {"AFKSensei"}, packetHandler = ClientPacketHandler.class),
		serverPacketHandlerSpec = @NetworkMod.SidedPacketHandler(channels = {"AFKSensei"}, packetHandler = ServerPacketHandler.class),
		connectionHandler = ConnectionHandler.class
)
public class AFKSensei {
	
	public final static String MOD_ID = "AFKSensei";
	public final static String MOD_NAME = "AFK Sensei";
	public final static String MOD_VERSION = "1.0";
    
    @Mod.Instance(MOD_ID)
    public static AFKSensei instance;
    
    private static Logger logger;
    
    @SidedProxy(clientSide = "goty.mods.afksensei.proxy.ClientProxy", serverSide = "goty.mods.afksensei.proxy.ServerProxy")
    public static IProxy proxy;
    public static Configuration config;
    
    // Filled by the client tick handler with the first visible AWT frame it finds on a render
    // tick; while it is still null, neither the chat sound nor the unfocused-window AFK path can
    // fire.
    public static Frame currentMinecraftWindow = null;
    public static TimerTaskManager timerTaskManager = null;
    
    public static HashMap originalNames = Maps.newHashMap();
    // Written only by the timer task, so one ON packet goes out per AFK spell and one OFF packet
    // when it ends.
    public static boolean isPlayerAFK = false;
	// The timer's next run clears this flag, still updates its idle count, but returns before any
	// AFK change or packet, so a pending transition is delayed by one step.
	public static boolean skipNextAFKCheck = false;
	
	// keyed by player entity, the value is shown next to the player's name in the AFK list
	public static HashMap afkPlayers = Maps.newHashMap();
	
	// Counts of consecutive client ticks with no new key event or no mouse movement, reset to 0 on
	// any change; the timer counts the player as idle only when both reach 100.
	public static long prevKeyboardInputTicks = 0;
	public static long prevMouseInputTicks = 0;
	
	// configurable things
	public static int AFKDelaySeconds = 120;
	public static boolean renamePlayerEntityOnAFK = false;
	
	public static boolean newChatMessageShouldPlaySoundIfUnfocused = true;
	public static String newChatMessageSoundName = "random.orb";
	public static float newChatMessageSoundVolume = 0.6f;
	public static float newChatMessageSoundPitch = 1.0f;
    
    @Mod.PreInit
    public void preInit(FMLPreInitializationEvent event) {
    	logger = event.getModLog();
    	
    	File configFile = event.getSuggestedConfigurationFile();
        // This runs after the logger is assigned, so a load failure can be reported through
        // error().
        loadConfig(configFile);
    	
    	proxy.preInit(event);
    }
    
    @Mod.Init
    public void init(FMLInitializationEvent event) {
        proxy.init(event);
    }
    
    @Mod.ServerStarting
    public void serverStarting(FMLServerStartingEvent event) {
    	CommandHandler commandsManager = (CommandHandler) event.getServer().getCommandManager();
    	commandsManager.registerCommand(new AFKSenseiCommandAFK());
        
        proxy.serverStarting(event);
    }
    
    private void loadConfig(File configFile) {
    	try {
	    	config = new Configuration(configFile);
	    	
	    	int newChatMessageSoundNameID;
	    	
	        config.load();
			
		    // When set to true, the player's name is changed to show that they are AFK
	        renamePlayerEntityOnAFK = config.get("server", "renamePlayerEntityOnAFK", false, "If true, the player's name will be modified to indicate they are AFK.\nWARNING: This may lead to unexpected behavior if other mods rely on the player's original name." ).getBoolean(false);
		    
	        // Number of seconds before a player is auto set AFK
	        AFKDelaySeconds = config.get("server", "AFKDelaySeconds", 120, "The number of seconds of inactivity before a player is considered AFK." ).getInt(120);
		    
	        newChatMessageShouldPlaySoundIfUnfocused = config.get("client", "newChatMessageShouldPlaySoundIfUnfocused", true).getBoolean(true);
	        // Only 2 selects random.fizz; 1 and any other number fall back to random.orb.
	        newChatMessageSoundNameID = config.get("client", "newChatMessageSoundName", 1, "1 - random.orb\n2 - random.fizz").getInt(1);
	        if (newChatMessageSoundNameID == 2) {
	        	newChatMessageSoundName = "random.fizz";
	        }
	        else {
	        	newChatMessageSoundName = "random.orb";
	        }
	        newChatMessageSoundVolume = (float)config.get("client", "newChatMessageSoundVolume", 0.6f).getDouble(0.6f);
	        newChatMessageSoundPitch = (float)config.get("client", "newChatMessageSoundPitch", 1.0).getDouble(1.0);
	        
		} 
    	catch (Exception e) {
			error("Error loading configuration for AFK Sensei: %s", e.getMessage());
		}
    	finally {
			// Saving in finally writes out the defaults that get() added for missing keys, even
			// when reading stopped partway.
			config.save();
    	}
    }
    
    // Each call builds a fresh manager because a shut-down executor cannot be restarted, and the
    // new one starts its idle count at zero.
    public static void startTimer() {
    	timerTaskManager = new TimerTaskManager();
    	timerTaskManager.startTimer();
    }
    
    // The null check makes repeated calls harmless, and clearing the field lets a later startTimer
    // create a new manager.
    public static void stopTimer() {
    	if (timerTaskManager != null) {
    		timerTaskManager.stopTimer();
    		timerTaskManager = null;
    	}
    }
    
    // The format string is a String.format pattern, and the logger is only assigned in preInit, so
    // logging must come after that.
    public static void log(String format, Object... data) {
        logger.log(Level.INFO, String.format(format, data));
    }
    
    public static void error(String format, Object... data) {
        logger.log(Level.SEVERE, String.format(format, data));
    }
    
}
