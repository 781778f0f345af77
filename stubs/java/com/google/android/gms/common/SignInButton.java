// Stand-in for Google Play services' SignInButton (com.google.android.gms.common.SignInButton),
// written from the game's callers: a plain button saying "Sign in", made from a layout XML.
package com.google.android.gms.common;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.Button;

public class SignInButton extends Button {

	public SignInButton(Context context, AttributeSet attrs) {
		super(context, attrs);
		setText("Sign in");
	}
}
