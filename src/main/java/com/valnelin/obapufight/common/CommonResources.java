package com.valnelin.obapufight.common;

import android.content.Context;

/**
 * Context shared with helpers that have none of their own; the app-list screens set it.
 */
public class CommonResources {
	public static Context COMMON_CONTEXT;
}
