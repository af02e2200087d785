/*
 * Each command subclass must supply its name, usage, permission level, access check and handling.
 */
package unnamed;

/** Stand-in for the game's command base class. */
public abstract class CommandBase
{
  public abstract String getCommandName();

  public abstract String getCommandUsage(CommandSender commandSender);

  public abstract int getRequiredPermissionLevel();

  public abstract boolean canCommandSenderUseCommand(CommandSender commandSender);

  public abstract void processCommand(CommandSender commandSender, String[] args);
}
