package goty.mods.afksensei;

import cpw.mods.fml.common.ITickHandler;
import cpw.mods.fml.common.TickType;

import java.awt.Frame;
import java.util.EnumSet;

import org.lwjgl.input.Keyboard;
import org.lwjgl.input.Mouse;

public class AFKSenseiClientTickHandler implements ITickHandler {
	
	/**
	 * The MAX_VALUE sentinels make the first client tick count as input, so both counters start
	 * from 0.
	 */
	private int prevMouseX = Integer.MAX_VALUE;
	private int prevMouseY = Integer.MAX_VALUE;
	private int prevKey = Integer.MAX_VALUE;
	
	@Override
	public void tickStart(EnumSet<TickType> type, Object... tickData) {
	}
	
	@Override
	public void tickEnd(EnumSet<TickType> type, Object... tickData) {
		if (type.contains(TickType.RENDER)) {
			// Render ticks only look for the window. The first visible Frame is cached and never
			// searched for again.
			if (AFKSensei.currentMinecraftWindow == null) {
				Frame[] frames = Frame.getFrames();
				
				for (Frame frame : frames) {	
					if (frame.isVisible()) {
						AFKSensei.currentMinecraftWindow = frame;
						break;
					}
				}
			}
		}
		else {
			
			if (this.prevMouseX == Mouse.getX() && this.prevMouseY == Mouse.getY()) {
				AFKSensei.prevMouseInputTicks++;
			}
			else {
				AFKSensei.prevMouseInputTicks = 0;
				
				this.prevMouseX = Mouse.getX();
				this.prevMouseY = Mouse.getY();
			}
			
			// The key of the last keyboard event is compared, and a key whose last event was a press
			// is still held, so holding or pressing one key again counts as input.
			if (this.prevKey == Keyboard.getEventKey() && !Keyboard.getEventKeyState()) {
				AFKSensei.prevKeyboardInputTicks++;
			}
			else {
				AFKSensei.prevKeyboardInputTicks = 0;
				
				this.prevKey = Keyboard.getEventKey();
			}
			
		}
		
	}
	
	@Override
	public EnumSet<TickType> ticks() {
		return EnumSet.of(TickType.CLIENT, TickType.RENDER);
	}
	
	@Override
	public String getLabel() {
		return "";
	}
	
}
