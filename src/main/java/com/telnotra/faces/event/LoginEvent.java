/*
 * Carries a login notification from a UILogin component, optionally with a LoginModel. With the
 * one-argument constructor, getLoginModel returns null.
 */
package com.telnotra.faces.event;

import com.telnotra.faces.custom.login.UILogin;
import com.telnotra.faces.custom.model.LoginModel;

import java.util.EventObject;

public class LoginEvent  extends EventObject
{
	private UILogin uiLogin;
	private LoginModel loginModel;
	
	public LoginEvent(UILogin source)
	{
		super(source);
		this.uiLogin = source;
	}
	
	public LoginEvent(UILogin source, LoginModel loginModel)
	{
		super(source);
		this.uiLogin = source;
		this.loginModel = loginModel;
	}
	
	public Object getSource()
	{
		return this.uiLogin;
	}
	
	public LoginModel getLoginModel()
	{
		return this.loginModel;
	}
}
