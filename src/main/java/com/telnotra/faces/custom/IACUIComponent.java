package com.telnotra.faces.custom;

import javax.faces.component.UIComponentBase;

/**
 * Base UI component for the custom components.
 * 
 */

public abstract class IACUIComponent extends UIComponentBase {

	protected static final String STYLE_CLASS = "styleClass";

	protected static final String BORDER = "border";

	/**
	 * used to return whatever this component class intends to return
	 */
	protected abstract Object fillObject(Object object);
}
