/*
 * Adds a share-for-points dialog, a point-gated stage launcher and a Facebook sign-up flow to a
 * base activity that subclasses extend. Tapping a share button sends the app's message through a
 * messaging app, the Kakao link libraries or a Facebook Graph post. The result returns through
 * onActivityResult or the Facebook request callback, and reaches shareComplete. Each reward is
 * guarded by a static enable flag in Settings that is cleared before points are added, so each
 * network pays once. doGame checks Settings.point against a stage's fee and opens the share dialog
 * when points run short. loginFacebook fetches the user and posts the id, name and country to a
 * server; handleMessageHttp stores the reply.
 */
package com.valnelin.obapufight;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.os.Message;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.facebook.FacebookRequestError;
import com.facebook.HttpMethod;
import com.facebook.Request;
import com.facebook.RequestAsyncTask;
import com.facebook.Response;
import com.facebook.Session;
import com.facebook.SessionState;
import com.facebook.model.GraphUser;
import com.kakao.api.KakaoLink;
import com.kakao.api.StoryLink;
import com.valnelin.obapufight.model.StageDTO;
import com.valnelin.obapufight.util.CommonUtil;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.Hashtable;
import java.util.List;
import java.util.Map;

import org.apache.http.NameValuePair;
import org.apache.http.message.BasicNameValuePair;
import org.json.JSONException;
import org.json.JSONObject;

abstract public class BaseShareActivity extends BaseAdmixerActivity{
	
	/**
	 * The publish permission sendFacebookMessage must find on the open session before it posts; if
	 * any is missing it asks for it instead of posting.
	 */
	private static final List<String> PERMISSIONS = Arrays.asList("publish_actions");
	
    /**
     * Package names passed to sendIntent, which uses them both to check that the app is installed
     * and to pin the send intent to that one app.
     */
    static public final String LINE_PACKAGE 	= "jp.naver.line.android";
    static public final String NBAND_PACKAGE 	= "com.nhn.android.band";
    static public final String TWITTER_PACKAGE 	= "com.twitter.android";
    static public final String WHATSAPP_PACKAGE = "com.whatsapp";
    static public final String HANGOUTS_PACKAGE = "com.google.android.talk";
    
	static public final String THUMBNAIL_PATH = "http://img.maker.example/img/timem/obapufight.jpg";
	static public final String EXECUTEURL 	= "obapufight://starActivity";
	
    // request codes for the sns activities
	static public final int LINE_REQUESTCODE 	= 3758;
	/**
	 * Each request code is given to startActivityForResult by the matching send method and chosen
	 * again in onActivityResult to decide which reward to pay.
	 */
	static public final int NBAND_REQUESTCODE 	= 3756;
	static public final int TWITTER_REQUESTCODE 	= 3757;
	static public final int WHATSAPP_REQUESTCODE = 3759;
	static public final int HANGOUTS_REQUESTCODE = 3760;
	
    /**
     * These dialog views are null until setDlgShare inflates the dialog on the first doShare call.
     */
    private Button btnLine;
    private Button btnTwitter;
    private Button btnWhatsapp;
    private Button btnNband;
    private Button btnFacebook;
    private Button btnKakaotalk;
    private Button btnKakaostory;
    private Button btnHangouts;
    /**
     * Assigned by subclasses rather than here; showPoint writes into it, so it must be set before
     * refreshPoint or showPoint runs.
     */
    protected Button btnPoint;
    private TextView txtShageMessage;
	private AlertDialog dlgShare;
	private AlertDialog.Builder dlgDoGame;
	private int bombs;
	private int stage_no;
	private int usage_fee;
	
	@Override
	protected void onCreate(Bundle b) {
		super.onCreate(b);
	}
	
	/**
	 * Shared click handler for every button in the share dialog. It does nothing but show an error
	 * while CommonUtil reports no network.
	 */
	protected View.OnClickListener mClickShareButton = new View.OnClickListener(){
		public void onClick(View v) {
			if(CommonUtil.isAvailableNetwork(BaseShareActivity.this)){
				String send_cont = getString(R.string.message_share);
				// Each case sends the same base text, but shapes it differently per network.
				switch (v.getId()){
					case R.id.btn_facebook:
						sendFacebookMessage(getString(R.string.app_name)
								, getString(R.string.app_company)
								, send_cont
								, CommonUtil.getDownloadUrl(store_cd, false)
								, THUMBNAIL_PATH);
						break;
					case R.id.btn_kakaotalk:
						// The Kakao talk message is padded with a newline on each side; the
						// download link travels as the install URL instead.
						send_cont = "\n" + send_cont + "\n";
						sendKakaotalk(getString(R.string.app_name)
								, send_cont
								, EXECUTEURL
								, CommonUtil.getDownloadUrl(store_cd, false));
						break;
					case R.id.btn_kakaostory:
						// sendKakaoStory takes no link argument, so the download link is appended
						// to the post text itself and the description is left empty.
						send_cont += "\n\n" + CommonUtil.getDownloadUrl(store_cd, false);
						// Any exception from the story send, including the package lookup
						// sendKakaoStory declares, becomes one failure message.
						try{
							sendKakaoStory(send_cont
									, getString(R.string.app_name)
									, ""
									, THUMBNAIL_PATH);
						}catch (Exception e){
							showErrorMessage(getString(R.string.error_fail_kakaostory));
						}
						break;
					case R.id.btn_twitter:
						sendTwitter(getString(R.string.app_name)
								, send_cont
								, CommonUtil.getDownloadUrl(store_cd, false));
						break;
					case R.id.btn_whatsapp:
						sendWhatsapp(getString(R.string.app_name)
								, send_cont
								, CommonUtil.getDownloadUrl(store_cd, false));
						break;
					case R.id.btn_line:
						sendLine(getString(R.string.app_name)
								, send_cont
								, CommonUtil.getDownloadUrl(store_cd, false));
						break;
					case R.id.btn_nband:
						sendNband(getString(R.string.app_name)
								, send_cont
								, CommonUtil.getDownloadUrl(store_cd, false));
						break;
					case R.id.btn_android_talk:
						sendHangouts(getString(R.string.app_name)
								, send_cont
								, CommonUtil.getDownloadUrl(store_cd, false));
						break;
					// The apps and purchase buttons open other screens and pay no points, but
					// still fall through to the dismiss below.
					case R.id.btn_apps:
						Intent intentMain = new Intent(BaseShareActivity.this, AppsActivity.class);
						startActivity(intentMain);
						break;
					case R.id.btn_purchase:
						Intent g_intentMain = new Intent(BaseShareActivity.this, PurchaseActivityGoogle.class);
						startActivity(g_intentMain);
						break;
					// Unknown view ids return early so the dialog stays open.
					default:
						return;
				}
				// The dialog closes as soon as a send has been started; points come later, from
				// onActivityResult or the Facebook callback.
				dlgShare.dismiss();
			}else{
				showErrorMessage(getString(R.string.error_network));
			}
		}
	};
	
	/**
	 * Pays the share reward once a started share activity returns. Only the Twitter case also
	 * requires RESULT_OK; the other cases pay on any return.
	 */
	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		CommonUtil.logMessage("BaseShareActivity::onActivityResult::requestCode: " + requestCode + " resultCode: " + resultCode);
		try {
			switch (requestCode) {
				// Each case clears its enable flag before paying, so a second return with the same
				// code finds the flag false and adds no points.
				case NBAND_REQUESTCODE:
					// Band
					if(Settings.enableNband){
						Settings.enableNband = false;
						shareComplete(Settings.POINT_NBAND);
					}
					break;
				case TWITTER_REQUESTCODE:
					// Twitter
					if(resultCode == RESULT_OK 
							&& Settings.enableTwitter){
						Settings.enableTwitter = false;
						shareComplete(Settings.POINT_TWITTER);
					}
					break;
				case LINE_REQUESTCODE:
					// Line
					if(Settings.enableLine){
						Settings.enableLine = false;
						shareComplete(Settings.POINT_LINE);
					}
					break;
				case WHATSAPP_REQUESTCODE:
					// Whatsapp
					if(Settings.enableWhatsapp){
						Settings.enableWhatsapp = false;
						shareComplete(Settings.POINT_WHATSAPP);
					}
					break;
				case HANGOUTS_REQUESTCODE:
					// Hangouts
					if(Settings.enableHangouts){
						Settings.enableHangouts = false;
						shareComplete(Settings.POINT_HANGOUTS);
					}
					break;
				case 3755:
					// Kakaotalk: check executed return
					if(Settings.enableKakaotalk){
						Settings.enableKakaotalk = false;
						shareComplete(Settings.POINT_KAKAOTALK);
					}
					break;
				case 3754:
					// Kakaostory: check executed return
					if(Settings.enableKakaostory){
						Settings.enableKakaostory = false;
						shareComplete(Settings.POINT_KAKAOSTORY);
					}
					break;
				default:
					break;
			}
			// Every result, matched or not, is also handed to the active Facebook session so its
			// login and permission dialogs can finish.
			Session.getActiveSession().onActivityResult(this, requestCode,resultCode, data);
		} catch (Exception e) {
			CommonUtil.logPrintStackTrace(e);
		}
	}
	
	/**
	 * Concatenating with an empty string turns the int point count into text for the button.
	 */
	protected void showPoint(){
		btnPoint.setText("" + Settings.point);
	}

	/**
	 * Refreshes every share button label: an unpaid network shows its point amount, a paid one
	 * shows the complete text.
	 */
	private void setButtons(){
		setButton(btnKakaotalk, Settings.enableKakaotalk, Settings.POINT_KAKAOTALK);
		setButton(btnKakaostory, Settings.enableKakaostory, Settings.POINT_KAKAOSTORY);
		setButton(btnNband, Settings.enableNband, Settings.POINT_NBAND);
		setButton(btnFacebook, Settings.enableFacebook, Settings.POINT_FACEBOOK);
		setButton(btnTwitter, Settings.enableTwitter, Settings.POINT_TWITTER);
		setButton(btnLine, Settings.enableLine, Settings.POINT_LINE);
		setButton(btnWhatsapp, Settings.enableWhatsapp, Settings.POINT_WHATSAPP);
		setButton(btnHangouts, Settings.enableHangouts, Settings.POINT_HANGOUTS);
	}
	
	/**
	 * Buttons the dialog has not inflated yet are null and are skipped.
	 */
	private void setButton(Button btnSend, boolean enable, int point){
		if(btnSend != null){
			if(enable){
				btnSend.setText(getEditString(R.string.edit_button_paid_point, point));
			}else{
				btnSend.setText(getString(R.string.button_complete_point));
			}
		}
	}
	
	/**
	 * Opens the share dialog with the not-enough-points message; doGame uses this when the fee
	 * cannot be paid.
	 */
	protected void doShare(){
		doShare(getString(R.string.message_dialog_share_not_enough));
	}
	
	protected void doShare(String message){
		// The dialog is built once and reused; later calls only refresh the labels and the
		// message.
		if(dlgShare == null){
			setDlgShare();
		}
		// Labels are refreshed on every show because flags may have been cleared by rewards since
		// the dialog was last open.
		setButtons();
		txtShageMessage.setText(message);
		dlgShare.show();
	}
	
	/**
	 * Inflates the share layout, styles its buttons and wires all ten to the shared click and
	 * touch-sound listeners, then wraps it in a dialog.
	 */
	private void setDlgShare(){
		LinearLayout layShare = (LinearLayout)View.inflate(this, R.layout.dialog_share, null);
		txtShageMessage = (TextView)layShare.findViewById(R.id.txt_shage_message);
		this.setTypeface(txtShageMessage);
		btnKakaotalk = (Button)layShare.findViewById(R.id.btn_kakaotalk);
		btnKakaostory = (Button)layShare.findViewById(R.id.btn_kakaostory);
		btnNband = (Button)layShare.findViewById(R.id.btn_nband);
		btnFacebook = (Button)layShare.findViewById(R.id.btn_facebook);
		btnTwitter = (Button)layShare.findViewById(R.id.btn_twitter);
		btnLine = (Button)layShare.findViewById(R.id.btn_line);
		btnWhatsapp = (Button)layShare.findViewById(R.id.btn_whatsapp);
		btnHangouts = (Button)layShare.findViewById(R.id.btn_android_talk);
		Button btnApps = (Button)layShare.findViewById(R.id.btn_apps);
		Button btnPurchase = (Button)layShare.findViewById(R.id.btn_purchase);
		setTypeface(btnKakaotalk);
		setTypeface(btnKakaostory);
		setTypeface(btnNband);
		setTypeface(btnFacebook);
		setTypeface(btnTwitter);
		setTypeface(btnLine);
		setTypeface(btnWhatsapp);
		setTypeface(btnHangouts);
		setTypeface(btnApps);
		setTypeface(btnPurchase);

		btnKakaotalk.setOnClickListener(mClickShareButton);
		btnKakaostory.setOnClickListener(mClickShareButton);
		btnNband.setOnClickListener(mClickShareButton);
		btnFacebook.setOnClickListener(mClickShareButton);
		btnTwitter.setOnClickListener(mClickShareButton);
		btnLine.setOnClickListener(mClickShareButton);
		btnWhatsapp.setOnClickListener(mClickShareButton);
		btnHangouts.setOnClickListener(mClickShareButton);
		btnApps.setOnClickListener(mClickShareButton);
		btnPurchase.setOnClickListener(mClickShareButton);
		
		btnKakaotalk.setOnTouchListener(mTouchSound);
		btnKakaostory.setOnTouchListener(mTouchSound);
		btnNband.setOnTouchListener(mTouchSound);
		btnFacebook.setOnTouchListener(mTouchSound);
		btnTwitter.setOnTouchListener(mTouchSound);
		btnLine.setOnTouchListener(mTouchSound);
		btnWhatsapp.setOnTouchListener(mTouchSound);
		btnHangouts.setOnTouchListener(mTouchSound);
		btnApps.setOnTouchListener(mTouchSound);
		btnPurchase.setOnTouchListener(mTouchSound);
		
		// for only korea
		if(!"ko".equals(Settings.lang_cd)){
			// Reached for any language code other than "ko": the three Korean-only buttons hide,
			// and the line button hides too unless the code is "ja". With "ko" every button stays
			// visible.
			btnKakaotalk.setVisibility(View.GONE);
			btnKakaostory.setVisibility(View.GONE);
			btnNband.setVisibility(View.GONE);
			if(!"ja".equals(Settings.lang_cd)){
				btnLine.setVisibility(View.GONE);
			}
		}
		// The dialog gets only a cancel button; share buttons close it themselves through dismiss
		// in the click handler.
		AlertDialog.Builder builder = new AlertDialog.Builder(this)
		.setView(layShare)
		.setNegativeButton(getString(R.string.button_cancel), null);
		dlgShare = builder.create();
	}

	
	protected View.OnClickListener mClickPointButton = new View.OnClickListener(){
		public void onClick(View v) {
			switch (v.getId()){
				case R.id.btn_point:
					// Ids other than btn_point are ignored.
					doShare(getString(R.string.message_dialog_share_normal));		// 포인트 얻기 화면 보여 줌
					break;
			}
		}
	};
	
	/**
	 * KAKAOTALK: 카카오링크를 이용한 메시지 전송
	 * @param title
	 * @param message
	 * @param executeurl
	 * @param install_url
	 */
	@SuppressWarnings("deprecation")
	protected void sendKakaotalk(String title, String message, String executeurl, String install_url){
		
		// Builds the one platform entry the link library needs, naming this app's install and
		// launch URLs for Android phones. Hashtable rejects null values, so both URLs must be
		// non-null.
		ArrayList<Map<String, String>> metaInfoArray = new ArrayList<Map<String, String>>();
		Map<String, String> metaInfoAndroid = new Hashtable<String, String>(1);
		metaInfoAndroid.put("os", "android");
		metaInfoAndroid.put("devicetype", "phone");
		metaInfoAndroid.put("installurl", install_url);
		metaInfoAndroid.put("executeurl", executeurl);
		metaInfoArray.add(metaInfoAndroid);
		
		// When the Kakao talk app cannot take the intent, an error is shown and nothing is sent.
		KakaoLink kakaoLink = KakaoLink.getLink(getApplicationContext());
		if (!kakaoLink.isAvailableIntent()) {
			showErrorMessage(getString(R.string.error_not_installed_kakaotalk));
		} else {
			try {
				kakaoLink.openKakaoAppLink(BaseShareActivity.this,
						install_url,
						message,
						getPackageName(),
						getPackageManager().getPackageInfo(getPackageName(), 0).versionName,
						title, "UTF-8",
						metaInfoArray);
			} catch (PackageManager.NameNotFoundException e) {
				// If this app's own package cannot be looked up, no version name is known and the
				// link is not opened; the trace is only printed.
				e.printStackTrace();
			}
		}
	}
	
	/**
	 * KAKAOSTORY: 카카오스토리 링크를 이용한 메시지 전송
	 * @param post
	 * @param title
	 * @param desc
	 * @param thumbnail_path
	 * @throws PackageManager.NameNotFoundException 
	 */
	protected void sendKakaoStory(String post, String title, String desc, String thumbnail_path) 
					throws PackageManager.NameNotFoundException{
		// The post card data: title, description, a one-element image URL array and the article
		// type.
		Map<String,Object> urlInfoAndroid = new Hashtable<String, Object>(1);
		urlInfoAndroid.put("title", title);
		urlInfoAndroid.put("desc", desc);
		urlInfoAndroid.put("imageurl", new String[] {		// 이미지 url
				thumbnail_path});				
		urlInfoAndroid.put("type", "article");
		
		// Like sendKakaotalk, it shows an error and sends nothing when the target app is missing;
		// the package lookup exception goes to the caller.
		StoryLink storyLink = StoryLink.getLink(getApplicationContext());
		if (!storyLink.isAvailableIntent()) {
			showErrorMessage(getString(R.string.error_not_installed_kakaostory));
		} else {
			storyLink.openKakaoLink(this,
					post,
					getPackageName(),
					getPackageManager().getPackageInfo(getPackageName(), 0).versionName,
					getString(R.string.app_company),
					"UTF-8",
					urlInfoAndroid);
		}
	}
	
	//-1: Exception 0: no install 1: OK
	private int sendIntent(String pkg, String extra_subject, String title, String extra_text, String message, int requestcode){
		// result stays 0 when the package is not installed.
		int result = 0;
		if(CommonUtil.isAvailableIntent(this, pkg)){
			// Set before the attempt so that any exception while building or starting the intent
			// leaves -1 as the result.
			result = -1;
			try{
				Intent intent = new Intent(android.content.Intent.ACTION_SEND);
				intent.setType("text/plain");
				intent.putExtra(extra_subject, title);
				intent.putExtra(extra_text, message);
				intent.setPackage(pkg);
				startActivityForResult(intent, requestcode);
				// 1 is reached only after startActivityForResult returned without throwing.
				result = 1;
			}catch (Exception e) {
			}
		}
		return result;
	}
	
	/**
	 * Nband: Intent를 이용한 메시지 전송
	 * @param title
	 * @param send_text
	 * @param link_text
	 */
	protected void sendNband(String title, String send_text, String link_text){
		// The link is joined to the text with a blank line because the target app gets just one
		// EXTRA_TEXT; a return of 1 needs no message.
		switch (sendIntent(NBAND_PACKAGE
				, android.content.Intent.EXTRA_SUBJECT
				, title
				, android.content.Intent.EXTRA_TEXT
				, send_text + "\n\n" + link_text
				, NBAND_REQUESTCODE)){
			case -1:
				showErrorMessage(getString(R.string.error_fail_nband_send));
				break;
			case 0:
				showErrorMessage(getString(R.string.error_not_installed_nband));
				break;
			default:
				break;
		}
	}
	
	/**
	 * TWITTER: 트위터 전송
	 * @param title
	 * @param send_text
	 * @param link_text
	 */
	protected void sendTwitter(String title, String send_text, String link_text){
		//문자 전송 글자수를 트위터는 140자로 제한하고 있으므로 잘라서 전송한다.
		int maxLength = 140 - link_text.length() - 7;
		// The limit leaves room for the link plus seven characters of padding. Example: a
		// 40-character link gives maxLength 93; a longer prefixed text is cut to 93 and gets "..."
		// (96), then " \n\n" and the link make 139 characters.
		send_text = "[" + getString(R.string.app_name) + "] \n\n" + send_text;
		// The length check includes the app-name prefix just added, so the prefix counts against
		// the limit.
		if(send_text.length() > maxLength){
			send_text = send_text.substring(0, maxLength) + "..."; 
		}
		// The link is added after truncation so it is never cut.
		send_text = send_text + " \n\n" + link_text; 
		switch (sendIntent(TWITTER_PACKAGE
				, android.content.Intent.EXTRA_SUBJECT
				, title
				, android.content.Intent.EXTRA_TEXT
				, send_text
				, TWITTER_REQUESTCODE)){
			case -1:
				showErrorMessage(getString(R.string.error_fail_twitter_send));
				break;
			case 0:
				showErrorMessage(getString(R.string.error_not_installed_twitter));
				break;
			default:
				break;
		}
	}
	
	/**
	 * LINE: Intent를 이용한 메시지 전송
	 * @param title
	 * @param send_text
	 * @param link_text
	 */
	private void sendLine(String title, String send_text, String link_text){
		// Same pattern as sendNband with this app's package and request code; only the error texts
		// differ.
		switch (sendIntent(LINE_PACKAGE
				, android.content.Intent.EXTRA_SUBJECT
				, title
				, android.content.Intent.EXTRA_TEXT
				, send_text + "\n\n" + link_text
				, LINE_REQUESTCODE)){
			case -1:
				showErrorMessage(getString(R.string.error_fail_line_send));
				break;
			case 0:
				showErrorMessage(getString(R.string.error_not_installed_line));
				break;
			default:
				break;
		}
	}
	
	/**
	 * WHATSAPP: Intent를 이용한 메시지 전송
	 * @param title
	 * @param send_text
	 * @param link_text
	 */
	private void sendWhatsapp(String title, String send_text, String link_text){
		switch (sendIntent(WHATSAPP_PACKAGE
				, android.content.Intent.EXTRA_SUBJECT
				, title
				, android.content.Intent.EXTRA_TEXT
				, send_text + "\n\n" + link_text
				, WHATSAPP_REQUESTCODE)){
			case -1:
				showErrorMessage(getString(R.string.error_fail_whatsapp_send));
				break;
			case 0:
				showErrorMessage(getString(R.string.error_not_installed_whatsapp));
				break;
			default:
				break;
		}
	}
	

	/**
	 * HANGOUTS: Intent를 이용한 메시지 전송
	 * @param title
	 * @param send_text
	 * @param link_text
	 */
	private void sendHangouts(String title, String send_text, String link_text){
		switch (sendIntent(HANGOUTS_PACKAGE
				, android.content.Intent.EXTRA_SUBJECT
				, title
				, android.content.Intent.EXTRA_TEXT
				, send_text + "\n\n" + link_text
				, HANGOUTS_REQUESTCODE)){
			case -1:
				showErrorMessage(getString(R.string.error_fail_hangouts_send));
				break;
			case 0:
				showErrorMessage(getString(R.string.error_not_installed_hangouts));
				break;
			default:
				break;
		}
	}
	
	/**
	 * Returns true if every element of subset is in superset; an empty subset is always a subset.
	 */
	private boolean isSubsetOf(Collection<String> subset, Collection<String> superset) {
		for (String string : subset) {
			if (!superset.contains(string)) {
				return false;
			}
		}
		return true;
	}
	
	/**
	 * FACEBOOK: 페이스북 메시지 전송
	 * @param name
	 * @param caption
	 * @param description
	 * @param link
	 * @param picture
	 */
	protected void sendFacebookMessage(final String name, final String caption, final String description, final String link, final String picture){
		// Three paths: with an open session holding the publish permission it posts to the user's
		// feed; with an open session lacking it, it only asks for the permission; with no open
		// session it logs in and calls itself again.
		Toast.makeText(this, getString(R.string.facebook_loading), Toast.LENGTH_SHORT).show();
		try {
			Session session = Session.getActiveSession();
			if (session != null && session.isOpened()) {
				List<String> permissions = session.getPermissions();
				// After a permission request the method returns without posting; the share happens
				// on a later call once the permission is held.
				if (!isSubsetOf(PERMISSIONS, permissions)) {
					Session.NewPermissionsRequest newPermissionsRequest = new Session.NewPermissionsRequest(this, PERMISSIONS);
					session.requestNewPublishPermissions(newPermissionsRequest);
				} else {
					Bundle postParams = new Bundle();
					postParams.putString("name", name);
					postParams.putString("caption", caption);
					postParams.putString("description", description);
					postParams.putString("link", link);
					// An empty picture string leaves the key out, so the post carries no image.
					if(picture.length() > 0){
						postParams.putString("picture", picture);
					}
					// Runs when the Graph post finishes. The post id is read only to log it.
					Request.Callback callback = new Request.Callback() {
						public void onCompleted(Response response) {
							String postId = null;
							// a failed request carries no graph object
							if (response.getGraphObject() != null) {
								JSONObject graphResponse = response.getGraphObject().getInnerJSONObject();
								try {
									postId = graphResponse.getString("id");
								} catch (JSONException e) {
									CommonUtil.logMessage("Facebook::JSON error " + e.getMessage());
								}
							}
							FacebookRequestError error = response.getError();
							if (error != null) {
								Toast.makeText(BaseShareActivity.this, error.getErrorMessage(), Toast.LENGTH_SHORT).show();
							} else {
								Toast.makeText(BaseShareActivity.this, getString(R.string.success_send_facebook), Toast.LENGTH_SHORT).show();
								CommonUtil.logMessage("Facebook::postId: " + postId);
								// Points are paid only when the post had no error and the flag is
								// still set, so repeated posts pay once.
								if(Settings.enableFacebook){
									Settings.enableFacebook = false;
									// POINT_FACEBOOK matches the amount shown on the buttons in setButtons.
									shareComplete(Settings.POINT_FACEBOOK);
								}
							}
						}
					};
					// The post runs on an async task; this method returns before the callback
					// fires.
					Request request = new Request(session, "me/feed", postParams, HttpMethod.POST, callback);
					RequestAsyncTask task = new RequestAsyncTask(request);
					task.execute();
				}
			} else {
				// Opens a session with the login UI allowed; once the user is fetched, the method
				// runs again with the same arguments, now down the open-session path.
				Session.openActiveSession(this, true, new Session.StatusCallback() {
					public void call(final Session session, SessionState state, Exception exception) {
						if (session.isOpened()) {
							Request.executeMeRequestAsync(session, new Request.GraphUserCallback() {
								public void onCompleted(GraphUser user, Response response) {
									if (user != null) {
										CommonUtil.logMessage("Facebook::user: " + user.getName());
										sendFacebookMessage(name, caption, description, link, picture);
									}
								}
							});
						}
					}
				});
			}
		} catch (Exception e) {
			logPrintStackTrace(e);
			Toast.makeText(this, getString(R.string.error_fail_facebook_send), Toast.LENGTH_SHORT).show();
		}
	}
	
	/**
	 * Closes the share dialog, adds the points, shows the amount, refreshes the labels and lets
	 * the subclass react through shareAfter, in that order.
	 */
	private void shareComplete(int add_point){
		dlgShare.dismiss();
		Settings.addPoint(add_point);
		Toast.makeText(BaseShareActivity.this, add_point + getString(R.string.text_pointback_complete), Toast.LENGTH_SHORT).show();
		setButtons();
		shareAfter();
	}
	
	abstract protected void shareAfter();

	/**
	 * With too few points it opens the share dialog instead. Example: 30 points against a fee of
	 * 50 opens sharing; 60 points opens a confirm dialog titled with the stage number.
	 */
	protected void doGame(StageDTO dto, final boolean isFinish){
		if(Settings.point < dto.getUsage_fee()){
			doShare();
		}else{
			// Stored in fields because the confirm listener is built once and reads these fields,
			// so each call's stage and fee reach it.
			stage_no = dto.getStage_no();
			usage_fee = dto.getUsage_fee();
			if(dlgDoGame == null){
				dlgDoGame = new AlertDialog.Builder(this)
			    .setPositiveButton(getString(R.string.button_confirm), new DialogInterface.OnClickListener() {
			        public void onClick(DialogInterface dialog, int which) {
						// The fee is charged only on confirm; if usePoint returns false the share
						// dialog opens instead of the stage.
						if(Settings.usePoint(usage_fee)){
							showGame(stage_no);
							if(isFinish){
								BaseShareActivity.this.finish();
							}
						}else{
							doShare();
						}
			        }
			    })
			    .setNegativeButton(getString(R.string.button_cancel), null);
			}
			dlgDoGame.setTitle(getEditString(R.string.edit_dialog_stage_no, stage_no));
			dlgDoGame.show();
		}
	}
	
	/**
	 * Opens a Facebook session with login allowed; once the user is fetched it sets login_flag to
	 * "2" and registers the user through joinFacebook.
	 */
	@Override
	public void loginFacebook() {
		Session.openActiveSession(this, true, new Session.StatusCallback() {
			public void call(final Session session, SessionState state, Exception exception) {
				if (session.isOpened()) {
					Request.executeMeRequestAsync(session, new Request.GraphUserCallback() {
						public void onCompleted(GraphUser user, Response response) {
							if (user != null) {
								setSharedPreferences(mConfig, "login_flag", "2");
								joinFacebook(user);
							}
						}
					});
				}
			}
		});
	}

	/**
	 * Collects the Facebook id, name and country and hands them to httpFacebook. Any exception
	 * shows the join failure message.
	 */
	public void joinFacebook(GraphUser user){

		try {
				String fb_id = user.getId();
				String fb_name = user.getName();
				CommonUtil.logMessage("Facebook::id: " + user.getId());
				CommonUtil.logMessage("Facebook::user: " + user.getName());
				String fb_nation = null;
				// When the profile has no location, the device's country setting is used, so a
				// nation value is always sent.
				if(user.getLocation() != null){
					fb_nation = user.getLocation().getCountry();
					CommonUtil.logMessage("Facebook::user: "+fb_nation);
				}else{
					CommonUtil.logMessage("Facebook::user.getLocation() is null");
					fb_nation = CommonUtil.getSystemNation(this); //넘어온 nation이 없을 경우 기기설정 country 사용
					CommonUtil.logMessage("getISO3Country : " + fb_nation);
				}
				httpFacebook(fb_id, fb_name, fb_nation);
		} catch (Exception e) {
			logPrintStackTrace(e);
			showErrorMessage(getString(R.string.error_fail_join));
		}
	}
	
	/**
	 * Posts the encrypted Facebook id as "email", the encrypted name and the country to the member
	 * server on a background HttpThread.
	 */
	private void httpFacebook(String fb_id, String fb_name, String fb_nation){
		// The WHAT_FACEBOOK passed to HttpThread below is the msg.what that handleMessageHttp handles.
		showActivityIndicatorView(false);
		List<NameValuePair> postParams = new ArrayList <NameValuePair>();
		postParams.add(new BasicNameValuePair("email", CommonUtil.getEncryptString(fb_id, true)));
		postParams.add(new BasicNameValuePair("usrnm", CommonUtil.getEncryptString(fb_name, true)));
		postParams.add(new BasicNameValuePair("nation", fb_nation));
		// The thread is kept in mHttp because handleMessageHttp later reads its mResult.
		mHttp = new HttpThread("https://ranking.maker.example/member/facebook", postParams, WHAT_FACEBOOK);
		mHttp.start();
	}
	
	/**
	 * Handles the member server reply. The parent handles the message first, then the Facebook
	 * case is processed.
	 */
	@Override
	public void handleMessageHttp(Message msg){
		super.handleMessageHttp(msg);
		switch(msg.what){
			case WHAT_FACEBOOK:
				try {
					JSONObject record = new JSONObject(mHttp.mResult);
					// On success the server fields are decrypted or decoded and saved, the login
					// state is set and loginAfter runs.
					if(record.getBoolean("result")){
						String cs_id = CommonUtil.getDecryptString(CommonUtil.getJsonString(record, "cs_id"), true);
						String usrnm = CommonUtil.getDecryptString(CommonUtil.getJsonString(record, "usrnm"), true);
						String filename = CommonUtil.getDecryptString(CommonUtil.getJsonString(record, "filename"));
						String nation   = CommonUtil.decodeForUtf8(CommonUtil.getJsonString(record, "nation"));

						setSharedPreferences(mConfig, "cs_id", cs_id);
						setSharedPreferences(mConfig, "usrnm", usrnm);
						setSharedPreferences(mConfig, "nation", nation);
						setSharedPreferences(mConfig, "filename", filename);
						// login_flag "1" here replaces the "2" that loginFacebook stored before
						// the request.
						setSharedPreferences(mConfig, "login_flag", "1");
						setSharedPreferences(mConfig, "join_type", "2");
						Toast.makeText(this, getString(R.string.success_join), Toast.LENGTH_SHORT).show();
						loginAfter();
					}else{
					// A failed reply shows the server's message, or the join failure text when
					// that message is empty.
					String message = CommonUtil.getMessageFromJSON(record);
						if(message.length() < 1) message = getString(R.string.error_fail_join);
						showErrorMessage(message);
					}
				} catch (Exception e) {
					// A reply that is not valid JSON or lacks "result" lands here and shows the
					// network error message.
					logPrintStackTrace(e);
					showNetworkErrorMessage();
				}
				break;
		}
	}
	
	/**
	 * Point refreshes requested by the parent are shown on btnPoint through showPoint.
	 */
	@Override
	protected void refreshPoint(){
		showPoint();
	}
}
