/*
 * An enemy fighter that appears once its own clock passes entry_time, walks toward the hero, stays
 * within FIGHT_BOUND, backs away inside HIT_BOUND and attacks at randomised intervals. A look
 * index picks a multiplier from OTHER_RATE that scales the base hp, power and speed. Each enemy
 * owns one RiseItem, which it updates whenever that item is visible, even while the enemy is
 * hidden. init(entry_time) rerolls the index, starting side, acceleration and attack timing. The
 * three-argument init also resets Fighter state and replaces the base stats before doing the same.
 */
package com.valnelin.obapufight.game.items;

import com.valnelin.framework.math.Vector2;
import com.valnelin.obapufight.Settings;
import com.valnelin.obapufight.util.CommonUtil;

import org.json.JSONObject;

public class Other extends Fighter {
	//前提条件
	//他キャラクターの初期位置
	public static final float[] INI_X = { -102.5f, 902.5f };
	public static final float INI_Y = 177;
	//キャラクターの横幅、高さ
	public static final float HEIGHT = 204;
	public static final float WIDTH = 205;
	//種類ごとの能力倍率
	private static final float OTHER_RATE[] = { 2.0f, 0.7f, 0.8f, 0.9f, 1.0f, 1.1f, 1.2f, 1.3f, 1.4f, 1.5f,
												1.6f, 1.7f, 1.8f, 1.9f };
	/**
	 * Added to every attack interval, so even a very fast enemy waits at least half a second
	 * between attacks.
	 */
	private static final float ATTACK_INTERVAL = 0.5f;	//攻撃間隔に加える時間
	//HP関連
	public static final float HP_Y = 280;
	public static final float HP_BG_H = 17;
	public static final float HP_BAR_H = 15;
	//見た目の状態
	private int index;	//0は一定の確率で、それ以外は1～index_numのランダム
	//変数たち
	private Hero hero;
	//リセット用（強化するとき用）
	private int base_hp;
	private int base_power;
	private int base_speed;
	private int index_num;
	//他キャラクターの状態
	private float lose_time = 0;
	private float entry_time = 0;
	private float accel_x = 1.0f;	//加速度
	private float attack_interval;	//攻撃間隔
	private float attack_time;		//攻撃時間カウンター
	//アイテム
	public final RiseItem item;
	
	/*
	 * コンストラクタ
	 */
	public Other( Fighter.FighterListener listener, Hero hero, float entry_time, int hp, int power, int speed, int kinds ){
		super( listener, INI_X[0], INI_Y, WIDTH, HEIGHT, HIT_BOUND, hp, hp, power, speed);
		//ヒーロー
		this.hero = hero;
		//アイテム
		this.item = new RiseItem( hero );	//アイテムは最初から用意する
		//baseパラメータ
		this.base_hp = hp;
		this.base_power = power;
		this.base_speed = speed;
		//種類
		this.index_num = kinds;
		if( index_num > 8 ) this.index_num = 8;
		if( index_num < 2 ) this.index_num = 8;
		//初期化
		this.init( entry_time );
	}
	
	public void init( float entry_time ){
		lose_time = 0;
		//攻撃間隔の初期化
		attack_time = 0;
		attack_interval = 1.0f;
		attack_motion_time = NORMAL_ATTACK_MOTION_TIME;
		//私の状態の初期化
		this.entry_time = entry_time;
		//Index
		setIndex();
		//位置
		if( Settings.rnd.nextFloat() > 0.5f ){
			position.x = INI_X[0];
		}else{
			position.x = INI_X[1];
		}
		//加速度
		accel_x = 0.75f + Settings.rnd.nextFloat()*0.5f;
		//最速攻撃間隔
		if(( speed * accel_x ) > 0 ) attack_interval = 5.0f / ( speed * accel_x ) + ATTACK_INTERVAL;
		//最初の攻撃タイミング
		attack_time = attack_interval*Settings.rnd.nextFloat();

		CommonUtil.logMessage("attack_time        : " + attack_time );
		CommonUtil.logMessage("attack_interval    : " + attack_interval );
		CommonUtil.logMessage("attack_motion_time : " + attack_motion_time );

	}
	public void init( float entry_time, int hp, int power ){
		super.init();
		this.hp = hp;
		max_hp = hp;
		// setIndex scales from the base values, so the new stats become the base.
		this.base_hp = hp;
		this.base_power = power;
		this.init( entry_time );
	}
	private void setIndex(){
		// 80% of the time the index is 1 to index_num, which the constructor keeps at 8 or below,
		// so it stays inside OTHER_RATE. Otherwise the index is 0, which doubles the stats.
		// Example: base_hp 100 gives hp 200 at index 0 and 70 at index 1.
		if( Settings.rnd.nextFloat() > 0.2f ){
			index = Settings.rnd.nextInt( index_num ) + 1;
		}else{
			index = 0;
		}
		hp = Math.round( base_hp * OTHER_RATE[index] );
		power = Math.round( base_power * OTHER_RATE[index] );
		speed = Math.round( base_speed * OTHER_RATE[index] );
		// The attack damage follows the scaled power.
		setBase_power();
		max_hp  = hp;
		
		setDrawHPValue( base_hp, max_hp);
		
	}
	//最小値から10刻みのランダム体力（最大値で制限）
	public static int getRandomHp( int min, int max ){
		// Adds 0, 10, 20 or 30 to min, then caps at max. Example: min 50 and max 70 give 50, 60,
		// 70 or 70.
		int hp = min + Settings.rnd.nextInt(4)*10;
		if( hp > max ) hp = max;
		return hp;
	}
	public int getIndex(){
		return index;
	}
	/*
	 * オーバーライドメソッド
	 */
	protected int getAttacks(){
		return 2;
	}
	protected float getMinX(){
		float min_x = position.x;
		if( position.x > hero.position.x ) min_x = hero.position.x;  
		return min_x;
	}
	protected float getMaxX(){
		float max_x = position.x;
		if( position.x < hero.position.x ) max_x = hero.position.x;  
		return max_x;
	}
	/**
	 * For ordinary motions the sign of the width depends on which side the hero is on: negative
	 * when the hero is to the right. Hit and end motions use Fighter's width instead.
	 */
	public float getWidth(){
		float width;
		//画像向きのため
		switch( motion ){
		case MOTION_NORMAL_HIT:
		case MOTION_END:
			width = super.getWidth();
			break;
		default:
			if( position.x < hero.position.x ){
				width = -1*WIDTH;
			}else{
				width = WIDTH;
			}
			break;
		}
		return width;
	}
	/*
	 * オーバーライドメソッド
	 */
	public float getAttackPositionX(){
		// The attack point is offset by ATTACK_POSITION_X toward the hero.
		float x = position.x;
		if( position.x < hero.position.x ){
			x += ATTACK_POSITION_X;
		}else{
			x -= ATTACK_POSITION_X;
		}
		return x;
	}
	/*
	 * 表示不可判定オーバーライド
	 */
	public boolean isVisible(){
		boolean result = false;
		if( super.isVisible() && ( lose_time > entry_time )) result = true;
		return result;
	}
	/*
	 * get entry_time
	 */
	public float getEntry_time(){
		// Seconds left until the enemy appears, or 0 once it has. Example: entry_time 3 and
		// lose_time 1 give 2.
		return ( lose_time > entry_time )? 0 : ( entry_time - lose_time );
	}
	/*
	 * 更新
	 */
	public void update( float deltaTime ){
		
		// The clock runs even while the enemy is hidden, which is what eventually makes it
		// visible.
		lose_time += deltaTime;
		
		if( item.isVisible() ) {
			item.update(deltaTime);
		}
		
		if( isVisible() ){
			super.update( deltaTime );
			
			// Outside FIGHT_BOUND the enemy walks toward the hero. Inside HIT_BOUND it steps away.
			// In between it stands still.
			if( position.x < (hero.position.x - FIGHT_BOUND ) ){
				move( deltaTime, accel_x );
			}else if( position.x > (hero.position.x + FIGHT_BOUND ) ){
				move( deltaTime, -1.0f*accel_x );
			}else{
				if( position.x > hero.position.x - HIT_BOUND && position.x < hero.position.x + HIT_BOUND ) {
					//近すぎるときは離れる
					if( position.x < hero.position.x ) {
						move( deltaTime, -1.0f*accel_x );
					}else{
						move( deltaTime, accel_x );
					}
				}else{
					//間合いにいるときはモーションを戻す
					if( motion == MOTION_MOVE ) motion = MOTION_STAND;
				}
				//自動攻撃
				attack_time += deltaTime;
				if( ( attack_time > attack_interval ) && this.attackable() ){
					attack_time = 0;
					if( Settings.rnd.nextFloat() > 0.5f ){
						Vector2 attack_point = attack();
						if(attack_point != null )
							hero.hit( attack_point, (position.x - attack_point.x), this.getAttackPower() );
					}
				}
			}
		}
	}
	protected float getSpecial_Hit_Motion_time(){
		return SPECIAL_HIT_MOTION_TIME;
	}
	/*
	 * 移動
	 */
	public void  move( float deltaTime, float accel_x ){
		super.move( deltaTime, accel_x );
	}
	public boolean isShowFace(){
		boolean result;
		switch( motion ){
		case MOTION_NORMAL_HIT:
		case MOTION_SPECIAL_HIT:
		case MOTION_END:
			result = false;
			break;
		default:
			result = true;
			break;
		}
		return result;
	}
	/*
	 * 防御率変更
	 */
	protected float defenceRate(){
		// Evaluates to 0.25.
		return 1.0f - 0.75f;
	}
	public void initItem(){
		//アイテム位置の更新
		item.init( index, position.x, position.y );
	}
	public JSONObject saveState() throws Exception {
		// Fighter's fields go into the same record first. The keys here must match those read back
		// in restoreState.
		JSONObject record = super.saveState();
		record.put( "lose_time", lose_time );
		record.put( "entry_time", entry_time );
		record.put( "item", item.saveState() );
		record.put( "index", index );
		record.put( "attack_time", attack_time );
		record.put( "attack_interval", attack_interval );
		record.put( "accel_x", accel_x );
		record.put( "base_hp", base_hp );
		record.put( "base_power", base_power );
		record.put( "base_speed", base_speed );
		
		return record;
	}
	public void restoreState( JSONObject record ) throws Exception {
		super.restoreState( record );
		this.lose_time = (float)record.getDouble( "lose_time" );
		this.entry_time = (float)record.getDouble( "entry_time" );
		item.restoreState( record.getJSONObject("item") );
		this.index = record.getInt( "index" );
		this.attack_time = (float)record.getDouble( "attack_time" );
		this.attack_interval = (float)record.getDouble( "attack_interval" );
		this.accel_x = (float)record.getDouble( "accel_x" );
		this.base_hp = record.getInt( "base_hp" );
		this.base_power = record.getInt( "base_power" );
		this.base_speed = record.getInt( "base_speed" );
	}
}
