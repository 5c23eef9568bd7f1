/*
 * JSF tag that creates a UIHelpTip component by type name with a null renderer type. It inherits
 * styleClass and border through IACUIComponentTag. Its setProperties adds helpText and linkText
 * under UIHelpTip's keys, calling the parent first so that all four attributes reach the
 * component.
 */
package com.telnotra.faces.custom.helptip;

import com.telnotra.faces.custom.IACUIComponentTag;
import com.telnotra.web.util.ComponentUtils;

import javax.faces.component.UIComponent;

/**
 * Tag class for the custom help tip component
 */
public class UIHelpTipTag extends IACUIComponentTag {
	
	private static final String COMPONENT_TYPE = "com.telnotra.faces.custom.helptip.UIHelpTip";
	
	private String helpText;
	private String linkText;
	
	public String getComponentType() {
		return COMPONENT_TYPE;
	}
	
	public String getRendererType() {
		return null;
	}
	
	   protected void setProperties(UIComponent component) {
	        super.setProperties(component);
	        
	        ComponentUtils.setValueBinding(component, UIHelpTip.HELP_TEXT, helpText);
	        ComponentUtils.setValueBinding(component, UIHelpTip.LINK_TEXT, linkText);
	 
	    }

		public void setHelpText(String helpText) {
			this.helpText = helpText;
		}

		public void setLinkText(String linkText) {
			this.linkText = linkText;
		}
	
}
