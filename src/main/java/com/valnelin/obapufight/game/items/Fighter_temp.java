/*
 * Runs one fighter in a side-on fight: the motion code decides whether the fighter may move,
 * attack or take damage, and update advances the timers that return timed motions to stand or hide
 * and recycle a finished fighter. hit checks a strike point against the bounds, picks between
 * damage and a block, and starts a short hit effect whose expiry in update turns a landed blow
 * into a hit or end motion. The setters cap the stats and recompute derived values such as move
 * speed and the attack range. Every outcome is reported through the FighterListener, and saveState
 * and restoreState carry all of this state as JSON.
 */
package com.valnelin.obapufight.game.items;

import com.valnelin.framework.DynamicGameObject;
import com.valnelin.framework.math.OverlapTester;
import com.valnelin.framework.math.Vector2;
import com.valnelin.obapufight.Settings;

import org.json.JSONObject;

public abstract class Fighter_temp extends DynamicGameObject implements SorumObject {

	/**
	 * Multiplier applied on top of move_speed in move; with speed 0 the move speed is 12, so full
	 * tilt is 12 * 7.5 = 90 units per second.
	 */
	protected static final float VELOCITY = 7.5F;
	
	public static final int MAX_POWER = 100;
	public static final int MAX_CAPACITY = 500;
	public static final int MAX_SPEED = 100;
	
	public static final float FIGHT_BOUND = 115F;
	public static final float HIT_BOUND = 70F;
	public static final float ATTACK_POSITION_X = 85F;
	
	public static final float NORMAL_MOTION_TIME = 0.5F;
	public static final float NORMAL_ATTACK_MOTION_TIME = 0.2F;
	protected float attack_motion_time = 0.2F;
	public static final float SPECIAL_ATTACK_MOTION_TIME = 0.5F;
	public static final float SPECIAL_HIT_MOTION_TIME = 1F;
	
	public static final float HIT_EFFECT_W = 113F;
	public static final float HIT_EFFECT_H = 168F;
	
	public static final int MOTION_STAND = 0;
	public static final int MOTION_MOVE = 1;
	public static final int MOTION_NORMAL_ATTACK = 2;
	public static final int MOTION_SPECIAL_ATTACK = 3;
	public static final int MOTION_DEFENSE = 4;
	public static final int MOTION_NORMAL_HIT = 5;
	public static final int MOTION_SPECIAL_HIT = 6;
	public static final int MOTION_END = 7;
	
	public static final int RARE_MONSTER = 0;

	public static final float RARE_CONST = 1.25F;
	
	/**
	 * Event sink for the fighter: hit and damage fire for a landed blow, defence for a block, end
	 * when hp reaches zero, recycle when the end motion has run out, and getItem reports a stat
	 * kind with the amount that overflowed its cap.
	 */
	public interface FighterListener {
		public void damage();
		public void hit();
		public void defence();
		public void attack();
		public void special();
		public void end(Fighter_temp whom);
		public void recycle(Fighter_temp whom);
		public void getItem(int kind, int remainder);
	}
	
	public float stateTime;
	protected float motionTime;
	// 0: stand 1: move 2: attack 3: special 4: defence 5: hit 6: special hit 7: end
	protected int motion;
	// 1: active 4: destroyed
	protected int state;
	protected int attackIndex;
	protected float direction;
	
	protected boolean hit_result;
	protected boolean hit_effect;
	protected float hitTime = 0F;
	protected static final float HIT_TIME = 0.25F;
	
	protected boolean visible;
	
	protected int power;
	protected int speed;
	
	private float base_power;
	private float add_power;

	private float power_effect_alpha;
	
	protected float move_speed;
	
	protected int hp;
	protected int max_hp;
	

	protected final Vector2 attack_point;
	public final Vector2 hit_point;
	
	public final TextDamage damage;

	protected int hit_direction;
	protected int hit_region;
	
	protected final FighterListener listener;
	
	/**
	 * The superclass is given hit_bound as its width and width is then overwritten with the drawn
	 * width w, so the two can differ; the stats are clamped before init resets the motion state.
	 */
	public Fighter_temp(FighterListener listener, float x, float y, float w, float h, float hit_bound,  
			int hp, int max_hp, int power, int speed) {
		super(x, y, hit_bound, h);
		this.listener  = listener;
		attack_point = new Vector2();
		hit_point = new Vector2();
		width = w;
		setHp(hp);
		setHpCapacity(max_hp);
		setPower(power);
		setSpeed(speed);
		init();
		damage = new TextDamage(0);
	}
	
	/**
	 * Resets timers, motion, state and hit flags so an instance can be reused; stats, hp and the
	 * damage text are left untouched.
	 */
	public void init() {
		stateTime = 0F;
		motionTime = 0F;
		motion = MOTION_STAND;
		state = STATE_RUNNING;
		attackIndex = 0;
		hit_result = false;
		hit_effect = false;
		hitTime = 0F;
		visible = true;
		attack_point.set(0F, 0F);
		hit_point.set(0F, 0F);
	}
	
	protected void setHp(int hp) {
		this.hp = hp;
		if(this.hp > MAX_CAPACITY) this.hp = MAX_CAPACITY;
	}
	
	protected void setHpCapacity(int hpCapacity) {
		this.max_hp = hpCapacity;
		if(this.max_hp > MAX_CAPACITY) this.max_hp = MAX_CAPACITY;
	}
	
	protected void setSpeed(int speed) {
		this.speed = speed;
		if(this.speed > MAX_SPEED) this.speed = MAX_SPEED;
		setMoveSpeed();
	}
	
	/**
	 * Linear in speed: speed 0 gives 12, speed 50 gives 32 and the cap 100 gives 52.
	 */
	protected void setMoveSpeed() {
		move_speed = 12F + (speed / 2.5F);
	}
	
	protected void setPower(int power) {
		this.power = power;
		if(this.power > MAX_POWER) this.power = MAX_POWER;
		setBase_power();
	}
	
	/**
	 * add_power works out to half of power: power 40 gives base 30 and add 20, so getAttackPower
	 * returns 30 to 49. The alpha uses integer division: power 45 gives 450 / 100 = 4, so 0.4.
	 */
	protected void setBase_power() {
		base_power = power * 0.75F;
		add_power = (power - base_power) * 2;
		// alpha in steps of 0.1 according to power
		int alpha = power * 10 / MAX_POWER;
		power_effect_alpha = alpha / 10F;
	}
	
	public float getPower_effect_alpha() {
		return power_effect_alpha;
	}
	
	/**
	 * Negated when direction is positive, so callers get a width whose sign follows the facing.
	 */
	public float getWidth() {
		float w = width;
		if(direction > 0) w = -width;
		return w;
	}
	
	public float getEffectW() {
		return HIT_EFFECT_W * hit_direction;
	}
	
	public int getHp() {
		return hp;
	}
	
	public int getHpCapacity() {
		return max_hp;
	}
	
	public int getAttackPower() {
		return (int)(base_power + Settings.rnd.nextFloat() * add_power);
	}
	
	public int getPower() {
		return power;
	}
	
	public int getSpeed() {
		return speed;
	}
	
	public int getMotion() {
		return motion;
	}
	
	public int getAttackIndex() {
		return attackIndex;
	}

	public boolean isHit_effect() {
		return hit_effect;
	}
	
	public int getHitEffectRegion() { 
		return hit_region;
	}
	
	public boolean isHit_result() {
		return hit_result;
	}
	
	public boolean isVisible() {
		return visible;
	}
	
	protected void decreaseHp(int damage) {
		hp -= damage;
		if(hp < 0) hp = 0;
	}
	
	/**
	 * Chip damage while blocking: a tenth of the damage, at least 1, and never taking hp below 1;
	 * damage 25 costs 2 and damage 5 costs 1. Nothing changes once hp is 1 or less.
	 */
	protected void defenceHp(int damage) {
		if(hp > 1) {
			damage /= 10;
			if(damage <= 0) damage = 1;
			hp -= damage;
			if(hp < 1) hp = 1;
		}
	}
	
	public abstract float getAttackPositionX();
	
	protected abstract int getAttacks();
	
	/**
	 * Returns null when the fighter cannot attack; otherwise it picks one of getAttacks() variants
	 * and returns the shared attack_point field, which the next successful call overwrites.
	 */
	public Vector2 attack() {
		Vector2 attack_point = null;
		if(attackable()) {
			motion = MOTION_NORMAL_ATTACK;
			attackIndex = Settings.rnd.nextInt(getAttacks());
			this.attack_point.set(getAttackPositionX(), position.y);
			listener.attack();
			attack_point = this.attack_point;
		}
		return attack_point;
	}
	
	/**
	 * Damage that skips the bounds and block checks; resetting motionTime makes the special-hit or
	 * end motion run its full time limit in update.
	 */
	public void downHP(int damage) {
		if(isVisible() && hp > 0) {
			decreaseHp(damage);
			motionTime = 0F;
			if(hp > 0) {
				motion = MOTION_SPECIAL_HIT;
				listener.damage();
			} else {
				motion = MOTION_END;
				listener.end(this);
			}
		}
	}
	
	protected abstract float defenceRate();
	
	private boolean isAutoDefence() {
		return defenceRate() > 0F;
	}
	
	/**
	 * Returns whether a hit effect started, not whether damage landed. The first switch decides
	 * the hit: a standing fighter blocks with probability defenceRate and switches to defence, a
	 * moving or normally attacking fighter is always hit, and any other motion ignores the blow.
	 * The second switch sees that change, so a block from stand still shows an effect.
	 */
	public boolean hit(Vector2 location,float attack_direction, int damage) {
		boolean hit = false;
		boolean hit_effect = false;
		if(hp > 0 && OverlapTester.pointInRectangle(bounds, location)) {
			switch(this.motion) {
				case MOTION_STAND:
					if(!(Settings.rnd.nextFloat() <= defenceRate())) {
						hit = true;
					} else {
						motion = MOTION_DEFENSE;
					}
					break;
				case MOTION_MOVE:
				case MOTION_NORMAL_ATTACK:
					hit = true;
					break;
				default:
					break;
			}
			switch(this.motion) {
				case MOTION_STAND:
				case MOTION_MOVE:
				case MOTION_NORMAL_ATTACK:
				case MOTION_DEFENSE:
					hit_effect = true;
					break;
				default:
					break;
			}
			if(hit_effect) {
				this.hit_effect = true;
				if(attack_direction > 0) hit_direction = 1;
				else                    hit_direction = -1;
				if(hit) hit_region = Settings.rnd.nextInt(4);
				else    hit_region = 4;
			}
			// The motion is not changed here even when hp reaches zero; update switches to a hit
			// or end motion once the effect expires.
			if(hit) {
				hit_result = true;
				decreaseHp(damage);
				this.damage.setNumbers(damage);
			}
			if(hit_effect) {
				if(hit) {
					if(hp > 0) {
						listener.hit();
						listener.damage();
					} else {
						listener.end(this);
					}
				} else {
					listener.defence();
					// Every block reaches here in the defence motion, switched by the stand roll
					// above or already defending, so the chip damage of defenceHp applies.
					if(motion == MOTION_DEFENSE) {
						defenceHp(damage);
					}
				}
			}
			hit_point.set(location);
		}
		return hit_effect;
	}
	
	/**
	 * Blocked while a hit effect runs or the state is not running; from defence an attack is
	 * allowed only with a zero defence rate, where defence is held manually.
	 */
	public boolean attackable() {
		boolean attackable = false;
		if(state == STATE_RUNNING && !hit_effect) {
			switch(motion) {
				case MOTION_STAND:
				case MOTION_MOVE:
					attackable = true;
					break;
				case MOTION_DEFENSE:
					if(!isAutoDefence()) {
						attackable = true;
					}
					break;
				default:
			}
		}
		return attackable;
	}
	
	/**
	 * Stand, move and defence allow movement; attacks, hits and the end motion lock it until
	 * update returns them to stand.
	 */
	public boolean moveable() {
		boolean moveable = false;
		if(state == STATE_RUNNING && !hit_effect) {
			switch(motion) {
				case MOTION_NORMAL_ATTACK:
				case MOTION_SPECIAL_ATTACK:
				case MOTION_NORMAL_HIT:
				case MOTION_SPECIAL_HIT:
				case MOTION_END:
					break;
				default:
					moveable = true;
			}
		}
		return moveable;
	}
	
	protected abstract float getSpecial_Hit_Motion_time();
	
	/**
	 * Seconds a timed motion lasts: normal attacks use the per-instance attack_motion_time,
	 * special hits ask the subclass, and defence, normal hit and end use 0.5.
	 */
	private float getTimeLimit() {
		float timeLimit = NORMAL_MOTION_TIME;
		switch(motion) {
			case MOTION_NORMAL_ATTACK:
				timeLimit = attack_motion_time;
				break;
			case MOTION_SPECIAL_ATTACK:
				timeLimit = SPECIAL_ATTACK_MOTION_TIME;
				break;
			case MOTION_SPECIAL_HIT:
				timeLimit = getSpecial_Hit_Motion_time();
				break;
			default:
		}
		return timeLimit;
	}
	
	public void update(float deltaTime) {
		stateTime += deltaTime;
		switch(motion) {
			case MOTION_NORMAL_ATTACK:
			case MOTION_SPECIAL_ATTACK:
			case MOTION_DEFENSE:
			case MOTION_NORMAL_HIT:
			case MOTION_SPECIAL_HIT:
			case MOTION_END:
				// With a zero defence rate the defence motion has no timer and lasts until another
				// call changes the motion; a chance-based defence falls back to stand after 0.5
				// seconds.
				if(motion == MOTION_DEFENSE && !isAutoDefence()) {
					break;
				}
				motionTime += deltaTime;
				if(motionTime > getTimeLimit()) {
					motionTime = 0F;
					if(motion == MOTION_END) {
						visible = false;
						listener.recycle(this);
					} else {
						motion = MOTION_STAND;
					}
				}
				break;
			default:
		}
		if(hit_effect) {
			hitTime += deltaTime;
			if(hitTime > HIT_TIME) {
				hitTime = 0F;
				hit_effect = false;
				// Only a landed hit changes the motion: NORMAL_HIT if hp remains, otherwise END
				// with STATE_END, which blocks attack and movement.
				if(hit_result) {
					hit_result = false;
					if(hp > 0) {
						motion = MOTION_NORMAL_HIT;
					} else {
						motion = MOTION_END;
						state = STATE_END;
					}
				}
			}
		}
	}
	
	protected abstract float getMinX();
	protected abstract float getMaxX();
	
	/**
	 * accelX 0 stands still; otherwise its sign sets direction and its size scales speed. Example:
	 * move_speed 32, accelX 1 and delta 0.016 move 32 * 7.5 * 0.016 = 3.84 units, then x is
	 * clamped to the subclass range and the bounds are recentred.
	 */
	public void move(float deltaTime, float accelX) {
		if(moveable()) {
			if(accelX==0) {
				motion = MOTION_STAND;
			} else {
				motion = MOTION_MOVE;
				direction = accelX;
				velocity.set(move_speed * accelX * VELOCITY, 0F);
				position.add(velocity.x * deltaTime, 0F);
				float min_x = getMinX();
				if(position.x < min_x) position.x = min_x;
				float max_x = getMaxX();
				if(position.x > max_x) position.x = max_x;
				bounds.lowerLeft.set(position).sub(bounds.width / 2, bounds.height / 2);
			}
		}
	}

	/**
	 * Writes every field under its own name on top of the superclass record; restoreState reads
	 * the same keys, so a field added here needs a matching read there.
	 */
	@Override
	public JSONObject saveState() throws Exception {
		JSONObject record = super.saveState();
		record.put("stateTime", stateTime);
		record.put("motionTime", motionTime);
		record.put("state", state);
		record.put("motion", motion);
		record.put("direction", direction);
		record.put("attackIndex", attackIndex);
		record.put("hp", hp);
		record.put("max_hp", max_hp);
		record.put("attack_point", attack_point.saveState());
		record.put("hit_point", hit_point.saveState());
		record.put("hit_effect", hit_effect);
		record.put("hit_result", hit_result);
		record.put("hit_direction", hit_direction);
		record.put("hit_region", hit_region);
		record.put("hitTime",  hitTime);
		record.put("visible", visible);
		record.put("power", power);
		record.put("speed", speed);
		record.put("attack_motion_time", attack_motion_time);
		record.put("base_power", base_power);
		record.put("add_power", add_power);
		record.put("power_effect_alpha", power_effect_alpha);
		record.put("move_speed", move_speed);
		record.put("damage", damage.getDamage());
		return record;
	}

	/**
	 * Assigns saved values directly instead of through the setters, so caps and derived values
	 * such as move_speed come back exactly as saved.
	 */
	@Override
	public void restoreState(JSONObject record) throws Exception {
		super.restoreState(record);
		stateTime = (float)record.getDouble("stateTime");
		motionTime = (float)record.getDouble("motionTime");
		state = record.getInt("state");
		motion = record.getInt("motion");
		direction = (float)record.getDouble("direction");
		attackIndex = record.getInt("attackIndex");
		hp = record.getInt("hp");
		max_hp = record.getInt("max_hp");
		attack_point.restoreState(record.getJSONObject("attack_point"));
		hit_point.restoreState(record.getJSONObject("hit_point"));
		hit_effect = record.getBoolean("hit_effect");
		hit_result = record.getBoolean("hit_result");
		hit_direction = record.getInt("hit_direction");
		hit_region = record.getInt("hit_region");
		hitTime = (float)record.getDouble("hitTime");
		visible = record.getBoolean("visible");
		power = record.getInt("power");
		speed = record.getInt("speed");
		attack_motion_time = (float)record.getDouble("attack_motion_time");
		base_power = (float)record.getDouble("base_power");
		add_power = (float)record.getDouble("add_power");
		power_effect_alpha = (float)record.getDouble("power_effect_alpha");
		move_speed = (float)record.getDouble("move_speed");
		int damage_value = record.getInt("damage");
		damage.setNumbers(damage_value);
	}

}
