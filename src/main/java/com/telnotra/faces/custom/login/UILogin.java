package com.telnotra.faces.custom.login;

import javax.faces.component.UIComponentBase;

/**
 * The login component, the source of a LoginEvent.
 */
public class UILogin extends UIComponentBase {

	private static final String FAMILY = "com.telnotra.faces.custom";

	public String getFamily() {
		return FAMILY;
	}
}
