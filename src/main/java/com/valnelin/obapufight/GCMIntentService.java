/*
 * Registers this install's push id with a registration server and turns incoming push payloads
 * into status-bar notifications that open a link. When an id arrives, onRegistered posts it with
 * the app id, language, store code and an encrypted device id on a background HttpThread. The
 * thread stores the reply body in mResult and signals mHandler, which calls back into
 * handleMessageHttp. If the server reports success, the handler saves the id and a sent flag to
 * preferences so the same id is not posted again. registration_Id carries the id from onRegistered
 * to that handler.
 */
package com.valnelin.obapufight;

import android.annotation.TargetApi;
import android.app.Notification;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.Uri;
import android.os.Build;
import android.os.Message;
import android.widget.Toast;

import com.google.android.gcm.GCMBaseIntentService;
import com.valnelin.framework.impl.HandlerMessageForHttpThread;
import com.valnelin.framework.impl.ReferenceHandlerForHttpThread;
import com.valnelin.obapufight.util.CommonUtil;

import java.util.ArrayList;
import java.util.List;

import org.apache.http.HttpResponse;
import org.apache.http.NameValuePair;
import org.apache.http.client.HttpClient;
import org.apache.http.client.entity.UrlEncodedFormEntity;
import org.apache.http.client.methods.HttpPost;
import org.apache.http.impl.client.DefaultHttpClient;
import org.apache.http.message.BasicNameValuePair;
import org.apache.http.util.EntityUtils;
import org.json.JSONObject;

public class GCMIntentService extends GCMBaseIntentService implements HandlerMessageForHttpThread {
	private final static String GCM_SEND_SERVER = "http://push.app.example/member/set_canonical_registration_Id";

	private final static String TITLE = "title";
	private final static String MESSAGE = "message";
	private final static String CONTENT = "content";
	private final static String LINK_URL = "link_url";

	/**
	 * Preference key set to true once the server has accepted an id; it is read together with the
	 * "gcm_id" key that holds that id.
	 */
	private static final String SEND_GCM_ID = "send_gcm_id";

    private SharedPreferences mConfig;
	/**
	 * Holds the id from the latest onRegistered that started a post; handleMessageHttp reads this
	 * field when the reply arrives rather than a value kept by the thread.
	 */
	private String registration_Id = "";

    /* Handler */
	private static final int WHAT_SUCCESS = 0;
	private static final int WHAT_FAIL = 1;
	/**
	 * Created in onCreate with this service as the receiver of HTTP results; HttpThread replies
	 * and the toast in generateNotification are both posted through it.
	 */
	private ReferenceHandlerForHttpThread mHandler;
	private HttpThread mHttp;

    @Override
    public void onCreate() {
        super.onCreate();
        mHandler = new ReferenceHandlerForHttpThread(this);
    }

	/**
	 * Opens the private "obapufight" preference file on first use and caches it in mConfig for
	 * later calls.
	 */
	private SharedPreferences getSharedPreferences() {
		if (mConfig == null)
			mConfig = getSharedPreferences("obapufight", Context.MODE_PRIVATE);
		return mConfig;
	}
    
	@Override
	protected void onRegistered(Context context, String reg_id) {
		CommonUtil.logMessage("GCMIntentService::onRegistered:" + reg_id);
		try {
			/* 기등록 여부와 기등록시 REGISTRATION_ID 가져오기 */
			boolean is_send_gcm_id = getSharedPreferences().getBoolean(SEND_GCM_ID, false);
			String gcm_id = getSharedPreferences().getString("gcm_id", "");

			/* 기등록된 상태가 아니거나 REGISTRATION_ID 값이 업데이트 되지 않았을 경우 */
			if (!is_send_gcm_id || !gcm_id.equals(reg_id)) {
				registration_Id = reg_id;

				/* 내부 서버로 푸시키 등록 */
				List<NameValuePair> postParams = new ArrayList<NameValuePair>();
				postParams.add(new BasicNameValuePair("app_id", "obapufight"));
				postParams.add(new BasicNameValuePair("gcm_id", CommonUtil.getEncryptString(reg_id, false)));
				postParams.add(new BasicNameValuePair("lang_cd", getString(R.string.lang_cd)));
				postParams.add(new BasicNameValuePair("store_cd", "am"));
				postParams.add(new BasicNameValuePair("device_id", CommonUtil.getEncryptDevice_id(context, mConfig)));
				// WHAT_SUCCESS comes back to handleMessageHttp only if the request finishes
				// without an exception; otherwise the thread sends WHAT_FAIL.
				mHttp = new HttpThread(GCM_SEND_SERVER, postParams, WHAT_SUCCESS);
				mHttp.start();
			}
		} catch (Exception e) {
			CommonUtil.logPrintStackTrace(e);
		}
	}

	@Override
	protected void onUnregistered(Context context, String reg_id) {
		CommonUtil.logMessage("GCMIntentService::onUnregistered:" + reg_id);
	}

	@Override
	protected void onMessage(Context context, Intent intent) {
		CommonUtil.logMessage("GCMIntentService::onMessage:");
		/* 푸시 메세지 수신 */
		generateNotification(context, intent.getStringExtra("msg"));
	}

	@Override
	protected void onError(Context context, String errorId) {
		CommonUtil.logMessage("GCMIntentService::onError:" + errorId);
	}

	@Override
	protected boolean onRecoverableError(Context context, String errorId) {
		CommonUtil.logMessage("GCMIntentService::onRecoverableError:" + errorId);
		return super.onRecoverableError(context, errorId);
	}

	/**
	 * Issues a notification to inform the user that server has sent a message.
	 */
	@TargetApi(Build.VERSION_CODES.JELLY_BEAN)
	private void generateNotification(Context context, String msg) {
		CommonUtil.logMessage("GCMIntentService::onMessage");
		try {
			CommonUtil.logMessage("GCMIntentService::generateNotification:" + msg);
			// content is the notification text, while message feeds only the optional toast below.
			JSONObject json = new JSONObject(msg);
			String title = CommonUtil.getJsonString(json, TITLE);
			String message = CommonUtil.getJsonString(json, MESSAGE);
			String content = CommonUtil.getJsonString(json, CONTENT);
			/* 표시 및 URL 링크 설정 */
			String link_url = CommonUtil.getJsonString(json, LINK_URL);
			int icon = R.drawable.ic_launcher;
			long when = System.currentTimeMillis();
			NotificationManager manager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
			Notification notification;
			// Tapping opens link_url with ACTION_VIEW; FLAG_ACTIVITY_NEW_TASK is needed because
			// the activity is started from a service context.
			Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(link_url));
			intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
			// Request code 0 here and notification id 0 below mean each new push replaces the
			// previous notification.
			PendingIntent pIntent = PendingIntent.getActivity(context, 0, intent, PendingIntent.FLAG_IMMUTABLE);
			// Three build paths by API level: the constructor with setLatestEventInfo before
			// Honeycomb, builder.getNotification up to Jelly Bean, and build() from Jelly Bean on.
			if (Build.VERSION.SDK_INT < Build.VERSION_CODES.HONEYCOMB) {
				notification = new Notification(icon, content, when);
				notification.setLatestEventInfo(context, title, content, pIntent);
			} else {
				Notification.Builder builder = new Notification.Builder(context).setContentTitle(title).setContentText(content)
						.setContentIntent(pIntent).setSmallIcon(icon).setWhen(when);
				if (Build.VERSION.SDK_INT < Build.VERSION_CODES.JELLY_BEAN)
					notification = builder.getNotification();
				else
					notification = builder.build();
			}
			// Auto-cancel removes the notification from the bar once it is tapped.
			notification.flags |= Notification.FLAG_AUTO_CANCEL;
			/* Notification 전송 */
			manager.notify(0, notification);
			/* Toast 메세지가 있을 경우 전송 */
			// This runs on the service's worker thread, which has no looper, so the main thread shows it.
			if (message.length() > 0)
				mHandler.post(new Runnable() {
					public void run() {
						Toast.makeText(context, message, Toast.LENGTH_LONG).show();
					}
				});
		} catch (Exception e) {
			CommonUtil.logPrintStackTrace(e);
		}
	}

	@Override
	public void handleMessageHttp(Message msg) {
		// Only WHAT_SUCCESS is handled; on WHAT_FAIL the flags stay unchanged, so the next
		// onRegistered with the same id posts again.
		switch (msg.what) {
			case WHAT_SUCCESS: // 작업이 성공적으로 끝났을 경우
				try {
					CommonUtil.logMessage("GCMIntentService: " + mHttp.mResult);
					JSONObject json = new JSONObject(mHttp.mResult);
					boolean result = CommonUtil.getJSONBoolean(json, "result");
					// The preferences change only when the reply's "result" is true; a false or
					// missing result leaves them as they were.
					if (result) {
						CommonUtil.setSharedPreferences(getSharedPreferences(), "gcm_id", registration_Id);
						CommonUtil.setSharedPreferences(getSharedPreferences(), SEND_GCM_ID, true);
					}
				} catch (Exception e) {
					CommonUtil.logPrintStackTrace(e);
				}
				break;
		}
	}

	/* 서버로 POST 요청을 보내고 결과를 핸들러로 전달 */
	class HttpThread extends Thread {
		/**
		 * Reply body, written in run before the handler message is sent, so the receiver can read
		 * it as soon as it gets mWhat.
		 */
		String mResult;
		String mAddr;
		List<NameValuePair> mPostParams;
		int mWhat;

		/**
		 * With this constructor the request body is an empty form.
		 */
		public HttpThread(String addr, int what) {
			mAddr = addr;
			mPostParams = new ArrayList<NameValuePair>();
			mWhat = what;
		}

		public HttpThread(String addr, List<NameValuePair> postParams, int what) {
			mAddr = addr;
			mPostParams = postParams;
			mWhat = what;
		}

		@Override
		public void run() {
			// The client uses timeout parameters from CommonUtil, and its connection manager is
			// shut down in finally whether the request succeeded or failed.
			HttpClient client = new DefaultHttpClient(CommonUtil.getTimeoutHttpParams());
			try {
				HttpPost request = new HttpPost(mAddr);
				UrlEncodedFormEntity formEntity = new UrlEncodedFormEntity(mPostParams);
				request.setEntity(formEntity);
				HttpResponse response = client.execute(request);
				mResult = EntityUtils.toString(response.getEntity());
				mHandler.sendEmptyMessage(mWhat);
			} catch (Exception e) {
				CommonUtil.logPrintStackTrace(e);
				mHandler.sendEmptyMessage(WHAT_FAIL);
			} finally {
				client.getConnectionManager().shutdown();
			}
		}
	}
	
}
