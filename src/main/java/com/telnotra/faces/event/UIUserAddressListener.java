/*
 * Receives an AddAddressEvent from a UIUserAddress component when an address is added.
 */
package com.telnotra.faces.event;

public interface UIUserAddressListener
{

  public void onAddAddressButtonOPressed(AddAddressEvent event);

}
