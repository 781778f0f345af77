/*
 * Checks the stage table that CommonUtil.setLocalDB seeds: 50 stages for each character, a list of
 * the next uncleared stage followed by the cleared ones from highest down, score totals per
 * character and bomb counts per stage.
 */
package com.valnelin.obapufight.model;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.valnelin.obapufight.util.CommonUtil;

import java.util.ArrayList;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class StageDAOTest {

	@Before
	public void setUp() {
		// Opens the local database before each test, seeding it as needed.
		CommonUtil.setLocalDB(RuntimeEnvironment.getApplication());
	}

	/**
	 * Joins the stage numbers with spaces, in list order.
	 */
	private static String stageNos(ArrayList<StageDTO> stages) {
		String result = "";
		for (StageDTO dto : stages) {
			result += dto.getStage_no() + " ";
		}
		return result.trim();
	}

	@Test
	public void seedsFiftyStagesPerCharacter() {
		assertEquals(50, StageDAO.countList("1"));
		assertEquals(50, StageDAO.countList("2"));
		StageDTO last = StageDAO.findStage_no(2, 50);
		assertEquals(5, last.getBoss());
		assertEquals(500, last.getBoss_hp());
		assertEquals(110, last.getBoss_speed());
		assertTrue(StageDAO.exist(2, 50));
		assertFalse(StageDAO.exist(2, 51));
	}

	@Test
	public void stageListShowsNextUnclearedThenClearedOnes() {
		// With nothing cleared the list holds only stage 1.
		assertEquals("1", stageNos(StageDAO.findStageList(1)));
		StageDAO.clearStage(1, 1, 1200);
		StageDAO.clearStage(1, 2, 800);
		assertEquals("3 2 1", stageNos(StageDAO.findStageList(1)));
		// 1200 + 800 for character 1; character 2 has no clears, so 0.
		assertEquals(2000, StageDAO.scoreAll(1));
		assertEquals(0, StageDAO.scoreAll(2));

		// A later start seeds nothing over the progress.
		CommonUtil.setLocalDB(RuntimeEnvironment.getApplication());
		// Still 100 rows, 50 for each of the two characters, so opening the database again adds
		// none.
		assertEquals(100, StageDAO.countList());
		assertEquals("3 2 1", stageNos(StageDAO.findStageList(1)));
	}

	@Test
	public void updateBombChangesOneStageOfOneCharacter() {
		StageDAO.updateBomb(2, 1, 7);
		// Only character 2's stage 1 changes: character 1's stage 1 keeps 3 bombs and character
		// 2's stage 2 keeps 0.
		assertEquals(7, StageDAO.findStage_no(2, 1).getHero_bombs());
		assertEquals(3, StageDAO.findStage_no(1, 1).getHero_bombs());
		assertEquals(0, StageDAO.findStage_no(2, 2).getHero_bombs());
	}
}
