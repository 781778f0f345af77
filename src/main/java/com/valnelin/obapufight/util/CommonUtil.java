/*
 * Static helpers shared across the app, holding no mutable state: callers pass in the
 * SharedPreferences and Context they work on. The class defines server base URLs, store codes, and
 * key names that serve as preference keys and JSON field names. It also has typed preference
 * writers and readers, lenient number and JSON readers, wrappers that pass identifiers through
 * MCrypt, and small view, network, storage and package helpers. Most helpers swallow or log errors
 * and return "", 0, null or false; only the getJson* readers declare thrown exceptions.
 */
package com.valnelin.obapufight.util;

import android.content.Context;
import android.content.SharedPreferences;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.pm.Signature;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.Typeface;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.os.Environment;
import android.provider.Settings;
import android.telephony.TelephonyManager;
import android.util.Base64;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.valnelin.obapufight.R;
import com.valnelin.obapufight.model.NationsDAO;
import com.valnelin.obapufight.model.StageDAO;
import com.valnelin.obapufight.model.base.LogDatabase;
import com.valnelin.obapufight.model.base.LogModel;

import java.io.File;
import java.io.InputStream;
import java.net.URL;
import java.net.URLDecoder;
import java.net.URLEncoder;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.Calendar;
import java.util.Locale;

import org.apache.http.params.BasicHttpParams;
import org.apache.http.params.HttpConnectionParams;
import org.apache.http.params.HttpParams;
import org.json.JSONArray;
import org.json.JSONObject;

public class CommonUtil {
	public static final String APPS_URL = "http://apps.studio.example";
	public static final String GCM_URL = "http://push.studio.example";
	public static final String RANKING_URL = "http://ranking.studio.example";

	/**
	 * Store code of this build: isGooglePlay() and isAmazon() compare against it, so with "am" the
	 * first returns true and the second false.
	 */
	public static final String store_cd = "am";
	public static final String app_id = "obapufight";
	public static final String ptype = "2";
	public static final String ws_ver = "2";

	public static final int LIST_PADDING_TOP = 35;

	/**
	 * Shadow radius and offsets are shared by every colour case in setSubtitle; only the shadow
	 * colour changes.
	 */
	private static final float shadow_radius = 0.5f;
	private static final float shadow_dx = 2;
	private static final float shadow_dy = 2;

	/**
	 * Key names; CS_ID, USRNM, FILENAME, GCM_ID, NATION, DEVICE_ID and LOGINFLAG are read from
	 * preferences below, and VALUES is read from server JSON in getMessageFromJSON.
	 */
	public static final String APP_ID = "app_id";
	public static final String PTYPE = "ptype";
	public static final String JOINED = "joined";
	public static final String LANG_CD = "lang_cd";
	public static final String STORE_CD = "store_cd";
	public static final String CS_ID = "cs_id";
	public static final String CS_PW = "cs_pw";
	public static final String CS_NPW = "cs_npw";
	public static final String USRNM = "usrnm";
	public static final String NATION = "nation";
	public static final String WS_VER = "ws_ver";
	public static final String JOINTYPE = "join_type";
	public static final String JOINTYPE_RANKING = "1";
	public static final String JOINTYPE_FACEBOOK = "2";
	public static final String RESULT = "result";
	public static final String VALUES = "values";
	public static final String EMAIL = "email";
	public static final String HP = "hp";
	public static final String PERSON = "person";
	public static final String RANK = "rank";
	public static final String SCORE = "score";
	public static final String PIC_ID = "pic_id";
	public static final String TYPE = "type";
	public static final String FILENAME = "filename";
	public static final String COUNT = "count";
	public static final String STAGE = "stage";
	public static final String POWER = "power";
	public static final String CONTENT = "content";
	public static final String GCM_ID = "gcm_id";
	public static final String DEVICE_ID = "device_id";


	public static final String NOTI_HOUR = "noti_hour";
	public static final String NOTI_MIN = "noti_min";
	public static final String NOTICE_ID = "notice_id";
	public static final String NOTICE_TYPE = "notice_type";
	public static final String LINK_URL = "link_url";
	public static final String LINK_BTN = "link_button";
	public static final String TITLE = "title";

	public static final String CATEGORY = "category";
	public static final String SP = "sp";
	public static final String RSET = "rset";
	public static final String SPEED = "speed";

	public static final String GCM_SEND = "gcm_send";
	public static final String RE_JOIN = "re_join";

	public static final String LOGINFLAG = "login_flag";

	/**
	 * 연결timeout 처리
	 */
	public static final int TIMEOUT = 10000;

	public static final String IS_NEVER_AGAIN_APP_NOTICE = "is_never_again_app_notice_";
	public static final String IS_NEVER_AGAIN_UPLOAD_NOTICE = "is_never_again_upload_notice";

	/**
	 * Each overload writes one value with commit(), which stores synchronously before returning;
	 * its success flag is ignored.
	 */
	public static void setSharedPreferences(SharedPreferences config, String key, String value) {
		SharedPreferences.Editor sEdit = config.edit();
		sEdit.putString(key, value);
		sEdit.commit();
	}

	public static void setSharedPreferences(SharedPreferences config, String key, int value) {
		SharedPreferences.Editor sEdit = config.edit();
		sEdit.putInt(key, value);
		sEdit.commit();
	}

	public static void setSharedPreferences(SharedPreferences config, String key, boolean value) {
		SharedPreferences.Editor sEdit = config.edit();
		sEdit.putBoolean(key, value);
		sEdit.commit();
	}

	public static void setSharedPreferences(SharedPreferences config, String key, long value) {
		SharedPreferences.Editor sEdit = config.edit();
		sEdit.putLong(key, value);
		sEdit.commit();
	}

	/**
	 * Logs with an empty tag, one line for the exception and one two-space-indented line per stack
	 * frame; causes are not printed.
	 */
	public static void logPrintStackTrace(Exception e) {
		Log.e("", e.toString());
		for (StackTraceElement ste : e.getStackTrace()) {
			Log.e("", "  " + ste.toString());
		}
	}



	/**
	 * JSON Data에서 에러 메세지 가져오기
	 */
	public static String getMessageFromJSON(JSONObject record) {
		// Joins each element of the "values" array with newlines, e.g. ["a","b"] gives "a\nb". If
		// the key is missing or is not an array, the exception is logged and the text built so
		// far, usually "", is returned.
		String message = "";
		try {
			JSONArray errors = record.getJSONArray(VALUES);
			for (int i = 0; i < errors.length(); i++) {
				String error = errors.getString(i);
				if (message.length() > 0) {
					message += "\n";
				}
				message += error;
			}
		} catch (Exception e) {
			CommonUtil.logPrintStackTrace(e);
		}
		return message;
	}

	public static HttpParams getTimeoutHttpParams() {
		// timeout 설정
		HttpParams params = new BasicHttpParams();
		// The same TIMEOUT of 10000 ms applies to connecting and to waiting for socket data.
		HttpConnectionParams.setConnectionTimeout(params, TIMEOUT);
		HttpConnectionParams.setSoTimeout(params, TIMEOUT);
		return params;
	}

	public static int toInt(String str) {
		return toInt(str, 0);
	}

	/**
	 * Any parse failure returns def_int, including null, "", "12.5" or a value beyond int range;
	 * e.g. toInt("abc", -1) gives -1.
	 */
	public static int toInt(String str, int def_int) {
		int num = def_int;
		try {
			num = Integer.parseInt(str);
		} catch (Exception e) {
		}
		return num;
	}

	public static long toLong(String str) {
		return toLong(str, 0);
	}

	/**
	 * Same fallback rule as toInt, but over the long range.
	 */
	public static long toLong(String str, long def_int) {
		long num = def_int;
		try {
			num = Long.parseLong(str);
		} catch (Exception e) {
		}
		return num;
	}

	public static boolean isAvailableNetwork(Context context) {
		ConnectivityManager mgr = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
		NetworkInfo ni = mgr.getActiveNetworkInfo();
		// No active network gives null, which is reported as unavailable.
		return ni != null ? ni.isAvailable() : false;
	}

	public static String getJsonString(JSONObject record, String name) throws Exception {
		String value = "";
		// A missing key yields ""; a present key is read through org.json, so only its value type
		// can still make this throw.
		if (record.has(name)) {
			value = record.getString(name);
		}
		return value;
	}

	public static int getJsonInt(JSONObject record, String name) throws Exception {
		return getJsonInt(record, name, 0);
	}

	/**
	 * A missing key returns def; a present value that cannot be read as an int throws.
	 */
	public static int getJsonInt(JSONObject record, String name, int def) throws Exception {
		int value = def;
		if (record.has(name)) {
			value = record.getInt(name);
		}
		return value;
	}

	public static JSONArray getJsonArray(JSONObject record, String name) throws Exception {
		// A missing key yields a new empty array, so callers can loop over the result without a
		// null check.
		JSONArray value = new JSONArray();
		if (record.has(name)) {
			value = record.getJSONArray(name);
		}
		return value;
	}

	public static boolean getJSONBoolean(JSONObject record, String name) throws Exception {
		return getJSONBoolean(record, name, false);
	}

	/**
	 * A missing key returns def; a present non-boolean value throws.
	 */
	public static boolean getJSONBoolean(JSONObject record, String name, boolean def) throws Exception {
		boolean value = def;
		if (record.has(name)) {
			value = record.getBoolean(name);
		}
		return value;
	}

	public static JSONObject getJSONObject(JSONObject record, String name) throws Exception {
		// A missing key yields a new empty object rather than null.
		JSONObject value = new JSONObject();
		if (record.has(name)) {
			value = record.getJSONObject(name);
		}
		return value;
	}

	public static boolean isGooglePlay(){
		return isGooglePlay(CommonUtil.store_cd);
	}

	public static boolean isGooglePlay(String store_cd){
		return "am".equals(store_cd);
	}

	/**
	 * Picks a download link by store code. The "lg" branch applies only when inStore is true;
	 * otherwise "lg", like any unknown or null code, falls to the default store page.
	 */
	public static String getDownloadUrl(String store_cd, boolean inStore){
		String url = null;

		if("sk".equals(store_cd)){
			url = "http://m.tstore.co.kr/userpoc/mp.jsp?pid=TSTORE_PRODUCT_ID";
		} else if("az".equals(store_cd)){
			url = "http://www.amazon.com/gp/mas/dl/android?p=com.valnelin.obapufight";
		} else if("ss".equals(store_cd)){
			url = "http://www.samsungapps.com/appquery/appDetail.as?appId=com.valnelin.obapufight";
		} else if("kt".equals(store_cd)){
			url = "cstore://detail?CONTENT_TYPE=APPLICATION&P_TYPE=c&P_ID=OLLEH_PRODUCT_ID";
		} else if("lg".equals(store_cd) && inStore){
			url = "ozstore://STORE/PID=OZSTORE_PRODUCT_ID";
		} else {
			url = "https://play.google.com/store/apps/details?id=com.valnelin.obapufight";
		}
		return url;
	}


	public static String getPlayGoogleUri(String package_id, boolean isWeb) {
		String url;
		// isWeb chooses the https page; otherwise a market: scheme URI is built for the on-device
		// store app.
		if(isWeb) {
			url = "https://play.google.com/store/apps/details?id=" + package_id;
		} else {
			url = "market://details?id=" + package_id;
		}
		return url;
	}

	public static float convertDpToPixel(float dp, Context context){
	    Resources resources = context.getResources();
	    DisplayMetrics metrics = resources.getDisplayMetrics();
	    // Scales by densityDpi / 160, so 10 dp on a 320 dpi screen gives 20 px.
	    float px = dp * (metrics.densityDpi / 160f);
	    return px;
	}

	public static float convertPixelsToDp(float px, Context context){
	    Resources resources = context.getResources();
	    DisplayMetrics metrics = resources.getDisplayMetrics();
	    // Inverse of convertDpToPixel: 20 px at 320 dpi gives 10 dp.
	    float dp = px / (metrics.densityDpi / 160f);
	    return dp;
	}


	public static String encodeForUtf8(String value) {
		// On failure the input is returned unchanged; a null value makes URLEncoder throw, and
		// null is returned.
		String encodedString = value;
		try {
			encodedString = URLEncoder.encode(value, "UTF-8");
		} catch (Exception e) {
		}
		return encodedString;
	}

	public static boolean isLogin(SharedPreferences config) {
		boolean result = false;

		// Logged in only when LOGINFLAG holds the string "1" and a non-empty cs_id is stored.
		if ("1".equals(config.getString(CommonUtil.LOGINFLAG, ""))) {
			String cs_id = getCs_id(config);
			if (cs_id.length() > 0) {
				result = true;
			}
		}

		return result;
	}

	public static String getCs_id(SharedPreferences config) {
		return config.getString(CommonUtil.CS_ID, "");
	}

	public static String getUsrnm(SharedPreferences config) {
		return config.getString(CommonUtil.USRNM, "");
	}

	public static String getFilename(SharedPreferences config) {
		return config.getString(CommonUtil.FILENAME, "");
	}

	public static String getGcmId(SharedPreferences config) {
		return config.getString(CommonUtil.GCM_ID, "");
	}

	public static String getEncryptCs_id(SharedPreferences config) {
		String cs_id = getCs_id(config);
		return getEncryptCs_id(cs_id);
	}

	public static String getEncryptCs_id(String cs_id) {
		// The id is URL-encoded before encryption. An empty id skips encryption and returns "". If
		// encryption throws, the URL-encoded plain value is returned. A null id makes the length
		// check throw; that is caught and null is returned.
		String encrypt_cs_id = encodeForUtf8(cs_id);

		try {
			if (cs_id.length() > 0) {
				MCrypt mcrypt = new MCrypt();
				encrypt_cs_id = MCrypt.bytesToHex( mcrypt.encrypt(encrypt_cs_id));
			}
		} catch (Exception e) {
			CommonUtil.logPrintStackTrace(e);
		}
		return encrypt_cs_id;
	}

	public static String getEncryptUsrnm(SharedPreferences config) {
		String username = getUsrnm(config);
		// The user name goes through the same path as cs_id, so it is URL-encoded before
		// encryption.
		return getEncryptCs_id(username);
	}

	public static String getEncryptFilename(SharedPreferences config) {
		// Unlike getEncryptCs_id, the file name is encrypted without URL encoding; an empty name
		// is returned as "".
		String filename = getFilename(config);

		try {
			if (filename.length() > 0) {
				MCrypt mcrypt = new MCrypt();
				filename = MCrypt.bytesToHex( mcrypt.encrypt(filename));
			}
		} catch (Exception e) {
			CommonUtil.logPrintStackTrace(e);
		}
		return filename;
	}


	public static String getEncryptGcmId(SharedPreferences config) {
		// The push id is likewise encrypted without URL encoding. On failure the plain id is
		// returned.
		String gcm_id = getGcmId(config);

		try {
			if (gcm_id.length() > 0) {
				MCrypt mcrypt = new MCrypt();
				gcm_id = MCrypt.bytesToHex( mcrypt.encrypt(gcm_id));
			}
		} catch (Exception e) {
			CommonUtil.logPrintStackTrace(e);
		}
		return gcm_id;
	}

	public static String getEncryptString(String str, boolean utf8) {
		String encrypt_str = str;

		// utf8 chooses whether to URL-encode first. Emptiness is tested on the original str, so ""
		// is returned unencrypted.
		if(utf8) {
			encrypt_str = encodeForUtf8(encrypt_str);
		}

		try {
			if (str.length() > 0) {
				MCrypt mcrypt = new MCrypt();
				encrypt_str = MCrypt.bytesToHex( mcrypt.encrypt(encrypt_str));
			}
		} catch (Exception e) {
			CommonUtil.logPrintStackTrace(e);
		}
		return encrypt_str;
	}

	public static String getUsrnm(String cs_id, String usrnm) {
		String result = cs_id;
		// Display name: usrnm when it is non-empty, otherwise cs_id.
		if(usrnm != null && usrnm.length() > 0) {
			result = usrnm;
		}
		return result;
	}

	public static String getEncryptDevice_id(Context context, SharedPreferences config) {
		String device_id = getDevice_id(context, config);
		return getEncryptString(device_id, false);
	}

	/**
	 * Tries sources in order: the telephony device id, then the secure Android id with an "a_"
	 * prefix (e.g. "abc" becomes "a_abc"), then the stored DEVICE_ID preference, else "". A
	 * SecurityException or a missing service in the first step is swallowed, and the next source
	 * is tried.
	 */
	public static String getDevice_id(Context context, SharedPreferences config) {
		String id = "";

		try {
			TelephonyManager tm = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
			id = tm.getDeviceId(); // 고유 IMEI 값
		} catch (Exception e) {
		}

		if(!isDevice_id(id)) {
			id = Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID);
			if(!isDevice_id(id)) {
				id = config.getString(CommonUtil.DEVICE_ID, "");
			} else {
				id = "a_" + id;
			}
		}

		return id;
	}

	/**
	 * True when the id has any character other than '0': "0000" and null are rejected, "0010" is
	 * accepted.
	 */
	public static boolean isDevice_id(String id) {
		boolean is_device_id = false;
		if(id != null && id.length() > 0) {
			for(int i=0; i<id.length(); i++) {
				String num = id.substring(i, i+1);
				if (!"0".equals(num)) {
					is_device_id = true;
					break;
				}
			}
		}

		return is_device_id;
	}

	public static String getDecryptString(String value) {
		return getDecryptString(value, false);
	}

	/**
	 * Decrypted bytes become a String in the platform default charset and are trimmed of leading
	 * and trailing characters up to U+0020. utf8 then URL-decodes the text. Any failure prints the
	 * stack trace and returns "". A null or empty value returns "" without decrypting.
	 */
	public static String getDecryptString(String value, boolean utf8) {
		String decrypt_string = "";

		if(value != null && value.length() > 0){
			MCrypt mcrypt = new MCrypt();
			byte[] info;
			try {
				info = mcrypt.decrypt(value);
				decrypt_string = new String(info).trim();

				if(utf8) {
					decrypt_string = decodeForUtf8(decrypt_string);
				}
			} catch (Exception e) {
				e.printStackTrace();
			}
		}

		return decrypt_string;
	}

	/**
	 * When decoding fails, the input is returned, trimmed.
	 */
	public static String decodeForUtf8(String value) {
		String decodedString = value;
		try {
			decodedString = URLDecoder.decode(value, "UTF-8");
		} catch (Exception e) {
		}
		return decodedString.trim();
	}

	public static String getImageTag(String file_name, float width) {

		String img_tag = "";
		// An empty file name produces no tag; the width is truncated to whole pixels, so 320.9
		// becomes 320.
		if (file_name.length() > 0) {
			img_tag = " <img id=\"img_picture\" src=\"" + file_name + "\" style=\"border: 0px; width: " + (int)width + "px;\"></img> ";
		}

		return img_tag;
	}

	public static String getImageHtml(String file_name, float width) {
		// The img tag starts at the given pixel width; 100 ms after load, set_image stretches the
		// element with id img_picture to 100% of the page width.
		String img_tag = getImageTag(file_name, width);
		// HTML 데이터
		String html_data = "<html>" + "  <script type=\"text/javascript\">" + "  function set_image(){ " + "   document.getElementById('img_picture').style.width='100%'; " + " } " + " </script>"
				+ "  <body style=\"border:0px; padding: 0px; margin: 0px;\" onload=\"javascript:setTimeout(set_image, 100);\">" + img_tag + "  </body>" + "</html>";

		return html_data;
	}

	/**
	 * Opens a blocking stream to the URL, so it must run off the UI thread. Errors are logged and
	 * return null, and decodeStream returns null for data it cannot decode.
	 */
	public static Bitmap getImageFromURL(String image_file_name) {
		Bitmap bit = null;
		try {
			InputStream is = new URL(image_file_name).openStream();
			bit = BitmapFactory.decodeStream(is);
			is.close();
		} catch (Exception e) {
			CommonUtil.logPrintStackTrace(e);
		}

		return bit;
	}

	public static String nvl(String value) {
		return nvl(value, "");
	}

	/**
	 * Replaces only null; an empty string is returned as it is.
	 */
	public static String nvl(String value, String def) {
		if (value != null) {
			return value;
		}
		return def;
	}

	public static void setPaddingTop(View view, int padding_top) {
		if (view != null) {
			view.setPadding(view.getPaddingLeft(), padding_top, view.getPaddingRight(), view.getPaddingBottom());
		}
	}

	/**
	 * The package counts as installed when getApplicationInfo does not throw for it.
	 */
	public static boolean isAvailableIntent(Context context, String pkg) {
		boolean result = false;

		PackageManager packageManager = context.getPackageManager();
		try {
			packageManager.getApplicationInfo(pkg, 0);
			result = true;
		} catch (Exception e) {
		}

		return result;
	}

	/**
	 * Writeable only when fully mounted; isExternalStorageAvailable also accepts read-only media.
	 */
	public static boolean isExternalStorageWriteable() {
		String state = Environment.getExternalStorageState();
		if (Environment.MEDIA_MOUNTED.equals(state)) {
			return true;
		}
		return false;
	}

	public static boolean isExternalStorageAvailable() {
		String state = Environment.getExternalStorageState();
		if (Environment.MEDIA_MOUNTED.equals(state) || Environment.MEDIA_MOUNTED_READ_ONLY.equals(state)) {
			return true;
		}
		return false;
	}

	public static void setImageViewSize(ImageView img, Bitmap bit, boolean is_null) {
		ViewGroup.LayoutParams params = img.getLayoutParams();

		if (bit != null) {
			// Keeps the bitmap's aspect ratio at the view's current width, e.g. a 800x600 bitmap
			// in a 400 px wide view gives height 300. Multiplying before dividing keeps integer
			// precision. A view not yet laid out (width 0) keeps its height.
			if (img.getWidth() > 0 && bit.getWidth() > 0) {
				params.height = bit.getHeight() * img.getWidth() / bit.getWidth();
			}
		} else {
			// Without a bitmap, is_null reserves a 4:3 box (400 px wide gives 300 px high);
			// otherwise the height collapses to 0.
			float height = 0f;
			if (is_null) {
				//4:3
				height = 750f / 1000f;
			}
			params.height = (int) (img.getWidth() * height);
		}
		img.setLayoutParams(params);
	}

	public static void setSubtitle(TextView txtSub, String text, int size_index, int color_index) {
		// 자막
		txtSub.setText(text);

		// Sizes are in sp; index 2 and any unknown index use 18.
		switch (size_index) {
		case 0:
			txtSub.setTextSize(32);
			break;
		case 1:
			txtSub.setTextSize(24);
			break;
		case 3:
			txtSub.setTextSize(15);
			break;
		case 4:
			txtSub.setTextSize(11);
			break;
		default:
			txtSub.setTextSize(18);
			break;
		}
		// Indexes 1 to 3 use a white shadow, while 4, 5 and the default white text use a black
		// shadow.
		switch (color_index) {
		case 1:
			txtSub.setTextColor(Color.BLACK);
			txtSub.setShadowLayer(shadow_radius, shadow_dx, shadow_dy, Color.WHITE);
			break;
		case 2:
			txtSub.setTextColor(Color.BLUE);
			txtSub.setShadowLayer(shadow_radius, shadow_dx, shadow_dy, Color.WHITE);
			break;
		case 3:
			txtSub.setTextColor(Color.RED);
			txtSub.setShadowLayer(shadow_radius, shadow_dx, shadow_dy, Color.WHITE);
			break;
		case 4:
			txtSub.setTextColor(Color.YELLOW);
			txtSub.setShadowLayer(shadow_radius, shadow_dx, shadow_dy, Color.BLACK);
			break;
		case 5:
			txtSub.setTextColor(Color.GREEN);
			txtSub.setShadowLayer(shadow_radius, shadow_dx, shadow_dy, Color.BLACK);
			break;
		default:
			txtSub.setTextColor(Color.WHITE);
			txtSub.setShadowLayer(shadow_radius, shadow_dx, shadow_dy, Color.BLACK);
			break;
		}

	}

	/**
	 * Deletes the file at the URI's path if it exists; the delete result is ignored and errors are
	 * logged.
	 */
	public static void deleteFileFromUri(Uri uri) {
		if (uri != null) {
			try {
				// 임시 파일이 있을 경우 제거
				File temp_file = new File(uri.getPath());
				if (temp_file.exists()) {
					temp_file.delete();
				}
			} catch (Exception e) {
				CommonUtil.logPrintStackTrace(e);
			}
		}
	}

	/**
	 * Left-pads with '0' up to size; values already that long or longer are returned unchanged,
	 * e.g. ("123", 6) gives "000123".
	 */
	public static String zeroFill(String value, int size) {
		String zero_fill = "";

		for (int i = value.length(); i < size; i++) {
			zero_fill += "0";
		}
		zero_fill += value;
		return zero_fill;
	}

	/**
	 * Returns the version code as six zero-padded digits; if the package lookup fails, "000000" is
	 * returned.
	 */
	public static String getVersionCode(Context context) {
		String app_ver = "";
		try {
			PackageInfo pinfo = context.getPackageManager().getPackageInfo(context.getPackageName(), 0);
			app_ver = pinfo.versionCode + "";
		} catch (Exception e) {
		}

		return zeroFill(app_ver, 6);
	}

	/**
	 * Draws num characters from A to Z and 0 to 9, a set of 36; Math.random() * 36 cast to int
	 * gives an index of 0 to 35. The += works because a new char array starts at zero. A negative
	 * num throws.
	 */
	public static String getRandomString(final int num) {
		char[] initRandomChar = { 'A', 'B', 'C', 'D', 'E', 'F', 'G', 'H', 'I', 'J', 'K', 'L', 'M', 'N', 'O', 'P', 'Q', 'R', 'S', 'T', 'U', 'V', 'W', 'X', 'Y', 'Z', '0', '1', '2', '3', '4', '5', '6', '7', '8', '9', };
		final int char_len = initRandomChar.length;
		char[] randomChar = new char[num];
		for (int i = 0; i < num; i++) {
			randomChar[i] += initRandomChar[(int) (Math.random() * char_len)];
		}

		return String.valueOf(randomChar);
	}

	public static long getCalendarTimeInMillis() {
		Calendar cal = Calendar.getInstance();

		return getCalendarTimeInMillis(cal);
	}

	public static long getCalendarTimeInMillis(Calendar cal) {
		long timeInMillis = 0;
		try {
			timeInMillis = cal.getTimeInMillis();
		} catch (Exception e) {
			CommonUtil.logPrintStackTrace(e);
		}
		return timeInMillis;
	}

	public static void logMessage(String message){
	}

	/**
	 * Registers the log database with LogModel before loading StageDAO and NationsDAO. Any failure
	 * is ignored without logging, so a failed load leaves no trace.
	 */
	public static void setLocalDB(Context context) {

		try{
			LogDatabase logDB = new LogDatabase(context);
			LogModel.setDatabase(logDB);

			StageDAO.load();
			NationsDAO.load();

		} catch (Exception e) {
		}
	}

	/**
	 * Number overloads convert with String.valueOf and reuse the String version.
	 */
	public static String getEditString(Context context, int resId, int replacement) {
    	return getEditString(context, resId, String.valueOf(replacement));
    }

    public static String getEditString(Context context, int resId, long replacement) {
    	return getEditString(context, resId, String.valueOf(replacement));
    }

    public static String getEditString(Context context, int resId, String replacement) {
    	// Every "%1" in the string is replaced, literally: '$' and '\' in the replacement stay as they are.
    	return (context.getString(resId)).replace("%1", replacement);
    }

	/**
	 * Maps a nation code to a drawable named "flag_" plus the code in lower case, e.g. "KOR" gives
	 * flag_kor. Returns 0 for null, empty or unknown codes.
	 */
	public static int getNationResourcesID(Context context, String nation) {
		int res_id = 0;

		try {
			if(nation != null && nation.length() > 0){
				String img_name = "flag_" + nation.toLowerCase();

				res_id = context.getResources().getIdentifier(img_name, "drawable", context.getPackageName());
			}
		} catch (Exception e) { }

		return res_id;
	}

	public static String getNation(SharedPreferences config) {
		return config.getString(CommonUtil.NATION, "");
	}

	/**
	 * Reads the three-letter country of the configuration locale, the same form
	 * getNationResourcesID expects. A locale with no three-letter code throws, and "" is returned
	 * after logging.
	 */
	public static String getSystemNation(Context context) {
		String nation = "";
		try {
			Locale locale = context.getResources().getConfiguration().locale;
			nation = locale.getISO3Country();
		} catch (Exception e) {
			CommonUtil.logPrintStackTrace(e);
		}

		return nation;
	}

	/**
	 * Character 1 and 2 map to string resources; any other value gives "".
	 */
	public static String getCharacterName(Context context, int character){
		String name = "";
		if(character == 1) {
			name = context.getString(R.string.button_ilb);
		} else if(character == 2) {
			name = context.getString(R.string.button_sip);
		}
		return name;
	}

	/**
	 * A null typeface leaves the view's font untouched.
	 */
	public static void setTypeface(TextView view, Typeface faceIlSip, int faceStyle){
		if(faceIlSip != null) {
			try {
				view.setTypeface(faceIlSip, faceStyle);
			} catch(Exception e){
				CommonUtil.logPrintStackTrace(e);
			}
		}
	}

	/**
	 * Computes a SHA digest of each signing certificate of a fixed package and Base64-encodes it.
	 * Each result is passed to logMessage; a missing package or algorithm is logged.
	 */
	public static void logKeyHash(Context context) {
		try {
			PackageInfo info = context.getPackageManager().getPackageInfo(
					"com.facebook.samples.loginhowto", PackageManager.GET_SIGNATURES);
			for (Signature signature : info.signatures) {
				MessageDigest md = MessageDigest.getInstance("SHA");
				md.update(signature.toByteArray());
				logMessage("KeyHash : " + Base64.encodeToString(md.digest(), Base64.DEFAULT));
			}
		} catch (PackageManager.NameNotFoundException e) {
			logPrintStackTrace(e);
		} catch (NoSuchAlgorithmException e) {
			logPrintStackTrace(e);
		}
	}

	/**
	 * Compares the build's store code with "az".
	 */
	public static boolean isAmazon(){
		return "az".equals(store_cd);
	}
}
