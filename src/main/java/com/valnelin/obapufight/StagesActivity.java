/*
 * Lists the stages of the character in Settings.character and starts the one the player picks.
 * onCreate wires the views, and onResume reloads the stage list, rebuilds the adapter and shows
 * the total score, so results from a finished game appear on return. The adapter tags each play
 * button with its list position, and mClickListItemButton uses that tag to pick a StageDTO from
 * arrStages and start it.
 */
package com.valnelin.obapufight;

import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.valnelin.obapufight.adapter.StagesListAdapter;
import com.valnelin.obapufight.model.StageDAO;
import com.valnelin.obapufight.model.StageDTO;
import com.valnelin.obapufight.util.CommonUtil;

import java.util.ArrayList;

/**
 * ステージ選択画面
 */
public class StagesActivity extends BaseShareActivity{
	private LinearLayout layMain;
	private ImageButton btnBack;
	private TextView txtScore;
	private ListView lstStages;
	
	//ステージデータのリスト
	private ArrayList<StageDTO> arrStages = new ArrayList<StageDTO>();
	/**
	 * Rebuilt on every onResume around a freshly loaded arrStages; the click handler indexes
	 * arrStages by position, so the list and the adapter's data must stay the same list.
	 */
	private StagesListAdapter adtStages;

	/**
	 * アクティビティ起動時のイベントハンドラ
	 * 
	 * @param savedInstanceState 再起動用パラメータ(使用していない)
	 */
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		setContentView(R.layout.activity_stages);

		layMain = (LinearLayout)findViewById(R.id.lay_main);
		btnBack = (ImageButton)findViewById(R.id.btn_back);
		lstStages = (ListView)findViewById(R.id.lst_stages);
		txtScore = (TextView)findViewById(R.id.txt_score);
		btnPoint = (Button)findViewById(R.id.btn_point);
		
		//各テキストビューとボタンにフォントを設定
		setTypeface(txtScore);
		setTypeface(btnPoint);
		
        // Single choice mode lets at most one row be checked at a time.
        lstStages.setChoiceMode(ListView.CHOICE_MODE_SINGLE);

		//ボタンにタッチイベントを設定
		btnBack.setOnTouchListener(mTouchSound);
		btnPoint.setOnTouchListener(mTouchSound);
		//ボタンにクリックイベントを設定
		btnBack.setOnClickListener(mClickButton);
        btnPoint.setOnClickListener(mClickPointButton);
    	//広告制御
    	setAdControl(layMain, false);
	}
	
	/** 
	 * アクティビティ再開時のイベントハンドラ
	 */
	@Override
	protected void onResume() {
		super.onResume();

    	//ステージ情報の読み込み
		arrStages = StageDAO.findStageList(Settings.character);
		// Logs how many stages were loaded for the current character.
		CommonUtil.logMessage("arrStages : " + arrStages.size()); 
		//ステージリストの作成
		adtStages = new StagesListAdapter(this, R.layout.item_stage, mClickListItemButton, mTouchSound, arrStages, faceIlSip, faceStyle);
		lstStages.setAdapter(adtStages);
		//スコアの設定
		txtScore.setText(getEditString(R.string.edit_stages_total_score, StageDAO.scoreAll(Settings.character)));
		// The point display is refreshed on every resume.
		showPoint();
	}
	
	//シェア処理終了イベント
	@Override
	protected void shareAfter(){
		showPoint();
	}


	/**********************************
	　　各種イベント処理
	**********************************/
	//ボタンクリックイベント
	View.OnClickListener mClickButton = new View.OnClickListener() {
		@Override
		public void onClick(View v) {
			switch (v.getId()) {
			case R.id.btn_back:
				// Back leaves this screen directly, with no confirmation dialog.
				finish();
				break;
			}
		}
	};
	
	/**
	 * リスト選択ボタンクリックイベント
	 */
	protected View.OnClickListener mClickListItemButton = new View.OnClickListener( ) {
		@Override
		public void onClick(View v) {
			//タグ(リスト位置)を取得
			int position = CommonUtil.toInt(v.getTag().toString());
			//各ボタンに対する処理
			switch (v.getId()) {
			// The position comes from the button's tag; an invalid position or any error from
			// doGame is caught, logged, and shown as a screen error instead of crashing.
			case R.id.btn_play:
				//ゲーム開始
				try{
					//ゲームの開始のための共通処理
					doGame(arrStages.get(position), false);
				}catch(Exception ex){
					// The stack trace is logged before the error message is shown.
					CommonUtil.logPrintStackTrace(ex);
					//エラーメッセージを表示する
					showErrorMessage(getString(R.string.error_screen));
				}
				break;
			}
		}
	};
}
