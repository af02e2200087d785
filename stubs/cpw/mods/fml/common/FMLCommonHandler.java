package cpw.mods.fml.common;

import cpw.mods.fml.relauncher.Side;

/** Stand-in for FML's common handler: reports the side that the host runs. */
public class FMLCommonHandler
{
  private static final FMLCommonHandler INSTANCE = new FMLCommonHandler();

  /** Set by the host when it starts. */
  public Side side = Side.CLIENT;

  public static FMLCommonHandler instance()
  {
    return INSTANCE;
  }

  public Side getSide()
  {
    return side;
  }
}
