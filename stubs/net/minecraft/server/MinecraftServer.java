package net.minecraft.server;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

import unnamed.CommandHandler;
import unnamed.CommandSender;
import unnamed.EntityPlayerMP;

/** Stand-in for the game's server (the game is not here): its command manager and its logged-in players. */
public class MinecraftServer implements CommandSender
{
  public static final List<EntityPlayerMP> players = new CopyOnWriteArrayList<>();

  private final CommandHandler commandManager = new CommandHandler();

  public CommandHandler getCommandManager()
  {
    return commandManager;
  }
}
