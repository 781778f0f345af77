/*
 * Mutable record for one stage of one character: its score and clear data, usage fee, the hero's
 * starting hp, sp and bombs, and the settings for ordinary monsters and the boss. Every field is
 * an int that starts at 0. Each setter stores its argument unchanged, with no checks, so a caller
 * reads back exactly what was set.
 */
package com.valnelin.obapufight.model;

public class StageDTO {
	// 키, 캐릭터, 스테이지
	private int character;
	/**
	 * Together with character, this identifies the record, but the class itself does not make the
	 * pair unique.
	 */
	private int stage_no;
	
	// 달성 정보(1스테이지 당 1정보)
	private int score;
	/**
	 * This is an int rather than a boolean, so any value passed to the setter is stored as it is.
	 */
	private int clear;
	private int usage_fee;
	
	// 플레이어 상태
	private int hero_hp;
	private int hero_sp;
	private int hero_bombs;
	
	// 보통 몬스터
	private int others;
	/**
	 * The minimum and maximum hp are set separately, and nothing here checks that the first does
	 * not exceed the second.
	 */
	private int other_min_hp;
	private int other_max_hp;
	private int other_pw;
	/**
	 * Speed and interval are stored without any conversion or range check.
	 */
	private int other_speed;
	private int other_interval;
	private int other_kinds;
	
	// 보스 몬스터
	private int boss;
	private int boss_kind;
	private int boss_hp;
	private int boss_pw;
	private int boss_speed;
	
	/**
	 * Accessor names keep the underscored field names, for example getStage_no for stage_no, and
	 * map one to one onto the fields.
	 */
	public int getCharacter() {	return character; }
	public void setCharacter(int character) { this.character = character; }
	
	public int getStage_no() { return stage_no; }
	public void setStage_no(int stage_no) {	this.stage_no = stage_no; }
	
	public int getScore() { return score; }
	public void setScore(int score) { this.score = score; }
	
	public int getClear() {	return clear; }
	public void setClear(int clear) { this.clear = clear; }
	
	public int getUsage_fee() {	return usage_fee; }
	public void setUsage_fee(int usage_fee) { this.usage_fee = usage_fee; }
	
	public int getHero_hp() { return hero_hp; }
	public void setHero_hp(int hero_hp) { this.hero_hp = hero_hp; }
	
	public int getHero_sp() { return hero_sp; }
	public void setHero_sp(int hero_sp) { this.hero_sp = hero_sp; }
	
	public int getHero_bombs() { return hero_bombs; }
	public void setHero_bombs(int hero_bombs) {	this.hero_bombs = hero_bombs; }
	
	public int getOthers() { return others; }
	public void setOthers(int others) {	this.others = others; }
	
	public int getOther_min_hp() { return other_min_hp; }
	public void setOther_min_hp(int other_min_hp) { this.other_min_hp = other_min_hp; }
	
	public int getOther_max_hp() { return other_max_hp; }
	public void setOther_max_hp(int other_max_hp) { this.other_max_hp = other_max_hp; }
	
	public int getOther_pw() { return other_pw; }
	public void setOther_pw(int other_pw) {	this.other_pw = other_pw; }
	
	public int getOther_speed() { return other_speed; }
	public void setOther_speed(int other_speed) { this.other_speed = other_speed; }
	
	public int getOther_interval() { return other_interval; }
	public void setOther_interval(int other_interval) {	this.other_interval = other_interval; }
	
	public int getOther_kinds() { return other_kinds; }
	public void setOther_kinds(int other_kinds) { this.other_kinds = other_kinds; }
	
	public int getBoss() { return boss; }
	public void setBoss(int boss) { this.boss = boss; }
	
	public int getBoss_kind() {	return boss_kind; }
	public void setBoss_kind(int boss_kind) { this.boss_kind = boss_kind; }
	
	public int getBoss_hp() { return boss_hp; }
	public void setBoss_hp(int boss_hp) { this.boss_hp = boss_hp; }

	public int getBoss_pw() { return boss_pw; }
	public void setBoss_pw(int boss_pw) { this.boss_pw = boss_pw; }
	
	public int getBoss_speed() { return boss_speed; }
	public void setBoss_speed(int boss_speed) {	this.boss_speed = boss_speed; }	
}
