/*
 * Moves an object in a straight line from its start point to an end point over moving_time
 * seconds, starting after delay_time. It holds the end point for a further added_time before it
 * reports completion, and reverse() runs the same timeline back to the start. All constructors
 * pass down to the nine-argument one, which derives a constant velocity. Call move() or reverse()
 * to reset the flags, then call update(deltaTime) every frame. getDistanceX and getDistanceY
 * report how far the position has moved from the start.
 */
package com.valnelin.obapufight.game.items;

import com.valnelin.framework.GameObject;
import com.valnelin.framework.math.Vector2;

public class MovableObject extends GameObject {
	//アニメーション時間
	private static final float MOVING_TIME = 2.0f;
	//アニメーション状態変数
	protected boolean moving;
	protected boolean complete;
	protected boolean reversing;
	protected boolean reversed;
	public float stateTime;
	public final Vector2 velocity = new Vector2();
	public float ini_x;	//初期位置
	public float ini_y;
    public float width;
    public float height;
	public float end_x;	//到達地点
	public float end_y;
	public float delay_time;
	public float moving_time;
	public float added_time;
	public float speed_x;
	public float speed_y;
	
	public MovableObject(float ini_x, float ini_y, float width, float height,
					float end_x, float end_y ){
		// Defaults: MOVING_TIME (2) for the move, no delay and no hold.
		this(ini_x, ini_y, width, height, end_x, end_y, MOVING_TIME, 0);
	}
	
	public MovableObject(float ini_x, float ini_y, float width, float height,
					float end_x, float end_y, 
					float moving_time ){
		this( ini_x, ini_y, width, height, end_x, end_y, moving_time, 0);
	}
	
	public MovableObject(float ini_x, float ini_y, float width, float height,
					float end_x, float end_y, 
					float moving_time, float added_time ){
		// Delay defaults to 0, so the move starts on the first update.
		this( ini_x, ini_y, width, height, end_x, end_y, 0, moving_time, added_time);
	}
	
	public MovableObject(float ini_x, float ini_y, float width, float height,
					float end_x, float end_y, 
					float delay_time , float moving_time, float added_time ){
		
		super(ini_x, ini_y, width, height);
		//初期位置
        this.ini_x = ini_x;
        this.ini_y = ini_y;
        this.width = width;
        this.height = height;
    	//移動先の座標
    	this.end_x = end_x;
    	this.end_y = end_y;
    	this.delay_time = delay_time;
		this.moving_time = moving_time;
    	this.added_time = added_time;
		//アニメーションのスピードX
		speed_x = (this.end_x - this.ini_x)/this.moving_time;
		//アニメーションのスピードY
		speed_y = (this.end_y - this.ini_y)/this.moving_time;
		// Velocity follows moving_time, here and in setMoving_time. Example: ini_x 0, end_x 100,
		// moving_time 2 gives 50 units per second. A moving_time of 0 divides by zero.
		velocity.set(speed_x, speed_y);
		
		this.init();
	}
	
	/**
	 * Clears the timer and all four flags but leaves position untouched, so a new run starts from
	 * wherever the object stands.
	 */
	public void init(){
		//初期化
		stateTime = 0;
		moving = false;
		complete = false;
		reversing = false;
		reversed = false;
	}
	
	/*
	 * 移動開始
	 */
	public void move(){
		init();
		moving = true;
	}
	
	public boolean isMoving(){ return moving; }
	public boolean isComplete(){ return complete; }
	
	//逆に移動開始
	public void reverse(){
		init();
		reversing = true;
	}
	public boolean isReversing(){ return reversing; }
	public boolean isReversed(){ return reversed; }
	
	public void setReversed(boolean flg){ this.reversed = flg; }
	
	public void setMoving_time(float moving_time) {
		this.moving_time = moving_time;
		speed_x = (this.end_x - this.ini_x)/this.moving_time;
		speed_y = (this.end_y - this.ini_y)/this.moving_time;
		velocity.set(speed_x, speed_y);
	}
	
	/*
	 * 移動
	 */
	public void update(float deltaTime){
		// move() and reverse() both call init(), so only one of moving and reversing is set at a
		// time.
		if( moving ){
			stateTime += deltaTime;
			if( !complete ){
				//アニメーション完了していないなら
				if( stateTime > delay_time + moving_time ){
					position.x = end_x;
					position.y = end_y;
				}else if( stateTime > delay_time ){
					position.add( velocity.x * deltaTime, velocity.y * deltaTime);
				}
				//アニメーション終了
				if( stateTime > delay_time + moving_time + added_time ){
					complete = true;
				}
			}
		}else if( reversing ){
			stateTime += deltaTime;
			if( !reversed ){
				//アニメーション完了していないなら
				if( stateTime > delay_time + moving_time ){
					position.x = ini_x;
					position.y = ini_y;
				}else if( stateTime > delay_time ){
					// Steps back from the current position with the same per-second velocity, then
					// snaps to the start point once the moving window is over.
					position.sub( velocity.x * deltaTime, velocity.y * deltaTime);
				}
				//アニメーション終了
				if( stateTime > delay_time + moving_time + added_time ){
					reversed = true;
				}
			}
		}
	}
	
	/*
	 * 移動距離X
	 */
	public float getDistanceX(){
		return position.x - ini_x;
	}
	
	/*
	 * 移動距離Y
	 */
	public float getDistanceY(){
		return position.y - ini_y;
	}
}
