/*
 * Runs the title and character-selection screen: an animated intro is shown first, and a handler
 * message four seconds later swaps it for the main layout, where the player picks one of two
 * characters whose stats come from Settings. Lifecycle callbacks are forwarded to Settings, which
 * drives game-service sign-in. The listener and callback fields report results back into
 * setShowSignInButton, which toggles the sign-in, ranking and achievement buttons. Clicking a
 * character sets Settings.character and opens StagesActivity at most once per resume, guarded by
 * the enable flag. Back presses open an exit dialog, chosen by a stored suppress-until time.
 */
package com.valnelin.obapufight;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.res.AssetFileDescriptor;
import android.content.res.AssetManager;
import android.graphics.drawable.AnimationDrawable;
import android.os.Bundle;
import android.os.Message;
import android.view.MotionEvent;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.GridView;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.amazon.ags.api.AmazonGamesCallback;
import com.amazon.ags.api.AmazonGamesClient;
import com.amazon.ags.api.AmazonGamesStatus;
import com.google.android.gcm.GCMRegistrar;
import com.google.android.gms.common.SignInButton;
import com.google.example.games.basegameutils.GameHelper;
import com.valnelin.obapufight.adapter.AppsListAdapter;
import com.valnelin.obapufight.model.AppsDTO;
import com.valnelin.obapufight.util.CommonUtil;
import com.valnelin.obapufight.util.ConfigAD;

import java.util.Calendar;

public class MainActivity extends BaseAppsActivity {
	
	private RelativeLayout layIntro, layMain;
	private RelativeLayout layIlb, laySip;
	private ImageView imgIntro, imgRating;
	/**
	 * Frame animation taken from the intro image's background in onCreate; it is started there and
	 * stopped in hideIntro.
	 */
	private AnimationDrawable aniIntro;
	/**
	 * Slide-in animations for the two character panels, played together when the intro is hidden.
	 */
	private Animation aniIlb, aniSip;
	private ImageButton btnIlb, btnSip;
	private ImageButton btnHelp, btnOption;
	private SignInButton btnLogin;
	private ImageButton btnLogout, btnRanking, btnAchievement;	
	private ImageView imgIlb, imgSip;
	private TextView txtHealthIlb, txtPowerIlb, txtSpeedIlb;
	private TextView txtHealthSip, txtPowerSip, txtSpeedSip;
	
	private LinearLayout layApps;
	private CheckBox chkWeekApps;

	private static final String FIRST_TIME = "first_time";
	/**
	 * Sound ids returned by soundPool.load for the two selection sounds; they stay -1 if asset
	 * loading fails.
	 */
	private int selectIlbSound = -1, selectSipSound = -1;
	/**
	 * Gate for leaving to StagesActivity: it is set in onResume and cleared after the first
	 * character click, so a second tap before the screen resumes again does not start another
	 * stage screen.
	 */
	private boolean enable = false;
	
	/**
	 * One week in milliseconds: 1000 × 60 × 60 × 24 × 7 = 604,800,000, which still fits in an int
	 * before it is widened to long.
	 */
	private static final long WEEK_MILLIS = 1000 * 60 * 60 * 24 * 7; // 7일
	/**
	 * Exit dialogs are built on first use and cached, so later back presses show the same
	 * instance, with its checkbox state kept.
	 */
	private AlertDialog dlgAppListFinish, dlgEventFinish;
	/**
	 * Kept as a builder rather than a dialog; each show() call on it creates a new dialog from the
	 * same settings.
	 */
	private AlertDialog.Builder dlgSimpleFinish;
	private CheckBox chkWeek;
	
	/**
	 * Receives sign-in results from the game helper handed to Settings in onCreate and onResume.
	 * Success also reports the sign-in to Settings before the buttons switch to the signed-in
	 * state.
	 */
	GameHelper.GameHelperListener gameHelperListener = new GameHelper.GameHelperListener() {
		@Override
		public void onSignInSucceeded() {
			CommonUtil.logMessage("GameHelperListener::onSignInSucceeded");
			Settings.onSignInSucceededGame(true, MainActivity.this);
			setShowSignInButton(true);
		}
		@Override
		public void onSignInFailed() {
			CommonUtil.logMessage("GameHelperListener::onSignInFailed");
			setShowSignInButton(false);
		}
	};
	
	/**
	 * Receives games-client readiness through Settings.onResumeGame. A ready client is handed to
	 * Settings and the ranking and achievement buttons are shown; otherwise they are hidden.
	 */
	AmazonGamesCallback amazonGamesCallback = new AmazonGamesCallback() {
		@Override
		public void onServiceReady(AmazonGamesClient amazonGamesClient) {
			CommonUtil.logMessage("AmazonGamesCallback::onServiceReady");
			Settings.onServiceReadyGamesClient(amazonGamesClient, MainActivity.this);
			setShowSignInButton(true);
		}
		@Override
		public void onServiceNotReady(AmazonGamesStatus status) {
			CommonUtil.logMessage("AmazonGamesCallback::onServiceNotReady: " + status.toString());
			setShowSignInButton(false);
		}
	};
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		Settings.onCreateGame(this, gameHelperListener);
		setContentView(R.layout.activity_main);
		
		layIntro = (RelativeLayout)findViewById(R.id.lay_intro);
		layMain = (RelativeLayout)findViewById(R.id.lay_main);
		layIlb = (RelativeLayout)findViewById(R.id.lay_ilb);
		laySip = (RelativeLayout)findViewById(R.id.lay_sip);
		imgIntro = (ImageView)findViewById(R.id.img_intro);
		imgRating = (ImageView)findViewById(R.id.img_rating);
		btnIlb = (ImageButton)findViewById(R.id.btn_ilb);
		btnSip = (ImageButton)findViewById(R.id.btn_sip);
		imgIlb = (ImageView)findViewById(R.id.img_ilb);
		imgSip = (ImageView)findViewById(R.id.img_sip);
		btnHelp = (ImageButton)findViewById(R.id.btn_help);
		btnOption = (ImageButton)findViewById(R.id.btn_option);
		btnLogin = (SignInButton)findViewById(R.id.sign_in_button);
		btnLogout = (ImageButton)findViewById(R.id.btn_logout);
		btnRanking = (ImageButton)findViewById(R.id.btn_ranking);
		btnAchievement = (ImageButton)findViewById(R.id.btn_achievement);
		txtHealthIlb = (TextView)findViewById(R.id.txt_health_ilb);
		txtPowerIlb = (TextView)findViewById(R.id.txt_power_ilb);
		txtSpeedIlb = (TextView)findViewById(R.id.txt_speed_ilb);
		txtHealthSip = (TextView)findViewById(R.id.txt_health_sip);
		txtPowerSip = (TextView)findViewById(R.id.txt_power_sip);
		txtSpeedSip = (TextView)findViewById(R.id.txt_speed_sip);
		
		setTypeface(txtHealthIlb);
		setTypeface(txtPowerIlb);
		setTypeface(txtSpeedIlb);
		setTypeface(txtHealthSip);
		setTypeface(txtPowerSip);
		setTypeface(txtSpeedSip);
		
		btnIlb.setOnClickListener(mClickButton);
		btnSip.setOnClickListener(mClickButton);
		btnHelp.setOnClickListener(mClickButton);
		btnOption.setOnClickListener(mClickButton);
		btnLogin.setOnClickListener(mClickButton);
		btnLogout.setOnClickListener(mClickButton);
		btnRanking.setOnClickListener(mClickButton);
		btnAchievement.setOnClickListener(mClickButton);
		btnIlb.setOnTouchListener(mTouchButton);
		btnSip.setOnTouchListener(mTouchButton);
		btnHelp.setOnTouchListener(mTouchSound);
		btnOption.setOnTouchListener(mTouchSound);
		btnLogin.setOnTouchListener(mTouchSound);
		btnLogout.setOnTouchListener(mTouchSound);
		btnRanking.setOnTouchListener(mTouchSound);
		btnAchievement.setOnTouchListener(mTouchSound);
		
		imgIlb.setVisibility(View.GONE);
		imgSip.setVisibility(View.GONE);
		
		// The cast expects the intro image's background in the layout to be an AnimationDrawable;
		// it is started below and stopped in hideIntro.
		aniIntro = (AnimationDrawable)imgIntro.getBackground();
		aniIlb = AnimationUtils.loadAnimation(this, R.anim.left_to_right);
		aniSip = AnimationUtils.loadAnimation(this, R.anim.right_to_left);		
		
		// The intro shows first, with the main layout hidden until WHAT_HIDE_LOGO is handled.
		layIntro.setVisibility(View.VISIBLE);
		layMain.setVisibility(View.GONE);
		aniIntro.start();
		// hide the intro after 4 seconds
		mHandlerWeak.sendEmptyMessageDelayed(WHAT_HIDE_LOGO, 4000L);
		
		// Buttons start in the signed-out state until a listener or callback reports otherwise.
		setShowSignInButton(false);
		// The rating image is shown only when ConfigAD.isLGU accepts the store code.
		if(ConfigAD.isLGU(store_cd)) imgRating.setVisibility(View.VISIBLE);
		else imgRating.setVisibility(View.GONE);
		
		// Both selection sounds are loaded from assets, and each descriptor is closed after its
		// load. Any failure sets soundPool to null, even if the first sound had already loaded,
		// and leaves the failed id at -1.
		try{
			AssetManager assetManager = getAssets();
			AssetFileDescriptor descriptor_ilb = assetManager.openFd("sound/select_ilb.ogg");
			selectIlbSound = soundPool.load(descriptor_ilb, 1);
			descriptor_ilb.close();
			
			AssetFileDescriptor descriptor_sip = assetManager.openFd("sound/select_sip.ogg");
			selectSipSound = soundPool.load(descriptor_sip, 1);
			descriptor_sip.close();
		} catch(final Exception e) {
			this.logPrintStackTrace(e);
			soundPool = null;
		}
		
		// Push registration runs only when CommonUtil.isAmazon reports false.
		if(!CommonUtil.isAmazon()) registerGcm();
	}
	
	@Override
	protected void onStart() {
		super.onStart();
		Settings.onStartGame(this);
	}
	
	@Override
	protected void onStop() {
		super.onStop();
		Settings.onStopGame(this);
	}
	
	@Override
	protected void onActivityResult(int requestCode, int responseCode, Intent intent) {
		super.onActivityResult(requestCode, responseCode, intent);
		Settings.onActivityResultGame(requestCode, responseCode, intent);
	}
	
	@Override
	protected void onResume() {
		super.onResume();
		
		// Each time the screen returns to the front, for example from OptionActivity or
		// StagesActivity, this re-arms the stage launch, restores the character marks from the
		// last choice and refreshes the stat texts.
		enable = true;
		setCharacter(Settings.character);
		setProperty();
		Settings.onResumeGame(this, gameHelperListener, amazonGamesCallback);
	}
	
	@Override
	protected void onPause() {
		super.onPause();
	    Settings.onPauseGame();
	}
	
	@Override
	public void onBackPressed() {
		// Back does not finish directly; the activity closes only when an exit dialog's positive
		// button calls super.onBackPressed.
		appFinish();
	}
	
	/**
	 * Settings returns whether leaderboards could be opened; on false an error message is shown
	 * instead.
	 */
	public void onShowLeaderboardsRequested() {
		if (Settings.onShowLeaderboardsRequested(this)) {
			// began asynchronous operation successfully
		} else {
			showErrorMessage(getString(R.string.leaderboards_not_available));
		}
	}

	public void onShowAchievementsRequested() {
		if (Settings.onShowAchievementsRequested(this)) {
			// began asynchronous operation successfully
		} else {
			showErrorMessage(getString(R.string.achievements_not_available));
		}
	}
	
	/**
	 * Reads the stored registration id. An empty id means the device is not registered yet, so
	 * registration with GCM_SENDER_ID is started. Any exception from the device or manifest checks
	 * is logged and registration is skipped.
	 */
	public void registerGcm() {
	    try {
	      GCMRegistrar.checkDevice(this);
	      GCMRegistrar.checkManifest(this);
	      String regId = GCMRegistrar.getRegistrationId(this);
	      CommonUtil.logMessage("MainActivity::gcm_id : " + regId);
	      if (regId.equals("")) {
	        GCMRegistrar.register(this, GCM_SENDER_ID);
	      } else {
	        CommonUtil.logMessage("MainActivity::Registered");
	      }
	    } catch (Exception e) {
	    	logPrintStackTrace(e);
	    }
	}
	
	/**
	 * Picks the exit dialog from the stored NEVER_AGAIN_APPS time. The default 0 is always in the
	 * past, so with no stored value the app-list dialog is used. Example: checking the week box at
	 * time T stores T + 604,800,000; back presses before that moment get the plain dialog, later
	 * ones get the app list again.
	 */
	private void appFinish(){
		long never_again_millis = mConfig.getLong(NEVER_AGAIN_APPS, 0);
		long now_millis = Calendar.getInstance().getTimeInMillis();
		
		if(never_again_millis > now_millis) appSimpleFinish();
		else appListFinish();
	}
	
	/**
	 * Built once: the grid gets six empty AppsDTO placeholders bound through AppsListAdapter, then
	 * httpRecommendedApps is called with the store code and language. Finish can store a week-long
	 * suppression before closing; cancel only dismisses.
	 */
	private void appListFinish(){
		if(dlgAppListFinish == null){
			layApps = (LinearLayout)View.inflate(this, R.layout.dialog_apps, null);
			grdApps = (GridView)layApps.findViewById(R.id.grd_apps);
			chkWeekApps = (CheckBox)layApps.findViewById(R.id.chk_week);
			grdApps.setOnItemClickListener(mItemClickListener);
			
			for(int i=0; i<6; i++){
				AppsDTO dto = new AppsDTO();
				dto.setApp_id("");
				dto.setApp_icon("");
				dto.setTitle("");
				dto.setContent("");
				dto.setStore_link("");
				dto.setDp_order(0);
				
				arrApps.add(dto);
			}
			
			adtApps = new AppsListAdapter(this, R.layout.item_apps, arrApps);
			grdApps.setAdapter(adtApps);
			httpRecommendedApps(store_cd, Settings.lang_cd);
			
			AlertDialog.Builder builder = new AlertDialog.Builder(this)
            .setTitle(getString(R.string.title_dialog_finish))
            .setView(layApps)
            .setPositiveButton(getString(R.string.button_finish), new DialogInterface.OnClickListener() {			
				@Override
				public void onClick(DialogInterface dialog, int which) {
					// Stores now plus one week, which appFinish reads on the next back press.
					if(chkWeekApps.isChecked()) setSharedPreferences(mConfig, NEVER_AGAIN_APPS, Calendar.getInstance().getTimeInMillis() + WEEK_MILLIS);
					// Calls the platform back handling directly, bypassing this class's override,
					// which would only reopen an exit dialog.
					MainActivity.super.onBackPressed();					
				}
			})
			.setNegativeButton(getString(R.string.button_cancel), null);
			dlgAppListFinish = builder.create();			
		}
		
		dlgAppListFinish.show();
	}
	
	/**
	 * Plain confirm dialog, used while the app-list dialog is suppressed; confirm closes through
	 * super.onBackPressed, and cancel dismisses.
	 */
	private void appSimpleFinish(){
		if(dlgSimpleFinish == null){
			dlgSimpleFinish = new AlertDialog.Builder(this)
            .setTitle(getString(R.string.title_dialog_finish))
            .setPositiveButton(getString(R.string.button_confirm), new DialogInterface.OnClickListener() {			
				@Override
				public void onClick(DialogInterface dialog, int which) {
					MainActivity.super.onBackPressed();					
				}
			})
			.setNegativeButton(getString(R.string.button_cancel), null);			
		}
		
		dlgSimpleFinish.show();
	}
	
	private void eventFinish(){
		if(dlgEventFinish == null){
			LinearLayout layEvent = (LinearLayout)View.inflate(this, R.layout.dialog_event, null);
			TextView txtMessage1 = (TextView)layEvent.findViewById(R.id.txt_message_1);
			TextView txtMessage2 = (TextView)layEvent.findViewById(R.id.txt_message_2);
			Button btnEvent = (Button)layEvent.findViewById(R.id.btn_event);
			chkWeek = (CheckBox)layEvent.findViewById(R.id.chk_week);
			
			setTypeface(txtMessage1);
			setTypeface(txtMessage2);
			setTypeface(btnEvent);
			setTypeface(chkWeek);
			
			btnEvent.setOnClickListener(mClickButton);
			btnEvent.setOnTouchListener(mTouchSound);
			
			AlertDialog.Builder builder = new AlertDialog.Builder(this)
            .setTitle(getString(R.string.title_dialog_finish))
            .setView(layEvent)
            .setPositiveButton(getString(R.string.button_finish), new DialogInterface.OnClickListener() {			
				@Override
				public void onClick(DialogInterface dialog, int which) {
					if(chkWeek.isChecked()) setSharedPreferences(mConfig, NEVER_AGAIN_APPS, Calendar.getInstance().getTimeInMillis() + WEEK_MILLIS);
					MainActivity.super.onBackPressed();					
				}
			})
			.setNegativeButton(getString(R.string.button_cancel), null);
			dlgEventFinish = builder.create();			
		}
		
		dlgEventFinish.show();		
	}
	
	/**
	 * Runs when WHAT_HIDE_LOGO arrives, four seconds after onCreate.
	 */
	private void hideIntro(){		
		// Stops the frame animation before hiding its layout, then starts both character panels'
		// slide-in animations.
		aniIntro.stop();
		layIntro.setVisibility(View.GONE);
		layMain.setVisibility(View.VISIBLE);
		layIlb.startAnimation(aniIlb);
		laySip.startAnimation(aniSip);
		
		try{
			// show the help screen once on first launch
			if(mConfig.getBoolean(FIRST_TIME, true)){
				// WHAT_SHOW_HELP opens help one second later, after the slide-in animations have
				// started.
				mHandlerWeak.sendEmptyMessageDelayed(WHAT_SHOW_HELP, 1000);
				// Writing false right away means help is auto-shown only on the first launch that
				// reaches this point.
				setSharedPreferences(mConfig, FIRST_TIME, false);
			}
		} catch(final Exception e){
			CommonUtil.logPrintStackTrace(e);
		}
	}
	
	/**
	 * Marks the chosen character with selected_img and the other with cpu, making both images
	 * visible. A value of 0 or any unknown value leaves the images unchanged, so they stay hidden
	 * as set in onCreate unless they were marked earlier.
	 */
	private void setCharacter(int num){
		switch(num){
		case 0:
			break;
		case Settings.CHARACTER_ILB: // ilb
			imgIlb.setVisibility(View.VISIBLE);
			imgSip.setVisibility(View.VISIBLE);
			imgIlb.setImageResource(R.drawable.selected_img);
			imgSip.setImageResource(R.drawable.cpu);
			break;
		case Settings.CHARACTER_SIP: // sip
			imgIlb.setVisibility(View.VISIBLE);
			imgSip.setVisibility(View.VISIBLE);
			imgIlb.setImageResource(R.drawable.cpu);
			imgSip.setImageResource(R.drawable.selected_img);
			break;
		default:
			break;
		}
	}
	
	/**
	 * Fills the six stat labels from the Settings values for each character, formatting each
	 * through getEditString with the matching string resource.
	 */
	private void setProperty(){
		txtHealthIlb.setText(this.getEditString(R.string.edit_health, Settings.health_ilb));
		txtPowerIlb.setText(this.getEditString(R.string.edit_power, Settings.power_ilb));
		txtSpeedIlb.setText(this.getEditString(R.string.edit_speed, Settings.speed_ilb));		
		txtHealthSip.setText(this.getEditString(R.string.edit_health, Settings.health_sip));
		txtPowerSip.setText(this.getEditString(R.string.edit_power, Settings.power_sip));
		txtSpeedSip.setText(this.getEditString(R.string.edit_speed, Settings.speed_sip));
	}	
	
	/**
	 * On touch-down, previews the choice and plays its sound before the click fires. Returning
	 * false leaves the event unconsumed, so mClickButton still receives the click.
	 */
	View.OnTouchListener mTouchButton = new View.OnTouchListener() {
		@Override
		public boolean onTouch(View v, MotionEvent event) {
			if(event.getAction() == MotionEvent.ACTION_DOWN){
				switch(v.getId()){
				case R.id.btn_ilb:
					setCharacter(Settings.CHARACTER_ILB);					
					playSound(selectIlbSound);
					break;
				case R.id.btn_sip:
					setCharacter(Settings.CHARACTER_SIP);
					playSound(selectSipSound);
					break;
				default:					
					break;
				}
			}
			return false;
		}		
	};
	
	View.OnClickListener mClickButton = new View.OnClickListener() {
		@Override
		public void onClick(View v) {			
			// Character buttons break out of the switch and continue to the stage launch below;
			// every other button does its action and returns.
			switch(v.getId()){
			case R.id.btn_ilb:
				Settings.character = Settings.CHARACTER_ILB;
				break;
			case R.id.btn_help:
				showHelp();
				return;
			case R.id.btn_option:
				Intent optionIntent = new Intent(MainActivity.this, OptionActivity.class);
				startActivity(optionIntent);
				return;
			case R.id.btn_sip:
				Settings.character = Settings.CHARACTER_SIP;
				break;
			case R.id.btn_event:
				showAppMarket(store_cd, CommonUtil.getDownloadUrl(store_cd, true), "com.valnelin.obapufight", true, 0);
				return;
			case R.id.sign_in_button:
				Settings.beginUserInitiatedSignInGame();
				return;
			case R.id.btn_logout:
				Settings.signOutGame(MainActivity.this);
				// The buttons switch to the signed-out state right after sign-out, without waiting
				// for a callback.
				setShowSignInButton(false);
				return;
			case R.id.btn_ranking:
				onShowLeaderboardsRequested();
				return;
			case R.id.btn_achievement:
				onShowAchievementsRequested();
				return;
			default:
				return;
			}
			
			// a character was chosen: go to stage selection
			if(enable){
				// saveStatus is called before the stage screen is started.
				Settings.saveStatus();
				Intent intent = new Intent(MainActivity.this, StagesActivity.class);
				startActivity(intent);
			}
			enable = false;
		}
	};
	
	private void showHelp() {
		Intent intent = new Intent(MainActivity.this, HelpActivity.class);
		startActivity(intent);
	}
	
	@Override
	protected void elseHandleMessageWeak(Message msg) {
		final int msgWhat = msg.what;
		
		// The superclass handles its own messages first. Only WHAT_HIDE_LOGO and WHAT_SHOW_HELP
		// belong to this screen.
		super.elseHandleMessageWeak(msg);
		
		switch(msgWhat){
		// Posted from onCreate.
		case WHAT_HIDE_LOGO:
			hideIntro();
			break;
		// Posted from hideIntro on the first launch.
		case WHAT_SHOW_HELP:
			showHelp();
			break;
		default:
			break;
		}		
	}
	
	@Override
	protected void refreshPoint(){
	}
	
	/**
	 * success is the sign-in or service-ready result. When CommonUtil.isAmazon is true, login and
	 * logout stay hidden and only ranking and achievement follow success. Otherwise, success swaps
	 * the login button for logout and shows ranking and achievement, and failure does the reverse.
	 */
	private void setShowSignInButton(boolean success) {
		if (CommonUtil.isAmazon()) {
			btnLogin.setVisibility(View.GONE);
			btnLogout.setVisibility(View.GONE);
			
			if (success) {
				btnRanking.setVisibility(View.VISIBLE);
				btnAchievement.setVisibility(View.VISIBLE);
			} else {
				btnRanking.setVisibility(View.GONE);
				btnAchievement.setVisibility(View.GONE);
			}
		} else {
			if (success) {
				btnLogin.setVisibility(View.GONE);
				btnLogout.setVisibility(View.VISIBLE);
				btnRanking.setVisibility(View.VISIBLE);
				btnAchievement.setVisibility(View.VISIBLE);
			} else {
				btnLogin.setVisibility(View.VISIBLE);
				btnLogout.setVisibility(View.GONE);
				btnRanking.setVisibility(View.GONE);
				btnAchievement.setVisibility(View.GONE);
			}
		}
	}

}
