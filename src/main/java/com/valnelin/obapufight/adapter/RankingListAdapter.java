/*
 * Feeds RankinglistDTO entries to a ranking list widget, binding each row's rank, user name,
 * character, nation, score, stage and hp/power/speed, all in the caller's typeface. A row flagged
 * see_more is drawn instead as a load-more row, with its content block hidden and only the
 * see-more text showing. Other rows get alternating grey backgrounds, a yellow highlight when the
 * row's cs_id matches the one passed in, and, for ranking type 0 only, the nation icon and nation
 * block.
 */
package com.valnelin.obapufight.adapter;

import android.content.Context;
import android.graphics.Typeface;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.valnelin.obapufight.R;
import com.valnelin.obapufight.model.RankinglistDTO;
import com.valnelin.obapufight.util.CommonUtil;

import java.util.ArrayList;

public class RankingListAdapter extends BaseAdapter {
	private Context context;
	private LayoutInflater Inflater;
	private ArrayList<RankinglistDTO> arSrc;
	/**
	 * Compared against each row's cs_id to pick the highlighted rows; it must not be null, because
	 * equals is called on it.
	 */
	private String cs_id;
	private int layout;
	/**
	 * Only 0 shows the icon and nation blocks; every other value hides both.
	 */
	private int ranking_type;
	private Typeface faceIlSip;
	private int faceStyle;

	 //コンストラクタ
	public RankingListAdapter(Context context, int layout, String cs_id, ArrayList<RankinglistDTO> src,int ranking_type, Typeface faceIlSip, int faceStyle) {
		this.context = context;
		Inflater = (LayoutInflater)context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		this.arSrc=src;
		this.cs_id = cs_id;
		this.layout=layout;
		this.ranking_type=ranking_type;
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
    	RankinglistDTO dto = arSrc.get(position);

		View frmRow = convertView.findViewById(R.id.frm_row);
		View frmContent = convertView.findViewById(R.id.frm_content);
		View layIcon = convertView.findViewById(R.id.lay_icon);
		View layNation = convertView.findViewById(R.id.lay_nation);
    	TextView txtRank = (TextView)convertView.findViewById(R.id.txt_rank);
    	TextView txtUsrnm = (TextView)convertView.findViewById(R.id.txt_usrnm);
		TextView txtCharacter = (TextView)convertView.findViewById(R.id.txt_character);
		ImageView imgIcon = (ImageView)convertView.findViewById(R.id.img_icon);
		TextView txtNation = (TextView)convertView.findViewById(R.id.txt_nation);
		TextView txtScore = (TextView)convertView.findViewById(R.id.txt_score);
		TextView txtStage = (TextView)convertView.findViewById(R.id.txt_stage);
		TextView txtProperty = (TextView)convertView.findViewById(R.id.txt_property);
		TextView txtSeeMore = (TextView)convertView.findViewById(R.id.txt_see_more);

    	// フォントスタイル指定
    	CommonUtil.setTypeface(txtRank, faceIlSip, faceStyle);
    	CommonUtil.setTypeface(txtUsrnm, faceIlSip, faceStyle);
    	CommonUtil.setTypeface(txtCharacter, faceIlSip, faceStyle);
    	CommonUtil.setTypeface(txtNation, faceIlSip, faceStyle);
    	CommonUtil.setTypeface(txtScore, faceIlSip, faceStyle);
    	CommonUtil.setTypeface(txtStage, faceIlSip, faceStyle);
    	CommonUtil.setTypeface(txtProperty, faceIlSip, faceStyle);
    	CommonUtil.setTypeface(txtSeeMore, faceIlSip, faceStyle);

		// The rank comes from the list position, not the DTO: position 0 shows "#1" and position 9
		// shows "#10".
		txtRank.setText("#" + (position + 1));
		txtUsrnm.setText(dto.getUsrnm());
		txtCharacter.setText(CommonUtil.getCharacterName(context, dto.getCategory()));
		txtNation.setText(dto.getNation());
		txtScore.setText(CommonUtil.getEditString(context, R.string.edit_ranking_list_score, dto.getScore()));
		txtStage.setText(CommonUtil.getEditString(context, R.string.edit_ranking_list_stage, dto.getStage()));
		// The leading empty string makes this string concatenation, so hp 120, power 30 and speed
		// 5 give "120 / 30 / 5".
		txtProperty.setText("" + dto.getHp() + " / " + dto.getPower() + " / " + dto.getSpeed());

		// The fields above are filled for see-more rows too, but they stay hidden because
		// frmContent is set to GONE.
		if (dto.isSee_more()) {
			// 追加読み込みボタン表示
			frmRow.setBackgroundColor(context.getResources().getColor(R.color.back_see_more));
			frmContent.setVisibility(View.GONE);
			txtSeeMore.setVisibility(View.VISIBLE);
		} else {
			// 背景色設定
			if (position % 2 == 1) {
				// 偶数の場合
				convertView.setBackgroundColor(context.getResources().getColor(R.color.back_dgray));
			} else {
				// 奇数の場合
				convertView.setBackgroundColor(context.getResources().getColor(R.color.back_lgray));
			}
			// This runs after the alternating grey, so it overrides it: position 1, the second
			// row, first gets back_dgray and then turns yellow if its cs_id matches.
			if (cs_id.equals(dto.getCs_id())) {
				convertView.setBackgroundColor(context.getResources().getColor(R.color.text_yellow));
			}
			// 各種情報設定
	    	switch (ranking_type) {
	    	case 0:
	    		// モードランキング
				layIcon.setVisibility(View.VISIBLE);
				layNation.setVisibility(View.VISIBLE);
				// The nation text doubles as the lookup key; a result of zero or below hides the
				// icon while keeping its space.
				int res_id = CommonUtil.getNationResourcesID(context, dto.getNation());
				if (res_id > 0) {
					imgIcon.setVisibility(View.VISIBLE);
					imgIcon.setImageResource(res_id);
				} else {
					imgIcon.setVisibility(View.INVISIBLE);
				}
	    		break;
	    	default:
	    		// モードランキング以外
				layIcon.setVisibility(View.GONE);
				layNation.setVisibility(View.GONE);
	    		break;
	    	}

			// These two lines undo what the see-more branch set, since a recycled see-more row may
			// be rebound here as a normal row.
			frmContent.setVisibility(View.VISIBLE);
			txtSeeMore.setVisibility(View.GONE);
		}

    	return convertView;
    }

}
