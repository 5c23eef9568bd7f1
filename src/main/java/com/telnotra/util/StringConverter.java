package com.telnotra.util;

import java.util.Date;

public class StringConverter
{
  
  /**
   * toInteger Convert a String representation of a value to
   * an Integer object.
   * Useful when an Integer object is required instead of
   * an int primitive type, for example trying to assign
   * the int value 5 to a java.lang.Integer attribute. 
   * @param value String valid values are those supported by
   * Integer.valueOf( String s )
   * @return Integer is the Object representation of the String value,
   * if the conversion fails the <code>null</code> object is returned.
   */
  public static Integer toInteger(String value)
  {
    Integer result = null;
    try
    {
      // No trimming is done, so " 5" yields null while "5" yields 5.
      result = Integer.valueOf(value);
    } catch(NumberFormatException e) // handles null values
    {
      result = null;
    }
    return result;
  }

  public static Boolean toBoolean(String value)
  {
    Boolean result = null;
    if(value == null)
    {
      result = Boolean.FALSE;
    } else
    {
      // Only the exact, case-sensitive text "on" (what an HTML checkbox without a value attribute
      // submits) gives TRUE; null and anything else give FALSE, never null.
      result = value.equals("on")?
                Boolean.TRUE:Boolean.FALSE;  
    }
    return result;
  }
  
  public static Date toDate(String value)
  {
    Date result = null;
    
    if (value == null || value.trim().length() == 0)
    {
      result = null;
    } else
    {
      try
      {
        // Date.parse is lenient and throws IllegalArgumentException on unreadable text, which
        // becomes null here like blank input.
        result = new Date(Date.parse(value.trim()));
      } catch (IllegalArgumentException e)
      {
        result = null;
      }
    }
    return result;
  }


}
