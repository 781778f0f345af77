/*
 * Feeds AppsDTO entries to a list widget, each row showing an app title, an icon fetched by its
 * URL through the ImageDownloader, and one of three status controls chosen from the install and
 * pointback flags. Both buttons in every row share one click listener supplied by the caller and
 * carry the row position as their tag.
 */
package com.valnelin.obapufight.adapter;

import android.content.Context;
import android.graphics.Typeface;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import com.valnelin.obapufight.R;
import com.valnelin.obapufight.model.AppsDTO;
import com.valnelin.obapufight.util.CommonUtil;
import com.valnelin.obapufight.util.ImageDownloader;

import java.util.ArrayList;

public class PointAppsListAdapter extends BaseAdapter {
	// ImageDownloaderクラス
    private final ImageDownloader imageDownloader = ImageDownloader.getInstance();

	private LayoutInflater Inflater;
	private ArrayList<AppsDTO> arSrc;
	private int layout;
	private View.OnClickListener buttonClickListener;
	private Typeface faceIlSip;
	private int faceStyle;
	
	 //コンストラクタ
	public PointAppsListAdapter(Context context, int layout, View.OnClickListener buttonClickListener, ArrayList<AppsDTO> src, Typeface faceIlSip, int faceStyle) {
		Inflater = (LayoutInflater)context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		this.arSrc=src;
		this.layout=layout;
		this.buttonClickListener = buttonClickListener;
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
    	
    	ImageView imgIcon = (ImageView)convertView.findViewById(R.id.img_icon);
    	TextView txtTitle = (TextView)convertView.findViewById(R.id.txt_title);
    	ImageButton btnInstall = (ImageButton)convertView.findViewById(R.id.btn_install);
    	ImageButton btnPointback = (ImageButton)convertView.findViewById(R.id.btn_pointback);
    	TextView txtPointback = (TextView)convertView.findViewById(R.id.txt_pointback);

    	// フォントスタイル指定
    	CommonUtil.setTypeface(txtTitle, faceIlSip, faceStyle);
    	CommonUtil.setTypeface(txtPointback, faceIlSip, faceStyle);

    	// The position goes into each button's tag so the one shared listener can tell rows apart;
    	// it is set on every bind because a recycled row still carries an old position.
    	btnInstall.setTag(position);
    	btnPointback.setTag(position);
    	
    	btnInstall.setOnClickListener(buttonClickListener);
    	btnPointback.setOnClickListener(buttonClickListener);

    	AppsDTO dto = arSrc.get(position);
    	txtTitle.setText(dto.getTitle());
    	// All three controls are hidden first so a recycled row keeps none from its previous app;
    	// the branch below then shows exactly one.
    	btnInstall.setVisibility(View.GONE);
    	btnPointback.setVisibility(View.GONE);
    	txtPointback.setVisibility(View.GONE);
    	
    	// install_flg 1 with pointback_flg 1 shows the pointback text, install_flg 1 with any
    	// other pointback_flg shows the pointback button, and any install_flg other than 1 shows
    	// the install button.
    	if (dto.getInstall_flg() == 1) {
    		if (dto.getPointback_flg() == 1) {
    	    	txtPointback.setVisibility(View.VISIBLE);
    		} else {
    	    	btnPointback.setVisibility(View.VISIBLE);
    		}
    	} else {
    		btnInstall.setVisibility(View.VISIBLE);
    	}

		// An empty icon string skips the download; the value must not be null, or length() throws.
		if (dto.getApp_icon().length() > 0) {
            imageDownloader.setMode(ImageDownloader.Mode.CORRECT);
            imageDownloader.download(dto.getApp_icon(), imgIcon);
		} else {
			// A recycled row must not keep the previous app's icon.
			imgIcon.setImageDrawable(null);
		}
		
    	return convertView;
    }

}
