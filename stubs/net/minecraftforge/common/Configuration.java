package net.minecraftforge.common;

import java.io.File;
import java.io.IOException;
import java.io.UncheckedIOException;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * Small working replacement for Forge's configuration: a plain text file of "category.key=value"
 * lines, each after the "# " lines of its comment.
 */
public class Configuration
{
  private final File file;
  private final Map<String, Property> properties = new LinkedHashMap<>();

  public Configuration(File file)
  {
    this.file = file;
  }

  public void load() throws IOException
  {
    if (!file.exists()) return;
    for (String line : Files.readAllLines(file.toPath()))
    {
      int equals = line.indexOf('=');
      if (!line.startsWith("#") && equals > 0)
        properties.put(line.substring(0, equals).trim(), new Property(line.substring(equals + 1).trim()));
    }
  }

  public Property get(String category, String key, boolean defaultValue)
  {
    return get(category, key, defaultValue, null);
  }

  public Property get(String category, String key, boolean defaultValue, String comment)
  {
    return property(category, key, defaultValue, comment);
  }

  public Property get(String category, String key, int defaultValue, String comment)
  {
    return property(category, key, defaultValue, comment);
  }

  public Property get(String category, String key, double defaultValue)
  {
    return property(category, key, defaultValue, null);
  }

  /** The property as loaded, or a new one holding the default. */
  private Property property(String category, String key, Object defaultValue, String comment)
  {
    Property property = properties.computeIfAbsent(category + "." + key, k -> new Property(String.valueOf(defaultValue)));
    property.comment = comment;
    return property;
  }

  /**
   * Unlike Forge's Configuration, which writes each category as a braced block of typed entries,
   * this writes one flat "category.key=value" line per property, in the order each was first
   * loaded or asked for.
   */
  public void save()
  {
    List<String> lines = new ArrayList<>();
    for (Map.Entry<String, Property> entry : properties.entrySet())
    {
      if (entry.getValue().comment != null)
        for (String comment : entry.getValue().comment.split("\n"))
          lines.add("# " + comment);
      lines.add(entry.getKey() + "=" + entry.getValue().value);
    }
    try
    {
      file.getAbsoluteFile().getParentFile().mkdirs();
      Files.write(file.toPath(), lines);
    }
    catch (IOException e)
    {
      throw new UncheckedIOException(e);
    }
  }
}
