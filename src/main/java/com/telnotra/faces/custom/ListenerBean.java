/*
 * Component in the custom family whose only data is the listenerBeanName attribute.
 * ListenerBeanTag fills it, and getBeanName reads it back as a string.
 */
package com.telnotra.faces.custom;

import javax.faces.component.UIComponentBase;

public class ListenerBean extends UIComponentBase {

	private static final String FAMILY = "com.telnotra.faces.custom";
	
	protected static final String BEAN_NAME = "listenerBeanName";
	
	public String getFamily() {
		return FAMILY;
	}
	
	public String getBeanName(){
		return getAttributes().get(BEAN_NAME).toString();
	}
}
