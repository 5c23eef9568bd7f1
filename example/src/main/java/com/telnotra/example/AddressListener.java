/*
 * Takes the event raised when the address form's add button is pressed and turns the address it
 * carries into one informational message for the page.
 */
package com.telnotra.example;

import com.telnotra.faces.custom.model.UserAddressModel;
import com.telnotra.faces.event.AddAddressEvent;
import com.telnotra.faces.event.UIUserAddressListener;
import com.telnotra.web.util.FacesUtils;

/**
 * The page's listener: reports the address that the form added.
 */
public class AddressListener implements UIUserAddressListener {

	public void onAddAddressButtonOPressed(AddAddressEvent event) {
		UserAddressModel address = event.getUserAddress();
		// String concatenation prints any unset field as the text null, so an address with no
		// rooms reads "null rooms"; ownHouse is left out of the message.
		FacesUtils.addInfoMessage("Address added: house " + address.getHouseNo()
				+ ", street " + address.getStreetNo() + ", " + address.getCity()
				+ ", " + address.getRooms() + " rooms, " + address.getStatus());
	}
}
