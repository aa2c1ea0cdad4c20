/*
 * Gathers three separate helpers: reading the Android id, turning a bitmap into JPEG bytes, and
 * checking the text of a money amount.
 */
package com.brimenex.util;

import android.content.Context;
import android.graphics.Bitmap;
import android.provider.Settings;

import java.io.ByteArrayOutputStream;

/**
 * Image and device helpers.
 */
public class ImageUtil {

	/**
	 * The device's Android id, as sent with the device info after login.
	 */
	public static String getDeviceId(Context context) {
		return Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID);
	}

	/**
	 * The bitmap as JPEG bytes at full quality.
	 */
	public static byte[] toBytes(Bitmap bitmap) {
		ByteArrayOutputStream output = new ByteArrayOutputStream();
		// Quality 100 keeps the most detail and gives the largest output, and the whole image is
		// held in memory.
		bitmap.compress(Bitmap.CompressFormat.JPEG, 100, output);
		return output.toByteArray();
	}

	/**
	 * A money amount: whole yuan without leading zeros, with at most two decimals ("12", "0.5",
	 * "100.00"; not "012", "1.234", "-3" or "1e2").
	 */
	public static boolean isValidAmount(String text) {
		// matches requires the whole text to fit, so "1." and ".5" fail while "0.50" passes.
		return text != null && text.matches("(0|[1-9]\\d*)(\\.\\d{1,2})?");
	}
}
