package unnamed;

/** Stand-in for the game's command sender: a player or the server console. */
public interface CommandSender
{
}
