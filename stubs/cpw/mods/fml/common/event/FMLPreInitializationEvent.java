package cpw.mods.fml.common.event;

import java.io.File;
import java.util.logging.Logger;

/** Stand-in for FML's pre-initialisation event: the mod's log and the config file that the host suggests. */
public class FMLPreInitializationEvent
{
  private final Logger modLog;
  private final File suggestedConfigurationFile;

  public FMLPreInitializationEvent(Logger modLog, File suggestedConfigurationFile)
  {
    this.modLog = modLog;
    this.suggestedConfigurationFile = suggestedConfigurationFile;
  }

  public Logger getModLog()
  {
    return modLog;
  }

  public File getSuggestedConfigurationFile()
  {
    return suggestedConfigurationFile;
  }
}
