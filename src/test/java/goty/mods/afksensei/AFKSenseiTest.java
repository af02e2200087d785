/*
 * Loads AFKSensei through GameHost and drives it by commands, packets, chat and client ticks,
 * checking printed output and the mod's static state. Before each test, reset clears that state
 * and sends System.out into a buffer; afterwards, stop halts the mod's timer and restores the
 * console. Most tests call start, which loads with a temporary config file and logs Steve in; run,
 * send and GameHost.chat then act as that player. Changes driven by the timer are awaited by
 * polling the output.
 */
package goty.mods.afksensei;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.mockito.Mockito.mock;
import static org.mockito.Mockito.mockStatic;
import static org.mockito.Mockito.when;

import cpw.mods.fml.common.network.IConnectionHandler;
import cpw.mods.fml.common.network.NetworkRegistry;
import cpw.mods.fml.common.registry.TickRegistry;
import cpw.mods.fml.relauncher.Side;

import goty.mods.afksensei.networking.AFKSenseiPacketTypes;
import goty.mods.afksensei.networking.ServerPacketHandler;
import goty.mods.afksensei.proxy.ClientProxy;
import goty.mods.afksensei.proxy.ServerProxy;
import goty.mods.necrolib.netwok.NecrolibPacketHelper;

import host.GameHost;

import java.awt.Frame;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.PrintStream;
import java.lang.reflect.Field;
import java.nio.file.Files;
import java.util.Arrays;

import net.minecraft.server.MinecraftServer;

import org.junit.After;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.lwjgl.input.Keyboard;
import org.lwjgl.input.Mouse;
import org.mockito.MockedStatic;

import unnamed.EntityPlayerMP;
import unnamed.NetworkManager;

/** What the mod does, loaded and driven through the example host, then the rules that it rests on. */
public class AFKSenseiTest {
	
	/**
	 * Expected text uses the platform line separator, because println ends each line with it.
	 */
	private static final String NL = System.lineSeparator();
	
	@Rule
	public TemporaryFolder folder = new TemporaryFolder();
	
	private final ByteArrayOutputStream out = new ByteArrayOutputStream();
	private final PrintStream console = System.out;
	private MinecraftServer server;
	private NetworkManager connection;
	
	@Before
	public void reset() {
		// The mod keeps its state in statics, so without these resets one test's AFK players,
		// names or tick counts would leak into the next.
		AFKSensei.afkPlayers.clear();
		AFKSensei.originalNames.clear();
		AFKSensei.isPlayerAFK = false;
		AFKSensei.skipNextAFKCheck = false;
		AFKSensei.currentMinecraftWindow = null;
		AFKSensei.prevKeyboardInputTicks = 0;
		AFKSensei.prevMouseInputTicks = 0;
		// Autoflush makes each println visible in the buffer at once, which await relies on.
		System.setOut(new PrintStream(out, true));
	}
	
	@After
	public void stop() {
		// Stops the timer that login started, so it cannot print into later tests.
		AFKSensei.stopTimer();
		System.setOut(console);
	}
	
	/** Loads the client and its integrated server with a config file of these lines. */
	private File load(String... config) throws Exception {
		File file = new File(folder.getRoot(), "AFKSensei.cfg");
		// Each argument becomes one line of the config file.
		Files.write(file.toPath(), Arrays.asList(config));
		server = GameHost.load(true, file);
		return file;
	}
	
	/** Loads, then logs Steve in, which starts the client's timer. */
	private void start(String... config) throws Exception {
		load(config);
		connection = GameHost.login("Steve");
	}
	
	private void run(String line) {
		server.getCommandManager().executeCommand(connection.player, line);
	}
	
	private void send(AFKSenseiPacketTypes type, String message) {
		// Sends as the client would, on the "AFKSensei" channel with the type's id, which reaches
		// the server-side handler by a direct call.
		NecrolibPacketHelper.sendObjectPacketToServer("AFKSensei", type.id(), message);
	}
	
	private void await(String text) throws InterruptedException {
		// Polls every 100 ms up to 80 times, about 8 seconds, then asserts, so text that never
		// appears fails the test instead of hanging it.
		for (int i = 0; i < 80 && !out.toString().contains(text); i++) {
			Thread.sleep(100);
		}
		assertTrue(out.toString().contains(text));
	}
	
	private static void moveMouse(int x) throws Exception {
		// Sets LWJGL's private static mouse position, which Mouse.getX returns, so a tick sees
		// movement without a real mouse.
		Field field = Mouse.class.getDeclaredField("x");
		field.setAccessible(true);
		field.setInt(null, x);
	}
	
	/** Makes the keyboard's last event a press or a release of this key. */
	private static void keyEvent(int key, boolean pressed) throws Exception {
		// Writes the key and the pressed state into the keyboard's current event object, so later
		// reads of it see this press or release.
		Field field = Keyboard.class.getDeclaredField("current_event");
		field.setAccessible(true);
		Object event = field.get(null);
		Field keyField = event.getClass().getDeclaredField("key");
		Field stateField = event.getClass().getDeclaredField("state");
		keyField.setAccessible(true);
		stateField.setAccessible(true);
		keyField.setInt(event, key);
		stateField.setBoolean(event, pressed);
	}
	
	@Test
	public void loadsEachSideWithItsProxyAndHandlers() throws Exception {
		load();
		assertNotNull(AFKSensei.instance);
		assertTrue(AFKSensei.proxy instanceof ClientProxy);
		assertTrue(NetworkRegistry.instance().chatListeners.get(0) instanceof AFKSenseiChatListener);
		assertTrue(TickRegistry.handlers.get(Side.CLIENT).get(0) instanceof AFKSenseiClientTickHandler);
		
		// Loading again as the server replaces the registry and clears the tick handlers, so
		// nothing from the client load is left.
		GameHost.load(false, new File(folder.getRoot(), "server.cfg"));
		assertTrue(AFKSensei.proxy instanceof ServerProxy);
		assertTrue(NetworkRegistry.instance().serverPacketHandlers.get("AFKSensei") instanceof ServerPacketHandler);
		assertNull(TickRegistry.handlers.get(Side.CLIENT));
	}
	
	@Test
	public void configReadsEditedValuesAndWritesMissingKeys() throws Exception {
		File file = load("server.AFKDelaySeconds=30", "server.renamePlayerEntityOnAFK=true",
				"client.newChatMessageSoundVolume=0.25", "client.newChatMessageSoundPitch=1.5");
		assertEquals(30, AFKSensei.AFKDelaySeconds);
		assertTrue(AFKSensei.renamePlayerEntityOnAFK);
		assertEquals(0.25f, AFKSensei.newChatMessageSoundVolume, 0);
		assertEquals(1.5f, AFKSensei.newChatMessageSoundPitch, 0);
		// A key that is missing from the file is written back with its default value.
		assertTrue(Files.readAllLines(file.toPath()).contains("client.newChatMessageShouldPlaySoundIfUnfocused=true"));
	}
	
	@Test
	public void soundIdTwoGivesFizzAndAnyOtherOrb() throws Exception {
		load("client.newChatMessageSoundName=2");
		assertEquals("random.fizz", AFKSensei.newChatMessageSoundName);
		load("client.newChatMessageSoundName=7");
		assertEquals("random.orb", AFKSensei.newChatMessageSoundName);
	}
	
	@Test
	public void afkCommandGivesUsageToPlayersAndNothingToTheConsole() throws Exception {
		start();
		run("/afk");
		run("/afk List");
		// Sent by the server itself, the command prints nothing, so only two usage lines are
		// expected.
		server.getCommandManager().executeCommand(server, "/afk list");
		String usage = "Usage: /afk [list | start | start <message>]" + NL;
		// Both "/afk" and "/afk List" give usage, so the subcommand must be exactly "list".
		assertEquals(usage + usage, out.toString());
	}
	
	@Test
	public void listShowsEachAFKPlayerWithMessage() throws Exception {
		start();
		run("/afk start brb");
		run("/afk list");
		assertTrue(out.toString().endsWith("AFK players:" + NL + "Steve brb" + NL));
	}
	
	@Test
	public void startMarksClientAnnouncesAndRenamesThenOffRestores() throws Exception {
		start("server.renamePlayerEntityOnAFK=true");
		run("/afk start back in 5");
		assertTrue(AFKSensei.isPlayerAFK);
		assertEquals("\u00a7aSteve is now AFK: back in 5" + NL, out.toString());
		assertEquals("back in 5", AFKSensei.afkPlayers.get(connection.player));
		assertEquals("(AFK) Steve", connection.player.playerName);
		
		send(AFKSenseiPacketTypes.PLAYER_AFK_OFF, "");
		assertTrue(out.toString().contains("is no longer AFK"));
		assertTrue(AFKSensei.afkPlayers.isEmpty());
		assertEquals("Steve", connection.player.playerName);
	}
	
	@Test
	public void afkMessageLosesFormattingCodesAndEmptyGivesPlainLine() throws Exception {
		start();
		send(AFKSenseiPacketTypes.PLAYER_AFK_ON, "\u00a7cbrb");
		assertEquals("cbrb", AFKSensei.afkPlayers.get(connection.player));
		send(AFKSenseiPacketTypes.PLAYER_AFK_ON, "");
		// An empty message gives the announcement with no colon or text after it.
		assertTrue(out.toString().endsWith(NL + "\u00a7aSteve is now AFK" + NL));
	}
	
	@Test
	public void renameTakesLoginNameAndPlayerWithoutEntryKeepsName() throws Exception {
		start("server.renamePlayerEntityOnAFK=true");
		send(AFKSenseiPacketTypes.PLAYER_AFK_ON, "");
		send(AFKSenseiPacketTypes.PLAYER_AFK_ON, "");
		// A second ON does not add a second prefix, because the new name is built from the
		// recorded login name.
		assertEquals("(AFK) Steve", connection.player.playerName);
		
		// With the recorded names cleared, OFF and then ON still leave "(AFK) Steve", with no
		// prefix added again.
		AFKSensei.originalNames.clear();
		send(AFKSenseiPacketTypes.PLAYER_AFK_OFF, "");
		send(AFKSenseiPacketTypes.PLAYER_AFK_ON, "");
		assertEquals("(AFK) Steve", connection.player.playerName);
	}
	
	@Test
	public void loginRecordsNameAndStartsClientTimer() throws Exception {
		start();
		assertEquals("Steve", AFKSensei.originalNames.get(connection.player));
		assertNotNull(AFKSensei.timerTaskManager);
	}
	
	@Test
	public void idleClientGoesAFKAndComesBackOnInput() throws Exception {
		start("server.AFKDelaySeconds=5");
		// 101 ticks with a 5-second delay; the notice is awaited rather than checked at once.
		for (int i = 0; i <= 100; i++) {
			GameHost.tickClient();
		}
		await("\u00a7aSteve is now AFK");
		// A one-pixel mouse move counts as input on the next tick.
		moveMouse(Mouse.getX() + 1);
		GameHost.tickClient();
		await("\u00a7aSteve is no longer AFK");
	}
	
	@Test
	public void skipNextAFKCheckDelaysTheChangeByOneStep() throws Exception {
		start("server.AFKDelaySeconds=5");
		run("/afk start");
		// Past the 5-second delay the player is still AFK and the skip flag has been used up; the
		// next check brings the player back.
		Thread.sleep(6000);
		assertTrue(AFKSensei.isPlayerAFK);
		assertFalse(AFKSensei.skipNextAFKCheck);
		await("is no longer AFK");
	}
	
	@Test
	public void ticksCountIdleInputAndFindFirstVisibleFrame() throws Exception {
		start();
		Frame hidden = mock(Frame.class);
		Frame window = mock(Frame.class);
		when(window.isVisible()).thenReturn(true);
		// getFrames is mocked to return a hidden frame, then a visible one, and the test expects
		// the visible one.
		try (MockedStatic<Frame> frames = mockStatic(Frame.class)) {
			frames.when(Frame::getFrames).thenReturn(new Frame[] {hidden, window});
			for (int i = 0; i < 3; i++) {
				GameHost.tickClient();
			}
		}
		assertSame(window, AFKSensei.currentMinecraftWindow);
		// Three idle ticks give a count of 2 on each device.
		assertEquals(2, AFKSensei.prevMouseInputTicks);
		assertEquals(2, AFKSensei.prevKeyboardInputTicks);
		keyEvent(Keyboard.KEY_W, true);
		for (int i = 0; i < 3; i++) {
			GameHost.tickClient();
		}
		// A held key keeps the keyboard count at 0 over three ticks; after the release, one tick
		// counts 1.
		assertEquals(0, AFKSensei.prevKeyboardInputTicks);
		keyEvent(Keyboard.KEY_W, false);
		GameHost.tickClient();
		assertEquals(1, AFKSensei.prevKeyboardInputTicks);
	}
	
	@Test
	public void mouseMoveResetsTheMouseCountAlone() throws Exception {
		start();
		for (int i = 0; i < 3; i++) {
			GameHost.tickClient();
		}
		moveMouse(Mouse.getX() + 1);
		GameHost.tickClient();
		// After three idle ticks, a mouse move resets only the mouse count, while the keyboard
		// count reaches 3 on the fourth tick.
		assertEquals(0, AFKSensei.prevMouseInputTicks);
		assertEquals(3, AFKSensei.prevKeyboardInputTicks);
	}
	
	@Test
	public void chatWhileWindowUnfocusedPlaysConfiguredSound() throws Exception {
		start("client.newChatMessageSoundName=2", "client.newChatMessageSoundVolume=0.5", "client.newChatMessageSoundPitch=1.5");
		// A mocked Frame reports that it is not focused, which is Mockito's false default, so the
		// sound prints before the broadcast line.
		AFKSensei.currentMinecraftWindow = mock(Frame.class);
		GameHost.chat(connection.player, "hi");
		assertEquals("[sound] random.fizz volume 0.5 pitch 1.5" + NL + "<Steve> hi" + NL, out.toString());
	}
	
	@Test
	public void chatSoundOnlyWithOptionOnAndWindowUnfocused() throws Exception {
		start();
		// Covers three cases with no sound: no window yet, a focused window, and the option turned
		// off.
		GameHost.chat(connection.player, "no window yet");
		Frame window = mock(Frame.class);
		when(window.isFocused()).thenReturn(true);
		AFKSensei.currentMinecraftWindow = window;
		GameHost.chat(connection.player, "focused");
		AFKSensei.currentMinecraftWindow = mock(Frame.class);
		AFKSensei.newChatMessageShouldPlaySoundIfUnfocused = false;
		GameHost.chat(connection.player, "option off");
		assertFalse(out.toString().contains("[sound]"));
	}
	
	@Test
	public void onlyTheClientsOwnConnectionClosingStopsItsTimer() throws Exception {
		start();
		IConnectionHandler handler = NetworkRegistry.instance().connectionHandlers.get(0);
		// Closing another player's connection leaves the timer running; only the client's own
		// connection stops it.
		handler.connectionClosed(new NetworkManager(new EntityPlayerMP("Alex")));
		assertNotNull(AFKSensei.timerTaskManager);
		handler.connectionClosed(connection);
		assertNull(AFKSensei.timerTaskManager);
	}
	
}
