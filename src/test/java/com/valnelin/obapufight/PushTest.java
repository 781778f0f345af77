/*
 * Tests push registration and delivery on GCMIntentService. Starting MainActivity starts a service
 * carrying a registration id. Handling that intent in the service stores the id as gcm_id and sets
 * send_gcm_id. A pushed JSON message then becomes a notification and a toast, even when it is
 * handled off the main thread.
 */
package com.valnelin.obapufight;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class PushTest {

	@Before
	public void setUp() throws Exception {
		Host.boot();
	}

	@Test
	public void registrationIsSentAndStoredAndAPushShowsANotification() throws Exception {
		Application app = RuntimeEnvironment.getApplication();
		Host.start(MainActivity.class);

		// MainActivity registers; the service sends the id to the server and keeps it.
		Intent registration = shadowOf(app).getNextStartedService();
		String regId = registration.getStringExtra("registration_id");
		// The service is built on the recorded intent and its onHandleIntent is called directly,
		// because the test runs no real service queue.
		GCMIntentService service = Robolectric.buildService(GCMIntentService.class, registration).create().get();
		service.onHandleIntent(registration);
		Host.settle();
		SharedPreferences prefs = app.getSharedPreferences("obapufight", Context.MODE_PRIVATE);
		assertEquals(regId, prefs.getString("gcm_id", ""));
		assertTrue(prefs.getBoolean("send_gcm_id", false));

		// A pushed message, handled on a worker thread with no looper: a notification and its toast.
		Intent push = new Intent("com.google.android.c2dm.intent.RECEIVE").putExtra("msg",
				"{\"title\":\"News\",\"message\":\"New stage!\",\"content\":\"Stage 21 is open.\",\"link_url\":\"http://apps.gamemaker.example/\"}");
		// The thread is joined before settling, so the notification and toast exist by the time
		// they are checked.
		Thread worker = new Thread(() -> service.onHandleIntent(push));
		worker.start();
		worker.join();
		Host.settle();
		// The message's title and content become the notification's title and text, and the toast
		// shows its message field.
		Notification notification = shadowOf((NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE)).getNotification(0);
		assertEquals("News", shadowOf(notification).getContentTitle().toString());
		assertEquals("Stage 21 is open.", shadowOf(notification).getContentText().toString());
		assertEquals("New stage!", ShadowToast.getTextOfLatestToast());
	}
}
