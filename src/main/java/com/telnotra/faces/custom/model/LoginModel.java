package com.telnotra.faces.custom.model;

/**
 * The model that a LoginEvent hands to a UILoginListener.
 */
public class LoginModel
{
}
