/*
 * Builds the exam app's start screen: four buttons open the question list, random questions, a
 * bundled recommended app and a recommendation web page. onCreate binds the views, makes a
 * shortcut, copies a raw APK to external storage, applies a custom font and, inside a fixed date
 * window, hides the promotion buttons and the ad view. Each onResume runs a throttled version
 * check, handles a launch coming from this app's own notification, and re-posts that notification.
 * The notification carries an ID that Handle2Notification flips between "111" and "222" in the
 * shared preferences, so the page a click opens alternates. Back opens a custom dialog instead of
 * closing the screen.
 */
package com.example.JiSuanJiErJiKaoShiTiKu539;

import android.Wei.ApkOper;
import android.Wei.FileOper;
import android.Wei.NetworkOper;
import android.Wei.NotificationOper;
import android.Wei.StringOper;
import android.app.AlertDialog;
import android.content.ComponentName;
import android.content.Intent;
import android.graphics.Typeface;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.text.format.Time;
import android.view.Menu;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.Window;
import android.widget.Button;

import com.baidu.mobads.AdView;
import com.baidu.mobstat.StatService;

import java.io.File;

public class MainActivity extends PublicClass2 {
	
	 
	/**
	 * Bound in BindingLayout; onCreate and the listeners rely on it having run first.
	 */
	private Button Button01,Button02,Button03,Button04;
	
	private AdView adView;
	
	@Override
	protected void onResume() {//自动更新版本
		super.onResume();
		// These run on every resume, not only the first launch. Handle2Notification runs before
		// ReplaceNotification2, so the NotificationID it stores is the one the re-posted
		// notification carries.
		UpdateVersion();
		StatService.onResume(this);
		Handle2Notification();
		ReplaceNotification2();
	}
	
	@Override
	protected void onPause() {
		super.onPause();
		StatService.onPause(this);
	}
	
	@Override
	public void onBackPressed() {
		// Back never finishes the screen directly. The dialog offers staying, exiting the process,
		// or the two recommendation actions.
		ShowAlertDialog2();
		
	};
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		// Window features must be requested before any content is set, so this precedes
		// setContentView.
		requestWindowFeature(Window.FEATURE_NO_TITLE);//设置为无标题栏
		super.onCreate(savedInstanceState);
		setContentView(R.layout.main_activity);
		try {
			// Views must be bound before any button is touched. The outer catch swallows every
			// failure, so a failure here leaves all four listeners unset.
			BindingLayout();
			try {//快捷方式、复制文件或字体出错时，按钮仍可点击
				FileOper.CreateShortcut(this,R.string.app_name,R.drawable.ic_launcher, MainActivity.class);
				FileOper.MemoryFileToSD(MainActivity.this, "", "网址大全.apk", R.raw.sjwzdq007);
				Typeface tf = Typeface.createFromAsset(getAssets(),
				"fonts/sszhjt.ttf");
				Button01.setTypeface(tf);
				Button02.setTypeface(tf);
				Button03.setTypeface(tf);
				Button04.setTypeface(tf);
			} catch (Exception e) {

			}
			Time t = new Time();
			t.setToNow();
			int year = t.year;
			int monthly = t.month + 1;
			int Day = t.monthDay;
			// Builds an eight-digit yyyyMMdd integer. EnsureLength pads to two digits, so month 3
			// and day 5 are appended after the year as "03" and "05".
			int NowDate=StringOper.ToInt(PublicClass.EnsureLength(year) +PublicClass.EnsureLength(monthly) +PublicClass.EnsureLength(Day));
			// Inside this fixed window the promotion buttons and the ad are hidden. INVISIBLE
			// keeps their space in the layout.
			if (NowDate>=20160415 && NowDate<=20160421) {
				Button03.setVisibility(View.INVISIBLE);
				Button04.setVisibility(View.INVISIBLE);
				adView.setVisibility(View.INVISIBLE);
			}
			Button01.setOnClickListener(new OnClickListener() {                      
				@Override
				public void onClick(View v) {
						ToClassList(ClassList.class);
				}
					});
			Button02.setOnClickListener(new OnClickListener() {                      
				@Override
				public void onClick(View v) {
					ToClassList(RandomTopicShow.class);
				}
					});
			Button03.setOnClickListener(new OnClickListener() {                      
				@Override
				public void onClick(View v) {
					ToRecommendedApp();
				}
					});
			Button04.setOnClickListener(new OnClickListener() {                      
				@Override
				public void onClick(View v) {
					ToRecommendedPage();
				}
					});
		} catch (Exception e) {

		}
	}

	@Override
	public boolean onCreateOptionsMenu(Menu menu) {
		getMenuInflater().inflate(R.menu.main, menu);
		return true;
	}
	
	public void BindingLayout() {
		Button01 = (Button) findViewById(R.id.Button01);
		Button02 = (Button) findViewById(R.id.Button02);
		Button03 = (Button) findViewById(R.id.Button03);
		Button04 = (Button) findViewById(R.id.Button04);
		adView = (AdView) this.findViewById(R.id.adView);
	}
	
	public void ToUrlShow(Class<?> cls,String Url) {
		Intent intent = new Intent();
		intent.setClass(MainActivity.this, cls);
		intent.putExtra("Url", Url);
		startActivity(intent);
	}
	
	/**
	 * Both main buttons go through here with the same fixed string extras. ClassList and
	 * RandomTopicShow therefore both start at class 1, grade 2, item 7, with zero correct and
	 * error counts.
	 */
	public void ToClassList(Class<?> cls) {
		Intent intent = new Intent();
		intent.setClass(MainActivity.this, cls);//参数（"ClassId","Grade","id","Correct","ErrorTotal"）	
	     intent.putExtra("ClassId","1");//分类ID
	     intent.putExtra("Grade","2");//等级
	     intent.putExtra("id","7");//对应单元或篇等
	     intent.putExtra("Correct","0");
	     intent.putExtra("ErrorTotal","0");
		startActivity(intent);
	}
	
	/**
	 * Passes only the item id 24 and none of the other extras.
	 */
	public void ToClassList2(Class<?> cls) {
		Intent intent = new Intent();
		intent.setClass(MainActivity.this, cls);
	     intent.putExtra("id","24");//对应单元或篇等
		startActivity(intent);
	}
	
	/**
	 * If the package is installed, its main activity is launched by explicit component name.
	 * Otherwise the APK bundled as a raw resource is written to the "db" folder on external
	 * storage and handed to the installer.
	 */
	public void ToRecommendedApp() {
		String PackageName="com.src.zhang.ShouJiWangZhiDaQuan007";//packetName
		String MainActivity1=PackageName+".MainActivity";//mainActivity
		if (ApkOper.isAvilible(MainActivity.this, PackageName)) {
			Intent intent = new Intent();    
			ComponentName cn = new ComponentName(PackageName, MainActivity1);                
			intent.setComponent(cn);                    
			// A negative request code means no result is returned to onActivityResult, so this
			// acts like a plain startActivity.
			startActivityForResult(intent, -1);
		}
		else {
			String Path=Environment.getExternalStorageDirectory().getAbsolutePath() +"/db"; 
			String FilePath =Path+"/sjwzdq007.apk"; 
			File file = new File(FilePath);
			FileOper fo=new FileOper();
			// The old file is deleted first so the copy written next replaces any stale APK.
			fo.deleteFile(file);
			FileOper.MemoryFileToSD(MainActivity.this, "db", "sjwzdq007.apk", R.raw.sjwzdq007);
			ApkOper.installApk(MainActivity.this,FileOper.CreateDirectory("/db/"),"sjwzdq007.apk");
		}
	}
	
	public void ToRecommendedPage() {
		Uri uri = Uri.parse("http://www.apps.example/tuijian.html");
		Intent intent = new Intent(Intent.ACTION_VIEW,uri);
		startActivity(intent);
	}
	
	/**
	 * Only runs with a network connection (NetworkTest not 0). The version text is downloaded at
	 * most once per distinct hour value. The downloaded version is then compared with
	 * UpdateManager.versionCode to decide whether to show the update prompt. Every exception is
	 * swallowed.
	 */
	protected void UpdateVersion(){
		try {
			if (NetworkOper.NetworkTest(this)!=0) {
				Time t = new Time();
				t.setToNow();
				String hour=t.hour+"";
				String LastDownloadTime=GetPreferences("JiSuanJiErJiKaoShiTiKu539LastDownloadTime", "0");
				
				UpdateManager mUpdateManager = new UpdateManager(this);
				// Only the hour of day is stored, not the day. If the stored value is "9" and it
				// is now 10, the download runs and "10" is saved. If it is 10 again on a later
				// day, the download is skipped.
				if (StringOper.ToInt(LastDownloadTime)!=StringOper.ToInt(hour)) {
					mUpdateManager.downloadTxt();
					SetPreferences("JiSuanJiErJiKaoShiTiKu539LastDownloadTime", hour);
				}
				String Directory = "/sdcard/JiSuanJiErJiKaoShiTiKu539/versionCode.txt";
				double versionCode =StringOper.ToDouble(FileOper.dealFile(Directory));
				// A value of 0 skips the comparison, so no update prompt appears.
				if (versionCode!=0){
					if (versionCode>UpdateManager.versionCode) {
						mUpdateManager.checkUpdateInfo();
					}
				}
			}
		} catch (Exception e) {

		}
	}
	
	protected void Handle2Notification(){
		// Acts only when the launch carries NotificationValue1 "888", the value
		// ReplaceNotification2 puts into the notification. Like UpdateVersion, it is throttled to
		// once per distinct hour value.
		if (StringOper.getActivityString(this, "NotificationValue1",  "0").equals("888")) {
			Time t = new Time();
			t.setToNow();
			String hour=t.hour+"";
			String LastDownloadTime=GetPreferences("ClickNotificationTime", "0");
			if (StringOper.ToInt(LastDownloadTime)!=StringOper.ToInt(hour)) {
				SetPreferences("ClickNotificationTime", hour);
				String NotificationValue2=StringOper.getActivityString(this, "NotificationValue2",  "0");
				// Value "111" opens the news page and stores "222". Value "222" opens the weather
				// search and stores "111". The next notification therefore carries the other ID.
				if (NotificationValue2.equals("111")) {
					ToUrlShow(UrlShow.class,"http://news.baidu.com/");
					SetPreferences("NotificationID", "222");
				}
				else if (NotificationValue2.equals("222")) {
					ToUrlShow(UrlShow.class,"http://www.baidu.com/s?word=天气");
					SetPreferences("NotificationID", "111");
				}
			}
		}
	}
	
	/**
	 * Posts the news or weather notification according to the stored NotificationID. It does so
	 * only when IfNotification returns true; otherwise it cancels the notification.
	 */
	protected void ReplaceNotification(){
		if (PublicClass.IfNotification(this)) {
			String NotificationID=GetPreferences("NotificationID", "111");
			if (NotificationID.equals("111")) {
				NotificationOper.addNotification(this,R.drawable.ic_launcher,"今日新闻", false,"0", "今日新闻:", "了解今日最新新闻。。。", MainActivity.class, "888", "111", "","","",false );  
			}
			else if (NotificationID.equals("222")) {
				NotificationOper.addNotification(this,R.drawable.ic_launcher,"今日天气", false,"0", "今日天气:", "了解今日最新天气。。。", MainActivity.class, "888", "222", "","","",false );  
			}
		}
		else {
		  NotificationOper.CancelNotification(this);
		}
	}
	
	/**
	 * Unlike ReplaceNotification, posts without checking IfNotification. Both branches show the
	 * same text and differ only in the "111"/"222" value that Handle2Notification reads back. Any
	 * other stored ID posts nothing.
	 */
	protected void ReplaceNotification2(){
		String NotificationID=GetPreferences("NotificationID", "111");
		if (NotificationID.equals("111")) {
			NotificationOper.addNotification(this,R.drawable.ic_launcher,"计算机二级考试题库", false,"0", "计算机二级考试题库:", "希望能帮助到您，祝您考试成功。。。", MainActivity.class, "888", "111", "","","",false );  
		}
		else if (NotificationID.equals("222")) {
			NotificationOper.addNotification(this,R.drawable.ic_launcher,"计算机二级考试题库", false,"0", "计算机二级考试题库:", "希望能帮助到您，祝您考试成功。。。", MainActivity.class, "888", "222", "","","",false );  
		}
	}
	
	private void ShowAlertDialog2() {
		// The layout is set after show(), because showing an AlertDialog installs its own content
		// into the window and would replace a layout set earlier.
		final AlertDialog AlertDialog2=new AlertDialog.Builder(this).create();
		AlertDialog2.show();
		Window window1 = AlertDialog2.getWindow();
		window1.setContentView(R.layout.alert_dialog2);
		Button Button01=(Button) window1.findViewById(R.id.Button01);
		Button01.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				AlertDialog2.cancel();
			}
		});
				Button Button02=(Button) window1.findViewById(R.id.Button02);
				Button02.setOnClickListener(new View.OnClickListener() {
					@Override
					public void onClick(View v) {
						// Exits the whole process, not just this screen.
						finish();
						System.exit(0);
					}
				});
				Button Button03=(Button) window1.findViewById(R.id.Button03);
				Button03.setOnClickListener(new View.OnClickListener() {
					@Override
					public void onClick(View v) {
						ToRecommendedApp();
					}
				});
				Button Button04=(Button) window1.findViewById(R.id.Button04);
				Button04.setOnClickListener(new View.OnClickListener() {
					@Override
					public void onClick(View v) {
						ToRecommendedPage();
					}
				});
		Time t = new Time();
		t.setToNow();
		int year = t.year;
		int monthly = t.month + 1;
		int Day = t.monthDay;
		int NowDate=StringOper.ToInt(PublicClass.EnsureLength(year) +PublicClass.EnsureLength(monthly) +PublicClass.EnsureLength(Day));
		// Same date window as onCreate, but GONE removes the buttons from the dialog layout
		// entirely.
		if (NowDate>=20160415 && NowDate<=20160421) {
			Button03.setVisibility(View.GONE);
			Button04.setVisibility(View.GONE);
		}
		Typeface tf = Typeface.createFromAsset(getAssets(),
	    "fonts/sszhjt.ttf");
		Button01.setTypeface(tf);
		Button02.setTypeface(tf);
		Button03.setTypeface(tf);
		Button04.setTypeface(tf);
	}
	
	
}
