/*
 * Stores and reads the per-character stage table "stages" through the inherited helper and
 * database fields, mapping each row to a StageDTO with 20 integer fields. Read methods build SQL
 * from the shared column list in selectSql, bind filter values to ? marks, copy each cursor row
 * through getDTO and close the helper after each query. Write methods run one statement each and
 * close the helper afterward. load seeds 50 stages for each of two characters when the table is
 * empty. Failures are only logged, so readers fall back to empty lists, zero or built-in default
 * stages.
 */
package com.valnelin.obapufight.model;

import android.database.Cursor;

import com.valnelin.obapufight.model.base.LogModel;
import com.valnelin.obapufight.util.CommonUtil;

import java.util.ArrayList;

public class StageDAO extends LogModel {
	public static int countList() {
		return countRecord("stage_no", "stages");
	}

	public static int countList(String character) {
		return countRecord("stage_no", "stages", "character", character);
	}

	/**
	 * Reads columns by name rather than position, so it works with any query that selects all 20
	 * names from selectSql; a query missing one of them fails inside the caller's try block.
	 */
	private static StageDTO getDTO(Cursor crs) {
		StageDTO dto = new StageDTO();

		dto.setCharacter(crs.getInt(crs.getColumnIndex("character")));
		dto.setStage_no(crs.getInt(crs.getColumnIndex("stage_no")));
		dto.setScore(crs.getInt(crs.getColumnIndex("score")));
		dto.setClear(crs.getInt(crs.getColumnIndex("clear")));
		dto.setUsage_fee(crs.getInt(crs.getColumnIndex("usage_fee")));
		dto.setHero_hp(crs.getInt(crs.getColumnIndex("hero_hp")));
		dto.setHero_sp(crs.getInt(crs.getColumnIndex("hero_sp")));
		dto.setHero_bombs(crs.getInt(crs.getColumnIndex("hero_bombs")));
		dto.setOthers(crs.getInt(crs.getColumnIndex("others")));
		dto.setOther_min_hp(crs.getInt(crs.getColumnIndex("other_min_hp")));
		dto.setOther_max_hp(crs.getInt(crs.getColumnIndex("other_max_hp")));
		dto.setOther_pw(crs.getInt(crs.getColumnIndex("other_pw")));
		dto.setOther_speed(crs.getInt(crs.getColumnIndex("other_speed")));
		dto.setOther_interval(crs.getInt(crs.getColumnIndex("other_interval")));
		dto.setOther_kinds(crs.getInt(crs.getColumnIndex("other_kinds")));
		dto.setBoss(crs.getInt(crs.getColumnIndex("boss")));
		dto.setBoss_kind(crs.getInt(crs.getColumnIndex("boss_kind")));
		dto.setBoss_hp(crs.getInt(crs.getColumnIndex("boss_hp")));
		dto.setBoss_pw(crs.getInt(crs.getColumnIndex("boss_pw")));
		dto.setBoss_speed(crs.getInt(crs.getColumnIndex("boss_speed")));

		return dto;
	}

	/**
	 * The 20 names here must match the ones getDTO reads; the text ends right after the table name
	 * so callers can append a where or order clause.
	 */
	private static String selectSql() {

		String sql = " select "
				+ " character "
				+ ",stage_no "
				+ ",score "
				+ ",clear "
				+ ",usage_fee "
				+ ",hero_hp "
				+ ",hero_sp "
				+ ",hero_bombs "
				+ ",others "
				+ ",other_min_hp "
				+ ",other_max_hp "
				+ ",other_pw "
				+ ",other_speed "
				+ ",other_interval "
				+ ",other_kinds "
				+ ",boss "
				+ ",boss_kind "
				+ ",boss_hp "
				+ ",boss_pw "
				+ ",boss_speed "
				+ "from " + " stages";
		return sql;
	}

	/**
	 * The character argument is not written into the text; find binds it to the ? mark. Descending
	 * order puts the highest stage number first.
	 */
	private static String selectSql(String character) {

		String sql = selectSql();
		sql += " where character = ?"
		        + " order by stage_no desc";
		CommonUtil.logMessage(sql);
		return sql;
	}

	/**
	 * Both arguments are bound by find in the same order as the two ? marks: character first, then
	 * stage_no.
	 */
	private static String selectSql(String character, String stage_no) {

		String sql = selectSql();
		sql += " where character = ? "
				+ "  and stage_no = ?";
		CommonUtil.logMessage(sql);
		return sql;
	}

	/**
	 * Empty strings make find skip every filter, so this returns all rows for all characters in
	 * table order.
	 */
	public static ArrayList<StageDTO> findAll() {
		return find("", "");
	}

	public static ArrayList<StageDTO> findCharacter(int character) {
		// The rows come back highest stage first, for example 50, 49, ..., 1, and the built-in
		// stage 51 is placed in front of them.
		ArrayList<StageDTO> arrStage = find(String.valueOf(character), "");
		// the test stage is always listed first
		arrStage.add(0, testDto(character, 51));
		return arrStage;
	}

	/**
	 * Never returns null. It returns the first stored row if one exists. Otherwise stage 51 yields
	 * the built-in test stage and any other number yields defaultDto, so an unseeded or failed
	 * lookup still gives playable values.
	 */
	public static StageDTO findStage_no(int character, int stage_no) {

		ArrayList<StageDTO> arrStage = find(String.valueOf(character), String.valueOf(stage_no));

		// The loop body returns on its first pass, so it only reads element 0 when the list is not
		// empty.
		for (@SuppressWarnings("unused")
				    StageDTO item : arrStage) {
			return item;
		}

		if (stage_no == 51)
			return testDto(character, stage_no);
		else
			return defaultDto(character, stage_no);

	}

	/**
	 * Also false when the query throws, because find then returns an empty list.
	 */
	public static boolean exist(int character, int stage_no) {
		ArrayList<StageDTO> arrStage = find(String.valueOf(character), String.valueOf(stage_no));
		return arrStage.size() > 0;
	}

	/**
	 * An empty string means no filter. Both values filter by character and stage, character alone
	 * filters by character, and a stage_no given without a character falls to the unfiltered
	 * query. On any exception the rows collected so far are returned, possibly none.
	 */
	private static ArrayList<StageDTO> find(String character, String stage_no) {
		ArrayList<StageDTO> arrStage = new ArrayList<StageDTO>();

		try {
			Cursor crs;
			String sql;
			// Stays null for the unfiltered query, which has no ? marks to bind.
			String[] value = null;

			if (character.length() > 0 && stage_no.length() > 0) {
				sql = selectSql(character, stage_no);
				value = new String[]{character, stage_no};
			} else if (character.length() > 0) {
				sql = selectSql(character);
				value = new String[]{character};
			}
			else
				sql = selectSql();

			database = helper.getReadableDatabase();

			crs = database.rawQuery(sql, value);

			// moveToNext starts before the first row, so every row is copied, including the first.
			while(crs.moveToNext()) {
				arrStage.add(getDTO(crs));
			}
			crs.close();
			helper.close();

		} catch (Exception e) {
			CommonUtil.logPrintStackTrace(e);
		}
		return arrStage;
	}

	/**
	 * Builds the list in two steps: the lowest uncleared stage comes first, then all cleared
	 * stages highest first. For example, with stages 1 to 3 cleared and 4 not, the result is 4, 3,
	 * 2, 1.
	 */
	public static ArrayList<StageDTO> findStageList(int character) {
		ArrayList<StageDTO> arrStage = findNextStage(String.valueOf(character));
		findClearStage(arrStage, String.valueOf(character));
		return arrStage;
	}

	/**
	 * Appends to the caller's list instead of creating one, so anything already in arrStage stays
	 * in front of the added rows.
	 */
	public static void findClearStage(ArrayList<StageDTO> arrStage, String character) {
		try {
			String sql = selectSql()
					+ " where clear > 0"
					+ "   and character = ?"
					+ " order by stage_no desc";

			database = helper.getReadableDatabase();

			// The character arrives already as a string and is bound to the single ? mark.
			Cursor crs = database.rawQuery(sql, new String[]{character});

			while(crs.moveToNext()) {
				arrStage.add(getDTO(crs));
			}
			crs.close();
			helper.close();

		} catch (Exception e) {
			CommonUtil.logPrintStackTrace(e);
		}

	}

	/**
	 * Selects stages with clear = 0 in ascending order and keeps at most one row, so the result
	 * has zero or one element: the lowest-numbered stage not yet cleared.
	 */
	public static ArrayList<StageDTO> findNextStage(String character) {
		ArrayList<StageDTO> arrStage = new ArrayList<StageDTO>();
		try {

			String sql = selectSql()
					+ " where clear = 0"
					+ "   and character = ?"
					+ " order by stage_no"
					+ " limit 1";

			database = helper.getReadableDatabase();

			Cursor crs = database.rawQuery(sql, new String[]{character});

			if(crs.moveToNext()) {
				arrStage.add(getDTO(crs));
			}
			crs.close();
			helper.close();
		} catch (Exception e) {
			CommonUtil.logPrintStackTrace(e);
		}
		return arrStage;
	}

	/**
	 * Adds up the score of every stage row for one character. The query is an aggregate and
	 * returns at most one row, so the loop assigns at most once. Returns 0 if the query throws.
	 */
	public static long scoreAll(int character) {
		long score_all = 0;

		try {
			String sql = " select "
					+ " sum(score) as score_all "
					+ "from "
					+ " stages where character = ?";

			database = helper.getReadableDatabase();

			Cursor crs = database.rawQuery(sql, new String[]{String.valueOf(character)});

			while(crs.moveToNext()) {
				score_all = crs.getLong(crs.getColumnIndex("score_all"));
			}
			crs.close();
			helper.close();

		} catch (Exception e) {
			CommonUtil.logPrintStackTrace(e);
		}

		return score_all;
	}

	/**
	 * Copies the 20 arguments into a StageDTO in the same order as the column comment in
	 * insertStages, then stores it through insert(StageDTO).
	 */
	public static void insert(
			int character
			,int stage_no
			,int score
			,int clear
			,int usage_fee
			,int hero_hp
			,int hero_sp
			,int hero_bombs
			,int others
			,int other_min_hp
			,int other_max_hp
			,int other_pw
			,int other_speed
			,int other_interval
			,int other_kinds
			,int boss
			,int boss_kind
			,int boss_hp
			,int boss_pw
			,int boss_speed
	) {
		StageDTO dto = new StageDTO();

		dto.setCharacter(character);
		dto.setStage_no(stage_no);
		dto.setScore(score);
		dto.setClear(clear);
		dto.setUsage_fee(usage_fee);
		dto.setHero_hp(hero_hp);
		dto.setHero_sp(hero_sp);
		dto.setHero_bombs(hero_bombs);
		dto.setOthers(others);
		dto.setOther_min_hp(other_min_hp);
		dto.setOther_max_hp(other_max_hp);
		dto.setOther_pw(other_pw);
		dto.setOther_speed(other_speed);
		dto.setOther_interval(other_interval);
		dto.setOther_kinds(other_kinds);
		dto.setBoss(boss);
		dto.setBoss_kind(boss_kind);
		dto.setBoss_hp(boss_hp);
		dto.setBoss_pw(boss_pw);
		dto.setBoss_speed(boss_speed);

		insert(dto);
	}

	public static void insert(StageDTO dto) {
		try {

			// The 20 column names and the 20 ? marks are matched by position with the values array
			// below; adding a column means changing all three in the same order.
			String sql =
					" insert into stages ( "
							+ " character "
							+ ",stage_no "
							+ ",score "
							+ ",clear "
							+ ",usage_fee "
							+ ",hero_hp "
							+ ",hero_sp "
							+ ",hero_bombs "
							+ ",others "
							+ ",other_min_hp "
							+ ",other_max_hp "
							+ ",other_pw "
							+ ",other_speed "
							+ ",other_interval "
							+ ",other_kinds "
							+ ",boss "
							+ ",boss_kind "
							+ ",boss_hp "
							+ ",boss_pw "
							+ ",boss_speed ) values( "
							+ " ? "
							+ ",? "
							+ ",? "
							+ ",? "
							+ ",? "
							+ ",? "
							+ ",? "
							+ ",? "
							+ ",? "
							+ ",? "
							+ ",? "
							+ ",? "
							+ ",? "
							+ ",? "
							+ ",? "
							+ ",? "
							+ ",? "
							+ ",? "
							+ ",? "
							+ ",? )";

			database = helper.getWritableDatabase();

			// Every int is sent as its decimal string, because execSQL here takes a String array
			// of bind values.
			database.execSQL(sql, new String[]{
					String.valueOf(dto.getCharacter())
					, String.valueOf(dto.getStage_no())
					, String.valueOf(dto.getScore())
					, String.valueOf(dto.getClear())
					, String.valueOf(dto.getUsage_fee())
					, String.valueOf(dto.getHero_hp())
					, String.valueOf(dto.getHero_sp())
					, String.valueOf(dto.getHero_bombs())
					, String.valueOf(dto.getOthers())
					, String.valueOf(dto.getOther_min_hp())
					, String.valueOf(dto.getOther_max_hp())
					, String.valueOf(dto.getOther_pw())
					, String.valueOf(dto.getOther_speed())
					, String.valueOf(dto.getOther_interval())
					, String.valueOf(dto.getOther_kinds())
					, String.valueOf(dto.getBoss())
					, String.valueOf(dto.getBoss_kind())
					, String.valueOf(dto.getBoss_hp())
					, String.valueOf(dto.getBoss_pw())
					, String.valueOf(dto.getBoss_speed())});

			helper.close();

		} catch (Exception e) {
			CommonUtil.logPrintStackTrace(e);
		}
	}

	/**
	 * Marks one stage as cleared and overwrites its score with the given value, whatever score was
	 * stored before. If no row matches, nothing changes.
	 */
	public static void clearStage(int character, int stage_no, long score) {
		try {
			database = helper.getWritableDatabase();

			String sql = " update stages set "
					+ " score = ?"
					+ " ,clear = 1"
					+ " where character = ? "
					+ "  and stage_no = ?";

			database.execSQL(sql, new String[]{
					String.valueOf(score)
					, String.valueOf(character)
					, String.valueOf(stage_no)});

			helper.close();

		} catch (Exception e) {
			CommonUtil.logPrintStackTrace(e);
		}
	}

	/**
	 * Changes only hero_bombs for one stage; the other stage values keep what was seeded.
	 */
	public static void updateBomb(int character, int stage_no, int bombs) {
		try {
			database = helper.getWritableDatabase();
			String sql = " update stages set "
					+ " hero_bombs = ?"
					+ " where character = ? "
					+ "  and stage_no = ?";

			database.execSQL(sql, new String[]{
					String.valueOf(bombs)
					, String.valueOf(character)
					, String.valueOf(stage_no)});

			helper.close();

		} catch (Exception e) {
			CommonUtil.logPrintStackTrace(e);
		}
	}

	/**
	 * Removes one stage row. findStage_no then returns defaultDto for that number, or the test
	 * stage for 51.
	 */
	public static void delete(int character, int stage_no) {
		try {
			database = helper.getWritableDatabase();
			String sql = " delete from stages"
					+ " where character = ? "
					+ "   and stage_no = ?";

			database.execSQL(sql, new String[]{
					String.valueOf(character)
					, String.valueOf(stage_no)});

			helper.close();

		} catch (Exception e) {
			CommonUtil.logPrintStackTrace(e);
		}
	}

	/**
	 * Fallback stage for a number with no stored row, used by findStage_no. It has no boss,
	 * uncleared, score 0, 100 others and hero_hp 50.
	 */
	private static StageDTO defaultDto(int character, int stage_no) {

		StageDTO dto = new StageDTO();

		dto.setCharacter(character);
		dto.setStage_no(stage_no);
		dto.setScore(0);
		dto.setClear(0);
		dto.setUsage_fee(1);
		dto.setHero_hp(50);
		dto.setHero_sp(0);
		dto.setHero_bombs(0);
		dto.setOthers(100);
		dto.setOther_min_hp(10);
		dto.setOther_max_hp(100);
		dto.setOther_pw(10);
		dto.setOther_speed(10);
		dto.setOther_interval(30);
		dto.setOther_kinds(3);
		dto.setBoss(0);
		dto.setBoss_kind(0);
		dto.setBoss_hp(0);
		dto.setBoss_pw(0);
		dto.setBoss_speed(0);
		return dto;
	}

	/**
	 * Always sets stage 51 whatever stage_no it is given. It has a boss with kind 1 and fixed hero
	 * and enemy values. It is never stored, so clearStage or updateBomb on stage 51 updates no
	 * row.
	 */
	private static StageDTO testDto(int character, int stage_no) {

		StageDTO dto = new StageDTO();

		dto.setCharacter(character);
		dto.setStage_no(51);
		dto.setScore(0);
		dto.setClear(0);
		dto.setUsage_fee(1);
		dto.setHero_hp(100);
		dto.setHero_sp(100);
		dto.setHero_bombs(9);
		dto.setOthers(5);
		dto.setOther_min_hp(10);
		dto.setOther_max_hp(20);
		dto.setOther_pw(10);
		dto.setOther_speed(10);
		dto.setOther_interval(30);
		dto.setOther_kinds(8);
		dto.setBoss(5);
		dto.setBoss_kind(1);
		dto.setBoss_hp(50);
		dto.setBoss_pw(25);
		dto.setBoss_speed(110);
		return dto;
	}

	/**
	 * Returns the highest stage number with clear > 0 for one character. The max query returns at
	 * most one row. The result is 0 if the query throws.
	 */
	public static int getClearStage(int character) {
		int stage_no = 0;
		try {
			String sql = " select"
					+ " max(stage_no) as stage_no"
					+ " from stages"
					+ " where clear > 0"
					+ "   and character = ?";

			database = helper.getReadableDatabase();

			Cursor crs = database.rawQuery(sql, new String[]{String.valueOf(character)});

			while(crs.moveToNext()) {
				stage_no = crs.getInt(crs.getColumnIndex("stage_no"));
			}
			crs.close();
			helper.close();

		} catch (Exception e) {
			CommonUtil.logPrintStackTrace(e);
		}
		CommonUtil.logMessage("StageDAO::getClearStage::stage_no: " + stage_no);
		return stage_no;
	}

	/**
	 * Seeds only when the count is zero or less, so existing progress is never overwritten.
	 * countList runs once for the log message and once for the check.
	 */
	public static void load() {
		CommonUtil.logMessage("StageDAO::load::countList: " + countList());
		if ( countList() <= 0 ) {
			insertStages();
		}
	}

	/**
	 * Two passes of the loop give characters 1 and 2, each with stages 1 to 50, so 100 rows in
	 * all. Each pass repeats the same stage table with a different character value.
	 */
	private static void insertStages() {

		// character,stage_no,score,clear,usage_fee,hero_hp,hero_sp,hero_bombs,others,other_min_hp,other_max_hp,other_pw,other_speed,other_interval,other_kinds,boss,boss_kind,boss_hp,boss_pw,boss_speed
		int character = 0;
		// character starts at 0 and is raised at the top of each pass, so the first inserted value
		// is 1.
		for(int i = 0; i < 2; i++) {
			character++;
			// Stage 1 is the only seeded stage with hero_bombs set, to 3; every later stage starts
			// with 0.
			insert(character, 1, 0, 0, 1, 100, 50, 3, 5, 10, 30, 5, 10, 50, 3, 0, 0, 0, 0, 0);
			insert(character, 2, 0, 0, 1, 100, 50, 0, 6, 10, 30, 6, 10, 50, 3, 0, 0, 0, 0, 0);
			insert(character, 3, 0, 0, 1, 100, 50, 0, 7, 10, 30, 7, 10, 50, 3, 0, 0, 0, 0, 0);
			insert(character, 4, 0, 0, 1, 100, 50, 0, 8, 20, 40, 8, 10, 50, 3, 0, 0, 0, 0, 0);
			insert(character, 5, 0, 0, 1, 100, 50, 0, 9, 20, 40, 9, 15, 50, 3, 0, 0, 0, 0, 0);
			insert(character, 6, 0, 0, 2, 100, 50, 0, 10, 20, 40, 10, 15, 50, 4, 0, 0, 0, 0, 0);
			insert(character, 7, 0, 0, 2, 100, 50, 0, 11, 20, 40, 11, 15, 50, 4, 0, 0, 0, 0, 0);
			insert(character, 8, 0, 0, 2, 100, 50, 0, 12, 30, 50, 12, 15, 50, 4, 0, 0, 0, 0, 0);
			insert(character, 9, 0, 0, 2, 100, 50, 0, 13, 30, 50, 13, 15, 50, 4, 0, 0, 0, 0, 0);
			// Stage 10 is the first seeded boss stage: usage_fee 3, boss 1, boss_kind 1, boss_hp
			// 50, boss_pw 25, boss_speed 25.
			insert(character, 10, 0, 0, 3, 100, 50, 0, 14, 40, 60, 14, 15, 50, 4, 1, 1, 50, 25, 25);
			insert(character, 11, 0, 0, 3, 90, 50, 0, 15, 40, 60, 15, 20, 45, 5, 0, 0, 0, 0, 0);
			insert(character, 12, 0, 0, 3, 90, 50, 0, 16, 40, 60, 16, 20, 45, 5, 0, 0, 0, 0, 0);
			insert(character, 13, 0, 0, 3, 90, 50, 0, 17, 40, 60, 17, 20, 45, 5, 0, 0, 0, 0, 0);
			insert(character, 14, 0, 0, 3, 90, 50, 0, 18, 50, 70, 18, 20, 45, 5, 0, 0, 0, 0, 0);
			insert(character, 15, 0, 0, 3, 90, 50, 0, 19, 50, 70, 19, 20, 45, 5, 0, 0, 0, 0, 0);
			insert(character, 16, 0, 0, 3, 90, 50, 0, 20, 50, 70, 20, 25, 45, 5, 0, 0, 0, 0, 0);
			insert(character, 17, 0, 0, 3, 90, 50, 0, 21, 60, 80, 21, 25, 45, 5, 0, 0, 0, 0, 0);
			insert(character, 18, 0, 0, 3, 90, 50, 0, 22, 60, 80, 22, 25, 45, 5, 0, 0, 0, 0, 0);
			insert(character, 19, 0, 0, 3, 90, 50, 0, 23, 60, 80, 23, 25, 45, 5, 0, 0, 0, 0, 0);
			insert(character, 20, 0, 0, 4, 90, 50, 0, 24, 60, 80, 24, 25, 45, 5, 1, 1, 150, 64, 48);

			// From stage 21, other_interval falls by 1 each stage, from 44 here down to 15 at
			// stage 50, while hero_hp drops to 80.
			insert(character, 21, 0, 0, 4, 80, 50, 0, 25, 70, 90, 25, 30, 44, 6, 0, 0, 0, 0, 0);
			insert(character, 22, 0, 0, 4, 80, 50, 0, 26, 70, 90, 26, 30, 43, 6, 0, 0, 0, 0, 0);
			insert(character, 23, 0, 0, 4, 80, 50, 0, 27, 70, 90, 27, 30, 42, 6, 0, 0, 0, 0, 0);
			insert(character, 24, 0, 0, 4, 80, 50, 0, 28, 70, 90, 28, 30, 41, 6, 0, 0, 0, 0, 0);
			insert(character, 25, 0, 0, 4, 80, 50, 0, 29, 70, 90, 29, 30, 40, 6, 0, 0, 0, 0, 0);
			insert(character, 26, 0, 0, 4, 80, 50, 0, 30, 80, 100, 30, 35, 39, 6, 0, 0, 0, 0, 0);
			insert(character, 27, 0, 0, 4, 80, 50, 0, 31, 80, 100, 31, 35, 38, 6, 0, 0, 0, 0, 0);
			insert(character, 28, 0, 0, 4, 80, 50, 0, 32, 80, 100, 32, 35, 37, 6, 0, 0, 0, 0, 0);
			insert(character, 29, 0, 0, 4, 80, 50, 0, 33, 80, 100, 33, 35, 36, 6, 0, 0, 0, 0, 0);
			insert(character, 30, 0, 0, 5, 80, 50, 0, 34, 80, 100, 34, 35, 35, 6, 1, 1, 300, 102, 70);

			insert(character, 31, 0, 0, 5, 70, 50, 0, 35, 90, 110, 35, 40, 34, 7, 0, 0, 0, 0, 0);
			insert(character, 32, 0, 0, 5, 70, 50, 0, 36, 90, 110, 36, 40, 33, 7, 0, 0, 0, 0, 0);
			insert(character, 33, 0, 0, 5, 70, 50, 0, 37, 90, 110, 37, 40, 32, 7, 0, 0, 0, 0, 0);
			insert(character, 34, 0, 0, 5, 70, 50, 0, 38, 90, 110, 38, 40, 31, 7, 0, 0, 0, 0, 0);
			insert(character, 35, 0, 0, 5, 70, 50, 0, 39, 90, 110, 39, 40, 30, 7, 0, 0, 0, 0, 0);
			insert(character, 36, 0, 0, 5, 70, 50, 0, 40, 100, 120, 40, 45, 29, 7, 0, 0, 0, 0, 0);
			insert(character, 37, 0, 0, 5, 70, 50, 0, 41, 100, 120, 41, 45, 28, 7, 0, 0, 0, 0, 0);
			insert(character, 38, 0, 0, 5, 70, 50, 0, 42, 100, 120, 42, 45, 27, 7, 0, 0, 0, 0, 0);
			insert(character, 39, 0, 0, 5, 70, 50, 0, 43, 100, 120, 43, 45, 26, 7, 0, 0, 0, 0, 0);
			insert(character, 40, 0, 0, 6, 70, 50, 0, 44, 100, 120, 44, 45, 25, 7, 1, 1, 400, 132, 90);

			insert(character, 41, 0, 0, 6, 60, 50, 0, 45, 120, 140, 45, 50, 24, 8, 0, 0, 0, 0, 0);
			insert(character, 42, 0, 0, 6, 60, 50, 0, 46, 120, 140, 46, 50, 23, 8, 0, 0, 0, 0, 0);
			insert(character, 43, 0, 0, 6, 60, 50, 0, 47, 120, 140, 47, 50, 22, 8, 0, 0, 0, 0, 0);
			insert(character, 44, 0, 0, 6, 60, 50, 0, 48, 120, 140, 48, 50, 21, 8, 0, 0, 0, 0, 0);
			insert(character, 45, 0, 0, 6, 60, 50, 0, 49, 120, 140, 49, 50, 20, 8, 0, 0, 0, 0, 0);
			insert(character, 46, 0, 0, 6, 60, 50, 0, 50, 140, 160, 50, 55, 19, 8, 0, 0, 0, 0, 0);
			// From stage 47 on, others stays at 30 while the boss value rises by one each stage:
			// 2, 3, 4, then 5 at stage 50.
			insert(character, 47, 0, 0, 6, 60, 50, 0, 30, 140, 160, 51, 55, 18, 8, 2, 1, 440, 153, 100);
			insert(character, 48, 0, 0, 6, 60, 50, 0, 30, 140, 160, 52, 55, 17, 8, 3, 1, 460, 156, 100);
			insert(character, 49, 0, 0, 6, 60, 50, 0, 30, 140, 160, 53, 55, 16, 8, 4, 1, 480, 159, 100);
			insert(character, 50, 0, 0, 5, 60, 50, 0, 30, 150, 170, 54, 55, 15, 8, 5, 1, 500, 162, 110);
		}
	}
}
