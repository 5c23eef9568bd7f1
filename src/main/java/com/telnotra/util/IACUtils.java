package com.telnotra.util;

/**
 * IACUtils - Provide general purpose utility methods.
 */
public class IACUtils
{

  /**
   * getBooleanValue Get the boolean value of the parameter.
   * @param value Object, a String holding true or false,
   * caution a null value will return <code>false</code>.
   * @return boolean <code>true</code> if the parameter value was
   * <code>true</code> otherwise <code>false</code>.
   * The result is <code>false</code> also when the <code>value</code>
   * parameter is <code>null</code>.
   * The value of the parameter should be of type <code>String</code>.
   */
  public static boolean getBooleanValue(Object value)
  {
    boolean result = false;
    if (value != null && value instanceof String)
    {
      result = Boolean.valueOf(value.toString()).booleanValue();
    }
    return result;
  }
}
