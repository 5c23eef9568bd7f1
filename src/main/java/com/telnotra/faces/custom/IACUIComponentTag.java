/*
 * Abstract JSF tag base that keeps the styleClass and border tag attributes. When the component is
 * configured, it hands each one to ComponentUtils.setValueBinding under the IACUIComponent key for
 * the same role.
 */
package com.telnotra.faces.custom;

import com.telnotra.web.util.ComponentUtils;

import javax.faces.component.UIComponent;
import javax.faces.webapp.UIComponentTag;

/**
 * Base tag class for all components 
 */
public abstract class IACUIComponentTag extends UIComponentTag {

	private String styleClass;

	private String border;



	protected void setProperties(UIComponent component) {
		// The standard UIComponentTag setup runs first, so these shared attributes are added to a
		// component that is already set up.
		super.setProperties(component);

		ComponentUtils.setValueBinding(component, IACUIComponent.STYLE_CLASS,
				styleClass);
		ComponentUtils.setValueBinding(component, IACUIComponent.BORDER,
				border);


	}

	public void setBorder(String border) {
		this.border = border;
	}

	public void setStyleClass(String styleClass) {
		this.styleClass = styleClass;
	}

}
