/*
 * Backs a grid with the list of AppsDTO it is given and uses each item's position as its id.
 * getView reuses a recycled cell when one is passed and otherwise inflates the given layout. It
 * then sets the title and starts an icon download through the shared ImageDownloader.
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
import com.valnelin.obapufight.model.AppsDTO;
import com.valnelin.obapufight.util.ImageDownloader;

import java.util.ArrayList;

/**
 * Adapter for the recommended-app grid: one icon and title per cell.
 */
public class AppsListAdapter extends BaseAdapter {
	private final ImageDownloader imageDownloader = ImageDownloader.getInstance();

	private LayoutInflater Inflater;
	private ArrayList<AppsDTO> arSrc;
	private int layout;

	public AppsListAdapter(Context context, int layout, ArrayList<AppsDTO> src) {
		Inflater = (LayoutInflater)context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		// Keeps the caller's list itself, so getCount and getItem read that same list.
		this.arSrc=src;
		this.layout=layout;
	}

	public int getCount() {
		return arSrc.size();
	}

	public Object getItem(int position) {
		return arSrc.get(position);
	}

	public long getItemId(int position) {
		return position;
	}

	public View getView(int position, View convertView, ViewGroup parent) {
		if (convertView == null) {
			// attachToRoot is false because the grid adds the returned view to itself.
			convertView = Inflater.inflate(this.layout, parent, false);
		}

		ImageView imgIcon = (ImageView)convertView.findViewById(R.id.img_icon);
		TextView txtTitle = (TextView)convertView.findViewById(R.id.txt_title);

		AppsDTO dto = arSrc.get(position);
		txtTitle.setText(dto.getTitle());

		// The blank cells shown before the server answers have no icon URL.
		if (dto.getApp_icon().length() > 0) {
			// A recycled cell still shows its old icon until this download sets the new one; a
			// blank item leaves the old icon in place.
			imageDownloader.download(dto.getApp_icon(), imgIcon);
		}

		return convertView;
	}
}
