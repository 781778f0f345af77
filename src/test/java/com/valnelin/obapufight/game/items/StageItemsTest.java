/*
 * Tests the in-game pieces (Hero, Other, Underboss, the buttons, rising items and number texts) on
 * their own, outside any screen. Fighters report events to a Calls listener that logs each
 * callback by name, and take() returns and clears that log, so each check sees only the calls
 * since the previous one. Time moves only when a test calls update with explicit seconds, which
 * lets motions and button cooldowns be stepped exactly. The expected numbers come from the stats
 * passed to the constructors, so changing those arguments changes the arithmetic in the
 * assertions.
 */
package com.valnelin.obapufight.game.items;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import com.valnelin.framework.math.Vector2;

import java.util.List;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class StageItemsTest {
	/**
	 * Logs each FighterListener callback as a word, with getItem written as item<id>:<amount>, so
	 * a sequence of events compares as one string.
	 */
	static class Calls implements Fighter.FighterListener {
		final StringBuilder log = new StringBuilder();
		public void end(Fighter f) { log.append("end "); }
		public void attack() { log.append("attack "); }
		public void hit() { log.append("hit "); }
		public void defence() { log.append("defence "); }
		public void damage() { log.append("damage "); }
		public void recycle(Fighter f) { log.append("recycle "); }
		public void special() { log.append("special "); }
		public void getItem(int id, int amount) { log.append("item" + id + ":" + amount + " "); }
		/**
		 * Trims the trailing space and empties the log for the next check.
		 */
		String take() { String s = log.toString().trim(); log.setLength(0); return s; }
	}

	/**
	 * Separate logs keep the hero's events apart from the enemies'.
	 */
	private final Calls heroCalls = new Calls();
	private final Calls otherCalls = new Calls();
	// hp 50 and sp 50 of 100, 1 bomb, power 40, speed 20, stage 1
	private final Hero hero = new Hero(heroCalls, 50, 50, 1, 100, 40, 20, 1);

	/** An Other that has entered and walks at x. */
	private Other walkingOther(float x) {
		Other other = new Other(otherCalls, hero, 0, 30, 10, 10, 8);
		other.update(0.01f);
		other.position.x = x;
		other.move(0.001f, 1);
		return other;
	}

	@Test
	public void heroAttackDamagesAndEndsAnOther() {
		// The first attack gives the strike point, x 415 for this hero; a second call while that
		// attack runs returns null.
		Vector2 point = hero.attack();
		assertEquals(415, point.x, 0);
		assertNull(hero.attack());
		Other other = walkingOther(point.x);
		int hp = other.getHp();
		// A blow of 7 takes 7 hp and is logged as hit, then damage.
		assertTrue(other.hit(point, hero.position.x - point.x, 7));
		assertEquals(hp - 7, other.getHp());
		assertEquals(7, other.damage.getDamage());
		assertEquals("hit damage", otherCalls.take());
		other.update(0.3f);
		assertEquals(Fighter.MOTION_NORMAL_HIT, other.getMotion());
		// Part way into the hit motion a further blow is refused, even one of 1000.
		assertFalse(other.hit(point, 85, 1000));
		other.update(0.6f);
		other.move(0.001f, 1);
		// Drops whatever the update and move logged, so only the ending blow's calls are checked
		// next.
		otherCalls.take();
		// Once the hit motion has passed the enemy can be struck again, and 1000 is more than its
		// remaining hp, so it ends.
		assertTrue(other.hit(point, 85, 1000));
		assertEquals("end", otherCalls.take());
		other.update(0.3f);
		assertEquals(Fighter.MOTION_END, other.getMotion());
		// When the end motion runs out the enemy hides itself and asks to be recycled.
		other.update(0.6f);
		assertFalse(other.isVisible());
		assertEquals("recycle", otherCalls.take());
	}

	@Test
	public void defenceBlocksAllButATwentiethAndLastsUntilReleased() {
		hero.defence(true);
		// Defending lets through a twentieth of the blow, cut to a whole number: 45 / 20 = 2.25,
		// so hp goes from 50 to 48.
		assertTrue(hero.hit(hero.position, 1, 45));
		assertEquals(48, hero.getHp());
		assertEquals("defence", heroCalls.take());
		// Five seconds on, the hero still defends, so the guard holds until it is released, and
		// attack still gives a point meanwhile.
		hero.update(5);
		assertEquals(Fighter.MOTION_DEFENSE, hero.getMotion());
		assertNotNull(hero.attack());
		hero.update(1);
		hero.defence(false);
		// Released, the full 30 lands: 48 - 30 = 18.
		hero.hit(hero.position, 1, 30);
		assertEquals(18, hero.getHp());
	}

	@Test
	public void specialAndBombSpendTheirGauges() {
		ButtonAttackS btnS = new ButtonAttackS();
		Vector2 onS = new Vector2(ButtonAttackS.INI_X, ButtonAttackS.INI_Y);
		assertTrue(btnS.click(0, onS, hero.getSp()));
		// Each special spends 25 of the 50 sp, so the third call finds 0 and returns 0.
		assertEquals(25, hero.special());
		assertEquals(25, hero.special());
		assertEquals(0, hero.getSp());
		assertEquals(0, hero.special());
		btnS.update(0.3f);
		// After 0.3 s the special button refuses a press with no sp left.
		assertFalse(btnS.click(0, onS, hero.getSp()));

		ButtonWeapon btnW = new ButtonWeapon();
		Vector2 onW = new Vector2(ButtonWeapon.INI_X, ButtonWeapon.INI_Y);
		assertTrue(btnW.click(0, onW, hero.getBomb()));
		hero.defence(true);
		// The bomb goes off even while defending and leaves the hero standing; with the one bomb
		// used, a second call fails.
		assertTrue(hero.bomb());
		assertEquals(Fighter.MOTION_STAND, hero.getMotion());
		assertFalse(hero.bomb());
		btnW.update(1.6f);
		// After 1.6 s the weapon button refuses a press with no bombs left.
		assertFalse(btnW.click(0, onW, hero.getBomb()));
	}

	/** Taps a rising item of the given kind and lets it fly to its gauge. */
	private void pickUp(Hero target, int kind) {
		RiseItem item = new RiseItem(target);
		// init picks the item kind at random, so it is drawn again until the wanted kind comes up.
		do {
			item.init(1, 400, 200);
		} while (item.getItem() != kind);
		item.update(0.01f);
		assertEquals(kind, item.click(1, item.position));
		// Up to 300 frames of 1/60 s, five seconds in all, for the item to reach its gauge and
		// hide.
		for (int i = 0; i < 300 && item.isVisible(); i++) item.update(1 / 60f);
		assertFalse(item.isVisible());
	}

	@Test
	public void hpSpAndBombItemsFillTheHero() {
		pickUp(hero, RiseItem.ITEM_HP);
		pickUp(hero, RiseItem.ITEM_SP);
		pickUp(hero, RiseItem.ITEM_BOMB);
		// Each pickup adds 10 hp, 10 sp or one bomb: 50 to 60, 50 to 60 and 1 to 2.
		assertEquals(60, hero.getHp());
		assertEquals(60, hero.getSp());
		assertEquals(2, hero.getBomb());
		// A hero already at 100 of 100 hp and holding 9 bombs.
		Hero full = new Hero(heroCalls, 100, 100, 9, 100, 40, 20, 1);
		pickUp(full, RiseItem.ITEM_HP);
		pickUp(full, RiseItem.ITEM_BOMB);
		assertEquals(9, full.getBomb());
		// The log gives an amount of 0 for each of the first hero's pickups, and 10 and 1 for the
		// full hero, whose hp and bombs did not rise.
		assertEquals("item0:0 item1:0 item2:0 item0:10 item2:1", heroCalls.take());
	}

	@Test
	public void anOtherEntersOnTimeAndTheUnderbossWhenShown() {
		Other other = new Other(otherCalls, hero, 1, 30, 10, 10, 8);
		// Hidden at 0.5 s and shown by 1.1 s, so it enters between the two.
		other.update(0.5f);
		assertFalse(other.isVisible());
		other.update(0.6f);
		assertTrue(other.isVisible());
		// Sent in again with new stats, it takes them (scaled by its look, 0.7 to 2 times).
		other.init(0, 1000, 500);
		assertTrue(other.getHpCapacity() >= 700 && other.getAttackPower() >= 262);

		Underboss boss = new Underboss(otherCalls, hero, 0.5f, 30, 10, 20, 1, 30);
		// The underboss stays hidden through updates until show() is called.
		boss.update(1);
		assertFalse(boss.isVisible());
		boss.show();
		assertTrue(boss.isVisible());
		// A hit does nothing to the underboss; its hp falls only through downHP: the first 60
		// leaves 10, the second ends it.
		assertFalse(boss.hit(boss.position, 1, 1000));
		assertFalse(boss.downHP(60));
		assertEquals(10, boss.getHp());
		assertTrue(boss.downHP(60));
		assertEquals("end", otherCalls.take());
		boss.update(0.6f);
		assertFalse(boss.isVisible());
		assertEquals("recycle", otherCalls.take());
	}

	@Test
	public void buttonsTakeAPressOnlyAsTheRulesSay() {
		ButtonHome home = new ButtonHome();
		Vector2 in = new Vector2(ButtonHome.INI_X, ButtonHome.INI_Y);
		Vector2 out = new Vector2(0, 0);
		// Taking 0 as the press and 1 as the release, only a release on the button counts; a 2
		// away from it, or a press away from it, makes the next release refused.
		assertFalse(home.click(0, in));
		assertTrue(home.click(1, in));
		home.click(0, in);
		home.click(2, out);
		assertFalse(home.click(1, in));
		home.click(0, out);
		assertFalse(home.click(1, in));

		ButtonAttackN attack = new ButtonAttackN(20);
		Vector2 onAttack = new Vector2(ButtonAttackN.INI_X, ButtonAttackN.INI_Y);
		// The attack button refuses presses until 0.3 s has passed, then refuses again 0.2 s after
		// a press and takes one once 0.3 s has gone by.
		assertFalse(attack.click(0, onAttack));
		attack.update(0.3f);
		assertTrue(attack.click(0, onAttack));
		attack.update(0.2f);
		assertFalse(attack.click(0, onAttack));
		attack.update(0.1f);
		assertTrue(attack.click(0, onAttack));

		ButtonDefence defence = new ButtonDefence();
		Vector2 onDefence = new Vector2(ButtonDefence.INI_X, ButtonDefence.INI_Y);
		// On the button the first press gives 1 and the next 2; a press away from it gives 0.
		assertEquals(1, defence.click(0, onDefence));
		assertEquals(2, defence.click(0, onDefence));
		assertEquals(0, defence.click(0, out));
	}

	/**
	 * Joins the digits of the visible Num objects in list order, skipping hidden digit slots.
	 */
	private static String shown(List<Num> numbers) {
		StringBuilder s = new StringBuilder();
		for (Num num : numbers) if (num.isVisible()) s.append(num.getNum());
		return s.toString();
	}

	@Test
	public void scoreGaugeAndStageTextsLayOutTheirDigits() {
		TextScore score = new TextScore(0);
		assertEquals("0", shown(score.scores));
		score.setNumbers(1234);
		assertEquals("1234", shown(score.scores));
		// With four digits the first one sits at x 362.5.
		assertEquals(362.5f, score.getFirstX(), 0);
		// One update toward 1300 moves the shown score from 1234 to 1237 rather than straight to
		// the target.
		score.update(0, 1300);
		assertEquals("1237", shown(score.scores));

		Gauge gauge = new Gauge(Gauge.HP);
		gauge.setNumbers(35, 120);
		assertEquals("35", shown(gauge.contains));
		assertEquals("120", shown(gauge.capacities));
		// A bar width of 43 for 35 of 120.
		assertEquals(43, gauge.getBarW());

		assertEquals("7", shown(new TextStageS(7).numbers));
		TextStageL stage = new TextStageL(12);
		assertEquals("12", shown(stage.numbers));
		// The second digit of the large stage text sits 49 units after the first.
		assertEquals(TextStageL.NUMBER_X + 49, stage.numbers.get(1).getX(), 0);
	}

	@Test
	public void aFighterComesBackFromItsSavedState() throws Exception {
		hero.attack();
		// A blow of 20 takes the hero from 50 hp to 30 while its attack motion runs, and
		// restoreState must give back that 30.
		hero.hit(hero.position, -1, 20);
		hero.update(0.1f);
		// Every constructor value differs from the hero's, so a field that is not restored makes a
		// later check fail.
		Hero restored = new Hero(new Calls(), 1, 1, 0, 1, 1, 1, 9);
		restored.restoreState(new JSONObject(hero.saveState().toString()));
		assertEquals(30, restored.getHp());
		hero.update(0.2f);
		restored.update(0.2f);
		// Equal after both advance 0.2 s, so the running motion and its timing are carried over as
		// well.
		assertEquals(hero.saveState().toString(), restored.saveState().toString());
	}
}
