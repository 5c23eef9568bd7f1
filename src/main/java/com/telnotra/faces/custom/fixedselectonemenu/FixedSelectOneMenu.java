/*
 * JSF component that renders a single-select menu inside a table cell at the end of encoding.
 * encodeEnd first requires a hidden input child to exist. encodeFixedSelectOneMenu then reads
 * size, onchange, width and valueHolderField from the attributes and fetches the current value
 * from the request under the valueHolderField name. It passes these, with the first UISelectItems
 * child, to ComponentUtils.encodeFixedSelectOneMenu. Both the hidden input and the select items
 * come from the component's children, so the page must nest them inside the tag.
 */
package com.telnotra.faces.custom.fixedselectonemenu;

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
 * Represents fixed select-one menu component in JSF
 */
public class FixedSelectOneMenu extends IACUIComponent {

	private static final String FAMILY = "com.telnotra.faces.custom";

	protected static final String SIZE = "size";

	protected static final String ON_CHANGE = "onchange";

	protected static final String WIDTH = "width";

	protected static final String VALUE_HOLDER_FIELD = "valueHolderField";

	public String getFamily() {
		return FAMILY;
	}

	public void encodeBegin(FacesContext facesContext) throws IOException {

		super.encodeBegin(facesContext);
	}

	private void encodeFixedSelectOneMenu(ResponseWriter responseWriter)
			throws IOException {
		// id and valueHolderField are read without a null check, so both attributes must be
		// present. size, onchange and width fall back to the defaults below when absent: with no
		// size the menu gets "1", and with no width it gets "100".
		String id = getAttributes().get("id").toString();
		String size = "1";
		String onChange = "";
		String width = "100";
		String value = null;

		Object sizeValue = getAttributes().get(SIZE);
		if (sizeValue != null) {
			size = sizeValue.toString();
		}
		Object onChangeValue = getAttributes().get(ON_CHANGE);
		if (onChangeValue != null) {
			onChange = onChangeValue.toString();
		}
		Object widthObj = getAttributes().get(WIDTH);
		if (widthObj != null) {
			width = widthObj.toString();
		}
		String valueHolderField = getAttributes().get(VALUE_HOLDER_FIELD)
				.toString();
		
		// The selected value comes from the request under the valueHolderField name, not from the
		// component's own value. It stays null when the lookup returns null.
		String valueObj = FacesUtils.getValueFromRequest(valueHolderField);
		if (valueObj != null) {
			value = valueObj.toString();
		}
		
		responseWriter.startElement("td", this);
		ComponentUtils.encodeFixedSelectOneMenu(responseWriter, getUISelectItems(), id,
				size, onChange, value, valueHolderField, width);

		responseWriter.endElement("td");

	}

	/**
	 * Returns the first UISelectItems child in child order, or null when there is none. Any later
	 * UISelectItems children are ignored.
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
		super.encodeEnd(facesContext);
		// make sure valueHolderField element is a child of this component
		if (!isValueHolderFieldExist())
			throw new NullPointerException(
					"Value holder field does not exist in fixedSelectOneMenu component.");
		ResponseWriter responseWriter = facesContext.getResponseWriter();

		encodeFixedSelectOneMenu(responseWriter);

	}

	/**
	 * Check is there valueHolderField element inside this component,
	 * basically we check if a child is an HtmlInputHidden tag
	 * 
	 * @return true if component contains element which is needed
	 */
	private boolean isValueHolderFieldExist() {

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

	protected Object fillObject(Object attributes) {
		
		return null;
	}

}
