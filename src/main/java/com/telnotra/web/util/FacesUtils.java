package com.telnotra.web.util;

import com.telnotra.faces.validator.Validator;

import java.lang.reflect.InvocationTargetException;
import java.util.Date;
import java.util.List;
import java.util.Map;

import javax.faces.application.FacesMessage;
import javax.faces.component.UIComponent;
import javax.faces.context.ExternalContext;
import javax.faces.context.FacesContext;
import javax.faces.el.ValueBinding;
import javax.servlet.http.HttpServletRequest;

public class FacesUtils {
	/**
	 * Returns the latest HttpServletRequest that Faces has just processed.
	 * 
	 * @return Current HttpServletRequest
	 */
	public static HttpServletRequest getHttpServletRequest() {
		// Needs an active Faces request, because getCurrentInstance() is null on other threads.
		// The cast holds only when running in a servlet container.
		ExternalContext externalContext = FacesContext.getCurrentInstance()
				.getExternalContext();

		return (HttpServletRequest) externalContext.getRequest();
	}

	/**
	 * Returns the Faces "simple" string value for the passed in param. (i.e.
	 * <f:param name="whatever" value="somevalue")
	 * 
	 * @param key
	 *            Key for wanted param.
	 * @return String value for key.
	 */

	public static String getValueFromRequest(String key) {
		return getHttpServletRequest().getParameter(key);
	}

	/**
	 * Gets a value from the request and converts the string to the desired
	 * type.
	 * 
	 * @param type
	 *            target type (Boolean, String, Date or Integer)
	 * @param key
	 *            key for wanted param
	 * @return the converted value, or the raw value for other types
	 */
	public static Object getValueFromRequest(Class type, String key) {
		Object value = getValueFromRequest(key);
		// A missing parameter is returned as null for every type, so asking for Boolean gives null
		// here rather than false.
		if (value != null) {
			// Types are matched by class name. Any type not listed gets the raw request string
			// back unchanged.
			if (type.getName().equals(Boolean.class.getName())) {
				value = com.telnotra.util.StringConverter.toBoolean(value.toString());

			} else if (type.getName().equals(String.class.getName())) {
				value = (String) value;

			} else if (type.getName().equals(Date.class.getName())) {
				value = com.telnotra.util.StringConverter.toDate(value.toString());

			} else if (type.getName().equals(Integer.class.getName())) {
				value = com.telnotra.util.StringConverter.toInteger(value.toString());

			}
		}
		return value;
	}

	/**
	 * Searches the component tree for the component with the given id. Returns
	 * null if no component with the given id exists.
	 * 
	 * @param id
	 *            given id
	 * @return found component or null if none with the given id exists.
	 */
	public static UIComponent getUIComponent(String id) {
		return FacesContext.getCurrentInstance().getViewRoot().findComponent(
				id);
	}

	/**
	 * Creates an instance of the specified class and returns it as a Validator.
	 * Returns null if the instance can't be created. Throws
	 * IllegalArgumentException if the class isn't of type Validator.
	 * 
	 * @param className
	 *            fully qualified name of the validator class
	 * @return Validator
	 */

	public static Validator createValidator(String className) {
		try {
			// The class must have a public no-argument constructor; otherwise null is returned.
			Object o = (Class.forName(className)).getConstructor()
					.newInstance();
			// This is thrown inside the try but none of the catches below handle it, so a wrong
			// type reaches the caller while a failed instantiation returns null.
			if ((o instanceof Validator) == false) {
				throw new IllegalArgumentException(className
						+ " is not an instance of class "
						+ Validator.class.getName());
			}
			return (Validator) o;

		} catch (ClassNotFoundException e) {
			return null;
		} catch (NoSuchMethodException e) {
			return null;
		} catch (InvocationTargetException e) {
			return null;
		} catch (IllegalAccessException e) {
			return null;
		} catch (InstantiationException e) {
			return null;
		}
	}



	/**
	 * Resolves the given key as a value binding expression.
	 * 
	 * @param key
	 *            the name of the managed bean
	 * @return the managed bean
	 */
	public static Object getManagedBean(String key) {
		// A key of "userBean" is resolved as "#{userBean}", so a missing bean is created by the
		// normal managed bean lookup.
		return getValueBinding(getJsfEl(key)).getValue(
				FacesContext.getCurrentInstance());
	}

	/**
	 * Reset the given managed bean.
	 * 
	 * @param beanName
	 *            the name of the bean used in the value binding
	 */
	public static void resetManagedBean(String beanName) {
		if (beanName != null) {
			// Stores null under the bean name through the same expression getManagedBean reads.
			getValueBinding(getJsfEl(beanName)).setValue(
					FacesContext.getCurrentInstance(), null);
		}
	}

	/**
	 * Reset the given managed beans.
	 * 
	 * @param beanNames
	 *            a List of bean names
	 */
	public static void resetManagedBeans(List beanNames) {
		if (beanNames != null) {
			for (int i = 0; i < beanNames.size(); i++) {
				// Elements may be any object whose toString() is the bean name; a null element
				// throws.
				resetManagedBean(beanNames.get(i).toString());
			}
		}
	}

	/**
	 * Gets the value of the specified context init param.
	 */
	public static String getContextParamValue(String param) {
		return FacesContext.getCurrentInstance().getExternalContext()
				.getInitParameter(param);
	}

	/**
	 * Method to put an object to the session map
	 */
	public static void putIntoSession(Object aKey, Object aValue) {
		getSessionMap().put(aKey, aValue);
	}

	/**
	 * Method to remove an object from the session map
	 */
	public static void removeFromSession(Object aKey) {
		getSessionMap().remove(aKey);
	}

	/**
	 * Method to retrieve an object from the session map. Returns null if the
	 * key can't be found.
	 */
	public static Object getFromSession(Object aKey) {
		return getSessionMap().get(aKey);
	}

	private static ValueBinding getValueBinding(String el) {
		return FacesContext.getCurrentInstance().getApplication()
				.createValueBinding(el);
	}

	private static String getJsfEl(String value) {
		return "#{" + value + "}";
	}

	/**
	 * Returns the session map.
	 */
	private static Map getSessionMap() {
		return FacesContext.getCurrentInstance().getExternalContext()
				.getSessionMap();
	}

	/**
	 * Adds a general information message to the faces context. clientID set to
	 * null.
	 */
	public static void addInfoMessage(String aMessage) {
		// A null client id makes the message global rather than tied to one component.
		addInfoMessage(null, aMessage);
	}

	/**
	 * Adds a clientID specific information message to the faces context.
	 */
	public static void addInfoMessage(String aClientId, String aMessage) {
		// The text is used as both summary and detail.
		FacesContext.getCurrentInstance().addMessage(
				aClientId,
				new FacesMessage(FacesMessage.SEVERITY_INFO, aMessage, aMessage));
	}

	/**
	 * Adds a general error message to the faces context. clientID is set to
	 * null.
	 */
	public static void addErrorMessage(String aMessage) {
		addErrorMessage(null, aMessage);
	}

	/**
	 * Adds a clientID specific error message to the faces context.
	 */
	public static void addErrorMessage(String aClientId, String aMessage) {
		FacesContext.getCurrentInstance().addMessage(
				aClientId,
				new FacesMessage(FacesMessage.SEVERITY_ERROR, aMessage,
						aMessage));
	}

	/**
	 * Adds error messages. List can contain 0 or more Strings
	 */
	public static void addErrorMessages(List list) {
		if (list != null) {
			for (int i = 0; i < list.size(); i++) {
				// Every element must be a String, or the cast throws ClassCastException.
				String s = (String) list.get(i);
				addErrorMessage(s);
			}
		}
	}

	/**
	 * Adds info messages. List can contain 0 or more Strings
	 */
	public static void addInfoMessages(List list) {
		if (list != null) {
			for (int i = 0; i < list.size(); i++) {
				String s = (String) list.get(i);
				addInfoMessage(s);
			}
		}
	}

}
