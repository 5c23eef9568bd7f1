/*
 * JSF tag that creates a ListenerBean component by type name and reports a null renderer type. It
 * copies the beanName tag attribute into the component's listenerBeanName attribute.
 */
package com.telnotra.faces.custom;

import com.telnotra.web.util.ComponentUtils;

import javax.faces.component.UIComponent;
import javax.faces.webapp.UIComponentTag;

public class ListenerBeanTag extends UIComponentTag{
	
	private static final String COMPONENT_TYPE = "com.telnotra.faces.custom.ListenerBean";
	
	private String beanName;
	
	public String getComponentType() {
		return COMPONENT_TYPE;
	}
	
	public String getRendererType() {
		return null;
	}
	
	   protected void setProperties(UIComponent component) {
	        super.setProperties(component);
	        
	        ComponentUtils.setValueBinding(component, ListenerBean.BEAN_NAME, beanName);
	        
	    }
	   
	   
	    public void release() {
	        super.release();

	        // Cleared on release because the tag instance may be reused for another occurrence of
	        // the tag.
	        this.beanName = null;
	      
	    }

		public void setBeanName(String beanName) {
			this.beanName = beanName;
		}
}
