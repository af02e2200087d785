package cpw.mods.fml.common.registry;

import cpw.mods.fml.common.ITickHandler;
import cpw.mods.fml.relauncher.Side;

import java.util.ArrayList;
import java.util.EnumMap;
import java.util.List;
import java.util.Map;

/** Stand-in for FML's tick registry: keeps the tick handlers of each side for the host to tick. */
public class TickRegistry
{
  public static final Map<Side, List<ITickHandler>> handlers = new EnumMap<>(Side.class);

  public static void registerTickHandler(ITickHandler handler, Side side)
  {
    handlers.computeIfAbsent(side, s -> new ArrayList<>()).add(handler);
  }
}
