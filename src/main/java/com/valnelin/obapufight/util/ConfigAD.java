package com.valnelin.obapufight.util;

/**
 * Ad settings per store.
 */
public class ConfigAD {
	/**
	 * "lg" is the LG U+ store.
	 */
	public static boolean isLGU(String store_cd) {
		return "lg".equals(store_cd);
	}

	public static String getAdmixer_client_id(String store_cd) {
		return "YOUR_ADMIXER_CLIENT_ID";
	}
}
