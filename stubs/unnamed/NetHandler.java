package unnamed;

/** Stand-in for the game's net handler. */
public class NetHandler
{
}
