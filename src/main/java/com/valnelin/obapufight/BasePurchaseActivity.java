/*
 * Provides the point purchase screen: it builds the layout, applies the typeface and click sound,
 * and sends the 100, 500 and 1000 buttons to the abstract purchaseItem. Results come back as
 * messages on mHandlerWeak. WHAT_LAB_SUCCESS adds msg.obj as points and thanks the user,
 * WHAT_LAB_ERROR shows the given text, and WHAT_LAB_ETC only restores the screen. The
 * remaining-point label is redrawn on resume, after a success and in refreshPoint.
 */
package com.valnelin.obapufight;

import android.os.Bundle;
import android.os.Message;
import android.view.View;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.valnelin.obapufight.util.CommonUtil;

abstract public class BasePurchaseActivity extends BaseMusicSoundActivity {		
	
	/**
	 * Amounts passed to purchaseItem as itemPrice.
	 */
	protected static final int	PURCHASING_100			= 100;
	protected static final int	PURCHASING_500			= 500;
	protected static final int	PURCHASING_1000			= 1000;

	/**
	 * Message codes handled by elseHandleMessageWeak; WHAT_GATRACKER is not handled in this class.
	 */
	protected static final int WHAT_LAB_SUCCESS			= 201;
	protected static final int WHAT_LAB_ERROR			= 203;
	protected static final int WHAT_LAB_ETC  			= 204;
	protected static final int WHAT_GATRACKER  			= 205;

	private LinearLayout layMain;
	private View frmProg;
	private ImageButton btnBack;
	private TextView txtTitle;
	private TextView txtPoint;
	protected Button btnPurchase_100;
	protected Button btnPurchase_500;
	protected Button btnPurchase_1000;
	
 	@Override
    public void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_purchase);
        
        layMain			= (LinearLayout)findViewById(R.id.lay_main);
        frmProg			= findViewById(R.id.frm_prog);
        btnBack			= (ImageButton)findViewById(R.id.btn_back);
        txtTitle		= (TextView)findViewById(R.id.txt_title);
        txtPoint		= (TextView)findViewById(R.id.txt_point);
        btnPurchase_100	= (Button)findViewById(R.id.btn_purchase_100);
        btnPurchase_500	= (Button)findViewById(R.id.btn_purchase_500);
        btnPurchase_1000= (Button)findViewById(R.id.btn_purchase_1000);
        
        setTypeface(txtTitle);
        setTypeface(txtPoint);
        setTypeface(btnPurchase_100);
        setTypeface(btnPurchase_500);
        setTypeface(btnPurchase_1000);
        
        // The touch listener plays the click and returns false, so the click listener set below
        // still performs the action.
        btnBack.setOnTouchListener(mTouchSound);
        btnPurchase_100.setOnTouchListener(mTouchSound);
        btnPurchase_500.setOnTouchListener(mTouchSound);
        btnPurchase_1000.setOnTouchListener(mTouchSound);
        
        btnBack.setOnClickListener(mClickButton);
        btnPurchase_100.setOnClickListener(mClickButton);
        btnPurchase_500.setOnClickListener(mClickButton);
        btnPurchase_1000.setOnClickListener(mClickButton);
    }

	@Override
	protected void onResume() {
		super.onResume();
		showPoint();
	}
	
	protected void showPoint(){
        // Fills the edit_button_remain_point format with the current Settings.point.
        txtPoint.setText(getEditString(R.string.edit_button_remain_point, Settings.point));
	}


	View.OnClickListener mClickButton = new View.OnClickListener(){

		@Override
		public void onClick(View v) {
			switch (v.getId()) {
			case R.id.btn_back:
				finish();
				break;
			case R.id.btn_purchase_100:
				purchaseItem(PURCHASING_100);
				break;
			case R.id.btn_purchase_500:
				purchaseItem(PURCHASING_500);
				break;
			case R.id.btn_purchase_1000:
				purchaseItem(PURCHASING_1000);
				break;
			}
		}
	};
	
	abstract protected void purchaseItem(int itemPrice);
	
	@Override
	protected void showActivityIndicatorView(boolean bShow)
	{
		CommonUtil.logMessage( "BasePurchaseActivity::showActivityIndicatorView:"+String.valueOf(bShow) );
		// frmProg and layMain always get opposite visibilities, the argument for layMain and its
		// negation for frmProg; the handlers below pass true once a result has arrived.
		frmProg.setVisibility(booleanToIntVisible(!bShow));
		layMain.setVisibility(booleanToIntVisible(bShow));
	}

	protected void showPurchaseErrorMessage(String text)
	{
		CommonUtil.logMessage( "BasePurchaseActivity::**** Error: " + text );
		// Only posts a message, so it can be called from any thread; the text is shown later
		// through the WHAT_LAB_ERROR case.
		Message msg = Message.obtain();
		msg.what = WHAT_LAB_ERROR;
		msg.obj = text;
		mHandlerWeak.sendMessage(msg);
	}

	@Override
	protected void elseHandleMessageWeak( Message msg ){
		super.elseHandleMessageWeak( msg );
		
		switch( msg.what ){
		case WHAT_LAB_SUCCESS:
			showActivityIndicatorView(true);
			try{
				// msg.obj is read as text, so "500" adds 500 points; a conversion failure is
				// logged after the screen has already been restored.
				int point = CommonUtil.toInt(msg.obj.toString());
				// 포인트 추가
				Settings.addPoint(point);
				showPoint();
				showErrorMessage(getString(R.string.purchase_thanks_message));
			} catch ( Exception e ) {
				logPrintStackTrace( e );
			}
			break;
		case WHAT_LAB_ERROR:
			showActivityIndicatorView(true);
			try{
				// The cast throws if obj is not a String; that is caught and logged, and no dialog
				// is shown.
				String error_msg = (String)msg.obj;
				showErrorMessage(error_msg);
			} catch ( Exception e ) {
				logPrintStackTrace( e );
			}
			break;
		case WHAT_LAB_ETC:
			showActivityIndicatorView(true);
			break;
		}
	}

	@Override
	protected void refreshPoint() {
		showPoint();
	}

}
