package unnamed;

import java.util.Arrays;
import java.util.HashMap;
import java.util.Map;

/** Stand-in for the game's command handler: keeps commands by name and runs a typed line for a sender. */
public class CommandHandler
{
  private final Map<String, CommandBase> commands = new HashMap<>();

  public void registerCommand(CommandBase command)
  {
    commands.put(command.getCommandName(), command);
  }

  public void executeCommand(CommandSender sender, String line)
  {
    String[] words = line.replaceFirst("^/", "").split(" ");
    CommandBase command = commands.get(words[0]);
    if (command == null)
      System.out.println("Unknown command: " + words[0]);
    else
      command.processCommand(sender, Arrays.copyOfRange(words, 1, words.length));
  }
}
