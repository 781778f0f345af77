/*
 * Checks nation lookup in the local database: findAll puts a hint entry with an empty id and the
 * given text ahead of the rows and names them in the given language, and getIndex gives 0 both for
 * that hint and for an id not in the list.
 */
package com.valnelin.obapufight.model;

import static org.junit.Assert.assertEquals;

import com.valnelin.obapufight.util.CommonUtil;

import java.util.ArrayList;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class NationsDAOTest {

	@Test
	public void nationListStartsWithTheHintAndFindsIndexes() {
		CommonUtil.setLocalDB(RuntimeEnvironment.getApplication());
		ArrayList<NationsDTO> nations = NationsDAO.findAll("en", "Nation");
		// One more than the table holds, for the hint row.
		assertEquals(NationsDAO.countList() + 1, nations.size());
		assertEquals("", nations.get(0).getNation_id());
		assertEquals("Nation", nations.get(0).getNation_nm());
		assertEquals("South Korea", nations.get(NationsDAO.getIndex(nations, "KOR")).getNation_nm());
		assertEquals(0, NationsDAO.getIndex(nations, ""));
		assertEquals(0, NationsDAO.getIndex(nations, "XXX"));

		ArrayList<NationsDTO> korean = NationsDAO.findAll("ko", "국가");
		// Under "ko" the same id gives its Korean name.
		assertEquals("대한민국", korean.get(NationsDAO.getIndex(korean, "KOR")).getNation_nm());
		assertEquals("Japan", NationsDAO.getNation_nm("en", "JPN"));
	}
}
