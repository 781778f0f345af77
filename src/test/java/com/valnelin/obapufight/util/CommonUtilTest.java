/*
 * Checks that CommonUtil's encryption round-trips strings and that the image download task yields
 * a drawable when it is given a cache.
 */
package com.valnelin.obapufight.util;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.widget.ImageView;

import com.valnelin.obapufight.Host;
import com.valnelin.obapufight.common.CommonResources;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class CommonUtilTest {

	@Test
	public void encryptedStringComesBack() {
		String record = "{\"device_id\":\"a_5e7714a\",\"point\":46}";
		String hex = CommonUtil.getEncryptString(record, false);
		// The output is lowercase hex in whole 32-character blocks, which is 16 bytes each.
		assertTrue(hex.matches("([0-9a-f]{32})+"));
		assertEquals(record, CommonUtil.getDecryptString(hex));

		String name = "Kim & 김";
		// With the flag set on both sides, text with an ampersand and Hangul comes back unchanged.
		assertEquals(name, CommonUtil.getDecryptString(CommonUtil.getEncryptString(name, true), true));

		// Input that is not hex decrypts to an empty string rather than throwing.
		assertEquals("", CommonUtil.getDecryptString("not hex"));
	}

	@Test
	public void aTaskGivenACacheDownloadsItsImage() throws Exception {
		Host.boot();
		CommonResources.COMMON_CONTEXT = RuntimeEnvironment.getApplication();
		BitmapDrawableDownloaderTask task = new BitmapDrawableDownloaderTask(new ImageView(RuntimeEnvironment.getApplication()), new ImageCache());
		task.execute("http://apps.gamemaker.example/img/app_icon/ninjarun.png");
		// get() waits for the task to finish and requires a result.
		assertNotNull(task.get());
	}
}
