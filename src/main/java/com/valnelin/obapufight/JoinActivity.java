/*
 * Screen that creates a new member account or edits the current one, chosen by the SCREEN_TYPE
 * intent extra. setControl binds the views, fills the nation spinner from NationsDAO and calls
 * changeLayout, which shows either the join-only or the update-only controls. join checks the
 * inputs in a fixed order and calls httpJoin, which encrypts the name and passwords and starts an
 * HttpThread against the join or update path. The reply reaches elseHandleMessageHttp. On success
 * it saves the account fields to preferences and closes the screen. When the server says the
 * member already joined, it offers a re-join dialog that resends the form with a re_join flag.
 */
package com.valnelin.obapufight;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.os.Message;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.Toast;

import com.valnelin.obapufight.adapter.NationListAdapter;
import com.valnelin.obapufight.model.NationsDAO;
import com.valnelin.obapufight.model.NationsDTO;
import com.valnelin.obapufight.util.CommonUtil;

import java.util.ArrayList;
import java.util.List;

import org.apache.http.NameValuePair;
import org.apache.http.message.BasicNameValuePair;
import org.json.JSONObject;

public class JoinActivity extends BaseActivity {
	/**
	 * Intent extra key; callers pass SCREEN_JOIN or SCREEN_UPDATE, and a missing extra falls back
	 * to SCREEN_JOIN.
	 */
	public static final String SCREEN_TYPE = "screen_type";
	public static final int SCREEN_JOIN = 0;
	public static final int SCREEN_UPDATE = 1;

	/* 가입 및 수정 요청 HTTPTHREAD 구분값 */
	private static final int WHAT_ELSE_JOIN = 1;

	private int screen_type = SCREEN_JOIN;

	private View layMain;
	private View layProg;

	private ImageButton btnBack;
    private TextView txtTitle;
    private TextView txtMessage;
    private Spinner spnNation;
	private EditText edtName;
	private EditText edtPW;
	private EditText edtPWConfirm;
	
	private TextView txtAgreement;
	private View layTerms;
	private Button btnTerms;
	private CheckBox chkAgree;
	private Button btnCancel;
	private Button btnJoin;
	
	private EditText edtNPW;
	private Button btnUpdate;

	/**
	 * Built on the first reJoin call and reused for later ones.
	 */
	private AlertDialog.Builder dlgReJoin;
	
	private NationListAdapter adtNation;
	/**
	 * Filled by NationsDAO.findAll and given to the spinner adapter, so spinner positions index
	 * this list; getJoinNation_id relies on that.
	 */
	private ArrayList<NationsDTO> arrNation;

    @Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_join);
		setControl();

		// Passes true, so showActivityIndicatorView gives the main layout the shown state and the
		// progress frame the opposite one.
		showActivityIndicatorView(true);
	}

	protected void setControl() {
		super.setControl();
		
		screen_type = getIntent().getIntExtra(SCREEN_TYPE, SCREEN_JOIN);

		layMain = findViewById(R.id.lay_main);
		layProg = findViewById(R.id.frm_prog);

		btnBack = (ImageButton) findViewById(R.id.btn_back);
		txtTitle = (TextView) findViewById(R.id.txt_title);
		txtMessage = (TextView) findViewById(R.id.txt_message);
		spnNation = (Spinner) findViewById(R.id.spn_nation);
		edtName = (EditText) findViewById(R.id.edt_name);
		edtPW = (EditText) findViewById(R.id.edt_pw);
		edtPWConfirm = (EditText) findViewById(R.id.edt_pw_confirm);
		txtAgreement = (TextView) findViewById(R.id.txt_agreement);
		layTerms = findViewById(R.id.lay_terms);
		btnTerms = (Button) findViewById(R.id.btn_terms);
		chkAgree = (CheckBox) findViewById(R.id.chk_agree);
		btnCancel = (Button) findViewById(R.id.btn_cancel);
		btnJoin = (Button) findViewById(R.id.btn_join);
		edtNPW = (EditText) findViewById(R.id.edt_npw);
		btnUpdate = (Button) findViewById(R.id.btn_update);

        setTypeface(txtTitle);
        setTypeface(txtMessage);
        setTypeface(txtAgreement);
        setTypeface(btnTerms);
        setTypeface(chkAgree);
        
		btnBack.setOnClickListener(mClickButton);
		btnTerms.setOnClickListener(mClickButton);
		btnCancel.setOnClickListener(mClickButton);
		btnJoin.setOnClickListener(mClickButton);
		btnUpdate.setOnClickListener(mClickButton);
		
		edtPWConfirm.setOnEditorActionListener(mJoinEditorAction);

		arrNation = NationsDAO.findAll(Settings.lang_cd, getString(R.string.hint_nation));
		adtNation = new NationListAdapter(this, R.layout.nation_list_item, arrNation);
		spnNation.setAdapter(adtNation);
		
		changeLayout(screen_type);
	}
	
	/**
	 * Update mode shows the title, preselects the stored nation and name, and swaps the join
	 * button and terms for the new-password field and update button. Join mode preselects the
	 * system nation instead. The agreement text appears only on the join screen and only for
	 * Korean settings.
	 */
	private void changeLayout(int s_index) {
	    boolean visibility = true;
		
		/* 화면 설정 */
		if (s_index == SCREEN_UPDATE) {
		    visibility = false;
			txtTitle.setVisibility(View.VISIBLE);
			txtMessage.setVisibility(View.GONE);
			// getIndex turns the stored nation into a spinner position in arrNation.
			spnNation.setSelection(NationsDAO.getIndex(arrNation, getNation()));
			edtName.setText(getUsrnm());
		} else {
		    visibility = true;
			txtTitle.setVisibility(View.GONE);
			txtMessage.setVisibility(View.VISIBLE);
			spnNation.setSelection(NationsDAO.getIndex(arrNation, CommonUtil.getSystemNation(this)));
		}
		
		btnJoin.setVisibility(booleanToVisible(visibility));
		layTerms.setVisibility(booleanToVisible(visibility));
		if (Settings.isKorean())
			txtAgreement.setVisibility(booleanToVisible(visibility));
		else
			txtAgreement.setVisibility(View.GONE);
		edtNPW.setVisibility(booleanToVisible(!visibility));
		btnUpdate.setVisibility(booleanToVisible(!visibility));
	}
	
	/**
	 * Maps true to VISIBLE and false to GONE, so hidden views also give up their layout space.
	 */
	public static int booleanToVisible(boolean bShow) {
		return bShow ? View.VISIBLE : View.GONE;
	}
	
	/**
	 * 가입할 국가의 nation_id를 반환한다.
	 */
	private String getJoinNation_id() {
		String nation_id = "";
		try {
			// An out-of-range position, such as -1 when nothing is selected, throws here and is
			// caught, returning "", which join treats as no nation chosen.
			NationsDTO dto = arrNation.get(spnNation.getSelectedItemPosition());
			nation_id = dto.getNation_id();
		} catch (Exception e) {
			logPrintStackTrace(e);
		}
		return nation_id;
	}
	
	/**
	 * 작업 중 화면을 표시한다.
	 */
	protected void showActivityIndicatorView(boolean isShow) {
		layProg.setVisibility(booleanToIntVisible(!isShow));
		layMain.setVisibility(booleanToIntVisible(isShow));
	}
	
	/**
	 * 입력값 검사
	 */
	private final TextView.OnEditorActionListener mJoinEditorAction = new TextView.OnEditorActionListener() {
        public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
            boolean handled = false;
            // Every SEND action is consumed. On the confirm field, the update screen submits at
            // once, while the join screen only hides the keyboard, so joining still needs the join
            // button and the agreement tick.
            if (actionId == EditorInfo.IME_ACTION_SEND) {
            	switch (v.getId()) {
            		case R.id.edt_pw_confirm:
            			if (screen_type == SCREEN_UPDATE)
            				join();
            			else
            				mImm.hideSoftInputFromWindow(edtName.getWindowToken(), 0);
            			break;
            		default:
            			break;
            	}
                handled = true;
            }
            return handled;
        }
    };
	
	/**
	 * 가입 처리를 시작한다.
	 */
	private boolean join() {
		boolean result = false;
		
		/* 국가 미설정 확인 */
		if (getJoinNation_id().length() < 1) {
			spnNation.requestFocus();
			showErrorMessage(getString(R.string.error_nation_required));
		}
		/* 닉네임 미입력 확인 */
		else if (edtName.getText().length() < 1) {
			edtName.requestFocus();
			showErrorMessage(getString(R.string.error_name_required));
		}
		/* 패스워드 미입력 확인 */
		else if (edtPW.getText().length() < 1) {
			edtPW.requestFocus();
			showErrorMessage(getString(R.string.error_pw_required));
		} else {
			// Joining needs a confirmation equal to the password plus the agreement tick. Updating
			// compares the confirmation with the new password, and only when a new password was
			// typed; an empty new password skips that check.
			if (screen_type == SCREEN_JOIN) {
				/* 비밀번호 확인 미입력 확인 */
				if (edtPWConfirm.getText().length() < 1) {
					edtPWConfirm.requestFocus();
					showErrorMessage(getString(R.string.error_pw_confirm_required));
					return false;
				}
				/* 비밀번호 확인이 제대로 되었는지 확인 */
				if (!edtPW.getText().toString().equals(edtPWConfirm.getText().toString())) {
					edtPW.requestFocus();
					showErrorMessage(getString(R.string.error_pw_not_equals_confirm));
					return false;
				}
				/* 이용 약관 동의 확인 */
				if (!chkAgree.isChecked()) {
					showErrorMessage(getString(R.string.error_agree_required));
					return false;
				}
			}
			else if (edtNPW.getText().length() > 0) {
				/* 비밀번호 확인 미입력 확인 */
				if (edtPWConfirm.getText().length() < 1) {
					edtPWConfirm.requestFocus();
					showErrorMessage(getString(R.string.error_pw_confirm_required));
					return false;
				}
				/* 비밀번호 확인이 제대로 되었는지 확인 */
				if (!edtNPW.getText().toString().equals(edtPWConfirm.getText().toString())) {
					edtNPW.requestFocus();
					showErrorMessage(getString(R.string.error_npw_not_equals_confirm));
					return false;
				}
			}
			
			/* 참가처리 요청하기 */
			httpJoin(false);
			result = true;
		}
		return result;
	}
	
	/**
	 * 재가입 처리 작업을 실시한다.
	 */
	private void reJoin() {
		/* dialog create */
		if (dlgReJoin == null) {
			dlgReJoin =
				new AlertDialog.Builder(this)
				.setMessage(getString(R.string.title_dialog_joined))
				.setPositiveButton(getString(R.string.button_confirm),
					new DialogInterface.OnClickListener() {
						public void onClick(DialogInterface dialog, int which) {
							// Resends the current form with the re_join flag added.
							httpJoin(true);
						}
					})
				.setNegativeButton(getString(R.string.button_cancel), null);
		}
		dlgReJoin.show();
	}
	
	/**
	 * 서버로 참가 처리 요청을 한다,
	 */
 	private void httpJoin(boolean re_join) {
		// Switches to the progress view before the request starts.
		showActivityIndicatorView(false);
		
		/* 가입 요청 파람 만들기 */
		List<NameValuePair> postParams = new ArrayList<NameValuePair>();
		String join_url = "/member/join_op";
		
		/* 이름, 비밀번호 암호화 및 국가 인코딩 */
		String usrnm = CommonUtil.getEncryptString(edtName.getText().toString(), true);
		String pw = CommonUtil.getEncryptString(edtPW.getText().toString(), false);
		String npw = CommonUtil.getEncryptString(edtNPW.getText().toString(), false);
		String nation = CommonUtil.encodeForUtf8(getJoinNation_id());
		
		// Update sends the stored filename and the new password to the update path. re_join is
		// possible only on the join screen because of the else-if.
		if (screen_type == SCREEN_UPDATE) {
			join_url = "/member/update_op";
			postParams.add(new BasicNameValuePair("filename", CommonUtil.getEncryptFilename(mConfig)));
			postParams.add(new BasicNameValuePair("cs_npw", npw));
		}
		else if (re_join) {
			postParams.add(new BasicNameValuePair("re_join", "1"));
		}
		
		// Nation, current password and name are sent in every mode.
		postParams.add(new BasicNameValuePair("nation", nation));
		postParams.add(new BasicNameValuePair("cs_pw", pw));
		postParams.add(new BasicNameValuePair("usrnm", usrnm));
		
		// The reply comes back as WHAT_ELSE_JOIN to elseHandleMessageHttp, which reads it from
		// mHttp.
		mHttp = new HttpThread("https://members.app.example" + join_url, postParams, WHAT_ELSE_JOIN);
		mHttp.start();
	}


	@Override
	protected void refreshPoint() {
	}	

	/** Button OnClickListener 값 */
	View.OnClickListener mClickButton = new View.OnClickListener() {
		@Override
		public void onClick(View v) {
			// Back and cancel both close the screen; join and update share one validation path
			// that branches on screen_type.
			switch (v.getId()) {
				case R.id.btn_back:
				case R.id.btn_cancel:	/* 취소 */
					finish();
					break;
				case R.id.btn_terms: /* 이용약관 보기 */
					Intent intent = new Intent(JoinActivity.this, TermsActivity.class);
					startActivity(intent);
					break;
				case R.id.btn_join:
				case R.id.btn_update:
					join();
					break;
			}
		}
	};

	/**
	 * 기타 HTTPTHREAD 결과
	 */
	protected void elseHandleMessageHttp(Message msg) {
		// The base class handles its message codes first; this switch only handles WHAT_ELSE_JOIN.
		super.elseHandleMessageHttp(msg);
		switch (msg.what) {
			case WHAT_ELSE_JOIN:	/* 가입 및 수정 처리 */
				try {
					// A body without a "result" key makes getBoolean throw, which ends in the
					// network error message below.
					JSONObject json = new JSONObject(mHttp.mResult);
					if (json.getBoolean("result")) {
						String success_text = getString(R.string.success_join);
						String usrnm = edtName.getText().toString();
						
						// A new join stores the decrypted cs_id and filename from the reply and
						// sets login_flag and join_type to "1". An update calls getCs_id and
						// switches to the update success text.
						if (screen_type == SCREEN_JOIN) {
							String cs_id = CommonUtil.getDecryptString(CommonUtil.getJsonString(json, "cs_id"), true);
							String filename = CommonUtil.getDecryptString(CommonUtil.getJsonString(json, "filename"));
							/* 등록 성공 처리 sharedpreferences */
							setSharedPreferences(mConfig, "cs_id", cs_id);
							setSharedPreferences(mConfig, "login_flag", "1");
							setSharedPreferences(mConfig, "join_type", "1");
							setSharedPreferences(mConfig, "filename", filename);
						}
						else {
							getCs_id();
							success_text = getString(R.string.success_update);
						}
						
						// In both modes the name and nation saved are taken from the form, not
						// from the reply.
						setSharedPreferences(mConfig, "usrnm", usrnm);
						setSharedPreferences(mConfig, "nation", getJoinNation_id());
						Toast.makeText(this, success_text, Toast.LENGTH_SHORT).show();
						finish();
					} else {
						/* 이미 가입한 회원일 경우 재가입 처리 확인 dialog */
						if (CommonUtil.getJSONBoolean(json, "joined"))
							reJoin();
						else {
							/* server에서 전송된 error string으로 toast message 처리 */
							String message = CommonUtil.getMessageFromJSON(json);
							if (message.length() < 1) /* toast message가 빈 문자열일 경우 default message 표시 */
								message = getString(R.string.error_fail_join);
							showErrorMessage(message);
						}
					}
				} catch (Exception e) {
					logPrintStackTrace(e);
					showNetworkErrorMessage();
				}
				break;
		}
	}
	
	/**
	 * EditView 문자열 받기 객체의 소프트 키보드를 닫는다
	 */
	private void hideSoftInput() {
		// Hides the keyboard for each input field in turn; a failure is logged and the remaining
		// calls are skipped.
		try {
			mImm.hideSoftInputFromWindow(edtPW.getWindowToken(), 0);
			mImm.hideSoftInputFromWindow(edtName.getWindowToken(), 0);
			mImm.hideSoftInputFromWindow(edtNPW.getWindowToken(), 0);
			mImm.hideSoftInputFromWindow(edtPWConfirm.getWindowToken(), 0);
		} catch (Exception e) {
			logPrintStackTrace(e);
		}
	}

	/** 화면 터치시 */
	View.OnTouchListener mTouchView = new View.OnTouchListener() {
		@Override
		public boolean onTouch(View v, MotionEvent event) {
			hideSoftInput();
			// Returns false so the touch is not consumed and still reaches the touched view.
			return false;
		}
	};
}
