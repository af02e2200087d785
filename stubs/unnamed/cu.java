package unnamed;

/** Stand-in for the game's chat packet under its other name (see ChatComponent). */
public class cu extends ChatComponent
{
  public cu(String text)
  {
    super(text);
  }
}
