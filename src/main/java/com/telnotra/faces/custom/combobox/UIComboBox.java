/*
 * Renders a combo box inside a table cell when encoding ends, once it has checked that the
 * component has a hidden-input child. encodeEnd runs that check and then calls encodeComboBox.
 * encodeComboBox gathers the id, onchange, CSS-class and value-holder attributes and reads the
 * current value from the request. It passes them, with the first UISelectItems child, to
 * ComponentUtils.encodeComboBox inside a td element. Begin encoding and decoding only defer to the
 * base class.
 */
package com.telnotra.faces.custom.combobox;

import com.telnotra.faces.custom.IACUIComponent;
import com.telnotra.web.util.ComponentUtils;
import com.telnotra.web.util.FacesUtils;

import java.io.IOException;
import java.util.List;

import javax.faces.component.UISelectItems;
import javax.faces.component.html.HtmlInputHidden;
import javax.faces.context.FacesContext;
import javax.faces.context.ResponseWriter;

/**
 * Represents custom combobox component in JSF
 * 
 */
public class UIComboBox extends IACUIComponent {

	/**
	 * Component family returned by getFamily; UIHelpTip uses the same string.
	 */
	private static final String FAMILY = "com.telnotra.faces.custom";

	protected static final String ON_CHANGE = "onchange";

	/**
	 * Attribute holding the hidden field's name; that name is passed to the renderer and is also
	 * the request key for the current value.
	 */
	protected static final String VALUE_HOLDER_FIELD = "valueHolderField";

	protected static final String COMBO_INPUT_CLASS = "comboInputClass";

	protected static final String COMBO_LIST_CLASS = "comboListClass";

	public String getFamily() {
		return FAMILY;
	}

	/**
	 * Start generation of combobox view
	 */
	public void encodeBegin(FacesContext facesContext) throws IOException {

		super.encodeBegin(facesContext);
	}

	/**
	 * Generate code representing combobox 
	 */
	private void encodeComboBox(ResponseWriter responseWriter)
			throws IOException {
		// The id attribute is required: if it is absent, toString throws NullPointerException. The
		// valueHolderField attribute below behaves the same way.
		String id = getAttributes().get("id").toString();

		// onchange falls back to an empty string, but the two class names and the value stay null
		// when unset, so the renderer can receive nulls for them.
		String onChange = "";
		String comboInputClass = null;
		String comboListClass = null;
		String value = null;

		Object onChangeValue = getAttributes().get(ON_CHANGE);
		if (onChangeValue != null) {
			onChange = onChangeValue.toString();
		}
		String valueHolderField = getAttributes().get(VALUE_HOLDER_FIELD)
				.toString();
		
		
		// If the request carries nothing under the value-holder name, value stays null.
		String valueObj = FacesUtils.getValueFromRequest(valueHolderField);
		if (valueObj != null) {
			value = valueObj.toString();
		}
		
		Object comboInputClassValue = getAttributes().get(COMBO_INPUT_CLASS);
		
		if (comboInputClassValue != null) {
			comboInputClass = comboInputClassValue.toString();
		}

		Object comboListClassObj = getAttributes().get(COMBO_LIST_CLASS);
		
		if (comboListClassObj != null) {
			comboListClass = comboListClassObj.toString();
		}

		// The combo box is wrapped in a td, so the surrounding markup must provide the table row.
		responseWriter.startElement("td", this);
		ComponentUtils.encodeComboBox(responseWriter, getUISelectItems(), id,
				onChange, value, valueHolderField, comboInputClass,comboListClass);

		responseWriter.endElement("td");

	}

	/**
	 * Returns the first UISelectItems child and ignores any later ones; returns null when there is
	 * none.
	 */
	private UISelectItems getUISelectItems() {
		UISelectItems uiSelectItems = null;

		List children = this.getChildren();
		Object child = null;
		for (int n = 0; n < children.size(); n++) {
			child = children.get(n);
			if (child instanceof UISelectItems) {
				uiSelectItems= (UISelectItems) child;
				break;
			}
		}

		return uiSelectItems;
	}

	public void encodeEnd(FacesContext facesContext) throws IOException {
		// The base class finishes first; then, if no hidden child exists, NullPointerException is
		// thrown before any combo box markup is written.
		super.encodeEnd(facesContext);
		// make sure valueHolderField element is a child of this component
		if (!isValueHolderFieldExist())
			throw new NullPointerException(
					"Value holder field does not exist in fixedSelectOneMenu component.");
		ResponseWriter responseWriter = facesContext.getResponseWriter();

		encodeComboBox(responseWriter);

	}

	/**
	 * Check if there is valueHolderField element inside this component,
	 * basically we check if a child is an HtmlInputHidden tag
	 * 
	 * @return true if component contains element which is needed
	 */
	private boolean isValueHolderFieldExist() {

		// Any HtmlInputHidden child passes; its id is not compared with the valueHolderField
		// attribute.
		boolean isValueHolderField = false;
		List children = this.getChildren();
		Object child = null;
		for (int n = 0; n < children.size(); n++) {
			child = children.get(n);
			if (child instanceof HtmlInputHidden) {
				isValueHolderField = true;
				break;
			}
		}

		return isValueHolderField;
	}

	public void decode(FacesContext context) {
		super.decode(context);
	}

	/**
	 * This component builds no object and returns null.
	 */
	protected Object fillObject(Object attributes) {
		
		return null;
	}

}
