package unnamed;

/** Stand-in for the game client's net handler: holds the client's connection. */
public class NetClientHandler extends NetHandler
{
  private final NetworkManager connection;

  public NetClientHandler(NetworkManager connection)
  {
    this.connection = connection;
  }

  public NetworkManager getNetworkManager()
  {
    return connection;
  }
}
