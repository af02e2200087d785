package net.minecraft.client;

import unnamed.NetClientHandler;

/** Stand-in for the game client (the game is not here). The host sets it up; null on a dedicated server. */
public class Minecraft
{
  public static Minecraft instance;

  public final SoundManager soundManager = new SoundManager();

  /** The client's handler of its connection, once logged in. */
  public NetClientHandler netClientHandler;

  public static Minecraft getInstance()
  {
    return instance;
  }

  public NetClientHandler getNetClientHandler()
  {
    return netClientHandler;
  }

  /** Plays a sound by printing it. */
  public static class SoundManager
  {
    public void playSound(String name, float volume, float pitch)
    {
      System.out.println("[sound] " + name + " volume " + volume + " pitch " + pitch);
    }
  }
}
