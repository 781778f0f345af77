/*
 * Shows a defeated over total counter as two rows of three digits. The clear digits start at
 * CLEAR_X and the total digits at TOTAL_X, with digits WIDTH/2 apart. The total is written once in
 * the constructor, and setNumbers(clear) updates only the clear row.
 */
package com.valnelin.obapufight.game.items;

import java.util.ArrayList;
import java.util.List;

public class TextMonster extends TextSmall {
	//倒した数／全体数の表示
    //数値の数
    public static final int NUMS = 3;
    //ナンバーの位置
    public static final float INI_X = 663;
    public static final float INI_Y = 351;
    //文字のサイズ
    public static final float WIDTH = 30;
    public static final float HEIGHT = 36;
	public static final float NUMBER_X = 785.5f;
	public static final float SLASH_X = 733;
	public static final float CLEAR_X = 688;
	public static final float TOTAL_X = 748;
	
	//Numberクラス配列
	public List<Num> clears;
	public List<Num> totals;
	private int total;
	private long division;
	
	//コンストラクタ
	public TextMonster( int total ) {
		super( INI_X, INI_Y, WIDTH, HEIGHT );
		
		this.total = total;
	    clears = new ArrayList<Num>(NUMS);
	    totals = new ArrayList<Num>(NUMS);
	    this.division = initNumbers( clears, NUMS, CLEAR_X, WIDTH/2 );
	    // Both rows have NUMS digits, so both calls return 100 and the second assignment leaves
	    // division unchanged.
	    this.division = initNumbers( totals, NUMS, TOTAL_X, WIDTH/2 );
	    //全体数の設定
	    setNumbers( totals, total, division );
	}
	

	public void setNumbers( int clear ){
		setNumbers( clears, clear, division );
	}
}
