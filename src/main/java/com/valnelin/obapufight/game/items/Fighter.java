/*
 * Base for a fighter with hit points, power and speed, all clamped by setters to fixed maximums.
 * The motion field is a small state machine. attack, hit and downHP switch it, move switches
 * between stand and move, and update times the temporary motions and returns them to stand. A
 * landed hit first sets hit_effect and hit_result; HIT_TIME later, update turns that into a
 * normal-hit or end motion. Subclasses supply the number of attacks, the defence rate, the x
 * limits, the attack position and the special-hit duration. saveState and restoreState copy every
 * field, including the derived ones.
 */
package com.valnelin.obapufight.game.items;

import com.valnelin.framework.DynamicGameObject;
import com.valnelin.framework.math.OverlapTester;
import com.valnelin.framework.math.Vector2;
import com.valnelin.obapufight.Settings;
import com.valnelin.obapufight.util.CommonUtil;

import org.json.JSONObject;

/**
 * Base fighter. motion decides what the fighter may do. STATE_RUNNING is the only state that allows
 * attacking or moving. A hit first runs a short hit effect before the motion changes.
 */
public abstract class Fighter extends DynamicGameObject implements SorumObject {
	
	public static final int MAX_POWER = 100;
	public static final int MAX_SPEED = 100;
	/**
	 * Caps both hp and max_hp in their setters. restoreState writes those fields directly, so the
	 * cap is not applied there.
	 */
	public static final int MAX_CAPACITY = 500;
	
	public static final int RARE_MONSTER = 0;
	public static final int BOSS_MONSTER = 99;
	
	public static final float RARE_CONST = 1.5f; 
	
	public static final int MOTION_STAND = 0;
	public static final int MOTION_MOVE = 1;
	public static final int MOTION_NORMAL_ATTACK = 2;
	public static final int MOTION_SPECIAL_ATTACK = 3;
	public static final int MOTION_DEFENSE = 4;
	public static final int MOTION_NORMAL_HIT = 5;
	public static final int MOTION_SPECIAL_HIT = 6;
	public static final int MOTION_END = 7;
	
	public static final float NORMAL_MOTION_TIME = 0.5f;
	public static final float NORMAL_ATTACK_MOTION_TIME = 0.2f;
	public static final float SPECIAL_HIT_MOTION_TIME = 1.0f;
	public static final float SPECIAL_ATTACK_MOTION_TIME = 0.5f;
	protected static final float VELOCITY = 7.5f;
	
	public static final float HIT_BOUND = 70f;
	public static final float FIGHT_BOUND = 115f;
	
	/**
	 * Seconds that a hit effect lasts before update acts on hit_result.
	 */
	protected static final float HIT_TIME = 0.25f;
	
	public static final float ATTACK_POSITION_X = 85;
	
	protected static final float HP_W = 50;
	public static final float HIT_EFFECT_W = 113;
	public static final float HIT_EFFECT_H = 168;
	
	public float stateTime;
	protected float motionTime;
	
	protected int state;
	
	protected int attackIndex;
	
	protected boolean visible;
	
	protected final FighterListener listener;

	/**
	 * The same instance is reused for every attack, and attack returns this object itself.
	 */
	protected final Vector2 attack_point;
	
	public final Vector2 hit_point;

	protected int hp;
	protected int max_hp;
	
	/**
	 * 0 : stand, 1 : move, 2 : normal attack, 3 : special attack,
	 * 4 : defense, 5 : normal hit, 6 : special hit, 7 : end
	 */
	protected int motion;

	/**
	 * Holds the last non-zero accelX passed to move. A positive value makes getWidth negative.
	 */
	protected float direction;

	protected boolean hit_effect;

	/**
	 * Set to 1 or -1 from the attacker's direction; getEffectW multiplies by it.
	 */
	protected int hit_direction;
	
	/**
	 * Set to a random 0-3 for a landed hit, or to 4 for a defended one.
	 */
	protected int hit_region;
	
	/**
	 * Marks a landed hit that update still has to turn into a motion once HIT_TIME has passed.
	 */
	protected boolean hit_result;
	
	protected float hitTime;
	
	protected int power;
	
	protected int speed;
	
	/**
	 * Derived by setBase_power. For power 80, base is 60 and add is 40, so getAttackPower yields
	 * 60 to 99.
	 */
	private float base_power;
	private float add_power;
	private float power_effect_alpha;
	
	protected float move_speed;
	
	public final TextDamage damage;
	
	/**
	 * Width units per hit point. It stays 0 until setDrawHPValue runs, so until then getHpW
	 * returns 0.
	 */
	protected float draw_hp_value;
	protected float hp_capacity_w;
	

	
	public Fighter(FighterListener listener, float x, float y, float w, float h, float hit_bound, int hp, int max_hp, int power, int speed) {
		// hit_bound goes to the superclass in place of w, and width is then overwritten with w.
		super(x, y, hit_bound, h);
		
		this.listener = listener;
		
		// Both vectors must exist before init, which resets them.
		attack_point = new Vector2();
		hit_point = new Vector2();
		
		width = w;
		
		// hp is clamped only to MAX_CAPACITY and is never checked against max_hp.
		setHp(hp);
		setHpCapacity(max_hp);
		setPower(power);
		setSpeed(speed);
		
		init();
		
		damage = new TextDamage(0);
		
	}
	
	public void init() {
		stateTime = 0;
		motionTime = 0;
		motion = MOTION_STAND;
		state = STATE_RUNNING;
		attackIndex = 0;
		hit_result = false;
		hit_effect = false;
		hitTime = 0;
		visible = true;
		attack_point.set(0, 0);
		hit_point.set(0, 0);
	}
	
	protected void setHp(int hp) {
		this.hp = hp;
		
		if (this.hp > MAX_CAPACITY) {
			this.hp = MAX_CAPACITY;
		}
	}
	
	protected void setHpCapacity(int max_hp) {
		this.max_hp = max_hp;
		
		if (this.max_hp > MAX_CAPACITY) {
			this.max_hp = MAX_CAPACITY;
		}
	}

	protected void setSpeed(int speed) {
		this.speed = speed;
		
		if (this.speed > MAX_SPEED) {
			this.speed = MAX_SPEED;
		}
		
		setMoveSpeed();
	}
	
	protected void setMoveSpeed() {
		// Speed 100 gives 52. In move this becomes 52 * 7.5 = 390 units per second at an accelX of
		// 1.
		move_speed = 12.0f + speed / 2.5f; 
	}
	
	protected void setPower(int power) {
		this.power = power;
		
		if (this.power > MAX_POWER) {
			this.power = MAX_POWER;
		}
		
		setBase_power();
	}
	
	protected void setBase_power() {
		base_power = power * 0.75f;
		add_power = (power - base_power) * 2;
		
		// Integer division rounds the alpha down to tenths: power 85 gives 850 / 100 = 8, so 0.8.
		int alpha = power * 10 / MAX_POWER;
		power_effect_alpha = alpha / 10.0f;
	}
	
	public float getPower_effect_alpha() {
		return power_effect_alpha;
	}
	
	public float getWidth() {
		float w = width;
		// Returns -width whenever direction is positive, and the plain width otherwise.
		if (direction > 0) {
			w = -width;
		}
		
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
		
		return (int) (base_power + Settings.rnd.nextFloat() * add_power);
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
	
	protected void decreaseHp(int value) {
		hp -= value;
		if (hp < 0) {
			hp = 0;
		}
	}
	
	protected void defenceHp(int value) {
		// Defended damage is value / 20 in integer math, so 45 costs 2. Below 20 it costs 1 half
		// the time and nothing otherwise. It never takes hp below 1, and it does nothing at hp 1
		// or less.
		if (hp > 1) {
			int power = value / 20;
			if (power <= 0 && Settings.rnd.nextFloat() > 0.5f) {
				power = 1;
			}
			
			hp -= power;
			
			if (hp < 1) {
				hp = 1;
			}
		}
	}

	
	abstract protected int getAttacks();
	
	public Vector2 attack() {
		
		// This local shadows the field. The method returns null when the fighter can't attack,
		// otherwise the shared field vector.
		Vector2 attack_point = null;

		if (attackable()) {
			motion = MOTION_NORMAL_ATTACK;
			attackIndex = Settings.rnd.nextInt(getAttacks());
			
			this.attack_point.set(getAttackPositionX(), position.y);
			
			listener.attack();
			
			attack_point = this.attack_point;
		}
		
		return attack_point;
	}
	
	/**
	 * Bypasses the bounds check and defence. It returns true only on the call that brings hp to 0,
	 * and it leaves state as it is.
	 */
	public boolean downHP(int power) {
		boolean result = false;
		
		if (isVisible() && hp > 0) {
			decreaseHp(power);
			
			motionTime = 0;
			
			if (hp > 0) {
				motion = MOTION_SPECIAL_HIT;
				
				listener.damage();
			}
			else {
				motion = MOTION_END;
				
				listener.end(this);
				
				result = true;
			}
		}
		
		return result;
	}
	
	private boolean isAutoDefence () {
		return defenceRate() > 0;
	}
	
	abstract protected float defenceRate();
	
	public boolean hit(Vector2 point, float direction, int power) {
		
		boolean result = false;
		boolean effect = false;

		// Only a point inside bounds counts. Motions not handled below (special attack, either
		// hit, end) take no effect, and the method returns false.
		if (hp > 0) {
			if (OverlapTester.pointInRectangle(bounds, point)) {
				
				switch (motion) {
				case MOTION_STAND:
					// A random roll above defenceRate lands the hit; otherwise the fighter
					// switches to defence. The second switch then sees that new motion.
					if (Settings.rnd.nextFloat() > defenceRate()) {
						result = true;
					}
					else {
						motion = MOTION_DEFENSE;
					}
					
					break;
				case MOTION_MOVE:
				case MOTION_NORMAL_ATTACK:
					result = true;
					break;
				}
				
				// A landed hit always has an effect, because the first switch sets result only for
				// motions listed here. A fighter already in defence gets an effect without a
				// result.
				switch (motion) {
				case MOTION_STAND:
				case MOTION_MOVE:
				case MOTION_NORMAL_ATTACK:
				case MOTION_DEFENSE:
					effect = true;
					break;
					
				}

				if (effect) {
					hit_effect = true;
					
					if (direction > 0) {
						hit_direction = 1;
					}
					else {
						hit_direction = -1;
					}
					
					if (result) {
						hit_region = Settings.rnd.nextInt(4);
					}
					else {
						hit_region = 4;
					}
				}
				
				if (result) {
					hit_result = true;
					
					decreaseHp(power);
					
					damage.setNumbers(power);
				}
				
				if (effect) {
					if (result) {
						if (hp > 0) {
							listener.hit();
							listener.damage();
						}
						else {
							listener.end(this);
						}
					}
					else {
						listener.defence();
						
						// Every effect without a result has motion MOTION_DEFENSE, so a blocked
						// hit always costs chip damage through defenceHp.
						if (motion == MOTION_DEFENSE) {
							defenceHp(power);
						}
					}
				}
				
				// Recorded for any point inside bounds while hp is above 0, even when no effect
				// happened.
				hit_point.set(point);
				
			}
		}
		
		return effect;
	}

	public boolean attackable() {
		boolean result = false;

		if (state == STATE_RUNNING && !hit_effect) {
			switch (motion) {
			case MOTION_STAND:
			case MOTION_MOVE:
				result = true;
				break;
			// Defence allows an attack only when defenceRate is 0 or less.
			case MOTION_DEFENSE:
				if (!isAutoDefence()) {
					result = true;
				}
				break;
			}
		}

		return result;
	}
	
	/**
	 * True only for stand, move or unlisted values, in STATE_RUNNING with no hit effect.
	 */
	public boolean moveable() {
		
		boolean result = false;
		
		if (state == STATE_RUNNING && !hit_effect) {
			switch (motion) {
			case MOTION_NORMAL_ATTACK:
			case MOTION_SPECIAL_ATTACK:
			case MOTION_DEFENSE:
			case MOTION_NORMAL_HIT:
			case MOTION_SPECIAL_HIT:
			case MOTION_END:
				break;
			default:
				result = true;
				break;
			}
		}
		
		return result;
	}
	
	protected float attack_motion_time = NORMAL_ATTACK_MOTION_TIME;

	private float getTimeLimit() {
		// Defence, normal hit and end use the default 0.5 s.
		float time_limit = NORMAL_MOTION_TIME;
		
		switch (motion) {
		case MOTION_NORMAL_ATTACK:
			time_limit = attack_motion_time;
			break;
		case MOTION_SPECIAL_ATTACK:
			time_limit = SPECIAL_ATTACK_MOTION_TIME;
			break;
		case MOTION_SPECIAL_HIT:
			time_limit = getSpecial_Hit_Motion_time();
			break;
		}
		
		return time_limit;
	}
	abstract protected float getSpecial_Hit_Motion_time();
	
	public void update(float deltaTime) {
		stateTime += deltaTime;

		switch (motion) {
		case MOTION_NORMAL_ATTACK:
		case MOTION_SPECIAL_ATTACK:
		case MOTION_DEFENSE:
		case MOTION_NORMAL_HIT:
		case MOTION_SPECIAL_HIT:
		case MOTION_END:
			
			// Without auto defence, the defence motion is held untimed until some other call
			// changes motion.
			if (motion == MOTION_DEFENSE && !isAutoDefence()) {
				break;
			}
			
			motionTime += deltaTime;
			if (motionTime > getTimeLimit()) {
				motionTime = 0;
				// When the end motion runs out, the fighter becomes invisible and goes to the
				// listener's recycle. Every other timed motion falls back to stand.
				if (motion == MOTION_END) {
					visible = false;
					listener.recycle(this);
				}
				else {
					motion = MOTION_STAND;
				}
			}
			break;
		}
		
		if (hit_effect) {
			hitTime += deltaTime;
			
			if (hitTime > HIT_TIME) {
				hitTime = 0;
				
				hit_effect = false;
				
				// A landed hit becomes a normal hit, which then runs for 0.5 s, or becomes the end
				// motion together with STATE_END when hp reached 0.
				if (hit_result) {
					hit_result = false;
					if (hp > 0) {
						motion = MOTION_NORMAL_HIT;
					}
					else {
						motion = MOTION_END;
						state = STATE_END;
					}
				}
			}
		}
	}
	
	abstract protected float getMinX();
	abstract protected float getMaxX();

	public void move(float deltaTime, float accelX) {
		if (moveable()) {
			// With accelX at 0 the fighter just stands; direction and position keep their values.
			if (accelX == 0) {
				motion = MOTION_STAND;
			}
			else {
				motion = MOTION_MOVE;
				direction = accelX;
	
				velocity.set(move_speed * accelX * VELOCITY, 0);
	
				position.add(velocity.x * deltaTime, 0);
				
				// The minimum is applied first, then the maximum, so getMaxX wins if the two
				// limits cross.
				float min_x = getMinX();
				if (position.x < min_x) {
					position.x = min_x;
				}
				float max_x = getMaxX();
				if (position.x > max_x) {
					position.x = max_x;
				}
				
				bounds.lowerLeft.set(position).sub(bounds.width / 2, bounds.height / 2);
			}
		}
	}
	
	abstract public float getAttackPositionX(); 

	protected void setDrawHPValue(int base_hp, int max_hp) {
		// With base_hp 100, each hp is 0.5 units wide, so a max_hp of 300 makes a bar 150 wide.
		draw_hp_value = HP_W / base_hp;
		hp_capacity_w = max_hp * draw_hp_value;
		CommonUtil.logMessage("hp_capacity_w : " + hp_capacity_w);
	}
	
	public float getHpCapacityW() {
		return hp_capacity_w;
	}
	
	public float getHpW() {
		return hp * draw_hp_value;
	}
	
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
		record.put("hitTime", hitTime);
		record.put("visible", visible);
		record.put("power", power);
		record.put("speed", speed);
		record.put("attack_motion_time", attack_motion_time);
		record.put("base_power", base_power);
		record.put("add_power", add_power);
		record.put("power_effect_alpha", power_effect_alpha);
		record.put("move_speed", move_speed);
		record.put("damage", damage.getDamage());
		
		record.put("draw_hp_value", draw_hp_value);
		record.put("hp_capacity_w", hp_capacity_w);
		
		return record;
	}
	
	@Override
	public void restoreState(JSONObject record) throws Exception {

		// Fields, including the derived power and speed values, are written directly, without the
		// setters or their clamps.
		super.restoreState(record);
		
		stateTime = (float) record.getDouble("stateTime");
		motionTime = (float) record.getDouble("motionTime");
		state = record.getInt("state");
		motion = record.getInt("motion");
		direction = (float) record.getDouble("direction");
		attackIndex = record.getInt("attackIndex");
		hp = record.getInt("hp");
		max_hp = record.getInt("max_hp");
		attack_point.restoreState(record.getJSONObject("attack_point"));
		hit_point.restoreState(record.getJSONObject("hit_point"));
		hit_effect = record.getBoolean("hit_effect");
		hit_result = record.getBoolean("hit_result");
		hit_direction = record.getInt("hit_direction");
		hit_region = record.getInt("hit_region");
		hitTime = (float) record.getDouble("hitTime");
		visible = record.getBoolean("visible");
		power = record.getInt("power");
		speed = record.getInt("speed");
		attack_motion_time = (float) record.getDouble("attack_motion_time");
		base_power = (float) record.getDouble("base_power");
		add_power = (float) record.getDouble("add_power");
		power_effect_alpha = (float) record.getDouble("power_effect_alpha");
		move_speed = (float) record.getDouble("move_speed");

		int damage_value = record.getInt("damage");
		// setNumbers rebuilds the damage text from the saved number.
		damage.setNumbers(damage_value);
		
		draw_hp_value = (float) record.getDouble("draw_hp_value");
		hp_capacity_w = (float) record.getDouble("hp_capacity_w");
	}
	
	/**
	 * Callbacks fired from attack, hit, downHP and update. end can fire from both hit and downHP.
	 */
	public interface FighterListener {
		public void end(Fighter fighter);
		public void attack();
		public void hit();
		public void defence();
		public void damage();
		public void recycle(Fighter fighter);
		public void special();
		public void getItem(int id, int amount);
	}
}
