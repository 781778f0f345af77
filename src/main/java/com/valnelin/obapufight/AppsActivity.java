/*
 * Screen that shows recommended apps in a grid, with a back button and a label for the user's
 * remaining points. onCreate binds the views and starts the request through the inherited
 * httpRecommendedApps, using store_cd and Settings.lang_cd. showActivityIndicatorView switches
 * between a progress frame and the grid. The label is written again from Settings.point on every
 * resume and on each point callback.
 */
package com.valnelin.obapufight;

import android.os.Bundle;
import android.view.View;
import android.widget.GridView;
import android.widget.ImageButton;
import android.widget.TextView;

import com.valnelin.obapufight.util.CommonUtil;

public class AppsActivity extends BasePointAppsActivity {
	
	private ImageButton btnBack;
	private View frmProg;
	private TextView txtTitle;
	private TextView txtPoint;

	View.OnClickListener mClickButton = new View.OnClickListener() {
		
		@Override
		public void onClick(View v) {
			switch(v.getId()){
			case R.id.btn_back:
				finish();
				break;
			default:
				break;
			}
		}
	};

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_apps);
		
        btnBack = (ImageButton) findViewById(R.id.btn_back);
		frmProg = findViewById(R.id.frm_prog);
		// grdApps is an inherited field, not one of the fields declared above.
		grdApps = (GridView) findViewById(R.id.grd_apps);

		txtTitle = (TextView) findViewById(R.id.txt_title);
        txtPoint = (TextView) findViewById(R.id.txt_point);
        setTypeface( txtTitle);
		setTypeface( txtPoint);
		
		btnBack.setOnTouchListener(mTouchSound);
		btnBack.setOnClickListener(mClickButton);
				
		// The request starts only after every view is bound, so later callbacks find the fields
		// set.
		httpRecommendedApps( store_cd , Settings.lang_cd);
	}


	@Override
	protected void onResume() {
		super.onResume();
        // Settings.point can change while another screen is in front, so the label is refreshed on
        // each resume and not only in onCreate.
        showPoint();
	}


	protected void showPoint() {
		txtPoint.setText(getEditString(R.string.edit_button_remain_point, Settings.point));
	}


	@Override
	protected void showActivityIndicatorView(boolean bShow) {
		CommonUtil.logMessage("AppsActivity::showActivityIndicatorView:" + String.valueOf(bShow));
		// The progress frame gets the negation of bShow and the grid gets bShow itself, so the two
		// views always receive opposite flags.
		frmProg.setVisibility(booleanToIntVisible( ! bShow));
		grdApps.setVisibility(booleanToIntVisible(bShow));
	}


	@Override
	protected void pointbackAfter() {
		showPoint();
	}
	
	@Override
	protected void refreshPoint(){
		showPoint();
	}

}
