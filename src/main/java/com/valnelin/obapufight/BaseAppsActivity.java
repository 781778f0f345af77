/*
 * Shows a grid of recommended apps fetched from the apps server and puts one sponsored ad row at
 * the top when the ad service answers. httpRecommendedApps starts an HttpThread tagged WHAT_APPS.
 * When that reply reaches elseHandleMessageHttp, the JSON becomes AppsDTO rows in arrApps, a new
 * AppsListAdapter is bound to grdApps, and the appListAfter hook runs. At the same time a
 * background thread fetches one ad through getHttpGet and, if it qualifies, inserts it at index 0
 * on the UI thread. mItemClickListener, once attached to a grid, reports the tap through
 * httpLinkApp and opens the row's store link. Subclasses must assign grdApps before the list
 * arrives, and they may override enableMessage and appListAfter.
 */
package com.valnelin.obapufight;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Message;
import android.view.View;
import android.widget.AdapterView;
import android.widget.GridView;

import com.valnelin.obapufight.adapter.AppsListAdapter;
import com.valnelin.obapufight.common.CommonResources;
import com.valnelin.obapufight.model.AppLiftDTO;
import com.valnelin.obapufight.model.AppsDTO;
import com.valnelin.obapufight.util.CommonUtil;

import java.util.ArrayList;

import org.apache.http.HttpResponse;
import org.apache.http.client.HttpClient;
import org.apache.http.client.methods.HttpGet;
import org.apache.http.impl.client.DefaultHttpClient;
import org.apache.http.util.EntityUtils;
import org.json.JSONArray;
import org.json.JSONObject;

public abstract class BaseAppsActivity extends BaseMusicSoundActivity {

	/**
	 * Base address for the list and click-link requests, and the prefix of the default icon
	 * folder.
	 */
	protected static final String APPS_URL = "http://apps.gamemaker.example";
	protected static final String APPS_IMG = "/img/app_icon/";
	/**
	 * Store code that the item click listener sends with each click report.
	 */
	protected static final String store_cd = "am";

	protected GridView grdApps;
	/**
	 * Written by the UI thread and by the ad thread's posted runnable; server rows keep the array
	 * order, with any ad row at index 0.
	 */
	protected ArrayList<AppsDTO> arrApps = new ArrayList<AppsDTO>();
	protected AppsListAdapter adtApps;

	@Override
	protected void onCreate(Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);
		// Stores the application context rather than the activity, so a static reference does not
		// hold this screen in memory.
		CommonResources.COMMON_CONTEXT = getApplicationContext();
	}

	@Override
	protected void elseHandleMessageHttp(Message msg)
	{
		// The superclass handles its own codes first; this class only adds WHAT_APPS.
		super.elseHandleMessageHttp(msg);
		switch( msg.what ){
		case WHAT_APPS:
			try {
				// Parses the body the HttpThread left in mResult; malformed JSON throws into the
				// catch below, which logs it and may show the network error.
				JSONObject js = new JSONObject(mHttp.mResult);
				JSONArray rset = CommonUtil.getJsonArray(js, "rset");
				String img_url = CommonUtil.getJsonString(js, "img_url");
				// Icon names are relative; if the server gives no base, icon "a.png" becomes
				// APPS_URL + "/img/app_icon/a.png".
				if( img_url.length() == 0 ){
					img_url = APPS_URL+APPS_IMG;
				}
				// Empties the list so that a repeated load does not stack duplicate rows.
				arrApps.removeAll(arrApps);
				// AppLift 광고 행 추가
				// Its requests run off the main thread; the row then goes first.
				new Thread() {
					public void run() {
						final ArrayList<AppsDTO> arrAd = new ArrayList<AppsDTO>();
						addAppList(arrAd);
						runOnUiThread(new Runnable() {
							public void run() {
								// arrAd holds zero or one row; when it is empty, only a redraw
								// happens.
								arrApps.addAll(0, arrAd);
								adtApps.notifyDataSetChanged();
							}
						});
					}
				}.start();
				// dp_order is stored on each row, but the rows are added in the server's array
				// order, not sorted.
				for(int i = 0; i < rset.length(); i++) {
					JSONObject record = rset.getJSONObject( i );
					AppsDTO dto = new AppsDTO();
					dto.setApp_id( CommonUtil.getJsonString( record, "app_id" ) );
					dto.setApp_icon(img_url + CommonUtil.getJsonString( record, "app_icon" ));
					dto.setTitle( CommonUtil.getJsonString( record, "title" ) );
					dto.setContent( CommonUtil.getJsonString( record, "content" ) );
					dto.setStore_link( CommonUtil.getJsonString( record, "store_link" ) );
					dto.setDp_order( CommonUtil.getJsonInt( record, "dp_order" ) );
					arrApps.add( dto );
				}
				// A new adapter is built for every load, so a later load replaces the grid's
				// binding.
				adtApps = new AppsListAdapter(this, R.layout.item_apps, arrApps);
				grdApps.setAdapter(adtApps);
				appListAfter();
			} catch (Exception e) {
				logPrintStackTrace(e);
				// enableMessage lets a subclass suppress the error dialog while the failure is
				// still logged.
				if( enableMessage() ){
					showErrorMessage( ERROR_NETWORK );
				}
			}
			break;
		}
	}

	protected boolean enableMessage(){
		return true;
	}

	protected void appListAfter(){
	}

	protected void httpRecommendedApps(String store_cd, String lang_cd)
	{
		showActivityIndicatorView(false);
		// STEP : 요청전문 만들기
		if( !"ko".equals(lang_cd) )
			lang_cd = "en";
		// Any language other than "ko" is sent as "en", so "ja" with store "am" requests APPS_URL
		// + "/apps/en/am".
		String url = APPS_URL+"/apps/"+lang_cd+"/"+store_cd;
		// STEP : 전문호출 쓰레드 생성
		mHttp = new HttpThread(url, WHAT_APPS);
		mHttp.start();
	}

	/**
	 * Unlike httpRecommendedApps, lang_cd is sent unchanged; the reply arrives tagged
	 * WHAT_CLICK_LINK, which this class does not handle.
	 */
	protected void httpLinkApp(String app_id, String store_cd, String lang_cd)
	{
		// STEP : 요청전문 만들기
		String url = APPS_URL+"/apps/click_link/"+app_id+"/"+lang_cd+"/"+store_cd;
		// STEP : 전문호출 쓰레드 생성
		mHttp = new HttpThread(url, WHAT_CLICK_LINK);
		mHttp.start();
	}

	//전문조회 
	private String getHttpGet(String strUrl)
	{
		// Stays empty on any failure, so callers then fail to parse JSON and fall into their own
		// catch.
		String strResult = "";		
		HttpClient client = new DefaultHttpClient(CommonUtil.getTimeoutHttpParams());
		try 
		{ 		
		
			HttpGet httpGet = new HttpGet(Uri.decode(strUrl));
			
			HttpResponse resp = client.execute(httpGet);
			
			strResult = EntityUtils.toString(resp.getEntity());
		} 
		catch(Exception e) { 
			CommonUtil.logPrintStackTrace(e);
		}
		finally {
			// Runs in finally, so each call's client is shut down whether the request succeeded or
			// threw.
			client.getConnectionManager().shutdown();
		}
		return strResult;
	}
	
	/**
	 * Runs on the background thread and fills the list passed in (the parameter shadows the
	 * field); it adds at most one row, and any failure leaves the list as it was.
	 */
	private void addAppList(ArrayList<AppsDTO> arrApps){
		try{
			// AppLift 텍스트 광고 요청 (국가, 단말 ID, 화면 크기 포함)
			String request_url = AppLiftDTO.getRequest_Url("text", "100x100", "", CommonUtil.getSystemNation(this), android.provider.Settings.Secure.getString(this.getContentResolver(), android.provider.Settings.Secure.ANDROID_ID), Width, Height);
			CommonUtil.logMessage("AppList Request_Url : "	+  request_url);
			
			String response = getHttpGet(request_url);
			CommonUtil.logMessage("AppList response : " + response);
			
			JSONObject js = new JSONObject(response);

			String status = CommonUtil.getJsonString(js, "status");
			
			// Any status other than "ok" leaves the list empty.
			if( "ok".equals(status) ){
				JSONObject ad = CommonUtil.getJSONObject(js, "ad");
				AppLiftDTO applift = new AppLiftDTO();
				applift.setType(CommonUtil.getJsonString(ad, "type"));
				applift.setHeadline(CommonUtil.getJsonString(ad, "headline"));
				applift.setBody(CommonUtil.getJsonString(ad, "body"));
				applift.setIconUrl(CommonUtil.getJsonString(ad, "iconUrl"));
				applift.setClickUrl(CommonUtil.getJsonString(ad, "clickUrl"));
				applift.setWidth(CommonUtil.getJsonString(ad, "width"));
				applift.setHeight(CommonUtil.getJsonString(ad, "height"));
				applift.setImageUrl(CommonUtil.getJsonString(ad, "imageUrl"));
				
				JSONArray rset = CommonUtil.getJsonArray(ad, "beacons");
				// Only the first beacon is used; the row is added only if calling that beacon URL
				// returns JSON whose own status is "ok".
				if( rset.length() > 0 ){
					JSONObject record = rset.getJSONObject( 0 );
					
					applift.setBeacons_type(CommonUtil.getJsonString(record, "type"));
					applift.setBeacons_url(CommonUtil.getJsonString(record, "url"));
					
					// 비콘 호출 후 결과 상태 확인
					String beacons_result = getHttpGet(applift.getBeacons_url());
					
					JSONObject beacons_js = new JSONObject(beacons_result);
					
					String beacons_status = CommonUtil.getJsonString(beacons_js, "status");
					
					if( "ok".equals(beacons_status) ){ //정상인 경우

						AppsDTO dto = new AppsDTO();
						// The ad row uses app_id "0" and the ad's click URL as its store link, so
						// a tap reports id 0 and opens the click URL.
						dto.setApp_id( "0" );
						dto.setApp_icon(applift.getIconUrl());
						dto.setTitle(applift.getHeadline());
						dto.setContent(applift.getBody());
						dto.setStore_link(applift.getClickUrl());
						dto.setDp_order( 0 );
						
						arrApps.add( dto );
					}
				}
			}
			
		}catch (Exception e) {
			CommonUtil.logPrintStackTrace(e);
		}	
	}

	/**
	 * position indexes arrApps directly, which matches only while the adapter shows arrApps in the
	 * same order. Any exception, such as no activity able to open the link, shows error_screen.
	 */
	AdapterView.OnItemClickListener mItemClickListener = new AdapterView.OnItemClickListener(){

		@Override
		public void onItemClick(AdapterView<?> p, View v, int position, long id) {
			try {
				AppsDTO dto = arrApps.get(position);
				httpLinkApp(dto.getApp_id(), store_cd, Settings.lang_cd);
				Intent mIntent = new Intent(Intent.ACTION_VIEW, Uri.parse(dto.getStore_link()));
				startActivity(mIntent);
			} catch (Exception e) {
				showErrorMessage( getString(R.string.error_screen) );
			}
		}
		
	};
}
