/*
 * Tests the app-promotion grid in two places: the exit dialog that MainActivity shows on back, and
 * AppsActivity, where installing a listed app earns points. The install helper registers a package
 * with the shadow PackageManager, which the screens then see as installed. Payment depends on
 * whether the package is installed when the store screen returns, not on the result code. Rows
 * that have already paid out are left out of the list when the screen is opened again.
 */
package com.valnelin.obapufight;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.view.View;
import android.widget.GridView;
import android.widget.ListAdapter;
import android.widget.TextView;

import com.valnelin.obapufight.model.AppsDAO;
import com.valnelin.obapufight.model.AppsDTO;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class PointAppsTest {

	@Before
	public void setUp() throws Exception {
		Host.boot();
	}

	/**
	 * Only the package name is set. That is enough for the screens' installed check.
	 */
	private static void install(String packageName) {
		PackageInfo info = new PackageInfo();
		info.packageName = packageName;
		shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).installPackage(info);
	}

	@Test
	public void exitDialogGridFillsFromTheServer() throws Exception {
		MainActivity activity = Host.start(MainActivity.class);

		activity.onBackPressed();
		Host.settle();
		AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
		GridView grid = (GridView) dialog.findViewById(R.id.grd_apps);
		ListAdapter apps = grid.getAdapter();
		// Four apps come back for the exit dialog, with Ninja Run first.
		assertEquals(4, apps.getCount());
		assertEquals("Ninja Run", ((AppsDTO) apps.getItem(0)).getTitle());

		// An app opens its store page.
		grid.performItemClick(null, 1, 1);
		assertEquals("market://details?id=com.valnelin.spacecats",
				shadowOf(activity).getNextStartedActivity().getDataString());
		Host.settle();
	}

	@Test
	public void installPaysBackOnceAndPointbackButtonPaysOnce() throws Exception {
		Settings.point = 0;
		// Installed before the screen starts, so its row offers the pointback button instead of
		// install.
		install("com.valnelin.spacecats");
		AppsActivity activity = Host.start(AppsActivity.class);
		assertEquals(4, AppsDAO.findAll().size());
		GridView grid = (GridView) activity.findViewById(R.id.grd_apps);
		ListAdapter apps = grid.getAdapter();
		assertEquals(View.VISIBLE, apps.getView(0, null, grid).findViewById(R.id.btn_install).getVisibility());

		// Install opens the store; back without installing pays nothing.
		apps.getView(0, null, grid).findViewById(R.id.btn_install).performClick();
		Intent store = shadowOf(activity).getNextStartedActivity();
		assertEquals("market://details?id=com.valnelin.ninjarun", store.getDataString());
		// The store returns with no install, and the cancelled result pays nothing.
		shadowOf(activity).receiveResult(store, Activity.RESULT_CANCELED, null);
		assertEquals(0, Settings.point);

		// Installed: 58 points once, the row shows the completed mark.
		install("com.valnelin.ninjarun");
		// The result code is again RESULT_CANCELED, yet this time the screen pays, because
		// ninjarun is now installed.
		shadowOf(activity).receiveResult(store, Activity.RESULT_CANCELED, null);
		assertEquals(58, Settings.point);
		assertEquals("58 points added!", ShadowToast.getTextOfLatestToast());
		View row = apps.getView(0, null, grid);
		assertEquals(View.GONE, row.findViewById(R.id.btn_install).getVisibility());
		assertEquals(View.GONE, row.findViewById(R.id.btn_pointback).getVisibility());
		assertEquals(View.VISIBLE, row.findViewById(R.id.txt_pointback).getVisibility());
		assertEquals("Your points: 58", ((TextView) activity.findViewById(R.id.txt_point)).getText().toString());

		// An app installed before: the pointback button pays once.
		row = apps.getView(1, null, grid);
		row.findViewById(R.id.btn_pointback).performClick();
		// The second payout adds another 58 to the first: 58 + 58 = 116.
		assertEquals(116, Settings.point);
		row = apps.getView(1, null, grid);
		assertEquals(View.GONE, row.findViewById(R.id.btn_pointback).getVisibility());
		assertEquals(View.VISIBLE, row.findViewById(R.id.txt_pointback).getVisibility());
		Host.settle();

		// Paid rows are gone from the list next time.
		activity = Host.start(AppsActivity.class);
		apps = ((GridView) activity.findViewById(R.id.grd_apps)).getAdapter();
		// Two of the four rows have paid out, so only the other two remain, led by Puzzle Box.
		assertEquals(2, apps.getCount());
		assertEquals("Puzzle Box", ((AppsDTO) apps.getItem(0)).getTitle());
	}
}
