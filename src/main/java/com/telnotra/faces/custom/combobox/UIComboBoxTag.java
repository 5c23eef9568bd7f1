/*
 * JSF tag that creates a UIComboBox component by type name and reports a null renderer type.
 * During setProperties it forwards four tag attributes to ComponentUtils.setValueBinding under
 * UIComboBox's attribute keys: the value holder field, onchange, and the input and list style
 * classes. The setters only store the strings, and nothing reaches the component until
 * setProperties runs.
 */
package com.telnotra.faces.custom.combobox;

import com.telnotra.web.util.ComponentUtils;

import javax.faces.component.UIComponent;
import javax.faces.webapp.UIComponentTag;

/**
 * Tag class for the custom combobox component
 */
public class UIComboBoxTag extends UIComponentTag {
	
	private static final String COMPONENT_TYPE = "com.telnotra.faces.custom.UIComboBox";
	private String onchange;
	private String valueHolderField;
	private String comboInputClass;
	private String comboListClass;
	
	public String getComponentType() {
		return COMPONENT_TYPE;
	}
	
	public String getRendererType() {
		return null;
	}
	
	   protected void setProperties(UIComponent component) {
	        // Base properties such as rendered are applied before the combo-specific ones.
	        super.setProperties(component);
	        
	        ComponentUtils.setValueBinding(component, UIComboBox.VALUE_HOLDER_FIELD, valueHolderField);
	        ComponentUtils.setValueBinding(component, UIComboBox.ON_CHANGE, onchange);
	        ComponentUtils.setValueBinding(component, UIComboBox.COMBO_INPUT_CLASS, comboInputClass);
	        ComponentUtils.setValueBinding(component, UIComboBox.COMBO_LIST_CLASS, comboListClass);	      
	    }

	    public void setOnchange(String onchange) {
			this.onchange = onchange;
		}

		public void setValueHolderField(String valueHolderField) {
			this.valueHolderField = valueHolderField;
		}

		public void setComboInputClass(String comboInputClass) {
			this.comboInputClass = comboInputClass;
		}

		public void setComboListClass(String comboListClass) {
			this.comboListClass = comboListClass;
		}
}
