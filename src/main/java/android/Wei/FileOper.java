/*
 * Keeps files in a folder under external storage and reads them back. CreateDirectory supplies the
 * slash-terminated folder path, raw resources are copied in only when absent, and every copy goes
 * through Copy, which closes both streams. A launcher shortcut request is sent as a broadcast.
 */
package android.Wei;

import android.content.Context;
import android.content.Intent;
import android.os.Environment;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;

public class FileOper {
	
	public static void CreateShortcut(Context context,int NameId,int IconId,Class<?> cls) {
		Intent shortcut=new Intent("com.android.launcher.action.INSTALL_SHORTCUT");
		shortcut.putExtra(Intent.EXTRA_SHORTCUT_NAME, context.getString(NameId));
		shortcut.putExtra("duplicate", false);//不重复创建
		shortcut.putExtra(Intent.EXTRA_SHORTCUT_INTENT, new Intent(context, cls).setAction(Intent.ACTION_MAIN));
		shortcut.putExtra(Intent.EXTRA_SHORTCUT_ICON_RESOURCE, Intent.ShortcutIconResource.fromContext(context, IconId));
		context.sendBroadcast(shortcut);
	}
	
	public static String CreateDirectory(String Directory) {//返回以/结尾的路径
		File dir=new File(Environment.getExternalStorageDirectory(), Directory);
		// The mkdirs result is ignored, so an existing folder is fine; for example "db" returns
		// the storage root plus "/db/".
		dir.mkdirs();
		return dir.getAbsolutePath()+"/";
	}
	
	public static void MemoryFileToSD(Context context,String Directory,String FileName,int RawId) {//已存在则不复制
		File file=new File(CreateDirectory(Directory)+FileName);
		if (file.exists())
			return;
		try {
			// If the copy fails, the partial file is deleted; otherwise the exists check above
			// would keep a truncated file on the next call.
			Copy(context.getResources().openRawResource(RawId), new FileOutputStream(file));
		} catch (Exception e) {
			file.delete();
		}
	}
	
	public static void Copy(InputStream in,OutputStream out) throws Exception {
		try {
			// Copy owns both streams: they are closed even when reading or writing throws.
			byte[] buffer=new byte[8192];
			int count;
			// read returns -1 at the end of the stream, which ends the loop.
			while ((count=in.read(buffer))>0)
				out.write(buffer, 0, count);
		} finally {
			in.close();
			out.close();
		}
	}
	
	public void deleteFile(File file) {
		file.delete();
	}
	
	public static String dealFile(String Path) {
		// substring(7) keeps the slash after "/sdcard", so "/sdcard/none/a.txt" becomes the
		// storage root plus "/none/a.txt".
		if (Path.startsWith("/sdcard/"))//sdcard即外部存储
			Path=Environment.getExternalStorageDirectory()+Path.substring(7);
		try {
			ByteArrayOutputStream out=new ByteArrayOutputStream();
			Copy(new FileInputStream(Path), out);
			return out.toString("UTF-8");
		} catch (Exception e) {
			return "";
		}
	}
}
