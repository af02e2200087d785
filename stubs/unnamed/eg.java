package unnamed;

/** Stand-in for the game's net handler under its other name (see NetHandler). */
public class eg extends NetHandler
{
}
