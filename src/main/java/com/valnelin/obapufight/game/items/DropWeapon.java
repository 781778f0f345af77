/*
 * Runs a weapon that falls onto the field and then disappears. init places it above a given x, and
 * update moves it through three states in order: it waits delay_time seconds, falls under gravity
 * until it reaches its character's END_Y, then plays a 0.5 s ending before it is hidden again. The
 * listener is told once, at landing. The character index picks the height and landing row from the
 * per-character tables. saveState and restoreState carry the timing fields.
 */
package com.valnelin.obapufight.game.items;

import com.valnelin.framework.DynamicGameObject;
import com.valnelin.framework.math.Rectangle;
import com.valnelin.framework.math.Vector2;

import org.json.JSONObject;

public class DropWeapon extends DynamicGameObject {
	
	/**
	 * Each drop step adds this to velocity. Starting at -1000, the 424-unit fall from INI_Y to
	 * END_Y takes roughly 0.3 s.
	 */
	private static final Vector2 GRAVITY = new Vector2(0, -2500);
	private static final float DISTANCE = 175f;
	
	public static final float BOUNDS_W = 210f;
	public static final float WIDTH = 411;
	public static final float[] HEIGHT = {292f, 292f, 390f};
	
	public final static float SHADOW_W = 295;
	public final static float SHADOW_H = 57;
	
	private static final float[] END_Y = {202f, 256f, 207f};
	private static final float[] INI_Y = {END_Y[0] + 424f, END_Y[1] + 424f, END_Y[2] + 424f};
	/**
	 * Uses only character 0's values: 202 + 15 - 146 + 28.5 = 99.5.
	 */
	public final static float SHADOW_Y = END_Y[0] + 15f - HEIGHT[0] / 2 + SHADOW_H / 2;
	
	private static final float ENDING_TIME = 0.5f;
	
	private static final int STATE_HIDDEN = 0;
	private static final int STATE_RUNNING = 1;
	private static final int STATE_ENDING = 2;
	
	public float stateTime;
	
	/**
	 * 0 : hidden, 1 : running, 2 : ending
	 */
	public int state;
	
	private final DropWeaponListener listener;
	
	private int character;
	/**
	 * Seconds spent in the running state before falling begins. Until then the position stays at
	 * the start point and bounds are not moved.
	 */
	private float delay_time;

	public DropWeapon(DropWeaponListener listener, int character, float delay_time) {
		super(0, 0, BOUNDS_W, HEIGHT[character]);
		
		this.listener = listener;
		
		state = STATE_HIDDEN;
		
		this.character = character;
		this.delay_time = delay_time;
	}
	
	public void init(Vector2 pos) {
		init(pos.x);
	}
	
	/**
	 * The sign of hero_w picks the side. For example, hero_x 500 with a positive hero_w gives x
	 * 325; otherwise it gives 675.
	 */
	public void init(float hero_x, float hero_w) {
		float x = hero_x;
		if (hero_w > 0) {
			x -= DISTANCE;
		} else {
			x += DISTANCE;
		}
		init(x);
	}
	
	/**
	 * Restarts the sequence from the top of the fall. Resetting stateTime makes delay_time count
	 * from this call.
	 */
	private void init(float x) {

		position.set(x, INI_Y[character]);
		
		velocity.set(0, -1000);
		
		state = STATE_RUNNING;
		
		stateTime = 0;
	}
	
	public float getHeight() {
		return HEIGHT[character];
	}
	
	public float getEndY() {
		return END_Y[character];
	}

	public boolean isVisible() {
		
		return state != STATE_HIDDEN;
	}
	
	/**
	 * Stays false while hidden and during the delay. It is true from the first falling step
	 * through the end of the ending state.
	 */
	public boolean isDropping() {
		boolean result = false;
		
		switch (state) {
		case STATE_HIDDEN:
			break;
		case STATE_RUNNING:
			if (stateTime > delay_time) {
				result = true;
			}
			break;
		case STATE_ENDING:
			result = true;
			break;
		}
		
		return result;
	}
	
	public boolean isEffect() {
		
		return state == STATE_ENDING;
	}
	
	private void drop(float deltaTime) {
		velocity.add(GRAVITY.x * deltaTime, GRAVITY.y * deltaTime);
		position.add(velocity.x * deltaTime, velocity.y * deltaTime);
	}
	
	public void update(float deltaTime) {

		switch (state) {
		case STATE_RUNNING:
			
			stateTime += deltaTime;
			
			if (stateTime > delay_time) {
				drop(deltaTime);
				
				// Any overshoot past the landing row is snapped back. The state changes here, so
				// the listener is notified only once per drop.
				if (position.y < getEndY()) {
					position.y = getEndY();

					state = STATE_ENDING;
					stateTime = 0;
					
					listener.end(bounds);
				}
				
				bounds.lowerLeft.set(position).sub(bounds.width / 2, bounds.height / 2);
			}
			
			break;
		case STATE_ENDING:
			
			stateTime += deltaTime;
			
			// After ENDING_TIME the weapon turns hidden without any listener call. Only init can
			// start it again.
			if (stateTime > ENDING_TIME) {
				state = STATE_HIDDEN;
			}
			
			break;
		}
	}
	
	@Override
	public JSONObject saveState() throws Exception {
		JSONObject record = super.saveState();

		record.put("state", state);
		record.put("stateTime", stateTime);
		record.put("character", character);
		record.put("delay_time", delay_time);
		
		return record;
	}
	
	@Override
	public void restoreState(JSONObject record) throws Exception {

		// The keys must match the names written in saveState.
		super.restoreState(record);
		
		state = record.getInt("state");
		stateTime = (float) record.getDouble("stateTime");
		character = record.getInt("character");
		delay_time = (float) record.getDouble("delay_time");
	}
	
	public interface DropWeaponListener {
		public void end(Rectangle bounds);
	}
}
