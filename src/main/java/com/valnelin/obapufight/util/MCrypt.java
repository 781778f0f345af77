package com.valnelin.obapufight.util;

import java.util.Arrays;

import javax.crypto.Cipher;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.SecretKeySpec;

/**
 * AES/CBC with the app's fixed key and IV. The text is padded with blanks to a whole block, so the
 * decrypted text must be trimmed. Encrypted bytes travel as hex.
 */
public class MCrypt {
	private static final String KEY = "ObaPuFightKey#16";
	private static final String IV = "ObaPuFightIV#016";

	private IvParameterSpec ivspec = new IvParameterSpec(IV.getBytes());
	private SecretKeySpec keyspec = new SecretKeySpec(KEY.getBytes(), "AES");

	public byte[] encrypt(String text) throws Exception {
		Cipher cipher = Cipher.getInstance("AES/CBC/NoPadding");
		cipher.init(Cipher.ENCRYPT_MODE, keyspec, ivspec);
		byte[] bytes = text.getBytes("UTF-8");
		byte[] padded = new byte[(bytes.length + 15) / 16 * 16];
		Arrays.fill(padded, (byte) ' ');
		System.arraycopy(bytes, 0, padded, 0, bytes.length);
		return cipher.doFinal(padded);
	}

	public byte[] decrypt(String hex) throws Exception {
		Cipher cipher = Cipher.getInstance("AES/CBC/NoPadding");
		cipher.init(Cipher.DECRYPT_MODE, keyspec, ivspec);
		return cipher.doFinal(hexToBytes(hex));
	}

	public static String bytesToHex(byte[] data) {
		StringBuilder hex = new StringBuilder();
		for (byte b : data) {
			hex.append(String.format("%02x", b & 0xff));
		}
		return hex.toString();
	}

	private static byte[] hexToBytes(String hex) {
		byte[] data = new byte[hex.length() / 2];
		for (int i = 0; i < data.length; i++) {
			data[i] = (byte) Integer.parseInt(hex.substring(i * 2, i * 2 + 2), 16);
		}
		return data;
	}
}
