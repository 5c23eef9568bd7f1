/*
 * JSF tag that creates a FixedSelectOneMenu component by type name with a null renderer type, so
 * the component's own encodeEnd writes the markup. setProperties forwards valueHolderField, size,
 * onchange and width to ComponentUtils.setValueBinding under the component's attribute keys. These
 * are the same keys encodeFixedSelectOneMenu reads back.
 */
package com.telnotra.faces.custom.fixedselectonemenu;

import com.telnotra.web.util.ComponentUtils;

import javax.faces.component.UIComponent;
import javax.faces.webapp.UIComponentTag;

public class FixedSelectOneMenuTag extends UIComponentTag{
	
	private static final String COMPONENT_TYPE = "com.telnotra.faces.custom.FixedSelectOneMenu";
	private String size;
	private String onchange;
	private String width;
	private String valueHolderField;
	
	public String getComponentType() {
		return COMPONENT_TYPE;
	}
	
	public String getRendererType() {
		return null;
	}
	
	   protected void setProperties(UIComponent component) {
	        super.setProperties(component);
	        
	        // valueHolderField has no default on the component side, so a page using this tag must
	        // supply it. size, onchange and width may be left out, and the component then uses its
	        // defaults.
	        ComponentUtils.setValueBinding(component, FixedSelectOneMenu.VALUE_HOLDER_FIELD, valueHolderField);
	        ComponentUtils.setValueBinding(component, FixedSelectOneMenu.SIZE, size);
	        ComponentUtils.setValueBinding(component, FixedSelectOneMenu.ON_CHANGE, onchange);
	        ComponentUtils.setValueBinding(component, FixedSelectOneMenu.WIDTH, width);
	      
	    }

		public void setOnchange(String onchange) {
			this.onchange = onchange;
		}

		public void setValueHolderField(String valueHolderField) {
			this.valueHolderField = valueHolderField;
		}

		public void setSize(String size) {
			this.size = size;
		}

		public void setWidth(String width) {
			this.width = width;
		}	
}
