/*
 * The player's fighter: on top of the inherited fight logic it tracks special points, a bomb stock
 * and the stage number. Item pickups raise hp, capacity, power, speed, SP or bombs, clamp them to
 * their caps and report the kind and the overflow through listener.getItem. Capacity, power and
 * speed gains may be doubled by a stage-dependent chance, and one already at its cap gives a small
 * heal, SP and a bomb instead. special spends SP and bomb spends one bomb.
 */
package com.valnelin.obapufight.game.items;

import com.valnelin.obapufight.Settings;
import com.valnelin.obapufight.util.CommonUtil;

import org.json.JSONObject;

public class Hero extends Fighter {

	public static final float WIDTH = 250F;
	public static final float HEIGHT = 204F;
	public static final float INI_X = 500F;
	public static final float INI_Y = 177F;
	public static final float EFFECTQUAKE_X = 360F;
	public static final float EFFECTQUAKE_Y = 75F;
	public static final float EFFECTQUAKE_W = 700F;
	public static final float EFFECTQUAKE_H = 84F;
	public static final int MAX_BOMBS = 9;
	
	public static final int ADD_POWER = 1;
	public static final int ADD_CAPACITY = 5;
	public static final int ADD_SPEED = 1;

	private int sp;
	private int bombs;
	private int max_sp;
	private int stage;
	
	public Hero(FighterListener fighterListener, int hp, int sp, int bomb, int max_sp, int power, int speed, int stage) {
		super(fighterListener, INI_X, INI_Y, WIDTH, HEIGHT, HIT_BOUND, hp, max_sp, power, speed);
		this.sp = sp;
		bombs = bomb;
		this.max_sp = max_sp;
		this.stage = stage;
		// Clamps the starting bomb count to MAX_BOMBS; the overflow is discarded.
		adjustBomb();
		setAttackTime();
	}

	private void setAttackTime() {
		// Rescales the attack duration by the factor Settings gives for the current speed; upSpeed
		// calls this again after speed changes.
		attack_motion_time = NORMAL_ATTACK_MOTION_TIME * Settings.getVariableSpeed(speed);
	}
	
	public int getSp() {
		return this.sp;
	}
	
	public int getSpCapacity() {
		return this.max_sp;
	}
	
	public int getBomb() {
		return bombs;
	}
	
	protected float getSpecial_Hit_Motion_time() {
		return 0.5F;
	}
	
	protected float defenceRate() {
		return 0F;
	}
	
	protected float getMinX() {
		return 0F;
	}
	
	protected float getMaxX() {
		return 800F;
	}

	protected int getAttacks() {
		return 4;
	}

	/**
	 * 85 units ahead in the facing direction: at x 500 facing right that is 585.
	 */
	public float getAttackPositionX() {
		float x = position.x;
		if(direction > 0) x += ATTACK_POSITION_X;
		else              x -= ATTACK_POSITION_X;
		return x;
	}
	
	public int getWeaponPower() {
		return (int)(power * 1.5F);
	}
	
	public void upHP() {
		upHP(max_hp / 10);
	}
	
	public void fullHP() {
		upHP(max_hp);
	}
	
	/**
	 * Overflow past max_hp is reported, not kept: hp 240 of 250 healed by 25 ends at 250 with
	 * remainder 15.
	 */
	public void upHP(int hp) {
		if(this.hp >= 0) {
			int remainder = 0;
			this.hp += hp;
			if(this.hp > max_hp) {
				remainder = this.hp - max_hp;
				this.hp = max_hp;
			}
			listener.getItem(Gauge.HP, remainder);
		}
	}
	
	/**
	 * The bonus counts toward capacity but the heal uses only the base amount, and max_sp is set
	 * equal to the new capacity. Example: 490 + 10 + bonus 10 caps at 500 with remainder 10.
	 */
	public void upHPCapacity(int hp) {
	if(this.hp >= 0) {
		if(max_hp < MAX_CAPACITY) {
			int remainder = 0;
			int bonus = getStageBonus(hp);
			max_hp += (hp + bonus);
			if(max_hp > MAX_CAPACITY) {
				remainder = max_hp - MAX_CAPACITY;
				max_hp = MAX_CAPACITY;
			}
			max_sp = max_hp;
			listener.getItem(3, remainder);
			upHP(hp);
			CommonUtil.logMessage("upHPCapacity : " + (hp + bonus));
		} else {
			upAll();
		}
	}
}
	
	private void upAll () {
		upHP();
		upSP();
		upBomb();
	}
	

	private int adjustSp() {
		int remainder = 0;
		if(sp > max_sp) {
			remainder = sp - max_sp;
			sp = max_sp;
		}
		return remainder;
	}
	
	public void upSP() {
		upSP(max_sp / 10);
	}
	
	public void upSP(int sp) {
		if(this.hp >= 0) {
			this.sp += sp;
			int remainder = adjustSp();
			listener.getItem(Gauge.SP, remainder);
		}
	}
	
	private int adjustBomb() {
		int remainder = 0;
		if(bombs > MAX_BOMBS) {
			remainder = bombs - MAX_BOMBS;
			bombs = MAX_BOMBS;
		}
		return remainder;
	}
	
	public void upBomb() {
		if(this.hp >= 0) {
			bombs++;
			int remainder = adjustBomb();
			listener.getItem(RiseItem.ITEM_BOMB, remainder);
		}
	}
	
	/**
	 * Either doubles the gain or adds nothing: stages below 11 give a 10% chance, 21 to 30 give
	 * 50%, 41 and up give 90%.
	 */
	private int getStageBonus(int initialVal) {
		float probability;
		if     (stage < 11)  probability = 0.1F;
		else if(stage < 21)  probability = 0.3F;
		else if(stage < 31)  probability = 0.5F;
		else if(stage < 41)  probability = 0.7F;
		else                 probability = 0.9F;
		int bonus = 0;
		if(Settings.rnd.nextFloat() < probability) bonus = initialVal;
		CommonUtil.logMessage("getStageBonus::probability: " + probability + " bonus: " + bonus);
		return bonus;
	}
	
	public void upPower(int power) {
		if(this.hp >= 0) {
			if(this.power < MAX_POWER) {
				int remainder = 0;
				int bonus = getStageBonus(power);
				this.power  += (power + bonus);
				if(this.power > MAX_POWER) {
					remainder = this.power - MAX_POWER;
					this.power = MAX_POWER;
				}
				setBase_power();
				listener.getItem(RiseItem.ITEM_POWER, remainder);
				CommonUtil.logMessage("upPower : " + (power + bonus));
			} else {
				upAll();
			}
		}
	}
	
	public void upSpeed(int speed) {
		if(this.hp >= 0) {
			if(this.speed < MAX_SPEED) {
				int remainder = 0;
				int bonus = getStageBonus(speed);
				this.speed += (speed + bonus);
				if(this.speed > MAX_SPEED) {
					remainder = this.speed - MAX_SPEED;
					this.speed = MAX_SPEED;
				}
				setMoveSpeed();
				setAttackTime();
				listener.getItem(RiseItem.ITEM_SPEED, remainder);
				CommonUtil.logMessage("upSpeed : " + (speed + bonus));
			} else {
				upAll();
			}
		}
	}

	public boolean isEffectQuake() {
		return motion == MOTION_SPECIAL_ATTACK;
	}
	
	/**
	 * Starts the special attack even with no SP left; it costs a quarter of max_sp or whatever
	 * remains: max_sp 200 costs 50, and with sp 30 all 30 is spent and returned.
	 */
	public int special() {
		int consumedSp = 0;
		if(hp > 0) {
			motion = MOTION_SPECIAL_ATTACK;
			listener.special();
		    consumedSp = max_sp / 4;
			if(sp < consumedSp) consumedSp = sp;
			sp -= (consumedSp);
		}
		return consumedSp;
	}
	
	/**
	 * Returns false and changes nothing when hp is gone or no bombs remain.
	 */
	public boolean bomb() {
		boolean bomb = false;
		if(hp > 0 && bombs > 0) {
			bombs--;
			if(motion == MOTION_DEFENSE) {
				// changes defence motion to stand
				motion = MOTION_STAND;
			}
			bomb = true;
		}
		return bomb;
	}
	
	public int getHitRegion() {
		return hp > 50 ? 0 : 1;
	}
	
	/**
	 * Applies from any motion but end, including attacks and hits, so touch input alone holds or
	 * releases the defence motion.
	 */
	public void defence(boolean onTouch) {
		if(hp > 0) {
			switch(motion) {
				case MOTION_END:
					break;
				default:
					if(onTouch) motion = MOTION_DEFENSE;
					else        motion = MOTION_STAND;
			}
		}
	}

	/**
	 * Extends the inherited record; restoreState reads the same four keys after the base fields.
	 */
	@Override
	public JSONObject saveState() throws Exception {
		JSONObject record = super.saveState();
		record.put("sp", sp);
		record.put("bombs", bombs);
		record.put("max_sp", max_sp);
		record.put("stage", stage);
		return record;
	}

	@Override
	public void restoreState(JSONObject record) throws Exception {
		super.restoreState(record);
		sp = record.getInt("sp");
		bombs = record.getInt("bombs");
		max_sp = record.getInt("max_sp");
		stage = record.getInt("stage");
	}
	
}
