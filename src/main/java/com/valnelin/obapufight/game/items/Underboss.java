/*
 * An enemy fighter that starts hidden at x -150; once shown, it teleports between random spots
 * kept away from the hero, dodging and attacking on timers. After entry_time, a MOTION_MOVE phase
 * lasts MOVE_TIME and ends in move(). Damage is divided by defensive, hits are ignored while
 * moving, and saveState and restoreState carry every timer.
 */
package com.valnelin.obapufight.game.items;

import com.valnelin.framework.math.Vector2;
import com.valnelin.obapufight.Settings;
import com.valnelin.obapufight.util.CommonUtil;

import org.json.JSONObject;

public class Underboss extends Fighter {

	private static final float MIN_X = 150.0f;
	private static final float MAX_X = 650.0f;
	private static final float RND_X = 500.0f;
	
	private static final float MOVE_WIDTH = 140.0f;
	private static final float MOVE_TIME = 0.5f;
	private static final float MOVE_ALPHA = 0.5f;
	
	private static final float MOVE_INTERVAL = 1.0f;
	private static final float ATTACK_INTERVAL = 5.0f;
	
	public static final float WIDTH = 300.0f;
	public static final float HEIGHT = 300.0f;
	
	public static final float INI_Y = 215.0f;
	public static final float HIT_BOUND = 110.0f;
	
	public static final float HP_Y = 356.0f;
	public static final float HP_BG_H = 17.0f;
	public static final float HP_BAR_H = 15.0f;
	
	public static final float[] INI_X = new float[]{-150.0f, 950.0f};
	
	private float entry_time = 0.0f;
	
	private Hero hero;	
	private int defensive;
	
	public final RiseItem item;
	
	private float attack_interval;
	private float attack_time;
	
	private float move_interval;
	private float move_time;
	private float moving_time;
	
	public Underboss(FighterListener listener, Hero hero, float entry_time, int hp, int power, int speed, int stage, int base_hp) {
		super(listener, INI_X[0], INI_Y, WIDTH, HEIGHT, HIT_BOUND, hp, hp, power, speed);
		
		CommonUtil.logMessage("Underboss::hp    : " + hp);
		CommonUtil.logMessage("Underboss::power : " + power);
		CommonUtil.logMessage("Underboss::speed : " + speed);
		
		this.hero = hero;
		
		item = new RiseItem(hero);
		
		this.entry_time = entry_time;
		
		// From stage 21 on, damage is divided by 4 instead of 3.
		if (stage < 21) defensive = 3;
		else defensive = 4;

		init();
		
		setDrawHPValue(base_hp, hp);
	}
	
	@Override
	public void init() {
		super.init();
		
		hp = max_hp;
		visible = false;
		
		attack_time = 0.0f;
		attack_interval = ATTACK_INTERVAL;
		// Set before the random attack start below, which reads it.
		attack_motion_time = 0.5f;
		
		move_time = 0.0f;
		move_interval = MOVE_INTERVAL;
		moving_time = 0.0f;
		
		// Speed shortens both timers: speed 20 gives 6 s between attacks and 1.2 s between moves,
		// while speed 0 or less keeps the 5 s and 1 s defaults.
		if (speed > 0) {
			attack_interval = (100.0f / speed) + 1.0f;
			move_interval = (20.0f / speed) + 0.2f;
		}
		
		attack_time = attack_motion_time * Settings.rnd.nextFloat();
		move_time = nextMoveTime();
		CommonUtil.logMessage("Underboss::attack_time     : " + attack_time);
		CommonUtil.logMessage("Underboss::attack_interval : " + attack_interval);
	}
	
	public void show() {
		visible = true;
		move();
		// Set after move(), which leaves MOTION_STAND, so the boss opens with a fade-in phase.
		motion = MOTION_MOVE;
	}
	
	public float getMoveAlpha() {
		float alpha = 1.0f;
		
		// Before entry_time, alpha ramps up to 0.5 (entry 2 s at stateTime 1 gives 0.25), and an
		// entry time of zero skips the ramp. Afterwards, a move fades from 0.5 to 0 over
		// MOVE_TIME. Any other motion draws fully opaque.
		if (motion == MOTION_MOVE) {
			if (stateTime > entry_time) {
				alpha = (1.0f - moving_time / MOVE_TIME) * MOVE_ALPHA;
				if (alpha < 0.0f) alpha = 0.0f;
			} else {
				if (entry_time > 0.0f) {
					alpha = (stateTime / entry_time) * MOVE_ALPHA;
				} else {
					alpha = MOVE_ALPHA;
				}
				
				if (alpha > MOVE_ALPHA) alpha = MOVE_ALPHA;
			}
		}
		
		return alpha;
	}
	
	public float delayWeapon() {
		return 0.1f + attack_interval / 5.0f;
	}
	
	private float nextMoveTime() {
		// Can exceed move_interval, in which case the next check near the hero fires at once.
		return move_interval * Settings.rnd.nextFloat() * 1.5f;
	}
	
	private float nextAttackTime() {
		// Restarts the timer at up to a tenth of the interval, so with an interval of 6 the next
		// attack comes after 5.4 to 6 s.
		return attack_interval * Settings.rnd.nextFloat() * 0.1f;
	}
	
	private void move() {
		moving_time = 0.0f;
		
		motion = MOTION_STAND;
		// Tries up to 100 spots in [150, 650) and takes the first one more than 150 units from the
		// hero. If all fail, the boss stays put. Only x changes, and the bounds follow it.
		for (int i=0; i<100; i++) {
			float x = getRandomPosition();
			if (!isInBoundaryHero(x, 10.0f)){
				position.x = x;
				bounds.lowerLeft.set(position).sub(bounds.width/2, bounds.height/2);
				break;
			}
		}
	}
	
	private float getRandomPosition() {
		return MIN_X + (Settings.rnd.nextFloat() * RND_X);
	}
	
	private boolean isInBoundaryHero(float x) {
		return isInBoundaryHero(x, 0.0f);
	}
	
	// true when x lies within enemy_bound of the hero
	private boolean isInBoundaryHero(float x, float add_bound) {
		float enemy_bound = MOVE_WIDTH + add_bound;
		// Both ends count as inside: a hero at 400 with no extra bound gives [260, 540].
		return !(x < hero.position.x - enemy_bound) && 
				!(x > hero.position.x + enemy_bound);
	}
	
	@Override
	protected int getAttacks() {
		return 0;
	}

	@Override
	protected float getMinX() {
		// getMinX and getMaxX span from the boss to the hero: a boss at 600 and a hero at 300 give
		// 300 and 600.
		float min_x = position.x;
		if (position.x > hero.position.x) {
			min_x = hero.position.x;
		}
		return min_x;
	}

	@Override
	protected float getMaxX() {
		float max_x = position.x;
		if (position.x < hero.position.x) {
			max_x = hero.position.x;
		}
		return max_x;
	}
		
	@Override
	public float getAttackPositionX() {
		float x = position.x;
		if (position.x < hero.position.x) {
			x += ATTACK_POSITION_X;
		} else {
			x -= ATTACK_POSITION_X;
		}
		return x;
	}
	
	@Override
	public void update(float deltaTime) {
		// The item keeps updating even while the boss is hidden.
		if (item.isVisible()) item.update(deltaTime);
		
		if (isVisible()) {
			super.update(deltaTime);			
			
			if (stateTime > entry_time) {
				if (motion == MOTION_MOVE) {
					moving_time += deltaTime;
					if (moving_time > MOVE_TIME) move();
				} else {
					// Dodge timing only advances while the hero is close, and the timer restarts
					// whether or not the coin flip starts a dodge.
					if (isInBoundaryHero(position.x)) {
						move_time += deltaTime;
						if (move_time > move_interval && moveable()){
							move_time = nextMoveTime();
							CommonUtil.logMessage("Underboss::move_time     : " + move_time);
							CommonUtil.logMessage("Underboss::move_interval : " + move_interval);
							
							if (Settings.rnd.nextFloat() > 0.5f) {
								listener.defence();
								motion = MOTION_MOVE;
							}
						}
					}
				
					attack_time += deltaTime;
					// The MOTION_MOVE test catches a dodge started earlier in this same frame.
					if (attack_time > attack_interval && attackable() && (motion != MOTION_MOVE)){
						attack_time = nextAttackTime();
						motion = MOTION_NORMAL_ATTACK;
						listener.attack();
					}
				}
			}			
		}
	}
	
	public void initItem() {
		item.init(BOSS_MONSTER, position.x, position.y);
	}
	
	private int damage(int power) {
		// Integer division: power 10 against defensive 3 deals 3, and any power below defensive
		// deals 0.
		return power / defensive;
	}
	
	@Override
	public boolean hit(Vector2 point, float direction, int power) {
		if (motion == MOTION_MOVE) return false;
		return super.hit(point, direction, damage(power));
	}

	@Override
	public boolean downHP(int power) {
		boolean result = false;
		
		// Ignored while hidden or already at zero HP. Only the blow that empties HP notifies the
		// listener and returns true.
		if (isVisible() && hp > 0) {
			decreaseHp(damage(power));
			motionTime = 0.0f;
			if (hp > 0) {
				motion = MOTION_SPECIAL_HIT;
			} else {
				motion = MOTION_END;
				listener.end(this);
				result = true;
			}
		}
		return result;
	}
	
	@Override
	public JSONObject saveState() throws Exception{
		JSONObject record = super.saveState();
		
		// Key names must match restoreState; hero is not stored.
		record.put("item", item.saveState());
		
		record.put("entry_time", entry_time);
		record.put("attack_time", attack_time);
		record.put("attack_interval", attack_interval);
		record.put("move_time", move_time);
		record.put("move_interval", move_interval);
		record.put("moving_time", moving_time);		
		
		record.put("defensive", defensive);
		
		return record;
	}
	
	@Override
	public void restoreState(JSONObject record) throws Exception  {
		super.restoreState(record);
		
		item.restoreState(record.getJSONObject("item"));
		
		entry_time = (float)record.getDouble("entry_time");
		attack_time = (float)record.getDouble("attack_time");
		attack_interval = (float)record.getDouble("attack_interval");
		move_time = (float)record.getDouble("move_time");
		move_interval = (float)record.getDouble("move_interval");
		moving_time = (float)record.getDouble("moving_time");
		
		defensive = record.getInt("defensive");
	}

	@Override
	protected float getSpecial_Hit_Motion_time() {
		return SPECIAL_HIT_MOTION_TIME;
	}

	@Override
	protected float defenceRate() {
		return 0.25f;
	}
}
