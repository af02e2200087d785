package goty.mods.necrolib.netwok;

/** Small working replacement for Necrolib's packet types: each has the id that its payloads carry. */
public interface INecrolibPacketTypes
{
  int id();
}
