package com.telnotra.util;

import java.text.DateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.GregorianCalendar;
import java.util.TimeZone;

/**
 * DateUtil Provides some Date utilities methods.
 * Provides a method to transform a Date String value into
 * a standard java.util.Date value, the value is
 * transformed using the local default time zone.
 * Provides a method to get the local default time zone.
 */
public class DateUtil
{

  public static TimeZone getLocalTimeZone()
  {
    return TimeZone.getDefault();
  }

  public static Date getDate(String value)
  {
    Date result = null;

    if (value == null || value.trim().length() == 0)
    {
      result = null;
    } else
    {
      try
      {
        result = new Date(Date.parse(value.trim()));
      } catch (IllegalArgumentException e)
      {
        result = null;
      }
    }
    return result;
  }

  public static Date getYesterdayDate()
  {
    GregorianCalendar calendar = new GregorianCalendar();
    calendar.add(Calendar.DAY_OF_MONTH, -1) ; 
    return calendar.getTime();
  }

  public static String getYesterdayDateString()
  {
    Date yesterdayDate = getYesterdayDate();
    String dateStr = DateFormat.getDateInstance(DateFormat.MEDIUM).format(yesterdayDate);
    return dateStr;
  }
  
}
