/*
 * Reports connectivity as an int rather than a boolean.
 */
package android.Wei;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

public class NetworkOper {
	
	public static int NetworkTest(Context context) {//0：无网络，1：有网络
		ConnectivityManager cm=(ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
		NetworkInfo info=cm.getActiveNetworkInfo();
		// A null active network, such as when every connection is off, gives 0.
		return info!=null && info.isConnected() ? 1 : 0;
	}
}
