/*
 * Supplies the city options for the page's menus, building a new list on each call.
 */
package com.telnotra.example;

import java.util.ArrayList;
import java.util.List;

import javax.faces.model.SelectItem;

/**
 * The select items of the page's menus.
 */
public class Items {

	public List getCities() {
		List cities = new ArrayList();
		// Each item pairs the code the form submits with the label that is shown.
		cities.add(new SelectItem("AMM", "Amman"));
		cities.add(new SelectItem("IRB", "Irbid"));
		cities.add(new SelectItem("AQJ", "Aqaba & \"Wadi Rum\""));
		return cities;
	}
}
