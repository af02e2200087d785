package unnamed;

/** Stand-in for the game client's net handler: holds the client's connection. */
public class ayh extends NetHandler
{
  private final ce connection;

  public ayh(ce connection)
  {
    this.connection = connection;
  }

  public ce f()
  {
    return connection;
  }
}
