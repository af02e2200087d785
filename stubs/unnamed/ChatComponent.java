package unnamed;

/** Stand-in for the game's chat packet, which the imports also name cu. */
public class ChatComponent
{
  public final String text;

  public ChatComponent(String text)
  {
    this.text = text;
  }
}
