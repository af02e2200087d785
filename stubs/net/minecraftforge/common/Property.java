package net.minecraftforge.common;

/** Small working replacement for Forge's configuration property: its value kept as text, read as a type. */
public class Property
{
  String value;
  String comment;

  Property(String value)
  {
    this.value = value;
  }

  public boolean getBoolean(boolean defaultValue)
  {
    return value.equals("true") || value.equals("false") ? Boolean.parseBoolean(value) : defaultValue;
  }

  public int getInt(int defaultValue)
  {
    try
    {
      return Integer.parseInt(value);
    }
    catch (NumberFormatException e)
    {
      return defaultValue;
    }
  }

  public double getDouble(double defaultValue)
  {
    try
    {
      return Double.parseDouble(value);
    }
    catch (NumberFormatException e)
    {
      return defaultValue;
    }
  }
}
