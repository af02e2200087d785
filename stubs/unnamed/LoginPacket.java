package unnamed;

/** Stand-in for the game's login packet. */
public class LoginPacket
{
}
