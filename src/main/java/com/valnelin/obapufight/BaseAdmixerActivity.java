/*
 * Base activity that lays out a top ad strip above the main content and fills it with banners and
 * occasional full-screen ads. setAdControl is the entry point. When Settings.isKorean() is true it
 * uses the AdMixer banner and custom popup. Otherwise refreshAd takes turns between an Amazon
 * banner and a second network (mediba when Settings.isJapanese(), AdMob otherwise), re-posting
 * WHAT_REFRESH_AD on the weak handler every 30 s. A counter kept in preferences chooses when a
 * full-screen ad is shown. A failed Tad interstitial falls back to PlayAds, and a failed Amazon
 * load switches to the other banner.
 */
package com.valnelin.obapufight;

import android.os.Bundle;
import android.os.Message;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import com.admixer.AdInfo;
import com.admixer.AdMixerManager;
import com.admixer.AdViewListener;
import com.admixer.CustomPopup;
import com.admixer.CustomPopupListener;
import com.amazon.device.ads.AdError;
import com.amazon.device.ads.AdLayout;
import com.amazon.device.ads.AdProperties;
import com.amazon.device.ads.AdRegistration;
import com.amazon.device.ads.AdTargetingOptions;
import com.applift.playads.PlayAds;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;
import com.skplanet.tad.AdInterstitial;
import com.skplanet.tad.AdInterstitialListener;
import com.valnelin.obapufight.util.CommonUtil;
import com.valnelin.obapufight.util.ConfigAD;

import mediba.ad.sdk.android.openx.MasAdListener;
import mediba.ad.sdk.android.openx.MasAdView;

public abstract class BaseAdmixerActivity extends BaseMusicSoundActivity 
implements
AdViewListener,  //アドミクサー
CustomPopupListener,//アドミクサー
com.amazon.device.ads.AdListener//amazon
{

	/**
	 * Milliseconds between banner rotations, 30 000.
	 */
	public static final long INTERVAL_REFRESH_AD = 30 * 1000;
	private static final int AD_SHOW_NO = 4;//表示しない回数 - 1

	/**
	 * Preference key under which setAdControl keeps its interstitial call counter.
	 */
	private static String AD_COUNT = "ad_count";
	
	private boolean amazonAdEnabled;
	private AdLayout amazonAdView;
	protected LinearLayout layAD;
	
	/**
	 * 320 and 480 map to 52 and 78. Any other width scales 78 by w/480, so w=720 gives 117.
	 */
	public static int getAdViewHeight(int w){
		int ad_height = 0;
		switch(w){
		case 320: ad_height = 52;break;
		case 480: ad_height = 78;break;
		default:
		ad_height = (int) (78 * w / 480f);
		break;
		}
		return ad_height;
	}
	public static int getMainViewHeight(int w){
		// Takes the ad strip height away from w. For example, w=480 gives 480-78=402.
		return w - getAdViewHeight(w);
	}
	/**
	 * Pins the strip to the top of a RelativeLayout parent, while setMainViewLayout pins the main
	 * view to the bottom. The two are sized from the same w.
	 */
	public static void setAdViewLayout( View layAD,  int w){
		int ad_height = getAdViewHeight(w);
		RelativeLayout.LayoutParams params_ad = new RelativeLayout.LayoutParams(
				ViewGroup.LayoutParams.MATCH_PARENT,
				ad_height);
		params_ad.addRule(RelativeLayout.CENTER_IN_PARENT );
		params_ad.addRule(RelativeLayout.ALIGN_PARENT_TOP);
		layAD.setLayoutParams(params_ad);
	}
	public static void setMainViewLayout( View layMain,
			 int w){
		
		RelativeLayout.LayoutParams params_main = new RelativeLayout.LayoutParams(
				ViewGroup.LayoutParams.MATCH_PARENT,
				getMainViewHeight(w) );
		
		params_main.addRule(RelativeLayout.CENTER_IN_PARENT );
		params_main.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
		layMain.setLayoutParams(params_main);
	}
	
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
	}
	
	protected void setAdControl( View layMain,  boolean isInterstitial ){
		
		// layAD must exist in the current content view, so setContentView has to run before this
		// method.
		layAD = (LinearLayout) findViewById(R.id.lay_ad);

    	setAdViewLayout(layAD,  Width);
    	setMainViewLayout(layMain, Width);

    	if (Settings.isKorean() ){
			setAdmixer();
		}else{
			setAmazonAdView();
			setOtherAdView();
			// The first call flips amazonAdEnabled from false, so Amazon is shown first and the 30
			// s rotation begins.
			refreshAd();
		}
		if(isInterstitial){
			int ad_count = mConfig.getInt(AD_COUNT, 0);
			// With AD_SHOW_NO = 4, the calls that find 0 to 4 only increment the counter. The next
			// call finds 5, shows an ad and resets to 0, so one interstitial call in six shows an
			// ad.
			if(ad_count > AD_SHOW_NO ){
				
				PlayAds.init(this, 0, "YOUR_PLAYADS_APP_SECRET");
				
				// Tad is used only for the Korean case when ConfigAD.isLGU(store_cd) is false.
				// Every other case goes straight to PlayAds.
				if(Settings.isKorean() && !ConfigAD.isLGU(store_cd)){
					setTadF();
				}else{
					setAppLiftF();
				}
				ad_count = 0;
			}else{
				ad_count++;
			}
			CommonUtil.logMessage("ad_count : " + ad_count);
			// The counter is persisted every time, so it carries across activity instances.
			setSharedPreferences(mConfig, AD_COUNT, ad_count );

		}
	}
	
    private void setAdmixer(){
	   // Default app codes for each adapter must be registered before the banner and popup below
	   // are created.
	   AdMixerManager.getInstance().setAdapterDefaultAppCode("admob","YOUR_ADMOB_AD_UNIT_ID");
	   AdMixerManager.getInstance().setAdapterDefaultAppCode("tad","YOUR_TAD_CLIENT_ID");
	   AdMixerManager.getInstance().setAdapterDefaultAppCode("tad_full","YOUR_TAD_FULL_CLIENT_ID");
	   AdMixerManager.getInstance().setAdapterDefaultAppCode("adam","YOUR_ADAM_CLIENT_ID");
	   AdMixerManager.getInstance().setAdapterDefaultAppCode("adpost","YOUR_ADPOST_CLIENT_ID");
	   AdMixerManager.getInstance().setAdapterDefaultAppCode("cauly","YOUR_CAULY_APP_CODE");
	   AdMixerManager.getInstance().setAdapterDefaultAppCode("admixer",ConfigAD.getAdmixer_client_id(store_cd));
	 
    	addBannerView();
		CustomPopup.setCustomPopupListener(this); //set CustomPopupListener
		CustomPopup.startCustomPopup(this, ConfigAD.getAdmixer_client_id(store_cd));
	}
    
    @Override
    protected void onDestroy(){
    	// The popup and Tad interstitial are stopped before super.onDestroy, and the banner views
    	// are released after it.
    	CustomPopup.stopCustomPopup();
    	if(adTadF != null){adTadF.destroyAd();}
    	super.onDestroy();

		if(amazonAdView != null){
			amazonAdView.destroy();
		}
		destroyOther();
    }
    /**
     * Builds an AdMixer banner keyed by the store's client id, with this activity as listener, and
     * appends it to layAD.
     */
    private void addBannerView(){
    	  
    	   // 옵션 설정
    	   AdInfo adInfo = new AdInfo(ConfigAD.getAdmixer_client_id(store_cd));

    	   // 설정한 옵션을 AdView에 적용
    	   adInfo.setTestMode(false); // Debug때만 true
    	   com.admixer.AdView adView = new com.admixer.AdView(this);  
    	   adView.setAdInfo(adInfo, this); // apply adInfo
    	   adView.setAdViewListener(this); // set AdViewListener.
    	   RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
    	   params.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
    	   adView.setLayoutParams(params);
    	   layAD.addView(adView);
    	  
    	}
    
	/**
	 * These AdMixer and popup callbacks are required by the implemented interfaces and do nothing
	 * here.
	 */
	@Override
	public void onClickedAd(String arg0, com.admixer.AdView arg1) {}

	@Override
	public void onFailedToReceiveAd(int arg0, String arg1,
			com.admixer.AdView arg2) {
		
	}

	@Override
	public void onReceivedAd(String arg0, com.admixer.AdView arg1) {
		
	}
	
	@Override
	public void onCloseCustomPopup(String arg0) {
		
	}
	@Override
	public void onHasNoCustomPopup() {
		
	}
	@Override
	public void onShowCustomPopup(String arg0) {
		
	}
	@Override
	public void onStartedCustomPopup() {
		
	}
	@Override
	public void onWillCloseCustomPopup(String arg0) {
		
	}
	@Override
	public void onWillShowCustomPopup(String arg0) {
		
	}
	
	/**
	 * Returns true only when setTadF has created the interstitial. The return value does not say
	 * whether the ad had finished loading.
	 */
	protected boolean showFullTad(){
		boolean b = adTadF != null;
		if(b){
			adTadF.showAd();
		}
		return b;
	}
	
	protected AdInterstitial adTadF = null;
	
	/**
	 * Drives the Tad interstitial created in setTadF. Most callbacks only log.
	 */
	AdInterstitialListener mTAdInterstitialListener = new AdInterstitialListener()
	{

		@Override
		public void onAdWillReceive() {
			CommonUtil.logMessage(
				"com.skplanet.tad.AdInterstitialListener::onAdWillReceive");
		}

		@Override
		public void onAdReceived() {
			CommonUtil.logMessage(
					"com.skplanet.tad.AdInterstitialListener::onAdReceived");
		}

		@Override
		public void onAdWillLoad() {
			CommonUtil.logMessage(
					"com.skplanet.tad.AdInterstitialListener::onAdWillLoad");
		}

		@Override
		public void onAdLoaded() {
			// The ad is shown as soon as it loads, so setTadF needs no separate show call.
			adTadF.showAd();
			CommonUtil.logMessage(
					"com.skplanet.tad.AdInterstitialListener::onAdLoaded");
		}

		@Override
		public void onAdFailed(ErrorCode response) {
			CommonUtil.logMessage(
					"com.skplanet.tad.AdInterstitialListener::onAdFailed("
						+ response.toString() + ")");
			
			// A failed Tad load falls back to a PlayAds full-screen ad.
			setAppLiftF();
			
		}

		@Override
		public void onAdDismissScreen() {
			CommonUtil.logMessage(
					"com.skplanet.tad.AdInterstitialListener::onAdDismissScreen");
		}

		@Override
		public void onAdLeaveApplication() {
			CommonUtil.logMessage(
					"com.skplanet.tad.AdInterstitialListener::onAdLeaveApplication");
		}

		@Override
		public void onAdPresentScreen() {
			CommonUtil.logMessage(
					"com.skplanet.tad.AdInterstitialListener::onAdPresentScreen");
		}
	};
	private AdView admobAdView = null;
	private MasAdView medibaAdView = null;

	/**
	 * Creates the Tad interstitial on slot 3, turns off automatic closing, and starts loading. The
	 * listener above shows the ad when loading completes.
	 */
	private void setTadF() {
		adTadF = new AdInterstitial(this);
		adTadF.setClientId("YOUR_TAD_FULL_CLIENT_ID");
		adTadF.setSlotNo(3);
		adTadF.setTestMode(false);
		adTadF.setAutoCloseWhenNoInteraction(false);
		adTadF.setAutoCloseAfterLeaveApplication(false);
		adTadF.setListener(mTAdInterstitialListener);
		adTadF.loadAd();
	}
	private void destroyOther() {
		if(Settings.isJapanese()){
			;
		}else{
			// Only the AdMob view is released. It is set to null so a later toOther would build a
			// new one.
			if(admobAdView != null){
				admobAdView.destroy();
				admobAdView = null;
			}
		}
	}

	// alternates between Amazon and the other network, then schedules the next refresh (WHAT_REFRESH_AD)
	private void refreshAd() {
		CommonUtil.logMessage("refreshAd");
		// Flips to whichever network is not showing now.
		if(amazonAdEnabled){toOther();}
		else{toAmazon();}
        // elseHandleMessageWeak calls refreshAd again for WHAT_REFRESH_AD, which keeps the 30 s
        // rotation running.
        mHandlerWeak.sendEmptyMessageDelayed(WHAT_REFRESH_AD , INTERVAL_REFRESH_AD);
	}
	
	/**
	 * The Amazon view is created here but only added to the strip in toAmazon. Its failure
	 * callback comes back to onAdFailedToLoad.
	 */
	private void setAmazonAdView() {
		AdRegistration.setAppKey("YOUR_AMAZON_APP_KEY");
		amazonAdView = new AdLayout(this);
		amazonAdView.setListener(this);
		LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,ViewGroup.LayoutParams.MATCH_PARENT);
		amazonAdView.setLayoutParams(lp);
	}
	private void toAmazon() {
		CommonUtil.logMessage("to Amazon ad");
		try{
		if(! amazonAdEnabled){amazonAdEnabled = true;}
		 
		 // A View can have only one parent, and the strip shows one network at a time, so the
		 // strip is cleared before the view is added again.
		 layAD.removeAllViews();
		 layAD.addView(amazonAdView);

			
			AdTargetingOptions adTargetingOptions = new AdTargetingOptions();
			
			amazonAdView.loadAd(adTargetingOptions);
		 
		}catch(Exception e){
			CommonUtil.logPrintStackTrace(e);
		}
	}
	private FrameLayout.LayoutParams getAdLayoutParams(){
		FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(
				ViewGroup.LayoutParams.MATCH_PARENT,
				ViewGroup.LayoutParams.WRAP_CONTENT
				);
		
		return params;
	}
	/**
	 * Builds the non-Amazon banner without adding it to the strip. It is mediba with a logging
	 * listener, or an AdMob BANNER sized MATCH_PARENT by WRAP_CONTENT.
	 */
	private void setOtherAdView() {
		if(Settings.isJapanese()){
			medibaAdView = new MasAdView(this);
			medibaAdView.setSid("YOUR_MEDIBA_SID"); //媒体を示す識別子を設定します
			medibaAdView.setAdListener(new AdListener());	
			
		}else{
			admobAdView = new AdView(this);
			admobAdView.setAdSize(AdSize.BANNER);
			admobAdView.setAdUnitId("YOUR_ADMOB_AD_UNIT_ID");
			admobAdView.setLayoutParams( getAdLayoutParams());

		}
	}
	
	private class AdListener extends MasAdListener {
		 

		// 広告受信に成功しました
		@Override
		public void onReceiveAd() {
			CommonUtil.logMessage("onReceiveAd");
		}

		// 広告受信に失敗しました
		@Override
		public void onFailedToReceiveAd() {
			CommonUtil.logMessage("onFailedToReceiveAd");
		}

		// 広告の受信に成功しました
		@Override
		public void onReceiveRefreshedAd() {
			CommonUtil.logMessage("onReceiveRefreshedAd");
		}

		// 広告の受信に失敗しました
		@Override
		public void onFailedToReceiveRefreshedAd() {
			CommonUtil.logMessage("onFailedToReceiveRefreshedAd");
		}

		// ブラウザを閉じました
		@Override
		public void onInternalBrowserClose() {
			CommonUtil.logMessage("onInternalBrowserClose");
		}

		// ブラウザを開きました
		@Override
		public void onInternalBrowserOpen() {
			CommonUtil.logMessage("onInternalBrowserOpen");
		}
	}
	
	private void toOther() {
		CommonUtil.logMessage("to Other ad");
		try{
		if(amazonAdEnabled){amazonAdEnabled = false;}
		 
		 layAD.removeAllViews();

			if(Settings.isJapanese()){
				// The view is recreated when it is missing, for example after destroyOther has
				// nulled the AdMob banner.
				if(medibaAdView == null){
					CommonUtil.logMessage("medibaAdView is null");
					setOtherAdView();
				}
				layAD.addView(medibaAdView);
			}else{
				if(admobAdView == null){
					CommonUtil.logMessage("admobAdView is null");
					setOtherAdView();
				}
				layAD.addView(admobAdView);
			}
		// Each switch asks for a fresh ad: mediba is started and AdMob gets a new AdRequest.
		if(Settings.isJapanese()){
			medibaAdView.start();
		}else{
			AdRequest adRequest = new AdRequest.Builder().build();
			admobAdView.loadAd(adRequest);
		 
		}
		}catch(Exception e){
			CommonUtil.logPrintStackTrace(e);
		}
	}

	
	@Override
	public void onAdCollapsed(AdLayout view) {
		CommonUtil.logMessage("Ad collapsed.");
	}
	
	@Override
	public void onAdFailedToLoad(AdLayout view, AdError error) {
		CommonUtil.logMessage(
				"Ad failed to load. Code: " + error.getCode() + ", Message: "
				+ error.getMessage());
		// An Amazon failure switches to the other network at once. Because this clears
		// amazonAdEnabled, the next 30 s tick tries Amazon again.
		toOther();
	}
	
	@Override
	public void onAdLoaded(AdLayout view, AdProperties adProperties) {
		CommonUtil.logMessage(
				adProperties.getAdType().toString() + " Ad loaded successfully.");
	}
	
	@Override
	public void onAdExpanded(AdLayout view) {
		CommonUtil.logMessage("Ad expanded.");
	}

	@Override
	protected void elseHandleMessageWeak(Message msg) {
		// super handles every other message first. Only WHAT_REFRESH_AD is handled here.
		super.elseHandleMessageWeak(msg);
		switch(msg.what){
		case WHAT_REFRESH_AD: refreshAd(); break;
		}
	}

	/**
	 * Initialises PlayAds again before showing, because this path can be reached from the Tad
	 * failure callback as well as from setAdControl.
	 */
	private void setAppLiftF() {
		PlayAds.init(this, 0, "YOUR_PLAYADS_APP_SECRET");
		
		PlayAds.show(this);
	}

	

}
