package unnamed;

/** Stand-in for the game's network connection: one belongs to each logged-in server-side player. */
public class ce
{
  public final EntityPlayerMP player;

  public ce(EntityPlayerMP player)
  {
    this.player = player;
  }
}
