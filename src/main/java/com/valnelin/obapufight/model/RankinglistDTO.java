/*
 * Carries one entry of the ranking list with a getter and setter per field: the player's id, name
 * and nation, the category, the score with the stage, hp, power and speed it was reached with, and
 * the rank. A row with see_more true stands for the "see more" entry instead of a player.
 */
package com.valnelin.obapufight.model;

/**
 * One row of the ranking list, or the "see more" row when see_more is true.
 */
public class RankinglistDTO {
	private String cs_id;
	private int category;
	private String usrnm;
	private String nation;
	private int score;
	private int stage;
	private int hp;
	private int power;
	private int speed;
	/**
	 * The rank is kept as given, apart from the score, so the list shows the position it was sent
	 * with.
	 */
	private int rank;
	/**
	 * When true the other fields are not needed; left unset they keep Java's defaults, null for
	 * strings and 0 for numbers.
	 */
	private boolean see_more;

	public String getCs_id() { return cs_id; }
	public void setCs_id(String cs_id) { this.cs_id = cs_id; }

	public int getCategory() { return category; }
	public void setCategory(int category) { this.category = category; }

	public String getUsrnm() { return usrnm; }
	public void setUsrnm(String usrnm) { this.usrnm = usrnm; }

	public String getNation() { return nation; }
	public void setNation(String nation) { this.nation = nation; }

	public int getScore() { return score; }
	public void setScore(int score) { this.score = score; }

	public int getStage() { return stage; }
	public void setStage(int stage) { this.stage = stage; }

	public int getHp() { return hp; }
	public void setHp(int hp) { this.hp = hp; }

	public int getPower() { return power; }
	public void setPower(int power) { this.power = power; }

	public int getSpeed() { return speed; }
	public void setSpeed(int speed) { this.speed = speed; }

	public int getRank() { return rank; }
	public void setRank(int rank) { this.rank = rank; }

	public boolean isSee_more() { return see_more; }
	public void setSee_more(boolean see_more) { this.see_more = see_more; }
}
