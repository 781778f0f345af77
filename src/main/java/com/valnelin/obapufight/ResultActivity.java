/*
 * Shows the result of a finished stage and submits it to the online game services. onCreate
 * rebuilds a StageScore, the stat gains and the achievement data from Intent extras, fills the
 * score breakdown through setScore, and asks StageDAO whether a next stage exists for the same
 * character to choose between a continue button and an end message. Lifecycle events are forwarded
 * to Settings together with two callbacks, one for the Google games helper and one for the Amazon
 * games client. Each time either callback reports sign-in or readiness, sendRankingData and
 * sendAchievements run, so submission can happen more than once per screen.
 */
package com.valnelin.obapufight;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.amazon.ags.api.AmazonGamesCallback;
import com.amazon.ags.api.AmazonGamesClient;
import com.amazon.ags.api.AmazonGamesStatus;
import com.google.example.games.basegameutils.GameHelper;
import com.valnelin.obapufight.model.StageDAO;
import com.valnelin.obapufight.model.StageScore;
import com.valnelin.obapufight.util.CommonUtil;

/**
 * ゲーム終了時の結果画面
 */
 public class ResultActivity extends BaseShareActivity{

	private LinearLayout layMain;
	private ImageButton btnReturn;
	private ImageButton btnStart;
	private TextView txtStage_no;
	private TextView txtScore_basic;
	private TextView txtScore_hp;
	private TextView txtScore_sp;
	private TextView txtScore_sum;
	private TextView txtScore_bomb;
	private TextView txtProperty;
	private TextView txtScore_basic_title;
	private TextView txtScore_hp_title;
	private TextView txtScore_sp_title;
	private TextView txtScore_sum_title;
	private TextView txtProperty_title;
	private TextView txtStart;

	//スコア
	private StageScore score;
	/**
	 * Stat increases gained in the stage, read in onCreate from the add_health, add_power and
	 * add_speed extras (0 when missing); setScore lists only the ones greater than 0.
	 */
	private int add_health;
	private int add_power;
	private int add_speed;
	//アチーブメントのためのデータ
	private int hunt_count;
	/**
	 * hunt_count and boss_count are never compared to thresholds directly; sendAchievements tests
	 * the value returned by Settings.getAchievementHunt and getAchievementBoss against 100 and 10.
	 */
	private int boss_count;
	/**
	 * Flags from the ach_lethal and ach_weapon extras (false when missing); each one unlocks one
	 * achievement when true.
	 */
	private boolean ach_lethal;
	private boolean ach_weapon;
	
	/**
	 * Created on the first back press and reused, so later presses show a dialog from the same
	 * builder.
	 */
	private AlertDialog.Builder dlgFinish = null;

	// GameHelper::
	GameHelper.GameHelperListener gameHelperListener = new GameHelper.GameHelperListener() {
	    // After telling Settings about the sign-in, the ranking and achievements are sent; this is
	    // the only point where the Google side triggers submission.
	    @Override
	    public void onSignInSucceeded() {
	        CommonUtil.logMessage("GameHelperListener::onSignInSucceeded");
	        Settings.onSignInSucceededGame(true, ResultActivity.this);
	        sendRankingData();
	        sendAchievements();
	    }

	    @Override
	    public void onSignInFailed() {
	        CommonUtil.logMessage("GameHelperListener::onSignInFailed");
	    }
	};
	
	// Amazon Games::
    AmazonGamesCallback amazonGamesCallback = new AmazonGamesCallback() {
        // Mirrors the Google listener: Settings gets the client first, then ranking and
        // achievements are sent through it.
        @Override
        public void onServiceReady(AmazonGamesClient amazonGamesClient) {
            CommonUtil.logMessage("AmazonGamesCallback::onServiceReady");
            Settings.onServiceReadyGamesClient(amazonGamesClient, ResultActivity.this);
            sendRankingData();
            sendAchievements();
        }

        @Override
        public void onServiceNotReady(AmazonGamesStatus amazonGamesStatus) {
            // The failure status is only logged; nothing is retried from this screen.
            CommonUtil.logMessage("AmazonGamesCallback::onServiceNotReady: " + amazonGamesStatus.toString());
        }
    };
	

	/**
	 * アクティビティ起動時のイベントハンドラ
	 * 
	 * @param savedInstanceState 再起動用パラメータ(使用していない)
	 */
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		
		// Settings gets the Google listener before the layout is built; the Amazon callback is
		// passed later, in onResume.
		Settings.onCreateGame(this, gameHelperListener);

		// The layout must be set before any findViewById call below, which would otherwise return
		// null.
		setContentView(R.layout.activity_result);

		//スコアの受け取り
        score = new StageScore(
        		getIntent().getIntExtra("character", 0), 
        		getIntent().getIntExtra("stage", 0),
        		getIntent().getLongExtra("score", 0),
        		getIntent().getIntExtra("hp", 0),
        		getIntent().getIntExtra("sp", 0),
        		getIntent().getIntExtra("bomb", 0),
                getIntent().getIntExtra("capacity", 0)
        );
        //獲得した能力値
        add_health = getIntent().getIntExtra("add_health", 0);
        add_power  = getIntent().getIntExtra("add_power", 0);
        add_speed  = getIntent().getIntExtra("add_speed", 0);
        //アチーブメントのためのデータ
        hunt_count = getIntent().getIntExtra("hunt_count", 0);
        boss_count = getIntent().getIntExtra("boss_count", 0);
        ach_lethal = getIntent().getBooleanExtra("ach_lethal", false);
        ach_weapon = getIntent().getBooleanExtra("ach_weapon", false);
        
        //レイアウト
		layMain = (LinearLayout)findViewById(R.id.lay_main);

		//テキストビュー
		txtStage_no = (TextView)findViewById(R.id.txt_stage_no);
		txtScore_basic = (TextView)findViewById(R.id.txt_score_basic);
		txtScore_hp = (TextView)findViewById(R.id.txt_score_hp);
		txtScore_sp = (TextView)findViewById(R.id.txt_score_sp);
		txtScore_bomb = (TextView)findViewById(R.id.txt_score_bomb);
		txtScore_sum = (TextView)findViewById(R.id.txt_score_sum);
		txtProperty = (TextView)findViewById(R.id.txt_property);
		txtStart = (TextView)findViewById(R.id.txt_start);
		//各テキストビューのフォントを設定
		setTypeface(txtStage_no);
		setTypeface(txtScore_basic);
		setTypeface(txtScore_hp);
		setTypeface(txtScore_sp);
		setTypeface(txtScore_bomb);
		setTypeface(txtScore_sum);
		setTypeface(txtProperty);
		setTypeface(txtStart);
		//各タイトル
		txtScore_basic_title = (TextView)findViewById(R.id.txt_score_basic_title);
		txtScore_hp_title = (TextView)findViewById(R.id.txt_score_hp_title);
		txtScore_sp_title = (TextView)findViewById(R.id.txt_score_sp_title);
		txtScore_sum_title = (TextView)findViewById(R.id.txt_score_sum_title);
		txtProperty_title = (TextView)findViewById(R.id.txt_property_title);
		//各タイトルのフォントを設定
		setTypeface(txtScore_basic_title);
		setTypeface(txtScore_hp_title);
		setTypeface(txtScore_sp_title);
		setTypeface(txtScore_sum_title);
		setTypeface(txtProperty_title);
		
		//各ボタン
		btnReturn = (ImageButton) findViewById(R.id.btn_return);
		btnStart = (ImageButton)findViewById(R.id.btn_start);
		// btnPoint is a superclass field; it gets only the point click listener here, not the
		// touch sound listener that the two image buttons get.
		btnPoint = (Button)findViewById(R.id.btn_point);
		//各ボタンにフォントを設定
		setTypeface(btnPoint);
		//ボタンにタッチイベントを設定
		btnReturn.setOnClickListener(mClickButton);
		btnStart.setOnClickListener(mClickButton);
		btnReturn.setOnTouchListener(mTouchSound);
		btnStart.setOnTouchListener(mTouchSound);
		btnPoint.setOnClickListener(mClickPointButton);
    	//広告制御
    	setAdControl(layMain, true);
    	
    	//スコアを画面に設定
    	setScore();
    	//次のステージへの情報をチェック
    	if (StageDAO.exist(score.getCharacter(), (score.getStage() + 1))){
    		//コンティニューボタン表示
    		btnStart.setVisibility(View.VISIBLE);
    		// A stage numbered one higher exists for the same character (after stage 12, stage 13
    		// is looked up), so exactly one of the continue button and the end text is visible.
    		txtStart.setVisibility(View.GONE);
    	}else{
    		//終了のメッセージを表示
    		btnStart.setVisibility(View.GONE);
    		// No next stage: btnStart is GONE, so the btn_start case of mClickButton cannot be
    		// reached from this screen.
    		txtStart.setVisibility(View.VISIBLE);
    	}
    }
	
    /** 
     * アクティビティ開始時のイベントハンドラ
     */
    @Override
	protected void onStart() {
		super.onStart();
		// onStart and onStop forward to a matching pair of Settings calls.
		Settings.onStartGame(this);
	}
	
	/** 
	 * アクティビティ停止時のイベントハンドラ
	 */
	@Override
	protected void onStop() {
		super.onStop();
		Settings.onStopGame(this);
	}
    
    /** 
     * onActivityResultのイベントハンドラ。GameHelperに応答を送る
     * 
     * @param requestCode activity要求コード
     * @param resultCode activity結果コード
     * @param intent 結果データ
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent intent) {
        super.onActivityResult(requestCode, resultCode, intent);
        // super runs first, then the result goes on to Settings so the games sign-in flow can
        // finish.
        Settings.onActivityResultGame(requestCode, resultCode, intent);
    }
    
	/**
	 * 再開時のイベントハンドラ
	 */
	@Override
	protected void onResume() {
		super.onResume();
		// The point display is refreshed on every resume; Settings.onResumeGame then gets both
		// callbacks, which may start submission again.
		showPoint();
		
        Settings.onResumeGame(this, gameHelperListener, amazonGamesCallback);
	}

	/**********************************
	　　戻るボタンの処理
	**********************************/
	@Override
	public void onBackPressed() {
    	//終了確認ダイアログを表示
		if(dlgFinish == null){
	    	// The positive button closes this activity; the negative button has no listener, so it
	    	// only dismisses the dialog.
	    	dlgFinish = (new AlertDialog.Builder(this))
			    .setTitle(getString(R.string.title_game_finish))
				.setPositiveButton(getString(R.string.button_confirm), new DialogInterface.OnClickListener() {
		  			@Override
		  			public void onClick(DialogInterface dialog, int which) {
		  				finish();
		  			}
		  		})
		  		.setNegativeButton(getString(R.string.button_cancel), null);
		}
  		dlgFinish.show();
	}

	//画面設定
	private void setScore(){
		// Reads only score and the add_* fields, so it must run after onCreate has set them from
		// the Intent.
		txtStage_no.setText(getEditString(R.string.edit_stages_stage_no, ""+this.score.getStage()));
		txtScore_basic.setText(""+this.score.getScoreBasic());
		// The factors 1000 and 1500 are fixed display text; the percent and the result come from
		// StageScore (a percent of 80 shows as "1000 X 80% = " followed by getScoreHP()).
		txtScore_hp.setText("1000 X " + this.score.getPercentHp() + "% = " + this.score.getScoreHP());
		txtScore_sp.setText("1500 X " + this.score.getPercentSp() + "% = " + this.score.getScoreSP());
		txtScore_sum.setText(""+this.score.getScoreSum());
		txtScore_bomb.setText(getEditString(R.string.edit_result_score_bomb, ""+this.score.getRemainedBomb()));
		//獲得能力値の表示内容
		String property = "";
		// Builds a comma-separated list of the positive gains; with add_health 5, add_power 0 and
		// add_speed 2 it is the health text, ", ", then the speed text; when all are 0 the text is
		// empty.
		if(this.add_health > 0){
			property += getEditString(R.string.edit_add_health, this.add_health);
		}
		if(this.add_power > 0){
			// The separator is added only when an earlier item is already in the string.
			if(property.length() > 0){
				property += ", ";
			}
			property += getEditString(R.string.edit_add_power, this.add_power);
		}
		if(this.add_speed > 0){
			if(property.length() > 0){
				property += ", ";
			}
			property += getEditString(R.string.edit_add_speed, this.add_speed);
		}
		//画面に設定
		txtProperty.setText(property);
	}
	
	//シェア処理終了イベント
	@Override
	protected void shareAfter(){
		// The point display is refreshed after sharing finishes, just as it is in onResume.
		showPoint();
	}
	
	//アチーブメントデータを送付する
	private void sendAchievements(){
		// The achievement set is chosen by Settings.character, not score.getCharacter(); the two
		// branches use the same thresholds (stage 50, health 500, power and speed 100, hunt 100,
		// boss 10) and differ only in achievement IDs.
		if(Settings.character == Settings.CHARACTER_ILB){
			//アチーブメント(マスターオバマ)
			if(score.getStage() >= 50){
				Settings.unlockAchievement(getString(R.string.achievement_master_obama), this);
			}
			//アチーブメント(体力オバマ)
			if(Settings.getHealth() >= 500){
				Settings.unlockAchievement(getString(R.string.achievement_health_obama), this);
			}
			//アチーブメント(力オバマ)
			if(Settings.getPower() >= 100){
				Settings.unlockAchievement(getString(R.string.achievement_power_obama), this);
			}
			//アチーブメント(速さオバマ)
			if(Settings.getSpeed() >= 100){
				Settings.unlockAchievement(getString(R.string.achievement_speed_obama), this);
			}
			//アチーブメント(能力無双オバマ)
			if(Settings.getHealth() >= 500 && Settings.getPower() >= 100 && Settings.getSpeed() >= 100){
				// Unlocked only when all three stat thresholds above are met at once, so it comes
				// on top of the three single ones.
				Settings.unlockAchievement(getString(R.string.achievement_property_obama), this);
			}
			//アチーブメント(デスパレイト)
			if(this.ach_lethal){
				Settings.unlockAchievement(getString(R.string.achievement_lethal_obama), this);
			}
			//アチーブメント(ウェポン)
			if(this.ach_weapon){
				Settings.unlockAchievement(getString(R.string.achievement_weapon_obama), this);
			}
			//アチーブメント(ハンタ)
			if(Settings.getAchievementHunt(this.hunt_count) >= 100){
				Settings.unlockAchievement(getString(R.string.achievement_hunter_obama), this);
			}
			//アチーブメント(ボスハンタ)
			if(Settings.getAchievementBoss(this.boss_count) >= 10){
				Settings.unlockAchievement(getString(R.string.achievement_boss_hunter_obama), this);
			}
			//アチーブメント(アイテムコレクション)
			if(score.getRemainedHp() >= Settings.getHealth() && score.getRemainedSp() >= Settings.getHealth() && score.getRemainedBomb() >= Settings.MAX_BOMBS){
				Settings.unlockAchievement(getString(R.string.achievement_collection_obama), this);
			}
		}else{
			//アチーブメント(マスタープーチン)
			if(score.getStage() >= 50){
				// Same checks as the branch above, with the other character's achievement IDs.
				Settings.unlockAchievement(getString(R.string.achievement_master_putin), this);
			}
			//アチーブメント(体力プーチン)
			if(Settings.getHealth() >= 500){
				Settings.unlockAchievement(getString(R.string.achievement_health_putin), this);
			}
			//アチーブメント(力プーチン)
			if(Settings.getPower() >= 100){
				Settings.unlockAchievement(getString(R.string.achievement_power_putin), this);
			}
			//アチーブメント(速さプーチン)
			if(Settings.getSpeed() >= 100){
				Settings.unlockAchievement(getString(R.string.achievement_speed_putin), this);
			}
			//アチーブメント(能力無双プーチン)
			if(Settings.getHealth() >= 500 && Settings.getPower() >= 100 && Settings.getSpeed() >= 100){
				Settings.unlockAchievement(getString(R.string.achievement_property_putin), this);
			}
			//アチーブメント(デスパレイト)
			if(this.ach_lethal){
				Settings.unlockAchievement(getString(R.string.achievement_lethal_putin), this);
			}
			//アチーブメント(ウェポン)
			if(this.ach_weapon){
				Settings.unlockAchievement(getString(R.string.achievement_weapon_putin), this);
			}
			//アチーブメント(ハンタ)
			if(Settings.getAchievementHunt(this.hunt_count) >= 100){
				Settings.unlockAchievement(getString(R.string.achievement_hunter_putin), this);
			}
			//アチーブメント(ボスハンタ)
			if(Settings.getAchievementBoss(this.boss_count) >= 10){
				Settings.unlockAchievement(getString(R.string.achievement_boss_hunter_putin), this);
			}
			//アチーブメント(アイテムコレクション)
			if(score.getRemainedHp() >= Settings.getHealth() && score.getRemainedSp() >= Settings.getHealth() && score.getRemainedBomb() >= Settings.MAX_BOMBS){
				Settings.unlockAchievement(getString(R.string.achievement_collection_putin), this);
			}
		}
	}
	
	/**********************************
	　　各種イベント処理
	**********************************/
	
	//ボタンクリックイベント
	View.OnClickListener mClickButton = new View.OnClickListener() {
		@Override
		public void onClick(View v) {

			// btn_return reuses onBackPressed, so leaving through the button also asks for
			// confirmation.
			switch (v.getId()) {
			case R.id.btn_return:
				onBackPressed();
				break;
			// Starts the stage one higher for the same character, looked up by findStage_no; this
			// call passes true as the second argument, while the stage list passes false.
			case R.id.btn_start:
				//ゲーム開始
				doGame(StageDAO.findStage_no(score.getCharacter(), (score.getStage() + 1)), true);
				break;
			}
		}
	};
}
