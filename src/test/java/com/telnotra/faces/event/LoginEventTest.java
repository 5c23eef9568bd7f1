/*
 * Checks that a LoginEvent built from a UILogin and a LoginModel hands those same two objects to a
 * UILoginListener.
 */
package com.telnotra.faces.event;

import com.telnotra.faces.custom.login.UILogin;
import com.telnotra.faces.custom.model.LoginModel;

import junit.framework.TestCase;

public class LoginEventTest extends TestCase {

	public void testListenerGetsSourceAndModel() {
		final UILogin login = new UILogin();
		final LoginModel model = new LoginModel();
		// A one-element array lets the anonymous listener store the event through a final local.
		final LoginEvent[] received = new LoginEvent[1];
		UILoginListener listener = new UILoginListener() {
			public void onLoginButtonPressed(LoginEvent event) {
				received[0] = event;
			}
		};

		listener.onLoginButtonPressed(new LoginEvent(login, model));

		assertSame(login, received[0].getSource());
		assertSame(model, received[0].getLoginModel());
	}
}
