/*
 * Tests UIUserAddress decoding a posted address form. The validator named by the validator binding
 * checks the request values and puts its messages on the FacesContext. Only a valid submit builds
 * a UserAddressModel and sends an AddAddressEvent to the listener named by a ListenerBean child.
 * setUp builds the component with a cities UISelectItems child and a ListenerBean, stores a
 * listener in request scope under that bean's name, and posts the fields all tests share. Each
 * test then adds its own houseNo and rooms values.
 */
package com.telnotra.faces.custom.useraddress;

import com.telnotra.FacesTestCase;
import com.telnotra.faces.custom.ListenerBean;
import com.telnotra.faces.custom.model.UserAddressModel;
import com.telnotra.faces.event.AddAddressEvent;
import com.telnotra.faces.event.UIUserAddressListener;
import com.telnotra.web.util.ComponentUtils;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import javax.faces.application.FacesMessage;
import javax.faces.component.UISelectItems;
import javax.faces.component.html.HtmlCommandButton;
import javax.faces.model.SelectItem;

public class UIUserAddressTest extends FacesTestCase {

	private UIUserAddress address;

	private List events = new ArrayList();

	public UIUserAddressTest(String name) {
		super(name);
	}

	protected void setUp() throws Exception {
		super.setUp();
		// as UserAddressTag and the nested f:selectItems and listenerBean tags build it
		address = new UIUserAddress();
		// The validator is given as a class name string.
		ComponentUtils.setValueBinding(address, "validator",
				"com.telnotra.faces.validator.UserAddressValidator");
		UISelectItems items = new UISelectItems();
		List cities = new ArrayList();
		cities.add(new SelectItem("AMM", "Amman"));
		cities.add(new SelectItem("IRB", "Irbid"));
		items.setValue(cities);
		address.getChildren().add(items);
		address.getChildren().add(listenerBean("listener"));
		// The listener is looked up as a request attribute under the bean's name, and each event
		// it receives goes into events.
		request.setAttribute("listener", new UIUserAddressListener() {
			public void onAddAddressButtonOPressed(AddAddressEvent event) {
				events.add(event);
			}
		});
		// Valid values for every field except houseNo and rooms.
		post("streetNo", "5");
		post("status", "closed");
		post("cities", "IRB");
		post("btnSubmit", "Submit");
	}

	public void testInvalidSubmitGivesTheValidatorMessagesAndNoEvent() {
		// A blank house number and a non-numeric rooms value. The messages arrive in this order:
		// house number first, then rooms.
		post("houseNo", " ");
		post("rooms", "four");

		address.decode(facesContext);

		Iterator messages = facesContext.getMessages();
		assertEquals("Enter house no.", ((FacesMessage) messages.next()).getSummary());
		assertEquals("Enter rooms.", ((FacesMessage) messages.next()).getSummary());
		assertTrue(events.isEmpty());
	}

	public void testValidSubmitReachesTheListenerAndShowsThePostedValues() throws Exception {
		post("houseNo", "12");
		post("rooms", "4");
		// The checkbox value on converts to Boolean.TRUE in the model.
		post("ownHouse", "on");

		address.decode(facesContext);

		assertFalse(facesContext.getMessages().hasNext());
		AddAddressEvent event = (AddAddressEvent) events.get(0);
		assertSame(address, event.getSource());
		UserAddressModel model = event.getUserAddress();
		assertEquals("12", model.getHouseNo());
		assertEquals("5", model.getStreetNo());
		// rooms is converted from the posted text to an Integer.
		assertEquals(new Integer(4), model.getRooms());
		assertEquals(Boolean.TRUE, model.getOwnHouse());
		assertEquals("closed", model.getStatus());
		assertEquals("IRB", model.getCity());

		// encodeBegin followed by encodeChildren renders the form with the posted values written
		// back, including the selected city option.
		address.encodeBegin(facesContext);
		address.encodeChildren(facesContext);
		String html = output.toString();
		assertTrue(html, html.matches("(?s).*<input name=\"houseNo\" type=\"text\" value=\"12\".*"));
		assertTrue(html, html.matches("(?s).*<input name=\"ownHouse\" type=\"checkbox\" checked=.*"));
		assertTrue(html, html.matches("(?s).*<input name=\"status\" type=\"radio\" checked=\"true\" value=\"closed\".*"));
		assertTrue(html, html.contains("<option value=\"IRB\" selected=\"true\">Irbid</option>"));
		assertTrue(html, html.contains("<input name=\"btnSubmit\" type=\"submit\""));
	}

	public void testWithoutValidatorASubmitReachesTheListener() {
		// With no validator, decode does no checking. Even without houseNo and rooms posted, the
		// listener gets exactly one event.
		address.getAttributes().remove("validator");

		address.decode(facesContext);

		assertEquals(1, events.size());
	}

	public void testListenerBeanMustExistAndBeAListener() {
		post("houseNo", "12");
		post("rooms", "4");
		// Inserted at index 0, ahead of the working bean, and the messages show it is the bean
		// decode uses.
		address.getChildren().add(0, listenerBean("ghost"));
		try {
			address.decode(facesContext);
			fail();
		} catch (NullPointerException e) {
			assertEquals("ghost not found.", e.getMessage());
		}
		// The name now resolves to an object that is not a UIUserAddressListener, so decode throws
		// IllegalArgumentException instead.
		request.setAttribute("ghost", "no listener");
		try {
			address.decode(facesContext);
			fail();
		} catch (IllegalArgumentException e) {
			assertEquals("ghost is not an instance of com.telnotra.faces.event.UIUserAddressListener",
					e.getMessage());
		}
		// Neither failure reaches the real listener.
		assertTrue(events.isEmpty());
	}

	public void testEachRenderLeavesOneRestorableButtonThatReachesTheForm() throws Exception {
		// Renders twice, so a button added on every render would show up as two buttons.
		for (int i = 0; i < 2; i++) {
			address.encodeBegin(facesContext);
			address.encodeChildren(facesContext);
		}
		List buttons = new ArrayList();
		for (Iterator it = address.getChildren().iterator(); it.hasNext();) {
			Object child = it.next();
			if (child instanceof HtmlCommandButton) {
				buttons.add(child);
			}
		}
		assertEquals(1, buttons.size());
		HtmlCommandButton button = (HtmlCommandButton) buttons.get(0);
		// The button has id btn, is not transient so it is saved with the view, and has the
		// component itself as its first action listener.
		assertEquals("btn", button.getId());
		assertFalse(button.isTransient());
		assertSame(address, button.getActionListeners()[0]);
	}

	private static ListenerBean listenerBean(String beanName) {
		ListenerBean bean = new ListenerBean();
		ComponentUtils.setValueBinding(bean, "listenerBeanName", beanName);
		return bean;
	}
}
