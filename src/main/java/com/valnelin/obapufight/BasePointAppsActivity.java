/*
 * Runs a rewarded app list: server rows are merged into a local store through AppsDAO, keyed by
 * package id, and the grid shows AppsDAO.findPointback(). Tapping btn_install reports the click,
 * opens the market with INSTALL_REQUESTCODE, and remembers install_position and package_id. On
 * return, onActivityResult checks that the package is really installed, then records it and calls
 * pointback. btn_pointback calls pointback directly. pointback adds Settings.POINT_INSTALL points,
 * persists the flag, redraws the grid and calls the abstract pointbackAfter.
 */
package com.valnelin.obapufight;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.os.Message;
import android.view.View;
import android.widget.GridView;
import android.widget.Toast;

import com.valnelin.obapufight.adapter.PointAppsListAdapter;
import com.valnelin.obapufight.common.CommonResources;
import com.valnelin.obapufight.model.AppsDAO;
import com.valnelin.obapufight.model.AppsDTO;
import com.valnelin.obapufight.util.CommonUtil;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONObject;

public abstract class BasePointAppsActivity extends BaseAdmixerActivity {

	/**
	 * The request code onActivityResult matches when the market returns.
	 */
	protected static final int INSTALL_REQUESTCODE = 3757;
	protected static final String APPS_URL = "http://apps.gamemaker.example";
	protected static final String APPS_IMG = "/img/app_icon/";
	protected static final String store_cd = "am";

	protected GridView grdApps;
	protected PackageManager packageManager;
	protected ArrayList<AppsDTO> arrApps = new ArrayList<AppsDTO>();
	protected PointAppsListAdapter adtApps;
    /**
     * Set together with install_position when btn_install is tapped; -1 means no install is
     * pending.
     */
    protected String package_id = "";
    protected int install_position = -1;

	@Override
	protected void onCreate(Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);
		CommonResources.COMMON_CONTEXT = getApplicationContext();
        packageManager = getPackageManager();
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data)
	{
		super.onActivityResult(requestCode, resultCode, data);
		switch( requestCode ){
		case INSTALL_REQUESTCODE:
			// Checks the device for the package instead of trusting resultCode, so leaving the
			// market without installing grants nothing.
			if( install_position > -1 && getInstalledApp( package_id ) == 1 ){
				AppsDAO.installApp( package_id );
				AppsDTO dto = arrApps.get( install_position );
				dto.setInstall_flg( 1 );
				pointback( dto );
			}
			break;
		}
	}

	protected abstract void pointbackAfter();

	// 패키지 구분자가 없으면 기본 패키지 접두어를 붙임
	@SuppressLint("DefaultLocale")
	protected String getPackageName( String package_id )
	{
		String packageName = package_id;
		// A bare id gets the default prefix, so "foo" becomes "com.valnelin.foo", while "org.x.y"
		// is returned unchanged.
		if( packageName.indexOf(".") < 0 ){
			packageName = "com.valnelin."+package_id;
		}
		return packageName;
	}

    protected int getInstalledApp( String package_id )
    {
    	int install_flg = 0;
        try {
        	// getApplicationInfo throws NameNotFoundException when the package is absent, which
        	// leaves install_flg at 0; otherwise it is 1.
        	packageManager.getApplicationInfo( getPackageName(package_id), PackageManager.GET_META_DATA );
        	install_flg = 1;
        } catch (PackageManager.NameNotFoundException e) {
        }
        return install_flg;
    }

	@Override
	protected void elseHandleMessageHttp(Message msg)
	{
		super.elseHandleMessageHttp(msg);
		switch( msg.what ){
		case WHAT_APPS:
			try {
				JSONObject js = new JSONObject(mHttp.mResult);
				JSONArray rset = CommonUtil.getJsonArray(js, "rset");
				String img_url = CommonUtil.getJsonString(js, "img_url");
				if( img_url.length() == 0 ){
					img_url = APPS_URL+APPS_IMG;
				}
				for(int i = 0; i < rset.length(); i++) {
					JSONObject record = rset.getJSONObject( i );
					AppsDTO dto = new AppsDTO();
					dto.setPackage_id( CommonUtil.getJsonString( record, "package_id" ) );
					dto.setApp_id( CommonUtil.getJsonString( record, "app_id" ) );
					dto.setApp_icon(img_url + CommonUtil.getJsonString( record, "app_icon" ));
					dto.setTitle( CommonUtil.getJsonString( record, "title" ) );
					dto.setContent( CommonUtil.getJsonString( record, "content" ) );
					dto.setStore_link( CommonUtil.getJsonString( record, "store_link" ) );
					dto.setDp_order( CommonUtil.getJsonInt( record, "dp_order" ) );
					// The install flag reflects the device at load time, not a stored value.
					dto.setInstall_flg( getInstalledApp( dto.getPackage_id() ) );
					dto.setPointback_flg( 0 );
					// Rows with an empty package id, and the game's own id "obapufight", are never
					// stored; other rows are updated if they exist and inserted if not.
					if( dto.getPackage_id().length() > 0 && !dto.getPackage_id().equals("obapufight") ){
						if( AppsDAO.countList( dto.getPackage_id() ) > 0 ){
							AppsDAO.update( dto );
						} else {
							AppsDAO.insert( dto );
						}
					}
				}
				// arrApps is replaced by the stored list, not the parsed rows; button tags and
				// install_position index this list.
				arrApps = AppsDAO.findPointback();
				// Passes mClickListItemButton, so every row button is routed to that listener.
				adtApps = new PointAppsListAdapter(this, R.layout.item_point_apps, mClickListItemButton, arrApps, faceIlSip, faceStyle);
				grdApps.setAdapter(adtApps);
				appListAfter();
			} catch (Exception e) {
				logPrintStackTrace(e);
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
		// Same language rule as in the other apps list: anything but "ko" is sent as "en".
		String url = APPS_URL+"/apps/"+lang_cd+"/"+store_cd;
		// STEP : 전문호출 쓰레드 생성
		mHttp = new HttpThread(url, WHAT_APPS);
		mHttp.start();
	}

	protected void httpLinkApp(String app_id, String store_cd, String lang_cd)
	{
		// STEP : 요청전문 만들기
		String url = APPS_URL+"/apps/click_link/"+app_id+"/"+lang_cd+"/"+store_cd;
		// STEP : 전문호출 쓰레드 생성
		mHttp = new HttpThread(url, WHAT_CLICK_LINK);
		mHttp.start();
	}

    protected View.OnClickListener mClickListItemButton = new View.OnClickListener() {
		
		@Override
		public void onClick(View v) {
			// Each row button's tag holds its row position as text.
			int position = CommonUtil.toInt(v.getTag().toString());
			AppsDTO dto = arrApps.get( position );
			switch (v.getId()) {
			case R.id.btn_install:
					try {
						httpLinkApp(dto.getApp_id(), store_cd, Settings.lang_cd);
						// Passes INSTALL_REQUESTCODE, the code that onActivityResult checks.
						showAppMarket(store_cd, dto.getStore_link(), getPackageName( dto.getPackage_id() ), true, INSTALL_REQUESTCODE);
						// The pending install is recorded only if opening the market did not
						// throw.
						install_position = position;
						package_id = dto.getPackage_id();
					} catch (Exception e) {
						showErrorMessage( getString(R.string.error_screen) );
					}
				break;
			case R.id.btn_pointback:
				// This path grants points with no install check in this method.
				pointback(dto);
				break;
			}
		}
	};

	/**
	 * Steps run in order: add points, toast with the amount in front of the completion text,
	 * persist the flag, set the in-memory flag, redraw, then run the subclass hook.
	 */
	private void pointback(AppsDTO dto){
		// 앱 설치 포인트 적립
		Settings.addPoint(Settings.POINT_INSTALL);
        Toast.makeText(this, Settings.POINT_INSTALL+getString(R.string.text_pointback_complete), Toast.LENGTH_SHORT).show();
		
		// 앱설치+포인트적립 완료시 플래그 업데이트
		AppsDAO.pointbackApp( dto.getPackage_id() );
		dto.setPointback_flg( 1 );
		adtApps.notifyDataSetChanged();
		pointbackAfter();
	}

}
