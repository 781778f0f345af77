/*
 * Feeds StageDTO entries to a stage list widget, each row showing a clear or new mark, the usage
 * fee, the stage number, a content line built from the others and boss counts, and the score, all
 * in the caller's typeface. The play button in every row shares the caller's click and touch
 * listeners and carries its row position as its tag, and rows alternate between two grey
 * backgrounds.
 */
package com.valnelin.obapufight.adapter;

import android.content.Context;
import android.graphics.Typeface;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageButton;
import android.widget.TextView;

import com.valnelin.obapufight.R;
import com.valnelin.obapufight.model.StageDTO;
import com.valnelin.obapufight.util.CommonUtil;

import java.util.ArrayList;

public class StagesListAdapter extends BaseAdapter {
	private Context context;
	private LayoutInflater Inflater;
	private ArrayList<StageDTO> arSrc;
	private int layout;
	/**
	 * Shared by the play button of every row; the row that was pressed is told apart by the
	 * button's tag.
	 */
	private View.OnClickListener buttonClickListener;
	private View.OnTouchListener buttonTouchListener;
	private Typeface faceIlSip;
	private int faceStyle;
	
	 //コンストラクタ
	public StagesListAdapter(Context context, int layout, View.OnClickListener buttonClickListener, View.OnTouchListener buttonTouchListener, ArrayList<StageDTO> src, Typeface faceIlSip, int faceStyle) {
		this.context = context;
		Inflater = (LayoutInflater)context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		this.arSrc=src;
		this.layout=layout;
		this.buttonClickListener = buttonClickListener;
		this.buttonTouchListener = buttonTouchListener;
		this.faceIlSip = faceIlSip;
		this.faceStyle = faceStyle;
    }
    public int getCount() {
    	//Listの要素数を返す
    	return arSrc.size();
    }

    public Object getItem(int position) {
    	//indexやオブジェクトを返す
    	return arSrc.get(position);
    }

    public long getItemId(int position) {
    	//indexを返す
    	return position;
    }

    public View getView(int position, View convertView, ViewGroup parent) {
    	if (convertView == null) {
    		convertView = Inflater.inflate(this.layout, parent, false);
    	}
    	
    	TextView txtClear = (TextView)convertView.findViewById(R.id.txt_clear);
    	TextView txtUsageFee = (TextView)convertView.findViewById(R.id.txt_usage_fee);
    	TextView txtStage = (TextView)convertView.findViewById(R.id.txt_stage);
    	TextView txtContent = (TextView)convertView.findViewById(R.id.txt_content);
    	TextView txtScore = (TextView)convertView.findViewById(R.id.txt_score);
    	ImageButton btnPlay = (ImageButton)convertView.findViewById(R.id.btn_play);

    	// フォントスタイル指定
    	CommonUtil.setTypeface(txtClear, faceIlSip, faceStyle);
    	CommonUtil.setTypeface(txtUsageFee, faceIlSip, faceStyle);
    	CommonUtil.setTypeface(txtStage, faceIlSip, faceStyle);
    	CommonUtil.setTypeface(txtContent, faceIlSip, faceStyle);
    	CommonUtil.setTypeface(txtScore, faceIlSip, faceStyle);

    	// The tag and listeners are set on every bind, not only at inflation, so a recycled row
    	// reports its current position.
    	btnPlay.setTag(position);
    	btnPlay.setOnClickListener(buttonClickListener);
    	btnPlay.setOnTouchListener(buttonTouchListener);

		StageDTO dto = arSrc.get(position);
		// Any clear count above zero shows the clear mark in dark grey; zero or below shows the
		// new mark in red.
		if (dto.getClear() > 0) {
			txtClear.setText(context.getString(R.string.mark_stages_clear));
			txtClear.setTextColor(context.getResources().getColor(R.color.text_dgray));
		} else {
			txtClear.setText(context.getString(R.string.mark_stages_new));
			txtClear.setTextColor(context.getResources().getColor(R.color.text_red));
		}
		// The others text is always present; the boss text is added after ", " only when boss is
		// above zero, so boss 0 leaves just the first part.
		String content = CommonUtil.getEditString(context, R.string.edit_stages_content1, dto.getOthers()); 
		if (dto.getBoss() > 0) {
			content += ", " + CommonUtil.getEditString(context, R.string.edit_stages_content2, dto.getBoss());
		}
		txtUsageFee.setText(CommonUtil.getEditString(context, R.string.edit_stages_usage_fee, dto.getUsage_fee()));
		txtStage.setText(CommonUtil.getEditString(context, R.string.edit_stages_stage_no, dto.getStage_no()));
		txtContent.setText(content);
		txtScore.setText(CommonUtil.getEditString(context, R.string.edit_stages_score, dto.getScore()));
		// The background is reset on every bind so recycled rows still alternate: positions 0, 2
		// and 4 get back_lgray, and positions 1, 3 and 5 get back_dgray.
		if (position % 2 == 1) {
			// 偶数の場合
			convertView.setBackgroundColor(context.getResources().getColor(R.color.back_dgray));
		} else {
			// 奇数の場合
			convertView.setBackgroundColor(context.getResources().getColor(R.color.back_lgray));
		}

    	return convertView;
    }

}
