//Stand-in for the usage-statistics SDK: the service isn't rebuilt, so these calls do nothing.
package com.baidu.mobstat;

import android.content.Context;

public class StatService {
	
	public static void onResume(Context context) {
	}
	
	public static void onPause(Context context) {
	}
}
