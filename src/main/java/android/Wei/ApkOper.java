/*
 * Checks whether a package is installed and hands an APK file to the system installer.
 */
package android.Wei;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;

import java.io.File;

public class ApkOper {
	
	public static boolean isAvilible(Context context,String packageName) {
		try {
			// getPackageInfo throws when the package is unknown, and any exception here counts as
			// not installed.
			context.getPackageManager().getPackageInfo(packageName, 0);
			return true;
		} catch (Exception e) {
			return false;
		}
	}
	
	public static void installApk(Context context,String Directory,String FileName) {
		Intent intent=new Intent(Intent.ACTION_VIEW);
		intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
		// Directory must already end with a separator, as CreateDirectory's result does, because
		// FileName is appended directly.
		intent.setDataAndType(Uri.fromFile(new File(Directory+FileName)), "application/vnd.android.package-archive");
		context.startActivity(intent);
	}
}
