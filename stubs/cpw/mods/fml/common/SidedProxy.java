package cpw.mods.fml.common;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

/** Stand-in for FML's proxy annotation: names the proxy class that the host sets for each side. */
@Retention(RetentionPolicy.RUNTIME)
public @interface SidedProxy
{
  String clientSide();

  String serverSide();
}
