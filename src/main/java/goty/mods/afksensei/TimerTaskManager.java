/*
 * Runs a single-thread check every five seconds that decides whether the local player is AFK from
 * window focus and the idle counters. It accumulates idle time and tells the server through
 * AFKSensei-channel packets when the state flips. startTimer is meant for a fresh instance, and
 * stopTimer ends the schedule.
 */
package goty.mods.afksensei;

import goty.mods.afksensei.networking.AFKSenseiPacketTypes;
import goty.mods.necrolib.netwok.NecrolibPacketHelper;

import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.TimeUnit;

public class TimerTaskManager {
	
	private final static int UPDATE_STEP = 5; // seconds
	private final static int PREV_TICKS_THRESHOLD = 100;
	
	private final ScheduledExecutorService scheduler = Executors.newScheduledThreadPool(1);
	private int secondsAFK;
	
	public void startTimer() {
		this.secondsAFK = 0;
		
		this.scheduler.scheduleAtFixedRate(new Runnable() {
			public void run() {
				
				boolean windowNotFocused = AFKSensei.currentMinecraftWindow != null && !AFKSensei.currentMinecraftWindow.isFocused();
				boolean noInput = AFKSensei.prevKeyboardInputTicks >= PREV_TICKS_THRESHOLD && AFKSensei.prevMouseInputTicks >= PREV_TICKS_THRESHOLD;
				boolean isNowAFK = (windowNotFocused || noInput);
				
				if (isNowAFK) {
					secondsAFK += UPDATE_STEP;
				}
				else {
					secondsAFK = 0;
				}
				
				if (AFKSensei.skipNextAFKCheck) {
					AFKSensei.skipNextAFKCheck = false;
					return;
				}
				
				// Example: with AFKDelaySeconds at 120 and steady idleness, secondsAFK reaches 120
				// on the 24th run and ON is sent once; later runs skip this branch because
				// isPlayerAFK is already true.
				if (secondsAFK >= AFKSensei.AFKDelaySeconds && isNowAFK && !AFKSensei.isPlayerAFK) {  
					AFKSensei.isPlayerAFK = true;
					
					NecrolibPacketHelper.sendObjectPacketToServer("AFKSensei", AFKSenseiPacketTypes.PLAYER_AFK_ON.id(), "");
				}
				else if (!isNowAFK && AFKSensei.isPlayerAFK) {
					AFKSensei.isPlayerAFK = false;
					
					secondsAFK = 0;
					
					NecrolibPacketHelper.sendObjectPacketToServer("AFKSensei", AFKSenseiPacketTypes.PLAYER_AFK_OFF.id(), "");
				}
			}
		}, UPDATE_STEP, UPDATE_STEP, TimeUnit.SECONDS);
	}
	
	public void stopTimer() {
		this.scheduler.shutdown();
	}
	
}
