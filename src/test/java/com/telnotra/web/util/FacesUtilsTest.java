/*
 * Tests the static helpers in FacesUtils against the mock JSF context: typed reads of request
 * parameters, creating a validator from a class name, looking up and clearing beans in session or
 * request scope, session attribute access, and adding FacesMessages.
 */
package com.telnotra.web.util;

import com.telnotra.FacesTestCase;
import com.telnotra.faces.validator.UserAddressValidator;

import java.util.Arrays;
import java.util.Calendar;
import java.util.Date;
import java.util.Iterator;

import javax.faces.application.FacesMessage;

public class FacesUtilsTest extends FacesTestCase {

	public FacesUtilsTest(String name) {
		super(name);
	}

	public void testRequestValuesAreConvertedToTheirType() {
		// Added to the servlet request only, which is enough for getValueFromRequest to read them.
		request.addParameter("on", "on");
		request.addParameter("off", "yes");
		request.addParameter("number", "42");
		request.addParameter("word", "forty");
		request.addParameter("date", "12/25/2006");

		assertEquals(Boolean.TRUE, FacesUtils.getValueFromRequest(Boolean.class, "on"));
		// Only on converts to TRUE, so yes gives FALSE.
		assertEquals(Boolean.FALSE, FacesUtils.getValueFromRequest(Boolean.class, "off"));
		assertEquals(new Integer(42), FacesUtils.getValueFromRequest(Integer.class, "number"));
		// An unparseable Integer gives null, while the same parameter read as String comes back
		// unchanged.
		assertNull(FacesUtils.getValueFromRequest(Integer.class, "word"));
		assertEquals("forty", FacesUtils.getValueFromRequest(String.class, "word"));
		Calendar date = Calendar.getInstance();
		// 12/25/2006 is read as month/day/year.
		date.setTime((Date) FacesUtils.getValueFromRequest(Date.class, "date"));
		assertEquals(2006, date.get(Calendar.YEAR));
		assertEquals(Calendar.DECEMBER, date.get(Calendar.MONTH));
		assertEquals(25, date.get(Calendar.DAY_OF_MONTH));
		// other types keep the raw value, a missing parameter stays null
		assertEquals("42", FacesUtils.getValueFromRequest(Long.class, "number"));
		assertNull(FacesUtils.getValueFromRequest(Boolean.class, "missing"));
	}

	public void testCreateValidator() {
		assertTrue(FacesUtils.createValidator(UserAddressValidator.class.getName())
				instanceof UserAddressValidator);
		// An unknown class name gives null. A class that loads but is not a Validator throws
		// IllegalArgumentException.
		assertNull(FacesUtils.createValidator("com.telnotra.NoSuchValidator"));
		try {
			FacesUtils.createValidator("java.util.ArrayList");
			fail();
		} catch (IllegalArgumentException e) {
			assertEquals("java.util.ArrayList is not an instance of class "
					+ "com.telnotra.faces.validator.Validator", e.getMessage());
		}
	}

	public void testManagedBeansAreLookedUpAndReset() {
		Object bean = new Object();
		session.setAttribute("bean", bean);
		request.setAttribute("other", "value");

		assertSame(bean, FacesUtils.getManagedBean("bean"));
		// Removes each name from session and request scope alike, covering one bean stored in
		// each.
		FacesUtils.resetManagedBeans(Arrays.asList(new String[] { "bean", "other" }));
		assertNull(FacesUtils.getManagedBean("bean"));
		assertNull(FacesUtils.getManagedBean("other"));
	}

	public void testSessionPutGetRemove() {
		FacesUtils.putIntoSession("key", "value");
		assertEquals("value", session.getAttribute("key"));
		assertEquals("value", FacesUtils.getFromSession("key"));
		FacesUtils.removeFromSession("key");
		assertNull(FacesUtils.getFromSession("key"));
	}

	public void testInfoAndErrorMessages() {
		FacesUtils.addInfoMessage("saved");
		FacesUtils.addErrorMessage("field", "wrong");
		FacesUtils.addErrorMessages(Arrays.asList(new String[] { "bad" }));

		// Messages with no client id: the info message comes first, then the error added by
		// addErrorMessages.
		Iterator general = facesContext.getMessages(null);
		FacesMessage info = (FacesMessage) general.next();
		assertEquals(FacesMessage.SEVERITY_INFO, info.getSeverity());
		assertEquals("saved", info.getSummary());
		assertEquals(FacesMessage.SEVERITY_ERROR, ((FacesMessage) general.next()).getSeverity());
		// addErrorMessage files its message under the given client id, with the text as the
		// detail.
		FacesMessage error = (FacesMessage) facesContext.getMessages("field").next();
		assertEquals(FacesMessage.SEVERITY_ERROR, error.getSeverity());
		assertEquals("wrong", error.getDetail());
	}
}
