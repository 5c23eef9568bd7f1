/*
 * Receives the LoginEvent raised when a UILogin component's login button is pressed.
 */
package com.telnotra.faces.event;

public interface UILoginListener
{
	public void onLoginButtonPressed
    (LoginEvent event);

}
