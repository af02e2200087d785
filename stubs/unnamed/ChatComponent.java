package unnamed;

/** Stand-in for the game's chat packet. */
public class ChatComponent
{
  public final String text;

  public ChatComponent(String text)
  {
    this.text = text;
  }
}
