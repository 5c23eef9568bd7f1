/*
 * Checks a value against a JSF component, returning true when the value is accepted.
 */
package com.telnotra.faces.validator;

import javax.faces.component.UIComponent;

public interface Validator {

  public boolean validate(UIComponent component, Object value);

}
