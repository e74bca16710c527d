/*
 * Turns Base64 text into bytes and reads them as UTF-8; malformed input throws.
 */
package android.Wei;

import android.util.Base64;

import java.nio.charset.StandardCharsets;

public class Base {
	
	public static String decode(String Value) {//Base64（UTF-8）解码
		return new String(Base64.decode(Value, Base64.DEFAULT), StandardCharsets.UTF_8);
	}
}
