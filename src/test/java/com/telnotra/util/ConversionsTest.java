/*
 * Tests the string conversions of two StringConverter classes, the one in this package and
 * com.telnotra.web.util's, which is named in full, together with DateUtil,
 * IACUtils.getBooleanValue and ValidatorBase's failure messages. Across the inputs tried, the
 * converters return null for text they cannot parse and give Boolean.TRUE only for on.
 */
package com.telnotra.util;

import com.telnotra.validator.ValidatorBase;

import java.util.Calendar;
import java.util.Date;

import junit.framework.TestCase;

public class ConversionsTest extends TestCase {

	public void testToInteger() {
		assertEquals(new Integer(-7), StringConverter.toInteger("-7"));
		// A decimal is rejected and gives null, not a truncated 7.
		assertNull(StringConverter.toInteger("7.5"));
		assertNull(StringConverter.toInteger(null));
		assertEquals(new Integer(8), com.telnotra.web.util.StringConverter.toInteger("8"));
		assertNull(com.telnotra.web.util.StringConverter.toInteger("eight"));
	}

	public void testToBooleanIsTrueOnlyForOn() {
		assertEquals(Boolean.TRUE, StringConverter.toBoolean("on"));
		assertEquals(Boolean.FALSE, StringConverter.toBoolean("true"));
		assertEquals(Boolean.FALSE, StringConverter.toBoolean(null));
		assertEquals(Boolean.TRUE, com.telnotra.web.util.StringConverter.toBoolean("on"));
		assertEquals(Boolean.FALSE, com.telnotra.web.util.StringConverter.toBoolean("ON"));
		assertEquals(Boolean.FALSE, com.telnotra.web.util.StringConverter.toBoolean(null));
	}

	public void testDatesParseOrGiveNull() {
		// This converter trims surrounding spaces. Dates are read as month/day/year, so 3/4/2005
		// is March 4.
		assertDay(StringConverter.toDate(" 3/4/2005 "));
		assertDay(DateUtil.getDate("3/4/2005"));
		assertDay(com.telnotra.web.util.StringConverter.toDate("3/4/2005"));
		// null, blank and non-date text each give null from all three parsers.
		String[] bad = { null, "  ", "not a date" };
		for (int i = 0; i < bad.length; i++) {
			assertNull(StringConverter.toDate(bad[i]));
			assertNull(DateUtil.getDate(bad[i]));
			assertNull(com.telnotra.web.util.StringConverter.toDate(bad[i]));
		}
	}

	public void testYesterday() {
		Calendar yesterday = Calendar.getInstance();
		yesterday.add(Calendar.DAY_OF_MONTH, -1);
		Calendar got = Calendar.getInstance();
		got.setTime(DateUtil.getYesterdayDate());
		assertEquals(yesterday.get(Calendar.DAY_OF_YEAR), got.get(Calendar.DAY_OF_YEAR));
		// The string is yesterday's date in the default locale's MEDIUM format.
		assertEquals(java.text.DateFormat.getDateInstance(java.text.DateFormat.MEDIUM)
				.format(yesterday.getTime()), DateUtil.getYesterdayDateString());
	}

	public void testBooleanValueOnlyFromStrings() {
		// Only String arguments are parsed: TRUE gives true, while on, Boolean.TRUE itself and
		// null give false.
		assertTrue(IACUtils.getBooleanValue("TRUE"));
		assertFalse(IACUtils.getBooleanValue("on"));
		assertFalse(IACUtils.getBooleanValue(Boolean.TRUE));
		assertFalse(IACUtils.getBooleanValue(null));
	}

	public void testValidatorBaseReportsItsFailures() {
		NumberValidator validator = new NumberValidator("x1");
		// Before validate runs, the failure messages are an empty array, not null.
		assertEquals(0, validator.getFailureMessages().length);
		assertFalse(validator.validate());
		assertEquals("x1 is no number", validator.getFailureMessages()[0]);
	}

	/**
	 * A minimal ValidatorBase subclass: validate fills the protected failureMessages field and
	 * reports failure. InvalidValue gives back the text it was built with.
	 */
	private static class NumberValidator extends ValidatorBase {
		private InvalidValue value;

		NumberValidator(String text) {
			value = new InvalidValue(text);
		}

		protected boolean validate() {
			failureMessages = new String[] { value.getInvalidString() + " is no number" };
			return false;
		}
	}

	private static void assertDay(Date date) {
		Calendar day = Calendar.getInstance();
		day.setTime(date);
		assertEquals(2005, day.get(Calendar.YEAR));
		assertEquals(Calendar.MARCH, day.get(Calendar.MONTH));
		assertEquals(4, day.get(Calendar.DAY_OF_MONTH));
	}
}
