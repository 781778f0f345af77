package com.valnelin.obapufight;

import android.os.Bundle;
import android.view.View;

/**
 * Help screen: the help picture (set in the layout) and a way back.
 */
public class HelpActivity extends BaseMusicSoundActivity {

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_help);

		View btnBack = findViewById(R.id.btn_back);
		btnBack.setOnTouchListener(mTouchSound);
		btnBack.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				finish();
			}
		});
	}

	@Override
	protected void refreshPoint() {
	}
}
