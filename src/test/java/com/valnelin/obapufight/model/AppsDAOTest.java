/*
 * Checks the app list table behind LogModel: insert, update and delete by package id, and a
 * pointback list that drops apps already paid.
 */
package com.valnelin.obapufight.model;

import static org.junit.Assert.assertEquals;

import com.valnelin.obapufight.model.base.LogDatabase;
import com.valnelin.obapufight.model.base.LogModel;

import java.util.ArrayList;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class AppsDAOTest {

	@Test
	public void pointbackIsPaidOnceAndSurvivesListUpdates() {
		LogModel.setDatabase(new LogDatabase(RuntimeEnvironment.getApplication()));
		AppsDAO.insert("com.a", "1", "a.png", "A", "a", "market://a", 2);
		AppsDAO.insert("com.b", "2", "b.png", "B", "b", "market://b", 1);
		// The update replaces the title on the existing com.a row.
		AppsDAO.update("com.a", "1", "a.png", "A2", "a", "market://a", 3);
		assertEquals("A2", AppsDAO.findPackage_id("com.a").getTitle());
		// findPointback gives com.b, whose last value is 1, before com.a, whose last value is 3.
		assertEquals("com.b com.a", packageIds(AppsDAO.findPointback()));

		AppsDAO.pointbackApp("com.b");
		// A later list update keeps pointback_flg at 1, so com.b stays out of the pointback list.
		AppsDAO.update("com.b", "2", "b.png", "B", "b", "market://b", 1);
		assertEquals(1, AppsDAO.findPackage_id("com.b").getPointback_flg());
		assertEquals("com.a", packageIds(AppsDAO.findPointback()));

		AppsDAO.delete("com.a");
		assertEquals("com.b", packageIds(AppsDAO.findAll()));
	}

	/**
	 * Joins the package ids with spaces, in list order.
	 */
	private static String packageIds(ArrayList<AppsDTO> apps) {
		String result = "";
		for (AppsDTO dto : apps) {
			result += dto.getPackage_id() + " ";
		}
		return result.trim();
	}
}
