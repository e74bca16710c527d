/*
 * Downloads update files into the same external folder the database uses, from a base URL kept in
 * preferences. downloadTxt fetches versionCode.txt silently, and checkUpdateInfo asks the user
 * first. If they accept, the APK is downloaded and the installer is started once the file is
 * complete.
 */
package com.example.JiSuanJiErJiKaoShiTiKu539;

import android.Wei.ApkOper;
import android.Wei.FileOper;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Handler;
import android.os.Looper;

import java.io.FileOutputStream;
import java.net.URL;

public class UpdateManager {
	
	public static final int versionCode = 1;//与AndroidManifest.xml的versionCode相同
	private static final String ApkName = "JiSuanJiErJiKaoShiTiKu539.apk";
	/**
	 * Used for preferences, the dialog and the installer; AlertDialog.Builder needs an Activity
	 * context here.
	 */
	private Context mContext;
	
	public UpdateManager(Context context) {
		mContext = context;
	}
	
	//更新服务器地址，保存在设置data的UpdateServer中
	private String UpdateServer() {
		// The value must end with "/" because download appends the file name directly.
		return mContext.getSharedPreferences("data", Context.MODE_PRIVATE).getString("UpdateServer", "http://www.apps.example/JiSuanJiErJiKaoShiTiKu539/");
	}
	
	//下载versionCode.txt到外部存储，无网络或无服务器时什么也不做
	public void downloadTxt() {
		download("versionCode.txt", null);
	}
	
	public void checkUpdateInfo() {
		new AlertDialog.Builder(mContext)
			.setTitle("软件版本更新")
			.setMessage("有最新的软件包，是否下载？")
			.setPositiveButton("下载", new DialogInterface.OnClickListener() {
				@Override
				public void onClick(DialogInterface dialog, int which) {
					// The install runs as the download's completion callback, so the installer
					// opens only on a complete file.
					download(ApkName, new Runnable() {
						@Override
						public void run() {
							// Same folder and name that download wrote to.
							ApkOper.installApk(mContext, FileOper.CreateDirectory(PublicClass.DatabaseFileDirectory), ApkName);
						}
					});
				}
			})
			.setNegativeButton("以后再说", null)
			.show();
	}
	
	//后台下载FileName，完成后在主线程运行Done
	private void download(final String FileName, final Runnable Done) {
		// Read on the caller's thread before the worker starts.
		final String Url = UpdateServer() + FileName;
		new Thread() {
			@Override
			public void run() {
				try {
					// Network access has to run off the main thread on Android; on any failure the
					// callback is never posted.
					FileOper.Copy(new URL(Url).openStream(), new FileOutputStream(FileOper.CreateDirectory(PublicClass.DatabaseFileDirectory) + FileName));
					if (Done != null)
						new Handler(Looper.getMainLooper()).post(Done);
				} catch (Exception e) {

				}
			}
		}.start();
	}
}
