/*
 * Carries an add-address notification from a UIUserAddress component, optionally with the
 * UserAddressModel entered. The one-argument constructor leaves getUserAddress returning null, and
 * getSource returns the same component passed to EventObject.
 */
package com.telnotra.faces.event;

import com.telnotra.faces.custom.model.UserAddressModel;
import com.telnotra.faces.custom.useraddress.UIUserAddress;

import java.util.EventObject;

public class AddAddressEvent extends EventObject

{
  
 private UIUserAddress uiUserAddress;
 private UserAddressModel userAddress;

 public AddAddressEvent(UIUserAddress source)
 {
   super(source);
   this.uiUserAddress = source;
 }

 public AddAddressEvent(UIUserAddress source, UserAddressModel userAddress)
 {
    super(source);
    this.uiUserAddress = source;
    this.userAddress = userAddress;
 }

 public Object getSource()
 {
    return this.uiUserAddress;
 }

 public UserAddressModel getUserAddress()
 {
   return this.userAddress;
 }

}
