package unnamed;

/** Stand-in for the game server's login handler. */
public class NetLoginHandler extends NetHandler
{
}
