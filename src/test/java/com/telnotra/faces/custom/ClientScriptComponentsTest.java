package com.telnotra.faces.custom;

import com.telnotra.FacesTestCase;
import com.telnotra.faces.custom.combobox.UIComboBox;
import com.telnotra.faces.custom.fixedselectonemenu.FixedSelectOneMenu;
import com.telnotra.faces.custom.helptip.UIHelpTip;
import com.telnotra.web.util.ComponentUtils;

import java.util.ArrayList;
import java.util.List;

import javax.faces.component.UIComponent;
import javax.faces.component.UISelectItems;
import javax.faces.component.html.HtmlInputHidden;
import javax.faces.model.SelectItem;

/**
 * The combo box, the fixed select-one menu and the help tip, encoded as
 * under JSP: encodeBegin before the nested tags add the children.
 */
public class ClientScriptComponentsTest extends FacesTestCase {

	public ClientScriptComponentsTest(String name) {
		super(name);
	}

	public void testComboBoxScriptHasEveryItemEscaped() throws Exception {
		UIComboBox combo = new UIComboBox();
		combo.setId("combo");
		ComponentUtils.setValueBinding(combo, "valueHolderField", "form:value");

		encode(combo, true);

		assertEquals("<script type=\"text/javascript\"> combo = new ComboBox( \"combo\",\"\", \"null\", \"null\");"
				+ "combo.add(  new ComboBoxItem(\"One\",\"1\"), new ComboBoxItem(\"\\u0022Two\\u0022 \\u003c2\\u003e\",\"2\"));"
				+ "</script>", script());
	}

	public void testFixedSelectOneMenuSelectsThePostedValue() throws Exception {
		FixedSelectOneMenu menu = new FixedSelectOneMenu();
		menu.setId("menu");
		ComponentUtils.setValueBinding(menu, "valueHolderField", "form:value");
		ComponentUtils.setValueBinding(menu, "size", "3");
		ComponentUtils.setValueBinding(menu, "onchange", "changed();");
		ComponentUtils.setValueBinding(menu, "width", "120");
		post("form:value", "2");

		encode(menu, true);

		assertEquals("<script type=\"text/javascript\">  var menuOptionArray = new Array(); "
				+ "menuOptionArray[0] = new Option(\"One\", \"1\"); "
				+ "menuOptionArray[1] = new Option(\"\\u0022Two\\u0022 \\u003c2\\u003e\", \"2\", \"\",\"selected\");  "
				+ "writeSelectBox(menuOptionArray, \"menu\", 3, \"setFixedSelectOneMenuSelectedValue( 'form:value', "
				+ "this.options[this.selectedIndex].value );changed();\", \"\", 120);</script>", script());
	}

	public void testValueHolderFieldIsRequired() throws Exception {
		UIComponent[] components = { new UIComboBox(), new FixedSelectOneMenu() };
		for (int i = 0; i < components.length; i++) {
			components[i].getAttributes().put("valueHolderField", "form:value");
			try {
				encode(components[i], false);
				fail();
			} catch (NullPointerException e) {
				assertEquals("Value holder field does not exist in fixedSelectOneMenu component.",
						e.getMessage());
			}
		}
	}

	public void testHelpTipLinkAndTable() throws Exception {
		UIHelpTip tip = new UIHelpTip();
		tip.setId("help");
		ComponentUtils.setValueBinding(tip, "linkText", "Help");
		ComponentUtils.setValueBinding(tip, "helpText", "It's <b>");

		encode(tip, false);

		String html = output.toString();
		assertTrue(html, html.startsWith("<a id=\"help\" href=\"#\" class=\"helpLink\" "
				+ "onclick=\"showHelpTip(event,'It\\'s \\u003Cb\\u003E', true); return false;\">Help</a><table"));
		assertTrue(html, html.contains("<th>One</th><th>Two</th><th>Three</th>"));
	}

	private void encode(UIComponent component, boolean withHiddenField) throws Exception {
		component.encodeBegin(facesContext);
		UISelectItems items = new UISelectItems();
		List list = new ArrayList();
		list.add(new SelectItem("1", "One"));
		list.add(new SelectItem("2", "\"Two\" <2>"));
		items.setValue(list);
		component.getChildren().add(items);
		if (withHiddenField) {
			component.getChildren().add(new HtmlInputHidden());
		}
		component.encodeEnd(facesContext);
	}

	private String script() {
		String html = output.toString();
		return html.substring(html.indexOf("<script"), html.indexOf("</script>") + 9);
	}
}
