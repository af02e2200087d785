package cpw.mods.fml.common.event;

/** Stand-in for FML's initialisation event. */
public class FMLInitializationEvent
{
}
