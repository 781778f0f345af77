/*
 * Feeds a list of NationsDTO entries to an Android list widget, one row per entry, and inflates
 * the given layout only when no recycled row is offered; each row shows a flag image looked up
 * through CommonUtil and the nation name, with the name greyed when the nation id is empty.
 */
package com.valnelin.obapufight.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.valnelin.obapufight.R;
import com.valnelin.obapufight.model.NationsDTO;
import com.valnelin.obapufight.util.CommonUtil;

import java.util.ArrayList;

public class NationListAdapter extends BaseAdapter {
	private Context context;
	private LayoutInflater Inflater;
	/**
	 * Holds the caller's list itself rather than a copy, so getCount and getView read whatever the
	 * list contains at the time they are called.
	 */
	private ArrayList<NationsDTO> arrNation;
	private int layout;
	 //コンストラクタ
	public NationListAdapter(Context context,int layout,ArrayList<NationsDTO> list) {
		Inflater = (LayoutInflater)context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		this.context=context;
		this.layout=layout;
		this.arrNation=list;
    }
    public int getCount() {
    	//Listの要素数を返す
    	return arrNation.size();
    }

    public Object getItem(int position) {
    	//indexやオブジェクトを返す
    	return arrNation.get(position);
    }

    public long getItemId(int position) {
    	//indexを返す
    	return position;
    }

    public View getView(int position, View convertView, ViewGroup parent) {
    	if (convertView == null) {
    		convertView = Inflater.inflate(this.layout, parent, false);
    	}
    	ImageView imgIcon = (ImageView)convertView.findViewById(R.id.img_icon);
    	TextView txtTitle = (TextView)convertView.findViewById(R.id.txt_title);

		NationsDTO dto = arrNation.get(position);
		int res_id = CommonUtil.getNationResourcesID(context, dto.getNation_id());
		// A lookup result of zero or below means no image was found; INVISIBLE rather than GONE
		// keeps the icon's space, so names stay aligned.
		if (res_id > 0) {
			imgIcon.setVisibility(View.VISIBLE);
			imgIcon.setImageResource(res_id);
		} else {
			imgIcon.setVisibility(View.INVISIBLE);
		}
		// An empty id (length zero) draws the name in dark grey and any other id draws it in
		// black; a null id would throw here.
		if (dto.getNation_id().length() > 0) {
			txtTitle.setTextColor(context.getResources().getColor(R.color.text_black));
		} else {
			txtTitle.setTextColor(context.getResources().getColor(R.color.text_dgray));
		}
    	txtTitle.setText(dto.getNation_nm());

    	return convertView;
    }

}
