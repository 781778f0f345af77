/*
 * Background walker that enters beyond the right edge, moves left and restarts once it passes x
 * -225. Each restart picks a new speed and a random variant from 0 to 4. saveState and
 * restoreState add the timer, speed, size index and variant to the superclass record.
 */
package com.valnelin.obapufight.game.items;

import com.valnelin.framework.DynamicGameObject;
import com.valnelin.obapufight.Settings;

import org.json.JSONObject;

public class Bystander extends DynamicGameObject  {
	private static final int BYSTANDER_NUM = 5;
	public static final float INI_Y = 190;
	private static final float MIN_X = -225;
	public static final float[] WIDTH = {192.75f, 173.25f};
	public static final float[] HEIGHT = {172.5f, 206.25f};
	
	public static final float INI_X = Settings.FRUSTUM_WIDTH - MIN_X;
	/**
	 * At the base speed the walker covers INI_X in 20/0.75, about 26.7 seconds. Adding the random
	 * share of SPEED_R puts the speed between SPEED_X and 1.5 times it, which cuts that time to as
	 * little as about 17.8 seconds.
	 */
	private static final float SPEED_X = (-INI_X/20)*0.75f;
	private static final float SPEED_R = SPEED_X/2;
	
	public float stateTime;
	private float speed_x = 0;
	private int index = 0;
	private int bystander = 0;
	
	public Bystander(int character) {
		super(INI_X, INI_Y, WIDTH[0], HEIGHT[0]);
		// character must be 1 or 2, since index selects from the two-entry WIDTH and HEIGHT
		// arrays.
		index = character-1;
		init();
	}

	private void init() {
		speed_x = SPEED_X + (Settings.rnd.nextFloat()*SPEED_R);
		position.set(INI_X, INI_Y);
		velocity.set(speed_x, 0f);
		bystander = Settings.rnd.nextInt(BYSTANDER_NUM);
	}
	
	public boolean isBystander() {
		// Variant 4, a one-in-five chance, means no walker, and getBystander maps it to 0.
		return (bystander < BYSTANDER_NUM-1);
	}
	
	public int getBystander() {
		return (bystander < BYSTANDER_NUM-1) ? bystander : 0;
	}
	
	public float getWidth() {
		return WIDTH[index];
	}
	
	public float getHeight() {
		return HEIGHT[index];
	}
	
	public void update(float deltaTime) {
		stateTime += deltaTime;
		
		position.add(velocity.x*deltaTime, velocity.y*deltaTime);
		
		if(position.x < MIN_X) {
			init();
		}
	}
	
	@Override
	public JSONObject saveState() throws Exception {
		JSONObject record = super.saveState();
		record.put("stateTime", 	stateTime);
		record.put("speed_x", 		speed_x);
		record.put("index",			index);
		record.put("bystander",		bystander);
		return record;
	}
	@Override
	public void restoreState(JSONObject record) throws Exception {
		super.restoreState(record);
		stateTime = 	(float) record.getDouble("stateTime");
		speed_x = 		(float) record.getDouble("speed_x");
		index = 		record.getInt("index");
		bystander = 	record.getInt("bystander");
	}
	
}
