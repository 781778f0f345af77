/*
 * Serves as the shared base for the game's screens: it sets up a full-screen window, works out a
 * portrait screen scale, loads settings and fonts, and provides helpers for resizing views,
 * dialogs, store links and HTTP requests. Requests run on HttpThread, which posts the form fields
 * to a server and hands itself back through mHandlerHttp, so handleMessageHttp reads mResult on
 * the handler's thread and switches on the message's what code. Login and the twelve-hour point
 * reward are handled here, and other codes go to subclass hooks. The static size fields are shared
 * by every subclass and are recomputed in each onCreate.
 */
package com.valnelin.obapufight;

import android.annotation.TargetApi;
import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Point;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Message;
import android.os.StrictMode;
import android.view.Display;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.google.analytics.tracking.android.EasyTracker;
import com.valnelin.framework.impl.HandlerMessageForHttpThread;
import com.valnelin.framework.impl.HandlerMessageForWeakReference;
import com.valnelin.framework.impl.ReferenceHandlerForHttpThread;
import com.valnelin.framework.impl.ReferenceHandlerForWeakReference;
import com.valnelin.obapufight.game.GameActivityWithAD_AdMixer;
import com.valnelin.obapufight.game.GameActivityWithAD_Admob;
import com.valnelin.obapufight.util.CommonUtil;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;
import java.util.Random;

import org.apache.http.HttpResponse;
import org.apache.http.NameValuePair;
import org.apache.http.client.HttpClient;
import org.apache.http.client.entity.UrlEncodedFormEntity;
import org.apache.http.client.methods.HttpPost;
import org.apache.http.impl.client.DefaultHttpClient;
import org.apache.http.message.BasicNameValuePair;
import org.apache.http.util.EntityUtils;
import org.json.JSONObject;

/**
 * Both handler interfaces are implemented so the reference handlers created in onCreate can call
 * back into handleMessageHttp and handleMessageWeak.
 */
public abstract class BaseActivity extends Activity implements HandlerMessageForHttpThread, HandlerMessageForWeakReference {
	public static final String TAG = "obapufight";
	
	public static final String GCM_SENDER_ID = "YOUR_GCM_SENDER_ID";
	
	public static final String LANG_CD = "lang_cd";
	public static final String STORE_CD = "store_cd";
	public static final String PTYPE = "ptype";
	public static final String RESULT = "result";
	
	
	public static final String NOTICE_ID = "notice_id";
	public static final String TITLE = "title";
	public static final String CONTENT = "content";
	public static final String LINK_URL = "link_url";
	public static final String LINK_BTN = "link_button";
	
	
	public static final String RSET = "rset";
	public static final String NEVER_AGAIN_APPS = "never_again_apps";
	
    // 게임 화면 사이즈 일치를 위한 메모리
    public static int Width = 480;
    public static int Height = 800;
    /**
     * Scale factor from the background image width to the screen width; it stays 1.0 unless the
     * screen is wider than the image, and every resize helper below does nothing at 1.0 or less.
     */
    public static float _unit = 1.0f;
    public static float _density = 1.0f;
    public static int BG_WIDTH = 480;
    public static float IMAGE_WIDTH = 400;
    public static float BASE_WIDTH = 480;

    public String ERROR_NETWORK = "";
    public String ERROR_FAIL = "";
    
	public static final int FRUSTUM_WIDTH = 480;
	public static final int FRUSTUM_HEIGHT = 800;
	
	protected SharedPreferences mConfig;
    public ReferenceHandlerForHttpThread mHandlerHttp;
    public ReferenceHandlerForWeakReference mHandlerWeak;
    protected HttpThread mHttp;
    /**
     * Decode options for the background image: no subsampling, and RGB_565 at two bytes per pixel
     * instead of four.
     */
    public BitmapFactory.Options optionJpg = new BitmapFactory.Options();
    public static final Random rnd = new Random();
	
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		// Window features have to be requested before any content is set, so this runs first.
		requestWindowFeature(Window.FEATURE_NO_TITLE); //Hide the title bar
		getWindow().setFlags(
				WindowManager.LayoutParams.FLAG_FULLSCREEN,
				WindowManager.LayoutParams.FLAG_FULLSCREEN
			);
		
		super.onCreate(savedInstanceState);
		
		ERROR_NETWORK = getString(R.string.error_network);
		ERROR_FAIL = getString(R.string.error_fail_transmission);
		
		// Holds login data and the device id used by HttpThread; it must be set before any request
		// is built.
		mConfig = getSharedPreferences(TAG, Activity.MODE_PRIVATE);
		mImm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
		
		optionJpg.inSampleSize = 1;
		optionJpg.inPurgeable = true;
		optionJpg.inDither = true;
		optionJpg.inPreferredConfig = Bitmap.Config.RGB_565;
		
		setScreenOrientation();
		
		// Both handlers must exist before getPointDay starts a request, because HttpThread posts
		// its result to mHandlerHttp.
		mHandlerHttp = new ReferenceHandlerForHttpThread(this);
		mHandlerWeak = new ReferenceHandlerForWeakReference(this);
		
		// Settings must be loaded before the language checks below and before the point date is
		// read.
		Settings.load(this);
		
		// Japanese, Chinese and Russian leave faceIlSip null, so setTypeface gets a null face for
		// those languages.
		if(!Settings.isJapanese() && !Settings.isChinese() && !Settings.isRussian()){
			faceIlSip = Typeface.createFromAsset(getAssets(), "RixSkybikeM.ttf");
			faceStyle = Typeface.BOLD;
		}
		
		CommonUtil.setLocalDB(this);
		
		// 12시간 다되면 별 추가해준다
		getPointDay();
	}
	
	protected InputMethodManager mImm;
	protected Typeface faceIlSip = null;
	protected int faceStyle = Typeface.BOLD;
	
	/**
	 * Called after the daily points are added so the subclass can redraw its point display.
	 */
	protected abstract void refreshPoint();
	
	/**
	 * Activity가 사용자에게 보이면 호출되는 메소드
	 */
	@Override
	protected void onStart() {
		super.onStart();
		
		// Paired with activityStop in onStop so analytics records each visible session.
		EasyTracker.getInstance(this).activityStart(this);
	}
	
    /**
     * Activity가 사용자에게 보이지 않을 때 호출되는 메소드
     */
	@Override
    protected void onStop() {
		super.onStop();
		
		EasyTracker.getInstance(this).activityStop(this);
	}

	protected void setControl() {
	}
	
	@TargetApi(Build.VERSION_CODES.HONEYCOMB_MR2)
	private void setScreenOrientation() {
		Display display = ((WindowManager) getSystemService(Context.WINDOW_SERVICE)).getDefaultDisplay();
		
		// Older platforms lack Display.getSize, so the deprecated width and height getters are
		// used there.
		if(Build.VERSION.SDK_INT < Build.VERSION_CODES.HONEYCOMB_MR2) {
			Width = display.getWidth();
			Height = display.getHeight();
		}
		else {
			Point point = new Point();
			display.getSize(point);
			Width = point.x;
			Height = point.y;
		}
		
		// Width and Height are forced to portrait order, e.g. a landscape 1280x720 reading becomes
		// Width 720, Height 1280.
		if(Width > Height) {
			int temp = Width;
			
			Width = Height;
			Height = temp;
		}
		
		// Only the decoded width of the base drawable is needed, so the bitmap is recycled right
		// after it is read.
		Bitmap img = BitmapFactory.decodeResource(getResources(), R.drawable.base, optionJpg);
		BG_WIDTH = img.getWidth();
		
		if(BG_WIDTH > 0) {
			// Example: Width 720 and BG_WIDTH 480 give _unit 1.5; a 480 px screen keeps the
			// previous value.
			if(Width > BG_WIDTH)
				_unit = (float) Width / (float) BG_WIDTH;
		}
		img.recycle();
		
		_density = getResources().getDisplayMetrics().density;
	}
	
	/**
	 * The one-argument size helpers scale both width and height, and skip the lookup entirely when
	 * no scaling applies.
	 */
	public void setImageViewSize(int r_id) {
		if(_unit > 1.0f) {
			setImageViewSize(r_id, true, true);
		}
	}
	
	public void setBackgroundSize(int r_id) {
		if(_unit > 1.0f) {
			setBackgroundSize(r_id, true, true);
		}
	}
	
	/**
	 * Any exception from resizing is logged rather than passed on, as in the id-based versions.
	 */
	public void setBackgroundSize(View vie) {
		if(_unit > 1.0f) {
			try {
				setViewSize(vie, vie.getBackground(), true, true);
			} catch (Exception e) {
				logPrintStackTrace(e);
			}
		}
	}
	
	public void setButtonSize(int r_id) {
		if(_unit > 1.0f) {
			setButtonSize(r_id, true, true);
		}
	}
	
	public void setImageViewSize(int r_id, boolean resize_w, boolean resize_h) {
		try {
			ImageView vie = (ImageView)findViewById(r_id);
			setViewSize(vie, vie.getDrawable(), resize_w, resize_h);
		} catch (Exception e) {
			logPrintStackTrace(e);
		}
	}
	
	public void setBackgroundSize(int r_id, boolean resize_w, boolean resize_h) {
		try {
			View vie = findViewById(r_id);
			setViewSize(vie, vie.getBackground(), resize_w, resize_h);
		} catch (Exception e) {
			logPrintStackTrace(e);
		}
	}
	
	public void setButtonSize(int r_id, boolean resize_w, boolean resize_h) {
		try {
			Button vie = (Button)findViewById(r_id);
			setViewSize(vie, vie.getBackground(), resize_w, resize_h);
		} catch (Exception e) {
			logPrintStackTrace(e);
		}
	}
	
	/**
	 * Sets the layout size from the drawable's intrinsic size times _unit, so a 200x80 image at
	 * _unit 1.5 becomes 300x120; a null view or drawable leaves the layout untouched.
	 */
	public void setViewSize(View vie, Drawable img, boolean resize_w, boolean resize_h) throws Exception{
		if(_unit > 1.0f && vie != null && img != null){
			ViewGroup.LayoutParams params  = vie.getLayoutParams();
			
			if(resize_w) params.width = (int) (img.getIntrinsicWidth() * _unit);
			if(resize_h) params.height = (int) (img.getIntrinsicHeight() * _unit);
			
			vie.setLayoutParams(params);
		}
	}
	
	/**
	 * padding_top is in dp: it is scaled by _unit, converted to pixels and rounded by adding 0.5
	 * before truncation.
	 */
	public void setPaddingTop(int r_id, int padding_top) {
		View view = findViewById(r_id);
		
		if(_unit > 1.0f) {
			CommonUtil.setPaddingTop(view, (int) (CommonUtil.convertDpToPixel(padding_top * _unit, this) + 0.5f));
		}
	}
	
	protected void setSharedPreferences(SharedPreferences sharedPreferences, String key, String value){
		CommonUtil.setSharedPreferences(sharedPreferences, key, value);
	}
	
	protected void setSharedPreferences(SharedPreferences sharedPreferences, String key, int value){
		CommonUtil.setSharedPreferences(sharedPreferences, key, value);
	}
	
	protected void setSharedPreferences(SharedPreferences sharedPreferences, String key, boolean value){
		CommonUtil.setSharedPreferences(sharedPreferences, key, value);
	}
	
	protected void setSharedPreferences(SharedPreferences sharedPreferences, String key, long value){
		CommonUtil.setSharedPreferences(sharedPreferences, key, value);
	}
	
	private AlertDialog.Builder dlgErrorMessage;
	protected void showErrorMessage(String message) {
		showErrorMessage(getString(R.string.error_title), message);
	}
	
	/**
	 * The builder is created once with its button and reused, so every call sets a fresh title and
	 * message and shows a new dialog from it.
	 */
	protected void showErrorMessage(String title, String message) {
		try {
			if(dlgErrorMessage == null) {
				dlgErrorMessage = 
					new AlertDialog.Builder(this)
						.setPositiveButton(getString(R.string.error_button), null);
			}
			
			dlgErrorMessage
				.setTitle(title)
				.setMessage(message)
				.show();
			
		} catch (Exception e) {
			logPrintStackTrace(e);
		}
	}
	
	/**
	 * INVISIBLE keeps the view's space in the layout, unlike GONE.
	 */
	public static int booleanToIntVisible(boolean bShow) {
		return bShow ? View.VISIBLE : View.INVISIBLE; 
	}
	
	protected void logPrintStackTrace(Exception e) {
		CommonUtil.logPrintStackTrace(e);
	}
	
	protected void elseHandleMessageHttp(Message msg) {
	}
	
	protected void elseHandleMessageHttp(String response, JSONObject jsObject) {
	}
	
	protected void showActivityIndicatorView(boolean bShow) {
	}
	

	/**
	 * Makes the view's height follow the bitmap's aspect ratio at the view's current width, e.g.
	 * width 600 with a 400x300 bitmap gives 600*300/400 = 450 in integer arithmetic. With no
	 * bitmap the height is 0.75 of the width when is_null is set, otherwise 0.
	 */
	protected void setImageViewSize(ImageView img, Bitmap bit, boolean is_null) {
		ViewGroup.LayoutParams params  = img.getLayoutParams();

		if(bit != null) {
			// The width check avoids a zero height before layout and the bitmap check avoids
			// division by zero.
			if(img.getWidth() > 0 && bit.getWidth() > 0) {
				params.height = img.getWidth() * bit.getHeight() / bit.getWidth();
			}
		}
		else {
			float height = 0.0f;
			if(is_null) {
				height = 0.75f;
			}
			params.height = (int) (img.getWidth() * height);
		}
		
		img.setLayoutParams(params);
	}

	/**
	 * Seconds, not milliseconds: 60*60*12 = 43200, twelve hours, compared against times in
	 * seconds.
	 */
	private static final long ADAY = 60 * 60 * 12;
	/**
	 * Asks the server for its time when there is no stored point date or when the device clock
	 * shows more than ADAY seconds since it, e.g. today 100000 and stored 50000 differ by 50000 >
	 * 43200, so a request is sent. The reward itself is decided later against the server's time.
	 */
	public void getPointDay() {
		boolean request = false;
		long before_date = Settings.getPointDate();
		
		if(before_date > 0) {
			Calendar calendar = Calendar.getInstance();
			long today = calendar.getTimeInMillis() / 1000;
		
			CommonUtil.logMessage("today       : " + today);
			CommonUtil.logMessage("before_date : " + before_date);
			
			if(today - before_date > ADAY) {
				request = true;
			}
		}
		else {
			request = true;
		}
		
		if(request) {
			mHttp = new HttpThread("http://time.gamestudio.example/member/get_mktime", WHAT_POINTDATE);
			mHttp.start();
		}
	}
	
	public static final int WHAT_ERROR			= -1;
	public static final int WHAT_LOGIN			= 0;
	public static final int WHAT_JOIN			= 1;
	public static final int WHAT_APPS			= 3;
	public static final int WHAT_CLICK_LINK		= 4;
	public static final int WHAT_APP_NOTICE		= 5;
	public static final int WHAT_HIDE_LOGO		= 6;
	public static final int WHAT_POINTDATE		= 7;
	public static final int WHAT_DROP_OUT		= 8;
	public static final int WHAT_RANKING_LIST	= 9;
	public static final int WHAT_FACEBOOK		= 10;
	public static final int WHAT_REFRESH_AD		= 11;
	public static final int WHAT_SHOW_HELP		= 12;
	
	/**
	 * Runs on the handler's thread once an HttpThread finishes. msg.obj is the thread that
	 * answered and mResult is read from it.
	 */
	public void handleMessageHttp(Message msg) {
		// Requests can overlap, so the result is read from the one that answered.
		mHttp = (HttpThread) msg.obj;
		// httpLogin calls the indicator hook with false before a request, and any reply here calls
		// it with true; subclasses decide what each value shows.
		showActivityIndicatorView(true);
		
		switch (msg.what) {
		case WHAT_ERROR:
			showErrorMessage(ERROR_NETWORK);
			break;
			
		// HttpThread turns a failed login request into an empty mResult under this code, so new
		// JSONObject throws and the catch shows the login dialog again with the network error.
		case WHAT_LOGIN:
			try {
				JSONObject record = new JSONObject(mHttp.mResult);
				
				// On success the decrypted id, user name and file name, the nation and the join
				// type are stored, and login_flag "1" is set, which isLogin checks together with a
				// non-empty cs_id.
				if(record.getBoolean(RESULT)) {
					String cs_id = CommonUtil.getDecryptString(CommonUtil.getJsonString(record, "cs_id"), true);
					String usrnm = CommonUtil.getDecryptString(CommonUtil.getJsonString(record, "usrnm"), true);
					String filename = CommonUtil.getDecryptString(CommonUtil.getJsonString(record, "filename"));
					
					String nation = CommonUtil.decodeForUtf8(CommonUtil.getJsonString(record, "nation"));
					
					setSharedPreferences(mConfig, "cs_id", cs_id);
					setSharedPreferences(mConfig, "usrnm", usrnm);
					setSharedPreferences(mConfig, "nation", nation);
					
					setSharedPreferences(mConfig, "filename", filename);
					
					setSharedPreferences(mConfig, "login_flag", "1");
					setSharedPreferences(mConfig, "join_type", CommonUtil.getJsonString(record, "join_type"));
					
					// Hook for subclasses; it runs only after all login values are saved.
					loginAfter();
				}
				else {
					// The server's message is shown when present, otherwise a generic login
					// failure, and the dialog reopens with the typed password kept.
					String message = CommonUtil.getMessageFromJSON(record);
					
					if(message.length() < 1) {
						message = getString(R.string.error_fail_login);
					}
					
					showLoginDialog(edtPW.getText().toString(), message);
				}
			} catch (Exception e) {
				logPrintStackTrace(e);
				
				showLoginDialog(edtPW.getText().toString(), ERROR_NETWORK);
			}
			break;
				
		case WHAT_POINTDATE:
			try {
				JSONObject record = new JSONObject(mHttp.mResult);
				// The server's time in seconds comes back in the result field; a value that does
				// not convert to a positive number awards nothing and saves nothing.
				long point_date = CommonUtil.toLong(CommonUtil.getJsonString(record, RESULT));
				boolean save = false;
				
				if(point_date > 0) {
					long before_date = Settings.getPointDate();
					
					if(before_date > 0) {
						CommonUtil.logMessage("point_date  : " + point_date);
						CommonUtil.logMessage("before_date : " + before_date);
						
						// Example: server time 200000 and stored 150000 differ by 50000 > 43200,
						// so POINT_ADAY points are added and 200000 becomes the new stored date.
						if(point_date - before_date > ADAY) {
							int point = Settings.POINT_ADAY;
							Settings.addPoint(point);
							refreshPoint();
							
							showErrorMessage(getString(R.string.title_point_aday), getEditString(R.string.edit_point_aday , point));
							
							save = true;
						}
					}
					else {
						// With no earlier date the server time is only recorded as the starting
						// point, without a reward.
						save = true;
					}
				}
				
				// The date is not saved when twelve hours have not passed, so the next check still
				// counts from the last reward.
				if(save) {
					Settings.setPointDate(point_date);
				}
			} catch (Exception e) {
				CommonUtil.logPrintStackTrace(e);
			}
			break;
			
		// Any other what code, including those used by subclasses, is passed to
		// elseHandleMessageHttp.
		default:
			elseHandleMessageHttp(msg);
			break;
		}
	}
	
	protected void elseHandleMessageWeak(Message msg) {
	}
	
	public void handleMessageWeak(Message msg) {
		elseHandleMessageWeak(msg);
	}

	@TargetApi(Build.VERSION_CODES.GINGERBREAD)
	public void setThreadPolicy() {
		if (android.os.Build.VERSION.SDK_INT > Build.VERSION_CODES.FROYO) {
			// permitAll lifts StrictMode checks on the calling thread, including network access on
			// the main thread.
			StrictMode.ThreadPolicy policy = new StrictMode.ThreadPolicy.Builder().permitAll().build();
			StrictMode.setThreadPolicy(policy);
		}
	}
	
	protected void runNotificationService() {
		
	}
	
	/**
	 * The game activity class is chosen by Settings.isKorean(), and the stage number goes in the
	 * "stage" extra.
	 */
	protected void showGame(int stage) {
		Intent intent = null;
		
		if(Settings.isKorean()){
			intent = new Intent(this, GameActivityWithAD_AdMixer.class);
		}
		else{
			intent = new Intent(this, GameActivityWithAD_Admob.class);
		}
		
		intent.putExtra("stage", stage);
		startActivity(intent);
	}
	
	/**
	 * Numbers are turned into strings and passed to CommonUtil.getEditString with the resource id.
	 */
	protected String getEditString(int resId, int replacement) {
		return getEditString(resId, replacement + "");
	}
	
	protected String getEditString(int resId, long replacement) {
		return getEditString(resId, replacement + "");
	}
	
	protected String getEditString(int resId, String replacement) {
		return CommonUtil.getEditString(this, resId, replacement);
	}
	
	/**
	 * Google Play store codes open the Play app link; other stores open store_url. Any exception,
	 * including a missing handler for the intent, falls back to the Play app link.
	 */
	public void showAppMarket(String store_cd, String store_url, String package_id, boolean inStore, int requestcode) {
		try {
			if(CommonUtil.isGooglePlay(store_cd)) {
				showPlayGoogleApp(package_id, requestcode);
			}
			else {
				CommonUtil.logMessage("showAppMarket : " + CommonUtil.getDownloadUrl(store_cd, inStore));
				
				Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(store_url));
				startActivityBranch(intent, requestcode);
			}
		} catch (Exception e) {
			showPlayGoogleApp(package_id, requestcode);
		}
	}
	
	/**
	 * A positive request code starts the activity for a result; zero or less starts it plainly.
	 */
	public void startActivityBranch(Intent intent, int requestcode) throws Exception {
		if(requestcode > 0) {
			startActivityForResult(intent, requestcode);
		}
		else {
			startActivity(intent);
		}
	}
	
	/**
	 * If no app can open the Play URI, startActivity throws and the web form of the link is tried.
	 */
	public void showPlayGoogleApp(String package_id, int requestcode) {
		CommonUtil.logMessage("showPlayGoogleApp : " + CommonUtil.getPlayGoogleUri(package_id, false));
		
		try {
			Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(CommonUtil.getPlayGoogleUri(package_id, false)));
			
			startActivityBranch(intent, requestcode);
		} catch (Exception e) {
			showPlayGoogleWeb(package_id, requestcode);
		}
	}
	
	/**
	 * Last fallback: if the web link cannot open either, only an error dialog is shown.
	 */
	public void showPlayGoogleWeb(String package_id, int requestcode) {
		CommonUtil.logMessage("showPlayGoogleWeb : " + CommonUtil.getPlayGoogleUri(package_id, true));
		
		try {
			Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(CommonUtil.getPlayGoogleUri(package_id, true)));
			
			startActivityBranch(intent, requestcode);
		} catch (Exception e) {
			showErrorMessage(getString(R.string.error_screen));
		}
	}
	
	/**
	 * Posts mPostParams as a form to mAddr on its own thread and sends itself to mHandlerHttp with
	 * mWhat, or with WHAT_ERROR on failure. mResult is set before the message is sent, so the
	 * handler sees it.
	 */
	class HttpThread extends Thread {
		String mAddr;
		List<NameValuePair> mPostParams;
		String mResult;
		int mWhat;

		public HttpThread(String addr, int what) {
			mAddr = addr;
			mPostParams = new ArrayList<NameValuePair>();
			mWhat = what;
			
			setCommomParam();
		}
		
		/**
		 * The caller's list is used as is, so the common parameters are appended to that same
		 * list.
		 */
		public HttpThread(String addr, List<NameValuePair> postParams, int what) {
			mAddr = addr;
			mPostParams = postParams;
			mWhat = what;
			
			setCommomParam();
		}
		
		/**
		 * Adds device_id, ptype, lang_cd and store_cd to every request; nothing is added when the
		 * list is null.
		 */
		private void setCommomParam(){
			if(mPostParams != null){
				mPostParams.add(new BasicNameValuePair("device_id", CommonUtil.getEncryptDevice_id(BaseActivity.this, mConfig)));
				mPostParams.add(new BasicNameValuePair(PTYPE, ptype));
				mPostParams.add(new BasicNameValuePair(LANG_CD, Settings.lang_cd));
				mPostParams.add(new BasicNameValuePair(STORE_CD, store_cd));
			}
		}

		public void run() {
			HttpClient client = new DefaultHttpClient(CommonUtil.getTimeoutHttpParams());
			try {
				HttpPost request = new HttpPost(mAddr);

				UrlEncodedFormEntity formEntity = new UrlEncodedFormEntity(mPostParams);
				request.setEntity(formEntity);

				HttpResponse response = client.execute(request);
				mResult = EntityUtils.toString(response.getEntity());

				// The message goes out before logging, so the handler may already be working while
				// the result is logged.
				mHandlerHttp.obtainMessage(mWhat, this).sendToTarget();

				CommonUtil.logMessage(mResult);

			} catch (Exception e) {
				logPrintStackTrace(e);
				
				// Login failures keep WHAT_LOGIN with an empty result so the login dialog can
				// reopen; every other request reports WHAT_ERROR.
				switch (mWhat) {
				case WHAT_LOGIN:
					mResult = "";
					mHandlerHttp.obtainMessage(mWhat, this).sendToTarget();
					break;

				default:
					mHandlerHttp.obtainMessage(WHAT_ERROR, this).sendToTarget();
					break;
				}
			} finally {
				// Runs whether the request succeeded or failed, so each thread closes its own
				// client's connections.
				client.getConnectionManager().shutdown();
			}
		}
	}
	
	protected static final String ptype = "2";
	protected static final String store_cd = "am";
	
	protected String getCs_id(){
		return CommonUtil.getCs_id(mConfig);
	}
	
	protected String getUsrnm(){
		return CommonUtil.getUsrnm(mConfig);
	}
	
	protected String getJointype(){
		return mConfig.getString("join_type", "");
	}
	
	protected boolean isFacebookLogin(){
		return getJointype().equals("2");
	}
	
	protected String getNation(){
		return CommonUtil.getNation(mConfig);
	}
	
	protected void showNetworkErrorMessage() {
		// Only the "kt" store code gets a dialog whose button finishes the activity; every other
		// store code gets the ordinary network error dialog.
		if("kt".equals(store_cd)) {
			try {
				if(dlgNetworkErrorMessage == null) {
					dlgNetworkErrorMessage = 
						new AlertDialog.Builder(this)
							.setPositiveButton(
									getString(R.string.error_button), 
									new DialogInterface.OnClickListener() {
										@Override
										public void onClick(DialogInterface dialog, int which) {
											finish();
										}
									}
								)
							.setTitle(R.string.error_title)
							.setMessage(R.string.error_network_kt);
				}
				
				dlgNetworkErrorMessage.show();
			} catch (Exception e) {
				logPrintStackTrace(e);
			}
		}
		else {
			showErrorMessage(ERROR_NETWORK);
		}
	}
	
	private AlertDialog.Builder dlgNetworkErrorMessage;
	
	private AlertDialog dlgLogin;
	private EditText edtPW;
	private TextView txtError;
	
	protected boolean isLogin(){
		if("1".equals(mConfig.getString("login_flag", "")) && getCs_id().length() > 0)
			return true;
		
		return false;
	}
	
	protected void showLoginDialog(){
		showLoginDialog("", null);
	}
	
	/**
	 * The layout is inflated and the listeners are wired only on the first call; later calls reuse
	 * the same dialog and just reset the password text and the error line. A null message hides
	 * the error line.
	 */
	protected void showLoginDialog(String pw, String message){
		if(dlgLogin == null) {
			LinearLayout linear = (LinearLayout) View.inflate(this, R.layout.dialog_login, null);

			edtPW = (EditText) linear.findViewById(R.id.edt_pw);
			txtError = (TextView) linear.findViewById(R.id.txt_error);
			
			Button btnConfirm = (Button) linear.findViewById(R.id.btn_confirm);
			Button btnJoin = (Button) linear.findViewById(R.id.btn_join);
			Button btnCancel = (Button) linear.findViewById(R.id.btn_cancel);
			
			Button btnFacebook = (Button) linear.findViewById(R.id.btn_facebook);
			
			edtPW.setOnEditorActionListener(mEditorAction);
			
			AlertDialog.Builder builder = new AlertDialog.Builder(this);
			
			builder.setView(linear);
			builder.setTitle(getString(R.string.title_login));
			builder.setIcon(null);

			btnConfirm.setOnClickListener(new View.OnClickListener() {
				public void onClick(View v) {
					// login() returns false only for an empty password, and then it has already
					// reopened the dialog with an error, so the dialog stays open.
					if(login()) {
						dlgLoginDismiss();
					}
				}
			});
			
			btnJoin.setOnClickListener(new View.OnClickListener() {
				public void onClick(View v) {
					Intent intent = new Intent(BaseActivity.this, JoinActivity.class);
					intent.putExtra(JoinActivity.SCREEN_TYPE, JoinActivity.SCREEN_JOIN);
					startActivity(intent);
					
					dlgLoginDismiss();
				}
			});
			
			btnCancel.setOnClickListener(new View.OnClickListener() {
				public void onClick(View v) {
					dlgLoginDismiss();
				}
			});
			
			btnFacebook.setOnClickListener(new View.OnClickListener() {
				public void onClick(View v) {
					// The dialog is closed before loginFacebook, which does nothing here unless a
					// subclass overrides it.
					dlgLoginDismiss();
					loginFacebook();
				}
			});
			
			dlgLogin = builder.create();
		}

		edtPW.setText(pw);
		
		if(message == null) {
			txtError.setVisibility(View.GONE);
		}
		else {
			txtError.setVisibility(View.VISIBLE);
			txtError.setText(message);
		}
		
		dlgLogin.show();
	}
	
	public void loginFacebook() {
		
		
	}
	
	/**
	 * Uses edtPW's window token, so it can only work after showLoginDialog has created the dialog;
	 * failures are logged.
	 */
	private void dlgLoginDismiss() {
		// 로그인창이 사라질때 키보드도 숨겨줘야 한다
		try {
			mImm.hideSoftInputFromWindow(edtPW.getWindowToken(), 0);
			dlgLogin.dismiss();
		} catch (Exception e) {
			logPrintStackTrace(e);
		}
	}
	
	TextView.OnEditorActionListener mEditorAction = new TextView.OnEditorActionListener() {
		@Override
		public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
			boolean handled = false;
			
			// Only the keyboard's send action is handled; returning false for other actions lets
			// the default handling run.
			if (actionId == EditorInfo.IME_ACTION_SEND) {
				switch (v.getId()) {
				case R.id.edt_pw:
					// The dialog is closed first; if the password is empty, login() opens it again
					// with the error.
					dlgLoginDismiss();
					login();
					break;
					
				default:
					mImm.hideSoftInputFromWindow(v.getWindowToken(), 0);
					break;
				}
				
				handled = true;
			}
			
			return handled;
		}
	};
	
	private boolean login() {
		boolean login = false;

		if(edtPW.getText().length() < 1) {
			showLoginDialog(edtPW.getText().toString(), getString(R.string.error_pw_required));
		}
		else {
			login = true;
			httpLogin();
		}
		
		return login;
	}
	
	/**
	 * The password is encrypted before being posted; the reply arrives in handleMessageHttp under
	 * WHAT_LOGIN.
	 */
	private void httpLogin() {
		showActivityIndicatorView(false);

		List<NameValuePair> postParams = new ArrayList<NameValuePair>();
		postParams.add(new BasicNameValuePair("cs_pw", CommonUtil.getEncryptString(edtPW.getText().toString(), false)));
		
		mHttp = new HttpThread("https://ranking.gamestudio.example/member/login_op", postParams, WHAT_LOGIN);
		mHttp.start();
	}
	
	public static final String DUMMY_STRING = "                                                                                                                                                 ";
	
	protected void sendRankingData() {
		Settings.sendRankingData(this);
	}
	
	protected void loginAfter() {
		
	}
	
	/**
	 * faceStyle defaults to bold, and faceIlSip stays null for the languages skipped in onCreate.
	 */
	protected void setTypeface(TextView view) {
		CommonUtil.setTypeface(view, faceIlSip, faceStyle);
	}
	
}
