/*
 * Jitters x back and forth after start(). Each update flips direction, moves by 500 times
 * deltaTime and clamps to plus or minus 7.5. Once stateTime passes shake_time, x returns to 0 and
 * the shake is complete. Example: deltaTime 0.016 gives a step of 8, clamped to 7.5.
 */
package com.valnelin.obapufight.game.items;

import com.valnelin.framework.DynamicGameObject;

public class Shake extends DynamicGameObject {
	private static final float SHAKE_VELOCITY = 500;
	private static final float MAX_SHAKE = 7.5f;
	//アニメーション状態変数
	private int shakeDir = 1;	//揺れの向き
	protected boolean complete;
	protected boolean starting;
	public float stateTime;
	public float shake_time;
	
	public Shake( float shake_time ){
		
		super(0, 0, 0 , 0);
        //シェイクの時間
		this.shake_time = shake_time;
		
		this.init();
	}
	
	public void init(){
		//初期化
		stateTime = 0;
		starting = false;
		complete = false;
	}
	
	public void start(){
		init();
		starting = true;
	}
	
	public boolean isStarting(){ return starting; }
	public boolean isComplete(){ return complete; }
	

	/*
	 * 移動
	 */
	public void update( float deltaTime ){
		if( starting ){
			if( !complete ){
				//アニメーション完了していないなら
				stateTime += deltaTime;
				shakeDir *= -1;
				velocity.set( SHAKE_VELOCITY * shakeDir, 0);
				position.add( velocity.x * deltaTime, 0 );
				if( position.x > MAX_SHAKE ){
					position.x = MAX_SHAKE;
				}else if( position.x < -1*MAX_SHAKE ){
					position.x = -1*MAX_SHAKE;
				}
				if( stateTime > shake_time ){
					position.x = 0;
					complete = true;
				}
			}
		}
	}
}
