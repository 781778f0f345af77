/*
 * Reads the raw agreement resource into a byte array, decodes it as UTF-8 into the terms text
 * view, and gives the back button a listener that finishes the activity.
 */
package com.valnelin.obapufight;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import java.io.InputStream;

/**
 * Terms screen: the terms text from raw/agreement and a way back.
 */
public class TermsActivity extends BaseActivity {

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_terms);

		TextView txtAgreement = (TextView)findViewById(R.id.txt_agreement);
		try {
			InputStream is = getResources().openRawResource(R.raw.agreement);
			// Any failure while reading is logged, and the text view keeps whatever the layout
			// set.
			byte[] buffer = new byte[is.available()];
			is.read(buffer);
			is.close();
			txtAgreement.setText(new String(buffer, "UTF-8"));
		} catch (Exception e) {
			logPrintStackTrace(e);
		}

		findViewById(R.id.btn_back).setOnClickListener(new View.OnClickListener() {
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
