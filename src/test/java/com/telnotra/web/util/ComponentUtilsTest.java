/*
 * Tests the HTML writers in ComponentUtils against the shared response writer output. Each input
 * encoder writes an element whose id and name are both the given name, plus its type and any extra
 * attributes. The tests also cover the check box, radio, select, calendar popup, setValueBinding,
 * and fillObject, which calls setters with request parameters converted to each MethodData's type.
 * assertElement only checks that the output starts with the element and contains the attributes
 * somewhere, so the buffer is cleared wherever a later check needs only the newest markup.
 */
package com.telnotra.web.util;

import com.telnotra.FacesTestCase;
import com.telnotra.faces.custom.model.UserAddressModel;

import java.util.ArrayList;
import java.util.Hashtable;
import java.util.List;

import javax.faces.component.UIOutput;
import javax.faces.component.UISelectItems;
import javax.faces.model.SelectItem;

public class ComponentUtilsTest extends FacesTestCase {

	private UIOutput component = new UIOutput();

	public ComponentUtilsTest(String name) {
		super(name);
	}

	public void testInputEncodersWriteIdNameTypeAndAttributes() throws Exception {
		Hashtable attributes = new Hashtable();
		attributes.put("size", "4");
		// Each entry in the Hashtable is written as an extra attribute, here size="4".
		ComponentUtils.encodeInputField(component, facesContext.getResponseWriter(), "house", attributes);
		assertElement("input", "house", "text");
		assertTrue(output.toString().contains(" size=\"4\""));

		// The last argument is written as an onClick attribute, with that exact capitalisation.
		ComponentUtils.encodeButton(component, facesContext.getResponseWriter(), "go", null, null, "send()");
		assertElement("input", "go", "button");
		assertTrue(output.toString().contains(" onClick=\"send()\""));
	}

	public void testCheckBoxAndRadioAreCheckedOnlyWhenAsked() throws Exception {
		// The final true produces a checked attribute. The radio below passes false and gets none.
		ComponentUtils.encodeCheckBox(component, facesContext.getResponseWriter(), "own", null, "Own", true);
		assertElement("input", "own", "checkbox");
		assertTrue(output.toString().contains("checked"));
		output.getBuffer().setLength(0);
		ComponentUtils.encodeSelectOneRadio(component, facesContext.getResponseWriter(), "status", null, "Open", false);
		assertElement("input", "status", "radio");
		assertFalse(output.toString().contains("checked"));
	}

	public void testSelectOneMenuSelectsTheGivenValue() throws Exception {
		UISelectItems items = new UISelectItems();
		List list = new ArrayList();
		list.add(new SelectItem("a", "A"));
		// The label's ampersand must be escaped as &amp; in the option text.
		list.add(new SelectItem("b", "B & C"));
		items.setValue(list);

		ComponentUtils.encodeSelectOneMenu(component, facesContext.getResponseWriter(), "city", null, items, "b");

		String html = output.toString();
		assertTrue(html, html.matches("<select[^>]* name=\"city\".*"));
		assertTrue(html, html.contains("<option value=\"a\">A</option>"));
		assertTrue(html, html.matches(".*<option value=\"b\" selected=\"[^\"]*\">B &amp; C</option>.*"));

		// An Integer item value is matched by the string "3", so selection compares values as
		// text.
		list.add(new SelectItem(new Integer(3), "Three"));
		output.getBuffer().setLength(0);
		ComponentUtils.encodeSelectOneMenu(component, facesContext.getResponseWriter(), "city", null, items, "3");
		assertTrue(output.toString(), output.toString().matches(".*<option value=\"3\" selected=.*"));
	}

	public void testCalendarPopupEscapesItsValue() throws Exception {
		// The value is escaped inside the attribute, so markup in it cannot close the input tag.
		ComponentUtils.encodeInputCalendarAsPopup(component, facesContext.getResponseWriter(), "day",
				"\"><script>", "dd.MM.yyyy", "cal");
		assertTrue(output.toString().startsWith(
				"<input type=\"text\" name=\"day\" value=\"&quot;&gt;&lt;script&gt;\""));
		output.getBuffer().setLength(0);
		// The string null is written as an empty value.
		ComponentUtils.encodeInputCalendarAsPopup(component, facesContext.getResponseWriter(), "day",
				"null", "dd.MM.yyyy", "cal");
		assertTrue(output.toString().contains(" value=\"\""));
	}

	public void testSetValueBindingBindsExpressionsAndStoresLiterals() {
		// A #{...} expression becomes a ValueBinding, a literal is stored as a plain attribute,
		// and null stores nothing at all.
		ComponentUtils.setValueBinding(component, "style", "#{bean.style}");
		ComponentUtils.setValueBinding(component, "size", "4");
		ComponentUtils.setValueBinding(component, "width", null);

		assertEquals("#{bean.style}", component.getValueBinding("style").getExpressionString());
		assertEquals("4", component.getAttributes().get("size"));
		assertFalse(component.getAttributes().containsKey("width"));
	}

	public void testFillObjectCallsSettersWithConvertedValues() {
		request.addParameter("house", "12");
		request.addParameter("rooms", "3");
		request.addParameter("own", "on");
		List methods = new ArrayList();
		// Each MethodData names a setter, the request parameter it reads and the type to convert
		// to. Here 3 becomes an Integer and on becomes TRUE.
		methods.add(new MethodData("setHouseNo", "house", String.class));
		methods.add(new MethodData("setRooms", "rooms", Integer.class));
		methods.add(new MethodData("setOwnHouse", "own", Boolean.class));

		UserAddressModel model = (UserAddressModel) ComponentUtils.fillObject(new UserAddressModel(), methods);

		assertEquals("12", model.getHouseNo());
		assertEquals(new Integer(3), model.getRooms());
		assertEquals(Boolean.TRUE, model.getOwnHouse());
	}

	private void assertElement(String name, String id, String type) {
		String html = output.toString();
		assertTrue(html, html.startsWith("<" + name));
		// The given name serves as both id and name.
		assertTrue(html, html.contains(" id=\"" + id + "\""));
		assertTrue(html, html.contains(" name=\"" + id + "\""));
		assertTrue(html, html.contains(" type=\"" + type + "\""));
	}
}
