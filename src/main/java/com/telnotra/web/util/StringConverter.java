package com.telnotra.web.util;

import java.util.Date;

/**
 * This class has methods to convert a string to POJOs.
 */
public class StringConverter {
  /**
   * Converts a String to Integer. Returns null if
   * the String can't be converted to int.
   */
  public static Integer toInteger(String aStr) 
  {
    Integer i = null;
    try {
      // Null input also throws here and yields null. Text is not trimmed, so "42" gives 42 but "
      // 42" gives null.
      i = Integer.valueOf(aStr);
    }
    catch (NumberFormatException ex) {
      i = null;
    }
    return i;
  }
  
  /**
   * Converts a string to Boolean. 
   * Returns false (unchecked) if comparison fails.
   */
  public static Boolean toBoolean(String anObject) {
    // Only the exact string "on" gives TRUE. That is the value a checked HTML checkbox sends by
    // default, and "true" gives FALSE.
    return (anObject == null)
            ? Boolean.FALSE
            : anObject.equals("on")
              ? Boolean.TRUE
              : Boolean.FALSE;
  }
  
  /**
   * Converts a String to a Date using Date.parse.
   * Returns null if a parsing exception occurs.
   */
  public static Date toDate(String aDateStr) {
    Date date = null;
    if ((aDateStr == null) || (0 == aDateStr.trim().length())) {
      date = null;
    } else {
      try {
        date = new Date(java.sql.Date.parse(aDateStr.trim()));
      }
      catch (IllegalArgumentException ex) {
        date = null;
      }
    }

    return date;
  }
  
}
