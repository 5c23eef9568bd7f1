package com.telnotra.faces.validator;

import com.telnotra.faces.custom.model.UserAddressModel;

import javax.faces.application.FacesMessage;
import javax.faces.component.UIComponent;
import javax.faces.context.FacesContext;

public class UserAddressValidator
    implements Validator
{
  public UserAddressValidator()
  {
  }

  /**
   * This method should validate the model associated with the UIUserAddress.
   * @param component The component being validated.
   * @param value The UserAddressModel object associated with the UIUserAddress.
   * @return true if the model is valid, false otherwise.
   */
  public boolean validate(UIComponent component, Object value)
  {
    UserAddressModel model = (UserAddressModel)value;
    boolean isValid = true;
    if(model.getHouseNo().trim().length() == 0)
    {
      FacesContext.getCurrentInstance().addMessage(null,
          new FacesMessage(FacesMessage.SEVERITY_ERROR, "Enter house no.", "Enter house no."));
      isValid = false;
    }

    if(model.getRooms() == null)
    {
      FacesContext.getCurrentInstance().addMessage(null,
          new FacesMessage(FacesMessage.SEVERITY_ERROR, "Enter rooms.", "Enter rooms."));
      isValid = false;
    }

    return (isValid);

  }
}
