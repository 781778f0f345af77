/*
 * Base for digit displays. initNumbers creates Num objects left to right and returns the divisor
 * of the highest digit. setNumbers writes each digit from that divisor, hides leading zeros and
 * returns how many digits are shown.
 */
package com.valnelin.obapufight.game.items;

import com.valnelin.framework.GameObject;

import java.util.List;

public class TextObject extends GameObject {

	public TextObject( float x, float y, float width, float height) {
		super(x, y, width, height);
	}
	
	public long initNumbers( List<Num> numbers, int nums, float ini_x, float width ){
		//一時判断値
		float num_x = ini_x;
		long division = 1;
		for( int i=0; i<nums; i++ ){
			numbers.add( new Num( num_x ));
			num_x += width;
			division *= 10;
		}
		//最上位桁の除数にする
		division /= 10;
		
		// The last, lowest digit starts visible, so a value of 0 still shows one digit.
		if( nums > 0 ) numbers.get( nums - 1 ).setVisible( true );
		
		return division;
	}
	
	public int setNumbers( List<Num> numbers, long base_num, long division ){
		/*
		 * divisionは最上位桁の除数（initNumbersの戻り値）を渡す
		 */
		//返すための長さ
		int len = 1;
		//基準数（１がつく比較）
		int nums = numbers.size();
		long num = 10;
		//残数の記録用
		long num2setNum = base_num;
		for( int i=0; i<nums; i++ ){
			// Example: three digits, value 42, divisor 100. Step one shows the middle digit
			// because 42 is not below 10, and writes 0 to the first. Step two hides the first
			// because 42 is below 100, and writes 4. Step three writes 2. The result is length 2.
			int v_index = nums-2-i;
			//v_index : 表示/非表示を判定する桁のindex値
			if( v_index > -1 ){
				//数値の桁数に合わせて表示/非表示を分ける
				if( base_num < num ){
					numbers.get(v_index).setVisible(false);
				}else{
					numbers.get(v_index).setVisible(true);
					len++;
				}
				//次の桁に
				num *= 10;
			}
			//各桁の数字を設定
			long num2;
			
			num2 = num2setNum / division;
			numbers.get(i).setNum((int)num2);
			num2setNum -= ( num2 * division );
			
			//次の桁の除数
			division /= 10;
		}
		
		return len;
	}
}
