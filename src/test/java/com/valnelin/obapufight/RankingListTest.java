/*
 * Tests the ranking screen for a player stored as logged in with nation USA. The list first shows
 * 20 rows and a see-more row. Clicking see-more loads more rows. The two my-rank lines show where
 * the player's rows fall in the current list. The world button switches to the world list and
 * starts again from 20 rows.
 */
package com.valnelin.obapufight;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.valnelin.obapufight.model.RankinglistDTO;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class RankingListTest {

	@Before
	public void setUp() throws Exception {
		Host.boot();
		// Logged-in preferences with cs_id player1; the nation list and title follow the stored
		// nation.
		RuntimeEnvironment.getApplication().getSharedPreferences("obapufight", Context.MODE_PRIVATE).edit()
				.putString("cs_id", "player1").putString("usrnm", "Player One").putString("login_flag", "1")
				.putString("nation", "USA").commit();
	}

	private static String text(RankingListActivity activity, int id) {
		return ((TextView) activity.findViewById(id)).getText().toString();
	}

	/**
	 * Adapter items are RankinglistDTO rows, so see-more can be told apart from a ranked row.
	 */
	private static RankinglistDTO row(ListView list, int position) {
		return (RankinglistDTO) list.getAdapter().getItem(position);
	}

	@Test
	public void nationAndWorldListsWithMyRowsAndSeeMore() throws Exception {
		RankingListActivity activity = Host.start(RankingListActivity.class);
		ListView list = (ListView) activity.findViewById(R.id.lst_ranking);

		// Nation: 26 rows, the first 20 and a see-more row; my two rows on top.
		assertEquals("the United States", text(activity, R.id.txt_title));
		assertEquals(21, list.getAdapter().getCount());
		assertEquals("r01", row(list, 0).getCs_id());
		assertTrue(row(list, 20).isSee_more());
		// The player has two rows: 21st and 26th in the nation, with scores 60100 and 41500.
		assertTrue(text(activity, R.id.txt_myrank_1).endsWith("the United States rank 21 / score 60100"));
		assertTrue(text(activity, R.id.txt_myrank_2).endsWith("the United States rank 26 / score 41500"));
		assertEquals(View.VISIBLE, activity.findViewById(R.id.txt_myrank_2).getVisibility());

		// Position 20 is the see-more row. Clicking it loads the remaining 6 of the 26 nation
		// rows, with no see-more row left.
		list.performItemClick(null, 20, 20);
		assertEquals(26, list.getAdapter().getCount());
		assertEquals("player1", row(list, 25).getCs_id());
		assertFalse(row(list, 25).isSee_more());

		// World: 50 rows.
		activity.findViewById(R.id.btn_world).performClick();
		Host.settle();
		assertEquals("World", text(activity, R.id.txt_title));
		// The switch resets paging to 20 rows plus see-more.
		assertEquals(21, list.getAdapter().getCount());
		assertTrue(text(activity, R.id.txt_myrank_1).endsWith("World rank 21 / score 60100"));
		assertTrue(text(activity, R.id.txt_myrank_2).endsWith("World rank 32 / score 41500"));
		list.performItemClick(null, 20, 20);
		// One more page of 20 in the world list: 40 ranked rows plus a see-more row, which makes
		// 41.
		assertEquals(41, list.getAdapter().getCount());
		assertEquals("r30", row(list, 30).getCs_id());
		assertTrue(row(list, 40).isSee_more());
		assertEquals(View.VISIBLE, activity.findViewById(R.id.btn_nation).getVisibility());
	}
}
