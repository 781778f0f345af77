/*
 * Builds a stage result once, in the constructor, by adding hp and sp bonuses to the basic score.
 * Afterwards the object only exposes the stored inputs and results.
 */
package com.valnelin.obapufight.model;

public class StageScore {
	// 스테이지 추가 점수 상수
	public static final int HP_SCORE = 1000;
	public static final int SP_SCORE = 1500;
	public static final int BOMB_SCORE = 20;
	
	// 스테이지 점수
	private int character;
	private int stage;
	private long sc_basic;
	private int sc_hp;
	private int sc_sp;
	private long sc_sum;
	
	// 원본 정보
	private int hp, sp, bomb, capacity;
	
	public StageScore(int character, int stage, long basic, int hp, int sp, int bomb, int cap) {
		this.character = character;
		this.stage = stage;
		this.sc_basic = basic;
		this.hp = hp; this.sp = sp; this.bomb = bomb;
		this.capacity = cap;
		
		// 계산
		this.sc_hp = this.getPercentHp() * HP_SCORE/100;
		this.sc_sp = this.getPercentSp() * SP_SCORE/100;
		this.sc_sum = sc_basic + sc_hp + sc_sp;
	}
	
	public int getCharacter() {	return character; }
	public int getStage() {	return stage; }	
	/**
	 * Integer division truncates, so hp 1 of capacity 3 gives 33. A capacity of 0 throws
	 * ArithmeticException, already during construction.
	 */
	public int getPercentHp() {	return hp * 100/capacity; }
	public int getPercentSp() {	return sp * 100/capacity; }
	public int getRemainedHp() { return hp; }
	public int getRemainedSp() { return sp; }
	public int getRemainedBomb() { return bomb; }
	public long getScoreBasic() { return sc_basic; }
	public int getScoreHP() { return sc_hp; }
	public int getScoreSP() { return sc_sp; }
	public long getScoreSum() { return sc_sum; }
}
