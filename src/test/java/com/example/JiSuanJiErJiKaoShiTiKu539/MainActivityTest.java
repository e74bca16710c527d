/*
 * Robolectric tests for the main screen: its buttons and font, the launcher shortcut broadcast,
 * the copied APK, the menu, the exit dialog, the recommended-app button and hourly notifications.
 * The static helpers here are also used by QuestionBankTest through a static import: start
 * launches MainActivity, clickExpectingExit turns System.exit into an exception, and loadedUrl
 * reads what a UrlShow loaded.
 */
package com.example.JiSuanJiErJiKaoShiTiKu539;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.app.Application;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.net.ConnectivityManager;
import android.net.Uri;
import android.os.Environment;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.Button;

import java.io.File;
import java.security.Permission;
import java.time.Duration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.fakes.RoboMenu;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowSystemClock;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {
	
	static MainActivity start(Intent intent) {
		// setup runs the whole lifecycle up to resumed; with a null intent Robolectric supplies a
		// default one.
		return Robolectric.buildActivity(MainActivity.class, intent).setup().get();
	}
	
	//System.exit(0) 抛出SecurityException，而不结束测试JVM
	static void clickExpectingExit(Button button) {
		// Every permission check passes, so only the exit call is stopped.
		System.setSecurityManager(new SecurityManager() {
			@Override
			public void checkPermission(Permission perm) {
			}
			@Override
			public void checkExit(int status) {
				throw new SecurityException("exit");
			}
		});
		try {
			button.performClick();
			// Reached only if the click returned without exiting; fail throws an AssertionError,
			// which the catch below does not swallow.
			fail("System.exit expected");
		} catch (SecurityException e) {
		} finally {
			// Cleared in finally so that later tests run without the manager.
			System.setSecurityManager(null);
		}
	}
	
	static String loadedUrl(Intent intent) {
		UrlShow show = Robolectric.buildActivity(UrlShow.class, intent).setup().get();
		// setContentView puts the WebView as the only child of the content frame, hence child 0.
		WebView web = (WebView) ((ViewGroup) show.findViewById(android.R.id.content)).getChildAt(0);
		return shadowOf(web).getLastLoadedUrl();
	}
	
	@Test
	public void startShowsButtonsSendsShortcutCopiesApkAndInflatesMenu() {
		MainActivity activity = start(new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER));
		int[] ids = {R.id.Button01, R.id.Button02, R.id.Button03, R.id.Button04};
		String[] texts = {"题库列表", "随机一题", "推荐应用", "推荐页面"};
		for (int i = 0; i < ids.length; i++) {
			Button button = (Button) activity.findViewById(ids[i]);
			assertEquals(texts[i], button.getText().toString());
			// Each button must use the font loaded from the assets path.
			assertEquals("fonts/sszhjt.ttf", shadowOf(button.getTypeface()).getFontDescription().getFamilyName());
		}
		assertNotNull(activity.findViewById(R.id.adView));
		// The shortcut broadcast is expected to be the first one sent after start.
		Intent shortcut = shadowOf((Application) RuntimeEnvironment.getApplication()).getBroadcastIntents().get(0);
		assertEquals("com.android.launcher.action.INSTALL_SHORTCUT", shortcut.getAction());
		assertEquals("计算机二级考试题库", shortcut.getStringExtra(Intent.EXTRA_SHORTCUT_NAME));
		// Starting the activity is expected to leave this APK at the storage root.
		assertTrue(new File(Environment.getExternalStorageDirectory(), "网址大全.apk").exists());
		assertTrue(activity.onCreateOptionsMenu(new RoboMenu(activity)));
	}
	
	@Test
	public void exitDialogOpensPageClosesAndExits() {
		MainActivity activity = start(null);
		// Back shows the dialog instead of leaving.
		activity.onBackPressed();
		AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
		assertTrue(dialog.isShowing());
		dialog.getWindow().findViewById(R.id.Button04).performClick();
		// Button04 in the dialog opens the recommended page through a data URI.
		assertEquals("http://www.apps.example/tuijian.html", shadowOf(activity).getNextStartedActivity().getDataString());
		dialog.getWindow().findViewById(R.id.Button01).performClick();
		// Button01 only closes the dialog.
		assertFalse(dialog.isShowing());
		activity.onBackPressed();
		// A second Back gives a new dialog, whose Button02 must exit and finish the activity.
		clickExpectingExit((Button) ShadowAlertDialog.getLatestAlertDialog().getWindow().findViewById(R.id.Button02));
		assertTrue(activity.isFinishing());
	}
	
	@Test
	public void recommendedAppIsInstalledFromCopyOrOpened() {
		MainActivity activity = start(null);
		activity.findViewById(R.id.Button03).performClick();
		File apk = new File(Environment.getExternalStorageDirectory(), "db/sjwzdq007.apk");
		assertTrue(apk.exists());
		Intent install = shadowOf(activity).getNextStartedActivity();
		assertEquals(Uri.fromFile(apk), install.getData());
		assertEquals("application/vnd.android.package-archive", install.getType());
		PackageInfo info = new PackageInfo();
		info.packageName = "com.src.zhang.ShouJiWangZhiDaQuan007";
		// Registering the package makes ApkOper.isAvilible return true.
		shadowOf(activity.getPackageManager()).installPackage(info);
		activity.findViewById(R.id.Button03).performClick();
		assertEquals("com.src.zhang.ShouJiWangZhiDaQuan007.MainActivity", shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
	}
	
	@Test
	public void notificationOpensNewsThenWeather() {
		Context context = RuntimeEnvironment.getApplication();
		// With no active network, NetworkOper.NetworkTest returns 0 for the whole test.
		shadowOf((ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE)).setActiveNetworkInfo(null);
		NotificationManager manager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
		start(null);
		for (String page : new String[] {"http://news.baidu.com/", "http://www.baidu.com/s?word=天气"}) {
			// Each round moves the simulated clock an hour, takes the first posted notification,
			// and replays its saved intent into a new MainActivity. The first round expects a news
			// page and the second a weather search.
			ShadowSystemClock.advanceBy(Duration.ofHours(1));
			Notification notification = shadowOf(manager).getAllNotifications().get(0);
			MainActivity activity = start(shadowOf(notification.contentIntent).getSavedIntent());
			assertEquals(page, loadedUrl(shadowOf(activity).getNextStartedActivity()));
		}
	}
}
