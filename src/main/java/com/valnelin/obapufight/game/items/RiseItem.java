/*
 * An item dropped by an enemy. After init it rises at a random speed and hides once above MAX_Y
 * unless tapped. A tap release inside its bounds makes click() return the item kind and disables
 * it. From then on each update steers it through move() toward a destination chosen by kind. On
 * arrival it applies its effect to the hero and hides. Expected order: init once, then update
 * every frame, with click fed from touch input.
 */
package com.valnelin.obapufight.game.items;

import com.valnelin.framework.DynamicGameObject;
import com.valnelin.framework.Input.TouchEvent;
import com.valnelin.framework.math.OverlapTester;
import com.valnelin.framework.math.Vector2;
import com.valnelin.obapufight.Settings;
import com.valnelin.obapufight.util.CommonUtil;

import org.json.JSONObject;

public class RiseItem extends DynamicGameObject {
	
	//アイテムの状態
	public int state;
	private boolean visible;
	private boolean enable;
	private final Vector2 destination;

	//初期位置
	private float ini_x;
	private float ini_y;
	public float speed_y = 0;
	//アイテムの種類
	private int item;
	public static final int ITEM_HP  = 0;
	public static final int ITEM_SP  = 1;
	public static final int ITEM_BOMB  = 2;
	public static final int ITEM_HPMAX  = 3;
	public static final int ITEM_POWER  = 4;
	public static final int ITEM_SPEED  = 5;
	public static final int ITEM_HPPLUS  = 6;
	//アイテムのサイズ
	public static final float WIDTH = Photo.WIDTH;
	public static final float HEIGHT = Photo.HEIGHT;
	//パラメータ
	private static final float HERO_BOUND = 15;		//引き寄せる当たり判定の半径
	private static final float MAX_Y = 470;			//上昇して消えるY座標
	private static final float SPEED_Y = 117.5f;
	private static final float SPEED_R = 58.75f;
	private static final float MIN_MOVE = 1000;
	//ヒーロー
	private Hero hero;
	
	public RiseItem( Hero hero ){
		super(0, 0, 100, 100);
		this.hero = hero;
		destination = new Vector2();
	}
	
	public void init( int other_index, float x, float y ){
		//属性の初期化
		this.ini_x = x;
		this.ini_y = y;
		// Rise speed ranges from 117.5 up to below 176.25.
		this.speed_y = SPEED_Y + (Settings.rnd.nextFloat()*SPEED_R);
		this.visible = true;
		this.enable = true;
		
		setItemIndex( other_index );
		//アイテムの初期位置
		
		position.set( ini_x, ini_y );
		//初期速度セット
		this.velocity.set( 0, speed_y );
		
		// HP-related kinds fly to the first gauge, SP to the second gauge, bombs to the weapon
		// button, and power and speed to the Photo position.
		switch( item ){
		case ITEM_HP:
		case ITEM_HPMAX:
		case ITEM_HPPLUS:
			destination.set( Gauge.INI_X, Gauge.INI_Y[0] );
			break;
		case ITEM_SP:
			destination.set( Gauge.INI_X, Gauge.INI_Y[1] );
			break;
		case ITEM_BOMB:
			destination.set( ButtonWeapon.INI_X, ButtonWeapon.INI_Y );
			break;
		case ITEM_POWER:
		case ITEM_SPEED:
			destination.set( Photo.INI_X, Photo.INI_Y );
			break;
		default:
			break;
		}
	}
	
	private void setItemIndex( int other_type ){
		
		boolean is_rare = false;
		//アイテムの決定
		switch( other_type ){
		//レアなアイテムが出るモンスター
		case Fighter.BOSS_MONSTER:
			is_rare = true;
			break;
		case Fighter.RARE_MONSTER:
			if( Settings.rnd.nextFloat() > 0.5f )  is_rare = true;
			CommonUtil.logMessage( "RARE_MONSTER item : " + String.valueOf( is_rare ) );
			break;
		}
		
		// Rare drops are kinds 4 to 6: POWER, SPEED or HPPLUS. Common drops are kinds 0 to 2 (HP,
		// SP, BOMB) 90% of the time and HPMAX otherwise. A boss always drops rare, and a rare
		// monster does so half the time.
		if( is_rare ){
			item = Settings.rnd.nextInt(3) + 4;
		}else{
			if( Settings.rnd.nextFloat() > 0.1f ){
				item = Settings.rnd.nextInt(3);
			}else{
				item = ITEM_HPMAX;
			}
		}
	}
	
	public boolean isVisible(){
		return visible;
	}
	
	public void hide(){
		//アイテムを非表示
		this.visible = false;
	}
	
	public int getItem(){
		return item;
	}
	
	public int click( int type, Vector2 touchPoint ){
		int result = -1; 
		// Reports the kind only once. After a hit, enable is false and later calls return -1.
		if( enable ){
			switch( type ) {
			case TouchEvent.TOUCH_UP:
				if( OverlapTester.pointInRectangle(bounds, touchPoint) ){
					result = item;
					enable = false;
				}
				break;
			default:
				break;
			}
		}
		return result;
	}
	
	/*
	 * 目的地に向けて速度を決めて、動かす
	 */
	public void move(){
		//飛んでいく
		float x = (destination.x - position.x)*10;
		float y = (destination.y - position.y)*10;
		//遅すぎる場合は最低速度まで引き上げる
		if( Math.abs(x) < MIN_MOVE && Math.abs(y) < MIN_MOVE){
			if( Math.abs(x) > Math.abs(y)){
				if( x > 0 ){
					y = ((MIN_MOVE * y) / x);
					x = MIN_MOVE;
				}else{
					y = ((-1*MIN_MOVE * y) / x);
					x = -1*MIN_MOVE;
				}
			}else{
				if( y > 0 ){
					x = ((MIN_MOVE * x) / y);
					y = MIN_MOVE;
				}else{
					x = ((-1*MIN_MOVE * x) / y);
					y = -1*MIN_MOVE;
				}
			}
		}
		velocity.set( x, y );
	}
			
	
	
	public void update( float deltaTime ){
		if( this.visible ){
			//移動
			position.add( velocity.x * deltaTime, velocity.y * deltaTime );
			//当たり判定
			this.bounds.lowerLeft.set(position).sub(bounds.width / 2, bounds.height / 2);
			
			if( this.enable ){
				if( position.y > MAX_Y ) hide();
			}else{
				// Arrival means being within HERO_BOUND of the destination on both axes. Any miss
				// recomputes the velocity, which takes effect on the next frame.
				if( destination.x - HERO_BOUND <= position.x ){
					if( destination.x + HERO_BOUND >= position.x ){
						if( destination.y - HERO_BOUND <= position.y ){
							if( destination.y + HERO_BOUND >= position.y ){
								//ゴールについたら
								switch( item ){
								case ITEM_HP:
									hero.upHP();
									break;
								
								case ITEM_SP:
									hero.upSP();
									break;
								case ITEM_BOMB:
									hero.upBomb();
									break;
								case ITEM_HPPLUS:
									hero.upHPCapacity( Hero.ADD_CAPACITY );
									break;
								case ITEM_HPMAX:
									hero.fullHP();
									break;
								case ITEM_POWER:
									hero.upPower( Hero.ADD_POWER );
									break;
								case ITEM_SPEED:
									hero.upSpeed( Hero.ADD_SPEED );
									break;
								}
								hide();
							}else{ move(); }
						}else{ move(); }
					}else{ move(); }
				}else{ move(); }
			}
		}
	}
	
	public JSONObject saveState() throws Exception {
		JSONObject record = super.saveState();
		record.put( "speed_y", speed_y );
		record.put( "state", state );
		record.put( "ini_x", ini_x );
		record.put( "ini_y", ini_y );
		record.put( "visible", visible );
		record.put( "enable", enable );
		record.put( "item", item );
		record.put( "destination", destination.saveState() );
		
		return record;
	}
	
	public void restoreState( JSONObject record ) throws Exception {
		super.restoreState( record );
		this.speed_y = (float)record.getDouble( "speed_y" );
		this.state = record.getInt( "state" );
		this.ini_x = record.getInt( "ini_x" );
		this.ini_y = record.getInt( "ini_y" );
		this.visible = record.getBoolean( "visible" );
		this.enable = record.getBoolean( "enable" );
		this.item = record.getInt( "item" );
		this.destination.restoreState( record.getJSONObject("destination") );
	}
}
