/*
 * Spins an angle at a constant rate once rotate() is called, one full turn every turn_time
 * seconds, in the direction given by the sign of dir. update wraps the angle back into 0 to 360.
 * Example: turn_time 2 gives 180 degrees per second.
 */
package com.valnelin.obapufight.game.items;

import com.valnelin.framework.GameObject;

public class RotateObject extends GameObject {
	//状態変数
	private boolean moving;
	private float angle;
	private float speed;
	
	private static final float ATURN = 360;
	//コンストラクタ
	public RotateObject(float x, float y, float width, float height, float turn_time ){
		this( x, y, width, height, turn_time, 1 );
	}
	public RotateObject(float x, float y, float width, float height, float turn_time, int dir ){
		super( x, y, width, height);
		//回転方向指定
		speed = (ATURN/turn_time)*dir;
		//初期化
		moving = false;
	}
	//状態変数取得用
	public float getAngle(){ return angle; }
	//回転開始
	public void rotate(){
		moving = true;
	}
	//更新
	public void update( float deltaTime ){
		if( moving ){
			angle += speed * deltaTime;
			if( angle > ATURN ){
				angle -= ATURN;
			}else if( angle < 0 ){
				angle += ATURN;
			}
		}
	}
}
