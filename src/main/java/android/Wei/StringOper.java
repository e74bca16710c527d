/*
 * Parses numbers and reads intent extras, with fallbacks instead of exceptions.
 */
package android.Wei;

import android.app.Activity;

public class StringOper {
	
	public static int ToInt(String Value) {
		try {
			// Trimming lets " 2\n" parse; null or non-numeric text returns 0.
			return Integer.parseInt(Value.trim());
		} catch (Exception e) {
			return 0;
		}
	}
	
	public static double ToDouble(String Value) {
		try {
			return Double.parseDouble(Value.trim());
		} catch (Exception e) {
			return 0;
		}
	}
	
	public static String getActivityString(Activity activity,String name,String DefaultValue) {
		String result=activity.getIntent().getStringExtra(name);
		// A missing extra returns DefaultValue.
		return result==null ? DefaultValue : result;
	}
}
