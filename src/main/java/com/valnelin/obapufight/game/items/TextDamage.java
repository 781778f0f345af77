/*
 * Holds three digit objects for a damage number. setNumbers rewrites them only when the value
 * changes and records how many digits are shown. getFirstX uses that count to centre the number.
 */
package com.valnelin.obapufight.game.items;

import java.util.ArrayList;
import java.util.List;

public class TextDamage extends TextObject {
	//数値の数
	private static final int NUMS = 3;
	//ナンバーの位置
	public static final float INI_Y = 236;
	//文字のサイズ
	public static final float TEXT_W = 11;
	public static final float TEXT_H = 15;
	
	//Numberクラス配列
	public  List<Num> damages = new ArrayList<Num>(NUMS);
	private int damage;
	private int len;
	private long division;
	
	//コンストラクタ
	public TextDamage( int damage ){
		
		super(0, 0, TEXT_W, TEXT_H);
		
		this.division = initNumbers( damages, NUMS, 0, TEXT_W );
		
		setNumbers( damage );
	}
	
	public int getDamage(){
		return damage;
	}
	
	//ini_xを中央にしたときの先頭の桁のX座標
	public float getFirstX( float ini_x ){
		// Example: len 3 and ini_x 100 give 100 - 16.5 + 5.5 = 89.
		return ini_x - len*TEXT_W/2 + (TEXT_W/2);
	}
	
	
	/*
	 * ダメージ値の設定
	 */
	public void setNumbers( int damage ){
		if( this.damage != damage ){
			this.damage = damage;
			
			this.len = setNumbers( damages, damage, division );
		}
	}
}
