package unnamed;

/** Stand-in for the game server's login handler. */
public class it extends NetHandler
{
}
