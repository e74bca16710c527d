/*
 * Runs a real HTTP server on a free local port and points MainActivity's UpdateServer preference
 * at it. Resuming fetches versionCode.txt on a background thread. A later resume should then show
 * the update dialog, whose positive button downloads the APK and starts the installer.
 */
package com.example.JiSuanJiErJiKaoShiTiKu539;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.Intent;
import android.net.Uri;
import android.os.Environment;
import android.os.Looper;

import com.sun.net.httpserver.HttpServer;

import java.io.File;
import java.net.InetSocketAddress;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.time.Duration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowSystemClock;

@RunWith(RobolectricTestRunner.class)
public class UpdateManagerTest {
	
	@Test
	public void resumeFetchesVersionAndYesInstallsNewApk() throws Exception {
		// Port 0 lets the system pick any free port, which is read back when building the address.
		HttpServer server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);//stubs/update 的更新服务器
		server.createContext("/", exchange -> {
			// The file is chosen by the request path, so "/versionCode.txt" serves that file from
			// the directory.
			byte[] body = Files.readAllBytes(Paths.get("stubs/update", exchange.getRequestURI().getPath()));
			exchange.sendResponseHeaders(200, body.length);
			exchange.getResponseBody().write(body);
			exchange.close();
		});
		server.start();
		try {
			// Only create runs here, so the server address is stored before start and resume can
			// begin a download.
			ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class).create();
			controller.get().SetPreferences("UpdateServer", "http://127.0.0.1:" + server.getAddress().getPort() + "/");
			ShadowSystemClock.advanceBy(Duration.ofHours(1));
			controller.start().resume();
			File folder = new File(Environment.getExternalStorageDirectory(), PublicClass.DatabaseFileDirectory);
			File txt = new File(folder, "versionCode.txt");
			// The download is on a real thread, so this polls up to 100 times at 50 ms, about 5
			// seconds, until the file has bytes.
			for (int i = 0; i < 100 && txt.length() == 0; i++)
				Thread.sleep(50);
			assertEquals("2\n", new String(Files.readAllBytes(txt.toPath())));
			// A pause and resume after the file arrives is what brings up the dialog.
			controller.pause().resume();
			ShadowAlertDialog.getLatestAlertDialog().getButton(AlertDialog.BUTTON_POSITIVE).performClick();
			Intent install = null;
			// The install callback is posted to the main looper from the worker thread; idle runs
			// queued tasks, and then any started activity is read, for up to about 5 seconds.
			for (int i = 0; i < 100 && install == null; i++) {
				Thread.sleep(50);
				shadowOf(Looper.getMainLooper()).idle();
				install = shadowOf(controller.get()).getNextStartedActivity();
			}
			assertEquals(Uri.fromFile(new File(folder, "JiSuanJiErJiKaoShiTiKu539.apk")), install.getData());
		} finally {
			// Stopped in finally so the port is freed even when an assertion fails.
			server.stop(0);
		}
	}
}
