/*
 * Robolectric checks that number parsing falls back to 0 and that raw copies skip files already
 * present.
 */
package android.Wei;

import static org.junit.Assert.*;

import android.content.Context;

import com.example.JiSuanJiErJiKaoShiTiKu539.R;

import java.io.File;
import java.io.FileOutputStream;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class HelpersTest {
	
	@Test
	public void numbersReadFromTextOrZero() {
		assertEquals(2.0, StringOper.ToDouble(" 2\n"), 0);
		// A missing file reads as "", which parses to 0.
		assertEquals(0.0, StringOper.ToDouble(FileOper.dealFile("/sdcard/none/versionCode.txt")), 0);
		assertEquals(0, StringOper.ToInt("abc"));
	}
	
	@Test
	public void rawCopyKeepsAFileThatIsThere() throws Exception {
		Context context = RuntimeEnvironment.getApplication();
		File file = new File(FileOper.CreateDirectory("db") + "a.apk");
		// Creates an empty file so that MemoryFileToSD finds it already there.
		new FileOutputStream(file).close();
		FileOper.MemoryFileToSD(context, "db", "a.apk", R.raw.sjwzdq007);
		// Length 0 shows the existing file was left alone.
		assertEquals(0, file.length());
		new FileOper().deleteFile(file);
		FileOper.MemoryFileToSD(context, "db", "a.apk", R.raw.sjwzdq007);
		// After the delete, the copy runs, and the file takes the length of the raw resource.
		assertEquals(22, file.length());
	}
}
