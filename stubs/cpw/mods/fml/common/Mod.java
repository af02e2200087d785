package cpw.mods.fml.common;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

/** Stand-in for FML's mod annotations (the game host is not here), kept at run time for the host to read. */
@Retention(RetentionPolicy.RUNTIME)
public @interface Mod
{
  String modid();

  String name();

  String version();

  String dependencies();

  @Retention(RetentionPolicy.RUNTIME)
  @interface Instance
  {
    String value();
  }

  @Retention(RetentionPolicy.RUNTIME)
  @interface PreInit
  {
  }

  @Retention(RetentionPolicy.RUNTIME)
  @interface Init
  {
  }

  @Retention(RetentionPolicy.RUNTIME)
  @interface ServerStarting
  {
  }
}
