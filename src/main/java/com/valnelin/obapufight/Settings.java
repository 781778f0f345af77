/*
 * Holds the game's process-wide state in static fields and persists it to one private
 * SharedPreferences file. Audio, vibration and notification switches are stored as plain booleans,
 * while progress (stage, selected character, per-character health/power/speed, points and share
 * flags) is stored as one encrypted JSON record tied to a device id. load must run first because
 * it creates mPreferences, which the preference getters and setters below dereference. The second
 * half wraps two game-service backends chosen by CommonUtil.isAmazon(): a GameHelper for Google
 * Play Games and an AmazonGamesClient. It forwards activity lifecycle calls to them, mirrors
 * achievements and leaderboard scores into preferences, and submits a score only when it beats the
 * last one sent.
 */
package com.valnelin.obapufight;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.widget.Toast;

import com.amazon.ags.api.AGResponseCallback;
import com.amazon.ags.api.AGResponseHandle;
import com.amazon.ags.api.AmazonGamesCallback;
import com.amazon.ags.api.AmazonGamesClient;
import com.amazon.ags.api.AmazonGamesFeature;
import com.amazon.ags.api.achievements.AchievementsClient;
import com.amazon.ags.api.achievements.GetAchievementsResponse;
import com.amazon.ags.api.achievements.UpdateProgressResponse;
import com.amazon.ags.api.leaderboards.GetPlayerScoreResponse;
import com.amazon.ags.api.leaderboards.LeaderboardsClient;
import com.amazon.ags.api.leaderboards.SubmitScoreResponse;
import com.amazon.ags.constants.LeaderboardFilter;
import com.google.android.gms.common.api.GoogleApiClient;
import com.google.android.gms.common.api.PendingResult;
import com.google.android.gms.common.api.ResultCallback;
import com.google.android.gms.games.Games;
import com.google.android.gms.games.GamesStatusCodes;
import com.google.android.gms.games.achievement.Achievement;
import com.google.android.gms.games.achievement.Achievements;
import com.google.android.gms.games.leaderboard.LeaderboardVariant;
import com.google.android.gms.games.leaderboard.Leaderboards;
import com.google.example.games.basegameutils.GameHelper;
import com.valnelin.obapufight.model.StageDAO;
import com.valnelin.obapufight.util.CommonUtil;

import java.util.Calendar;
import java.util.EnumSet;
import java.util.List;
import java.util.Random;

import org.json.JSONObject;

/**
 * Every member is static, so all screens read and write the same copies of these values.
 */
public class Settings {
	public final static String SHARED_PREFS_NAME = "obapufight";
    private static final boolean DEBUG_BUILD=true;
    public static final String MUSIC="bgmusic";
    public static final String SOUND="sound";
    public static final String VIBRATION="vibration";
    public static final String NOTIFICATION="notification";
    public static final String SCORE="score";
    private static final String GAME_LOGIN_FLAG="game_login_flag";
    /**
     * Created lazily in load and null until then, so any read or write through it before load
     * throws a NullPointerException.
     */
    public static SharedPreferences mPreferences;
    
    public static final String STAGE="stage";
    public static final String CHARACTER="character";
    public static final String HEALTH_ILB="health_ilb";
    public static final String POWER_ILB="power_ilb";
    public static final String SPEED_ILB="speed_ilb";
    public static final String HEALTH_SIP="health_sip";
    public static final String POWER_SIP="power_sip";
    public static final String SPEED_SIP="speed_sip";
    public static final String POINT="point";
    public static final String POINT_DATE="server_date";
    public static final String SP="sp";
    /**
     * Set in load from the R.string.lang_cd resource; the isKorean/isJapanese/isChinese/isRussian
     * checks compare against it.
     */
    public static String lang_cd;
    /**
     * Written into every status record by saveStatus and compared by load, so a record carrying a
     * different id is ignored.
     */
    private static String device_id;
    public static final int MAX_BOMBS=9;
    public static final String BOMB="bomb";
    /**
     * Preference key for the encrypted JSON progress record that saveStatus builds and load reads
     * back.
     */
    public static final String STATUS="stageinfo";
    /**
     * Preference key for the unencrypted JSON snapshot written by saveState and read by
     * restoreState.
     */
    public static final String SAVE_STATE="save_state";
    
    /**
     * These keys double as field names inside the status record, each paired with the matching
     * enable* flag.
     */
    public static final String KAKAOTALK="kakaotalk";
    public static final String KAKAOSTORY="kakaostory";
    public static final String FACEBOOK="facebook";
    public static final String NBAND="nband";
    public static final String TWITTER="twitter";
    public static final String LINE="line";
    public static final String WHATSAPP="whatsapp";
    public static final String HANGOUTS="hangouts";
    
    /** バックグランドミュージックのON/OFF */
    public static boolean enableMusic=true;
    /** 効果音のON/OFF */
    public static boolean enableSound=true;
    /** バイブレーションのON/OFF */
    public static boolean enableVibration=true;
    /** 通知のON/OFF */
    public static boolean enableNotification=true;
    /** 広告のON/OFF */
    public static boolean enableAd=true;
    
    public static int stage=1;
    public static final int GAME_TYPE_INTRO=0;
    public static final int GAME_TYPE_STAGE=1;
    public static final int GAME_TYPE_EPISODE=2;
    public static final String GAME_TYPE="game_type";
    public static final String CAPACITY="capacity";
    public static final String HP="hp";
    public static final String BOSS_COUNT="boss_count";
    
    public final static float WORLD_WIDTH=800f;
    public final static float WORLD_HEIGHT=402f;
    public final static float BUTTON_Y=25f;
    /**
     * Reassigned in load according to enableAd; both candidate constants equal WORLD_WIDTH, so it
     * stays 800 either way.
     */
    public static float FRUSTUM_WIDTH=WORLD_WIDTH;

    public final static float FRUSTUM_WIDTH_NO_AD=WORLD_WIDTH;
    public final static float FRUSTUM_WIDTH_WITH_AD=WORLD_WIDTH;
    public final static float FRUSTUM_HEIGHT=WORLD_HEIGHT;
    /**
     * Shared generator used by randomNumber.
     */
    public static final Random rnd=new Random();
    public final static int UNDERBOSS=0;
    /**
     * Values for character; the stat getters and setters treat only CHARACTER_ILB specially, and
     * any other value, including the default 0, selects the sip stats.
     */
    public final static int CHARACTER_ILB=1;
    public final static int CHARACTER_SIP=2;
    public static final String DEVICE_ID="device_id";
    public final static String LANG_KO="ko";
    public final static String LANG_JA="ja";
    public final static String LANG_ZH="zh";
    public final static String LANG_EN="en";
    public final static String LANG_RU="ru";
    public final static String ADD_HEALTH="add_health";
    public final static String ADD_POWER="add_power";
    public final static String ADD_SPEED="add_speed";
    /**
     * These prefixes are concatenated with an achievement id to form per-achievement preference
     * keys, e.g. ACH_TITLE plus the id.
     */
    private static final String ACH_DESCRIPTION="ach_description_";
    private static final String ACH_IMAGEURI="ach_imageuri_";
    private static final String ACH_TITLE="ach_title_";
    private static final String ACHIEVEMENT="achievement_";
    public static final String SEND_SCORE_ILB="send_score_ilb";
    public static final String SEND_SCORE_SIP="send_score_sip";
    public static final String HUNT_COUNT="hunt_count";
    public static final String ACH_LETHAL="ach_lethal";
    public static final String ACH_WEAPON="ach_weapon";
	
	/**
	 * Reads the switches (default true) and the login flag (default false), resolves the device
	 * id, and then restores progress from the decrypted status record only when its device id
	 * matches. The whole body sits in one try, so an exception, such as a record that fails to
	 * decrypt or parse, is logged and skips the remaining steps, including the FRUSTUM_WIDTH
	 * choice.
	 */
	public static void load(Context context){
		CommonUtil.logMessage("Settings::load");
		try {
			// Only the first call opens the file; later calls reuse the same handle and just
			// re-read the values.
			if(mPreferences == null){
		        mPreferences = context.getSharedPreferences(SHARED_PREFS_NAME, 
                        context.MODE_PRIVATE);
	        }
			enableMusic = mPreferences.getBoolean(MUSIC, true);
			enableSound = mPreferences.getBoolean(SOUND, true);
			enableVibration = mPreferences.getBoolean(VIBRATION, true);
			enableNotification = mPreferences.getBoolean(NOTIFICATION, true);
			game_login_flag = mPreferences.getBoolean(GAME_LOGIN_FLAG, false);
			
			lang_cd = context.getString(R.string.lang_cd);
			
			device_id=CommonUtil.getDevice_id(context, mPreferences);
			// This method does not write the random fallback back, so a status record saved with
			// it matches only while device_id keeps this value.
			if(device_id.length()==0){
				device_id=CommonUtil.getRandomString(10);
			}
			// An empty default means no record has been saved yet, and every progress field keeps
			// its static initial value.
			String encrypt_string = mPreferences.getString(STATUS, "");
			if(encrypt_string.length()>0){
				JSONObject record = new JSONObject(CommonUtil.getDecryptString(encrypt_string));
				String current_device_id=CommonUtil.getJsonString(record, DEVICE_ID);
				// A missing or different id leaves every progress and share field untouched rather
				// than partly restored.
				if(device_id.equals(current_device_id)){
					stage = CommonUtil.getJsonInt(record, STAGE, 0);
					character = CommonUtil.getJsonInt(record, CHARACTER, 0);
					health_ilb = CommonUtil.getJsonInt(record, HEALTH_ILB, 100);
					power_ilb = CommonUtil.getJsonInt(record, POWER_ILB, 10);
					speed_ilb = CommonUtil.getJsonInt(record, SPEED_ILB, 10);
					health_sip = CommonUtil.getJsonInt(record, HEALTH_SIP, 100);
					power_sip = CommonUtil.getJsonInt(record, POWER_SIP, 10);
					speed_sip = CommonUtil.getJsonInt(record, SPEED_SIP, 10);
					point = CommonUtil.getJsonInt(record, POINT, POINT_ADAY);
					
					enableKakaotalk = CommonUtil.getJSONBoolean(record, KAKAOTALK, true);
					enableKakaostory = CommonUtil.getJSONBoolean(record, KAKAOSTORY, true);
					enableFacebook = CommonUtil.getJSONBoolean(record, FACEBOOK, true);
					enableNband = CommonUtil.getJSONBoolean(record, NBAND, true);
					enableTwitter = CommonUtil.getJSONBoolean(record, TWITTER, true);
					enableLine = CommonUtil.getJSONBoolean(record, LINE, true);
					enableWhatsapp = CommonUtil.getJSONBoolean(record, WHATSAPP, true);
					enableHangouts = CommonUtil.getJSONBoolean(record, HANGOUTS, true);
				}
			}
			// enableAd is not read from preferences here, so this uses its initializer or whatever
			// value was set before load.
			if(enableAd){
				FRUSTUM_WIDTH = FRUSTUM_WIDTH_WITH_AD;
			}else{
				FRUSTUM_WIDTH = FRUSTUM_WIDTH_NO_AD;
			}
		}catch (Exception e) {
			CommonUtil.logPrintStackTrace(e);
		}
	}
	
	/**
	 * Writes the four switches with one commit each; game_login_flag is not saved here but in
	 * onSignInSucceededGame.
	 */
	public static void saveSettings(){
        try {
            /** バックグランドミュージックのON/OFF */
            setSharedPreferences(Settings.MUSIC, Settings.enableMusic);
            /** 効果音のON/OFF */
            setSharedPreferences(Settings.SOUND, Settings.enableSound);
            /** バイブレーションのON/OFF */
            setSharedPreferences(Settings.VIBRATION, Settings.enableVibration);
            /** New Message Notificationのアクティブ化 */
            setSharedPreferences(Settings.NOTIFICATION, Settings.enableNotification);

        } catch (Exception e) {
            CommonUtil.logPrintStackTrace(e);
        }
    }
	
	/**
	 * Serialises device_id and all progress and share fields into one JSON object, encrypts it,
	 * and replaces the STATUS value. It relies on load having set device_id and mPreferences; any
	 * exception is logged and nothing is stored.
	 */
	public static void saveStatus(){
		try {
			JSONObject record=new JSONObject();
			record.put(DEVICE_ID, device_id);
			record.put(STAGE, stage);
			record.put(CHARACTER, character);
			record.put(HEALTH_ILB, health_ilb);
			record.put(POWER_ILB, power_ilb);
			record.put(SPEED_ILB, speed_ilb);
			record.put(HEALTH_SIP, health_sip);
			record.put(POWER_SIP, power_sip);
			record.put(SPEED_SIP, speed_sip);
			record.put(POINT, point);
			
			record.put(KAKAOTALK, enableKakaotalk);
			record.put(KAKAOSTORY, enableKakaostory);
			record.put(FACEBOOK, enableFacebook);
			record.put(NBAND, enableNband);
			record.put(TWITTER, enableTwitter);
			record.put(LINE, enableLine);
			record.put(WHATSAPP, enableWhatsapp);
			record.put(HANGOUTS, enableHangouts);
			// The whole record is rewritten on every save, so callers such as addPoint and
			// usePoint persist every field, not just the one they changed.
			setSharedPreferences(STATUS, CommonUtil.getEncryptString(record.toString(), false));
		} catch (Exception e) {
			CommonUtil.logPrintStackTrace(e);
		}
	}
	
	public static final int POINT_KAKAOTALK=28;
	public static final int POINT_KAKAOSTORY=28;
	public static final int POINT_FACEBOOK=28;
	public static final int POINT_NBAND=28;
	public static final int POINT_TWITTER=28;
	public static final int POINT_LINE=28;
	public static final int POINT_WHATSAPP=28;
	public static final int POINT_HANGOUTS=28;
	public static final int POINT_ADAY=18;
	public static final int POINT_INSTALL=58;
	/**
	 * Current point balance; it is persisted only through saveStatus inside the status record.
	 */
	public static int point=POINT_ADAY;
	
	public static boolean enableKakaotalk=true;
	public static boolean enableKakaostory=true;
	public static boolean enableFacebook=true;
	public static boolean enableNband=true;
	public static boolean enableTwitter=true;
	public static boolean enableLine=true;
	public static boolean enableWhatsapp=true;
	public static boolean enableHangouts=true;
	
	/**
	 * Adds without any bound check and saves at once; a negative argument lowers the balance, even
	 * below zero.
	 */
	public static void addPoint(int add_point){
	    point+=add_point;
	    saveStatus();
	}
	
	/**
	 * Deducts only when the balance covers the cost, and saves only on success. For example, with
	 * point 18 and use 28 it returns false and leaves 18 unsaved; with point 28 and use 28 it
	 * leaves 0, saves, and returns true.
	 */
	public static boolean usePoint(int use_point){
        boolean result=true;
        if(point<use_point){
            result=false;
        }else{
            point-=use_point;
            saveStatus();
        }
        return result;
    }
	
	/**
	 * Selects which stat set the getters and setters below touch, and which leaderboard,
	 * sent-score key and achievement counter apply.
	 */
	public static int character=0;
	
	public static int health_ilb=100;
	public static int power_ilb=10;
	public static int speed_ilb=15;
	public static int health_sip=100;
	public static int power_sip=10;
	public static int speed_sip=15;
    
    /**
     * Returns health_ilb only when character equals CHARACTER_ILB; any other value reads
     * health_sip. getPower and getSpeed follow the same rule.
     */
    public static int getHealth(){
        int result=health_sip;
        if(Settings.character==CHARACTER_ILB){
            result=health_ilb;
        }
        return result;
    }
    
    /**
     * Changes memory only; the new value survives a restart only after saveStatus. setPower and
     * setSpeed behave the same way.
     */
    public static void setHealth(int value){
        if(Settings.character==CHARACTER_ILB){
            health_ilb=value;
        }else{
            health_sip=value;
        }
    }
    
    public static int getPower(){
        int result=power_sip;
        if(Settings.character==CHARACTER_ILB){
            result=power_ilb;
        }
        return result;
    }
    
    public static void setPower(int value){
        if(Settings.character==CHARACTER_ILB){
            power_ilb=value;
        }else{
            power_sip=value;
        }
    }
    
    public static int getSpeed(){
        int result=speed_sip;
        if(Settings.character==CHARACTER_ILB){
            result=speed_ilb;
        }
        return result;
    }
    
    public static void setSpeed(int value){
        if(Settings.character==CHARACTER_ILB){
            speed_ilb=value;
        }else{
            speed_sip=value;
        }
    }
    
    /**
     * Returns 0 when nothing is stored; otherwise it decrypts the stored text and converts it with
     * CommonUtil.toLong. It requires load to have run.
     */
    public static long getPointDate(){
        long result=0;
        String encrypt_string = mPreferences.getString(POINT_DATE, "");
        if(encrypt_string.length()>0){
            result = CommonUtil.toLong(CommonUtil.getDecryptString(encrypt_string));
        }
        return result;
    }
    
    /**
     * The value is turned into decimal text before encryption, e.g. 1234 becomes "1234", which
     * getPointDate converts back.
     */
    public static void setPointDate(long value){
        setSharedPreferences(POINT_DATE, CommonUtil.getEncryptString(value+"", false));
    }
	
	public static void setSharedPreferences(String key, String value){
        setSharedPreferences(mPreferences, key, value);
    }
	
    /**
     * commit writes synchronously and returns a success flag, which is ignored here; each overload
     * opens its own editor, so every call is a separate disk write.
     */
    public static void setSharedPreferences(SharedPreferences sharedPreferences, String key, String value){
        SharedPreferences.Editor sEdit=sharedPreferences.edit();
        sEdit.putString(key, value);
        sEdit.commit();
    }
    
    public static void setSharedPreferences(String key, boolean value){
        setSharedPreferences(mPreferences, key, value);
    }
    
    /**
     * The stored type must match later reads: a key written with putBoolean and read with getInt
     * or getString makes SharedPreferences throw a ClassCastException.
     */
    public static void setSharedPreferences(SharedPreferences sharedPreferences, String key, boolean value){
        SharedPreferences.Editor sEdit=sharedPreferences.edit();
        sEdit.putBoolean(key, value);
        sEdit.commit();
    }
    
    public static void setSharedPreferences(String key, int value){
        setSharedPreferences(mPreferences, key, value);
    }
    
    public static void setSharedPreferences(SharedPreferences sharedPreferences, String key, int value){
        SharedPreferences.Editor sEdit=sharedPreferences.edit();
        sEdit.putInt(key, value);
        sEdit.commit();
    }
    
    public static void setSharedPreferences(String key, long value){
        setSharedPreferences(mPreferences, key, value);
    }
    
    /**
     * Used for the SEND_SCORE_* keys, which are read back with getLong in getSendScore.
     */
    public static void setSharedPreferences(SharedPreferences sharedPreferences, String key, long value){
        SharedPreferences.Editor sEdit=sharedPreferences.edit();
        sEdit.putLong(key, value);
        sEdit.commit();
    }
	
	/**
	 * Uses local device time: hours 21, 22, 23, 0, 1, 2 and 3 return true, while 20 and 4 return
	 * false.
	 */
	public static boolean isAppearanceTime(){
        boolean result=false;
        int dateTime=Calendar.getInstance().get(Calendar.HOUR_OF_DAY);
        if(dateTime>20 || dateTime<4){
            result=true;
        }
        return result;
    }
	
	/**
	 * The constant is compared first, so a null lang_cd before load gives false instead of
	 * throwing.
	 */
	public static boolean isKorean(){
        boolean result=false;
        if(LANG_KO.equals(lang_cd)){
            result=true;
        }
        return result;
    }
	
	public static boolean isJapanese(){
        boolean result=false;
        if(LANG_JA.equals(lang_cd)){
            result=true;
        }
        return result;
    }
	
	public static boolean isChinese(){
        boolean result=false;
        if(LANG_ZH.equals(lang_cd)){
            result=true;
        }
        return result;
    }
	
	public static boolean isRussian(){
        boolean result=false;
        if(LANG_RU.equals(lang_cd)){
            result=true;
        }
        return result;
    }
	
	/**
	 * Picks a random element, removes it from the caller's list, and returns it, so repeated calls
	 * draw without repetition until the list is empty, after which they return -1. A one-element
	 * list returns that element without using rnd.
	 */
	public static int randomNumber(List<Integer> numbers) {
        int result=-1;
        int index=0;
        int len=numbers.size();
        if(len>1){
            // nextInt(len) returns a value from 0 to len-1, e.g. 0 to 4 for five entries.
            index=rnd.nextInt(len);
            if(index>len-1){
                index=len-1;
            }
        }
        if(len>0){
            result=numbers.get(index);
            // With an int argument, List.remove removes by position rather than by the Integer
            // value, so the element just returned is the one taken out.
            numbers.remove(index);
        }
        return result;
    }
	
	/**
	 * Maps speed to a factor that falls as speed rises: speed 15 gives 50/45 ≈ 1.11, speed 20
	 * gives 1.0, and speed 70 gives 0.5. A speed of -30 divides by zero and yields float Infinity
	 * rather than an exception.
	 */
	public static float getVariableSpeed(int speed){
	    float result=50f/(30f+speed);
	    return result;
	}
	
	/**
	 * Unlike the status record, this snapshot is stored as plain JSON text and is logged in full;
	 * a failure is only logged.
	 */
	public static void saveState(JSONObject state){
        try {
            CommonUtil.logMessage(state.toString());
            setSharedPreferences(SAVE_STATE, state.toString());

        } catch (Exception e) {
            CommonUtil.logPrintStackTrace(e);
        }
    }
    
    /**
     * Returns null when no snapshot has been saved; malformed text throws a JSONException to the
     * caller.
     */
    public static JSONObject restoreState() throws Exception {
        JSONObject state=null;
        String save_state = mPreferences.getString(SAVE_STATE, "");
        if(save_state.length()>0){
        	CommonUtil.logMessage(save_state);
            state=new JSONObject(save_state);
        }
        return state;
    }
    
    /**
     * Last score reported to the leaderboard for the current character, or 0 if none is stored;
     * sendRankingData skips any upload that does not exceed it.
     */
    public static long getSendScore(){
        long result=0;
        if(character==Settings.CHARACTER_ILB){
            result=mPreferences.getLong(SEND_SCORE_ILB, result);
        }else{
            result=mPreferences.getLong(SEND_SCORE_SIP, result);
        }
        return result;
    }
    
    public static void setSendScore(long value){
        if(character==Settings.CHARACTER_ILB){
            setSharedPreferences(SEND_SCORE_ILB, value);
        }else{
            setSharedPreferences(SEND_SCORE_SIP, value);
        }
    }
    
    /**
     * Assigned only in onServiceReadyGamesClient; the Amazon branches below dereference it, so
     * they rely on that callback having already run.
     */
    public static AmazonGamesClient agsClient;
    /**
     * Created once by onCreateGame and then rebound to each new activity rather than rebuilt.
     */
    private static GameHelper mHelper;
    /**
     * Restored in load and updated by onSignInSucceededGame; onStartGame starts the helper only
     * while it is true.
     */
    private static boolean game_login_flag=false;
    /**
     * Ensures the achievement and score mirroring in onSignInSucceededGame runs once per process,
     * after the first successful sign-in.
     */
    private static boolean game_first_login=true;
    /**
     * Request code passed to startActivityForResult for the leaderboard and achievement screens.
     */
    private static int GAME_RC_UNUSED=5001;
    public static EnumSet<AmazonGamesFeature> myGameFeatures=EnumSet.of(AmazonGamesFeature.Achievements,
            AmazonGamesFeature.Leaderboards);
    
    /**
     * Acts only on the non-Amazon path. The first call builds the helper for the games client with
     * debug logging and calls setup with the listener; later calls pass the new activity and
     * listener to setActivityListener.
     */
    public static void onCreateGame(Activity target, GameHelper.GameHelperListener listener){

        if (!CommonUtil.isAmazon()) {
            if (mHelper == null) {
                CommonUtil.logMessage("GameHelper is null");
                mHelper = new GameHelper(target, GameHelper.CLIENT_GAMES);
                mHelper.enableDebugLog(true, "GameHelper");
                mHelper.setup(listener);
            }else{
            	CommonUtil.logMessage("GameHelper is not null");
            	mHelper.setActivityListener(target, listener);
            }
            
        }
        
    }
    
    /**
     * Starts the helper only if the last recorded result was a successful sign-in and the helper
     * is not already signed in; a user who signed out or never signed in is skipped.
     */
    public static void onStartGame(Activity target){
    	 if (!CommonUtil.isAmazon() && mHelper != null) {
    		 if(game_login_flag && !mHelper.isSignedIn()){
    			 mHelper.onStart(target);
    		 }
         }
    }
    
    public static void onStopGame(Activity target){
    	if (!CommonUtil.isAmazon() && mHelper != null) {
    	   	mHelper.onStop();
    	}
    }

    /**
     * On Amazon the client is initialised on every resume, with readiness reported through the
     * callback; elsewhere it defers to onCreateGame, which after the first call only rebinds.
     */
    public static void onResumeGame(Activity target, GameHelper.GameHelperListener listener, AmazonGamesCallback callback){
    	
        if (CommonUtil.isAmazon()) {
            AmazonGamesClient.initialize(target, callback, myGameFeatures);
        }else{
        	onCreateGame(target, listener);
        }
    }

    /**
     * Releases the Amazon client, but agsClient keeps its old reference until the next
     * service-ready callback replaces it.
     */
    public static void onPauseGame(){
        if(agsClient != null){
        	AmazonGamesClient.release();
        }
    }
    
    /**
     * Forwards results, such as sign-in resolution screens, to the helper; it does nothing on
     * Amazon or before onCreateGame.
     */
    public static void onActivityResultGame(int requestCode, int responseCode, Intent intent){
    	if (!CommonUtil.isAmazon() && mHelper != null) {
            mHelper.onActivityResult(requestCode, responseCode, intent);
        }
    }

    public static void beginUserInitiatedSignInGame(){
        if (CommonUtil.isAmazon()) {
            agsClient.showSignInPage();
        }else if(mHelper != null){
        	mHelper.beginUserInitiatedSignIn();
        }
    }

    /**
     * Works only on the Google path: it signs out and records a false login flag through
     * onSignInSucceededGame, which then skips all loading. It returns false on Amazon or before
     * the helper exists.
     */
    public static boolean signOutGame(Context context){
        boolean result = false;
        if (!CommonUtil.isAmazon() && mHelper != null) {
            mHelper.signOut();
        	Settings.onSignInSucceededGame(false,context);
            result = true;
        }
        return result;
    }

    /**
     * Returns false on the Google path when the helper has not been created yet.
     */
    protected static boolean isSignedInGame(){
        boolean result = false;
        if (CommonUtil.isAmazon()) {
        	result = agsClient.getPlayerClient().isSignedIn();
        }else if(mHelper != null){
        	CommonUtil.logMessage("isSignedInGame : "+mHelper.isSignedIn());
        	result = mHelper.isSignedIn(); 
        }
        return result;
    }

    /**
     * Persists the sign-in result as game_login_flag. On the first successful sign-in in this
     * process, it asynchronously loads all achievements and both leaderboard scores. The callbacks
     * cache achievement text and images, mark unlocked achievements as sent, and seed SEND_SCORE_*
     * with the server score, so lower local totals are not resubmitted.
     */
    public static void onSignInSucceededGame(boolean result, final Context context) {
    	try {
    		    game_login_flag=result;
    	        setSharedPreferences(GAME_LOGIN_FLAG, game_login_flag);
    		    if(result && game_first_login){
    		    	game_first_login=false;
    		    	// The true argument asks the Games API to force a reload from the server
    		    	// instead of using cached data.
    		    	PendingResult<Achievements.LoadAchievementsResult> acResult = Games.Achievements.load(mHelper.getApiClient(), true);
    		    	acResult.setResultCallback(new ResultCallback<Achievements.LoadAchievementsResult>() {
		    	        @Override
		    	        public void onResult(Achievements.LoadAchievementsResult result) {
		    	            // Text and image are cached for every achievement regardless of state;
		    	            // only unlocked ones are marked sent, so unlockAchievement will not
		    	            // resubmit them.
		    	            for(Achievement achievement:result.getAchievements()){
		    	            	setAchievementInfo(achievement.getAchievementId(), achievement.getName(), achievement.getDescription(), achievement.getRevealedImageUri().toString());
		    	            	if(achievement.getState()==Achievement.STATE_UNLOCKED){
		    	            		CommonUtil.logMessage(achievement.getName()+" is unlocked : "+achievement.getAchievementId());
		    	            		setSendedAchievement(achievement.getAchievementId());
		    	            	}else{
		    	            		CommonUtil.logMessage(achievement.getName()+" is locked : "+achievement.getAchievementId());
		    	            	}
		    	            }
		    	        }
    		    	});
    		    	// Requests the player's all-time public score on the leaderboard_obama board.
    		    	PendingResult<Leaderboards.LoadPlayerScoreResult> lbObamaResult = Games.Leaderboards.loadCurrentPlayerLeaderboardScore(mHelper.getApiClient(),
    		    	        context.getString(R.string.leaderboard_obama), 
    		    	        LeaderboardVariant.TIME_SPAN_ALL_TIME, 
    		    	        LeaderboardVariant.COLLECTION_PUBLIC);
    		    	lbObamaResult.setResultCallback(
            	      		 new ResultCallback<Leaderboards.LoadPlayerScoreResult>(){
									@Override
									public void onResult(Leaderboards.LoadPlayerScoreResult result){
										try {
											// Only a positive score overwrites the stored value; a
											// zero or missing score leaves SEND_SCORE_ILB
											// unchanged.
											if(result.getScore()!=null && result.getScore().getRawScore()>0){
												CommonUtil.logMessage("Obama : "+result.getScore().getRank()+" : "+result.getScore().getRawScore());
												setSharedPreferences(SEND_SCORE_ILB, result.getScore().getRawScore());
											}
										}catch(Exception e){
											CommonUtil.logPrintStackTrace(e);
										}
									}
								});
    		    	PendingResult<Leaderboards.LoadPlayerScoreResult> lbPutinResult = Games.Leaderboards.loadCurrentPlayerLeaderboardScore(mHelper.getApiClient(),
    		    	        context.getString(R.string.leaderboard_putin), 
    		    	        LeaderboardVariant.TIME_SPAN_ALL_TIME, 
    		    	        LeaderboardVariant.COLLECTION_PUBLIC);
                    lbPutinResult.setResultCallback(
            	      		 new ResultCallback<Leaderboards.LoadPlayerScoreResult>(){
									@Override
									public void onResult(Leaderboards.LoadPlayerScoreResult result){
										try {
											if(result.getScore().getRawScore()>0){
												CommonUtil.logMessage("Putin : "+result.getScore().getRank()+" : "+result.getScore().getRawScore());
												setSharedPreferences(SEND_SCORE_SIP, result.getScore().getRawScore());
											}
										}catch(Exception e){
											CommonUtil.logPrintStackTrace(e);
										}
									}
								});
    		    }
    	}catch(Exception e){
			CommonUtil.logPrintStackTrace(e);
		}
    }
    
    /**
     * Stores the client and, if the player is signed in, mirrors the same achievement and score
     * data through the Amazon APIs as the Google path does.
     */
    public static void onServiceReadyGamesClient(AmazonGamesClient amazonGamesClient, final Context context){
        Settings.agsClient = amazonGamesClient;
        if(Settings.isSignedInGame()){
        	AchievementsClient acClient = Settings.agsClient.getAchievementsClient();
        	AGResponseHandle<GetAchievementsResponse> acHandle = acClient.getAchievements();
        	acHandle.setCallback(
	      		 new AGResponseCallback<GetAchievementsResponse>(){
						@Override
						public void onComplete(GetAchievementsResponse result){
							// The same caching rule as the Google path: info for every
							// achievement, and the sent mark only for unlocked ones.
							for(com.amazon.ags.api.achievements.Achievement achievement:result.getAchievementsList()){
								setAchievementInfo(achievement.getId(), achievement.getTitle(), achievement.getDescription(), achievement.getImageURL());
								if(achievement.isUnlocked()){
									CommonUtil.logMessage(achievement.getTitle()+" is unlocked : "+achievement.getId());
									setSendedAchievement(achievement.getId());
								}else{
									CommonUtil.logMessage(achievement.getTitle()+" is locked : "+achievement.getId());
								}
							}
						}
					});
        	LeaderboardsClient lbClient=Settings.agsClient.getLeaderboardsClient();
        	AGResponseHandle<GetPlayerScoreResponse> lbObamaHandle=lbClient.getLocalPlayerScore(context.getString(R.string.leaderboard_obama), LeaderboardFilter.GLOBAL_ALL_TIME);
        	lbObamaHandle.setCallback(
	      		 new AGResponseCallback<GetPlayerScoreResponse>(){
						@Override
						public void onComplete(GetPlayerScoreResponse result){
							try {
								CommonUtil.logMessage("Obama : "+result.getRank()+" : "+result.getScoreValue());
								// A score of 0 or less leaves SEND_SCORE_ILB unchanged, as on the
								// Google path.
								if(result.getScoreValue()>0){
									setSharedPreferences(SEND_SCORE_ILB, result.getScoreValue());
									
								}
							}catch(Exception e){
								CommonUtil.logPrintStackTrace(e);
							}
						}
					});
        	AGResponseHandle<GetPlayerScoreResponse> lbPutinHandle=lbClient.getLocalPlayerScore(context.getString(R.string.leaderboard_putin), LeaderboardFilter.GLOBAL_ALL_TIME);
        	lbPutinHandle.setCallback(
	      		 new AGResponseCallback<GetPlayerScoreResponse>(){
						@Override
						public void onComplete(GetPlayerScoreResponse result){
							try {
								CommonUtil.logMessage("Putin : "+result.getRank()+" : "+result.getScoreValue());
								if(result.getScoreValue()>0){
									setSharedPreferences(SEND_SCORE_SIP, result.getScoreValue());
								}
							}catch(Exception e){
								CommonUtil.logPrintStackTrace(e);
							}
						}
					});
        }
    }
    
    /**
     * Maps CHARACTER_ILB to leaderboard_obama and every other character value to
     * leaderboard_putin.
     */
    public static String getLeaderboardIDGame(Context context){
        String result;
        if(Settings.character==Settings.CHARACTER_ILB){
            result = context.getString(R.string.leaderboard_obama);
        }else{
            result = context.getString(R.string.leaderboard_putin);
        }
        return result;
    }
    
    /**
     * Sums the current character's score through StageDAO.scoreAll and uploads only a total
     * strictly above the last sent score. For example, with 1200 sent, a current 1200 does
     * nothing, while 1500 is submitted. On success 1500 is stored and a toast is shown; on failure
     * the stored value stays, so the next call tries again.
     */
    public static void sendRankingData(final Context context){
        if(Settings.isSignedInGame()){
            final long score=StageDAO.scoreAll(Settings.character);
            CommonUtil.logMessage("sendRankingData::sended : "+Settings.getSendScore()+", current : "+score);
            if(score>Settings.getSendScore()){
                if(CommonUtil.isAmazon()){
                    LeaderboardsClient lbClient=Settings.agsClient.getLeaderboardsClient();
                    AGResponseHandle<SubmitScoreResponse> handle=lbClient.submitScore(Settings.getLeaderboardIDGame(context), score);
                    handle.setCallback(
                          new AGResponseCallback<SubmitScoreResponse>(){
                                @Override
                                public void onComplete(SubmitScoreResponse result){
                                    if(result.isError()){
                                        CommonUtil.logMessage("LeaderboardsClient.submitScore.isError : "+result.toString());
                                    }else{
                                        setSendScore(score);
                                        Toast.makeText(context, context.getString(R.string.success_ranking_upload), Toast.LENGTH_LONG).show();
                                        CommonUtil.logMessage("LeaderboardsClient.submitScore : "+result.toString());
                                    }
                                }
                          });
                }else{
                    PendingResult<Leaderboards.SubmitScoreResult> result = Games.Leaderboards.submitScoreImmediate(
                            mHelper.getApiClient(),
                            Settings.getLeaderboardIDGame(context),
                            score);
                    result.setResultCallback(new ResultCallback<Leaderboards.SubmitScoreResult>() {
                          @Override
                          public void onResult(Leaderboards.SubmitScoreResult result) {                          
                       	       if(result.getStatus().getStatusCode()==GamesStatusCodes.STATUS_OK){
                       	    	   setSendScore(score);
                                   Toast.makeText(context, context.getString(R.string.success_ranking_upload), Toast.LENGTH_LONG).show();
                                   CommonUtil.logMessage("SubmitScoreResult : "+result.toString());
                               }else{
                            	   CommonUtil.logMessage("SubmitScoreResult.isError : "+result.toString());
                               }
                          }   
                     });
                }
            }
        }
    }
    
    /**
     * The Amazon path first tries to submit a pending score and then shows the overlay without its
     * own sign-in check; the Google path requires sign-in. Returns true when a screen was
     * requested.
     */
    public static boolean onShowLeaderboardsRequested(Activity target) {
        boolean result = false;
        if (CommonUtil.isAmazon()) {
        	Settings.sendRankingData(target);
            LeaderboardsClient lbClient=Settings.agsClient.getLeaderboardsClient();
            lbClient.showLeaderboardsOverlay();
            result = true;
        } else if (Settings.isSignedInGame()) {
            target.startActivityForResult(Games.Leaderboards.getAllLeaderboardsIntent(Settings.getApiClientGameHelper()), GAME_RC_UNUSED);
            result = true;
        }
        return result;
    }

    /**
     * The same branching as the leaderboard screen, without a score submission first.
     */
    public static boolean onShowAchievementsRequested(Activity target) {
        boolean result = false;
        if (CommonUtil.isAmazon()) {
            AchievementsClient acClient = Settings.agsClient.getAchievementsClient();
            acClient.showAchievementsOverlay();
            result = true;
        } else if (Settings.isSignedInGame()) {
            target.startActivityForResult(Games.Achievements.getAchievementsIntent(Settings.getApiClientGameHelper()), GAME_RC_UNUSED);
            result = true;
        }
        return result;
    }

    /**
     * Requires onCreateGame to have created mHelper.
     */
    private static GoogleApiClient getApiClientGameHelper(){
        return mHelper.getApiClient();
    }
    
    /**
     * Checks the flag stored under "achievement_" plus the id, which is false until
     * setSendedAchievement records it.
     */
    public static boolean isSendAchievement(String achievement_id){
        return mPreferences.getBoolean(ACHIEVEMENT+achievement_id, false);
    }
    
    public static void setSendedAchievement(String achievement_id){
        setSharedPreferences(ACHIEVEMENT+achievement_id, true);
    }
    
    /**
     * Three separate commits, one for each cached field of the achievement.
     */
    public static void setAchievementInfo(String achievement_id, String title, String description, String imageUri){
    	setSharedPreferences(ACH_TITLE+achievement_id, title);
    	setSharedPreferences(ACH_DESCRIPTION+achievement_id, description);
    	setSharedPreferences(ACH_IMAGEURI+achievement_id, imageUri);
    }
    
    /**
     * These getters return an empty string until the achievement's info has been cached by a
     * sign-in or service-ready load.
     */
    public static String getAchievementTitle(String achievement_id){
        String result = "";
        result=mPreferences.getString(ACH_TITLE+achievement_id, result);
        return result;
    }
    
    public static String getAchievementDescription(String achievement_id){
        String result = "";
        result=mPreferences.getString(ACH_DESCRIPTION+achievement_id, result);
        return result;
    }
    
    public static String getAchievementImageUri(String achievement_id){
        String result = "";
        result=mPreferences.getString(ACH_IMAGEURI+achievement_id, result);
        return result;
    }
    
    /**
     * Submits only when signed in and not already marked sent. On Amazon it sets progress to 100
     * percent; on Google it unlocks immediately. Only a successful response marks the achievement
     * sent and shows the toast, so a failure is retried on a later call. Calls made before the
     * first response arrives can each submit.
     */
    public static void unlockAchievement(final String achievement_id, final Context context){
        CommonUtil.logMessage("unlockAchievement : "+achievement_id);
        if(Settings.isSignedInGame()){
            if(!Settings.isSendAchievement(achievement_id)){
            	
                if(CommonUtil.isAmazon()){
		        	AchievementsClient acClient = Settings.agsClient.getAchievementsClient();
		        	AGResponseHandle<UpdateProgressResponse> handle = acClient.updateProgress(achievement_id, 100.0f);
		        	
		        	handle.setCallback(
			      		 new AGResponseCallback<UpdateProgressResponse>(){
								@Override
								public void onComplete(UpdateProgressResponse result){
									if(result.isError()){
										CommonUtil.logMessage("AchievementsClient.updateProgress.isError : "+result.toString());
									}else{
										CommonUtil.logMessage("AchievementsClient.updateProgress : "+result.toString());
										Settings.setSendedAchievement(achievement_id);
										achievementToast(achievement_id, context);
									}
								}
							});
		        }else{
                    PendingResult<Achievements.UpdateAchievementResult> result = Games.Achievements.unlockImmediate(mHelper.getApiClient(), achievement_id);
                    result.setResultCallback(new ResultCallback<Achievements.UpdateAchievementResult>() {
                          @Override
                          public void onResult(Achievements.UpdateAchievementResult result) {
                       	       if(result.getStatus().getStatusCode()==GamesStatusCodes.STATUS_OK){
                       	    	   CommonUtil.logMessage("UpdateAchievementResult : "+result.toString()); 
                       	    	   Settings.setSendedAchievement(achievement_id);
                       	    	   achievementToast(achievement_id, context);
                       	       }else{
                       	    	   CommonUtil.logMessage("UpdateAchievementResult::error : "+result.toString()); 
                       	       }
                          }   
                    });
                }
            }
        }
    }
    
    /**
     * Builds the message from the cached title and description, so it shows empty lines for an
     * achievement not yet cached.
     */
    private static void achievementToast(String achievement_id, Context context){
        String message = context.getString(R.string.title_achievement)+"\n\n"+ Settings.getAchievementTitle(achievement_id)+"\n"+ Settings.getAchievementDescription(achievement_id);
        Toast.makeText(context, message, Toast.LENGTH_SHORT).show();
	}
    
    /**
     * Running counters kept separately for the ilb character and for every other character value.
     */
    private static final String ACHIEVEMENT_HUNT_COUNT_ILB="achievement_hunt_count_ilb";
    private static final String ACHIEVEMENT_HUNT_COUNT_SIP="achievement_hunt_count_sip";
    private static final String ACHIEVEMENT_BOSS_COUNT_ILB="achievement_boss_count_ilb";
    private static final String ACHIEVEMENT_BOSS_COUNT_SIP="achievement_boss_count_sip";
    
    /**
     * Adds hunt_count to the current character's stored counter, saves it, and returns the new
     * total. For example, stored 7 plus 3 stores and returns 10. A zero or negative argument
     * returns 0 without reading or writing.
     */
    public static int getAchievementHunt(int hunt_count){
        int result=0;
        if(hunt_count>0){
            String key=ACHIEVEMENT_HUNT_COUNT_ILB;
            if(Settings.character!=Settings.CHARACTER_ILB){
                key=ACHIEVEMENT_HUNT_COUNT_SIP;
            }
            result = mPreferences.getInt(key, 0);
            result += hunt_count;
            setSharedPreferences(key, result);
        }
        return result;
    }
    
    /**
     * The same accumulation rule as getAchievementHunt, applied to the boss counter keys.
     */
    public static int getAchievementBoss(int hunt_count){
        int result=0;
        if(hunt_count>0){
            String key=ACHIEVEMENT_BOSS_COUNT_ILB;
            if(Settings.character!=Settings.CHARACTER_ILB){
                key=ACHIEVEMENT_BOSS_COUNT_SIP;
            }
            result = mPreferences.getInt(key, 0);
            result += hunt_count;
            setSharedPreferences(key, result);
        }
        return result;
    }
}
