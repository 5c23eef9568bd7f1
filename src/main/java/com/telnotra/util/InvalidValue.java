package com.telnotra.util;

/**
 * <p>Title: InvalidValue</p>
 * <p>Description: Holds a value that was found to be invalid,
 * so that later on we can report this error.
 */
public class InvalidValue
{

  private String invalidString;

  public InvalidValue(String invalidString)
  {
    this.invalidString = invalidString;
  }

  public String getInvalidString()
  {
    return invalidString;
  }

}
