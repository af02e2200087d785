package unnamed;

/** Stand-in for the game's network connection: one belongs to each logged-in server-side player. */
public class NetworkManager
{
  public final EntityPlayerMP player;

  public NetworkManager(EntityPlayerMP player)
  {
    this.player = player;
  }
}
