package cpw.mods.fml.common.network;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

/** Stand-in for FML's network annotation: the packet handlers and connection handler that the host registers. */
@Retention(RetentionPolicy.RUNTIME)
public @interface NetworkMod
{
  boolean clientSideRequired();

  boolean serverSideRequired();

  SidedPacketHandler clientPacketHandlerSpec();

  SidedPacketHandler serverPacketHandlerSpec();

  Class<? extends IConnectionHandler> connectionHandler();

  @Retention(RetentionPolicy.RUNTIME)
  @interface SidedPacketHandler
  {
    String[] channels();

    Class<? extends IPacketHandler> packetHandler();
  }
}
