package com.telnotra.util;

/**
 * Console - Writes trace lines to the standard output.
 */
public class Console
{

  /**
   * printlnPrompt Prints the given line.
   * @param line String the line to print.
   */
  public static void printlnPrompt(String line)
  {
    System.out.println(line);
  }
}
