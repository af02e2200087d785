package unnamed;

/** Stand-in for the game's net handler, which the imports also name eg. */
public class NetHandler
{
}
