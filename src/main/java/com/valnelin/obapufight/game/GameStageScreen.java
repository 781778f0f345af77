/*
 * Runs one fighting stage. The constructor reads stage counts and stats from stageDTO and the
 * player's stats from Settings, then builds the hero, a pool of at most five Others, one
 * underboss, two dropped weapons and the HUD, and wires listeners that turn fighter events into
 * sounds, score and counters. Each frame, update refreshes the HUD and a state handler (0 ready, 1
 * running, 2 paused, 3 level end, 4 game over) reads touches and moves things, and present draws
 * in layers. Others are recycled until the stage total is spent, then underbosses follow one after
 * another. saveState and restoreState share the same JSON keys.
 */
package com.valnelin.obapufight.game;

import android.content.Context;
import android.os.Vibrator;

import com.valnelin.framework.Game;
import com.valnelin.framework.Input;
import com.valnelin.framework.gl.Texture;
import com.valnelin.framework.gl.TextureRegion;
import com.valnelin.framework.math.OverlapTester;
import com.valnelin.framework.math.Rectangle;
import com.valnelin.framework.math.Vector2;
import com.valnelin.obapufight.Settings;
import com.valnelin.obapufight.game.items.ButtonAttackN;
import com.valnelin.obapufight.game.items.ButtonAttackS;
import com.valnelin.obapufight.game.items.ButtonDefence;
import com.valnelin.obapufight.game.items.ButtonHome;
import com.valnelin.obapufight.game.items.ButtonMoveL;
import com.valnelin.obapufight.game.items.ButtonMoveR;
import com.valnelin.obapufight.game.items.ButtonPause;
import com.valnelin.obapufight.game.items.ButtonResult;
import com.valnelin.obapufight.game.items.ButtonReturn;
import com.valnelin.obapufight.game.items.ButtonStart;
import com.valnelin.obapufight.game.items.ButtonWeapon;
import com.valnelin.obapufight.game.items.Bystander;
import com.valnelin.obapufight.game.items.DelayAlpha;
import com.valnelin.obapufight.game.items.DelayStart;
import com.valnelin.obapufight.game.items.DelayTime;
import com.valnelin.obapufight.game.items.DropWeapon;
import com.valnelin.obapufight.game.items.Fighter;
import com.valnelin.obapufight.game.items.Gauge;
import com.valnelin.obapufight.game.items.Hero;
import com.valnelin.obapufight.game.items.Num;
import com.valnelin.obapufight.game.items.Other;
import com.valnelin.obapufight.game.items.Photo;
import com.valnelin.obapufight.game.items.RiseItem;
import com.valnelin.obapufight.game.items.Shake;
import com.valnelin.obapufight.game.items.TextDamage;
import com.valnelin.obapufight.game.items.TextGameover;
import com.valnelin.obapufight.game.items.TextMonster;
import com.valnelin.obapufight.game.items.TextProperty;
import com.valnelin.obapufight.game.items.TextScore;
import com.valnelin.obapufight.game.items.TextStageClear;
import com.valnelin.obapufight.game.items.TextStageL;
import com.valnelin.obapufight.game.items.TextStageS;
import com.valnelin.obapufight.game.items.Underboss;
import com.valnelin.obapufight.model.StageDAO;
import com.valnelin.obapufight.model.StageScore;
import com.valnelin.obapufight.util.CommonUtil;

import java.util.ArrayList;
import java.util.List;

import javax.microedition.khronos.opengles.GL10;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * Fields such as state, playTime, stageDTO, stage_no, need_save, guiCam, touchPoint, batcher and
 * alphaBatcher are not declared here and come from the superclass chain.
 */
public class GameStageScreen extends BaseGameScreen {
    /**
     * Last countdown second seen by updateReady. A change plays a tick, and present draws this
     * digit while it is above zero.
     */
    int ready_sec=0;
    /**
     * Pattern passed with vibrator to assets.vibration each time the hero lands a hit.
     */
    long[] vibrator_pattern={100,50};
    /**
     * Spawn bookkeeping for Others: the total comes from the stage, entry counts Others that were
     * given a spawn, and end counts recycles. The constructor overwrites the 100 defaults.
     */
    private int others_total=100,others_entry=0,others_end=0;
    /**
     * The same bookkeeping for underbosses. boss_entry is already 1 when the constructor finishes,
     * because the first underboss is built there.
     */
    private int boss_total=100,boss_entry=0,boss_end=0;
    /**
     * Grows from defeated fighters' HP capacities and from collected items. It goes into
     * StageScore and to the result screen.
     */
    private long score=0;
    /**
     * Settings values at stage start, or from a restored save. resultStage subtracts them from the
     * Settings that saveStage writes, to report the gains.
     */
    private int hero_health=0,hero_power=0,hero_Speed=0;//stored value

    /**
     * hunt_count counts defeated Others of index 0 and boss_count counts defeated underbosses.
     * Both are passed to the result screen.
     */
    private int hunt_count=0,boss_count=0;//achievement
    /**
     * Set when one special attack ends more than four Others at once. With a pool of at most five,
     * that means all five.
     */
    private boolean ach_lethal=false;
    /**
     * Set when one of the hero's weapon drops ends more than four Others.
     */
    private boolean ach_weapon=false;

    Assets assets;
    Photo photo;
    Gauge hpGauge,spGauge;
    TextProperty txtPower,txtSpeed;
    ButtonAttackN btnAttackN;
    ButtonAttackS btnAttackS;
    ButtonDefence btnDefence;
    ButtonMoveL btnMoveL;
    ButtonMoveR btnMoveR;
    Bystander bystander;
    Fighter.FighterListener heroListener;
    Hero hero;
    /**
     * Upper bound on how many Other objects exist. Defeated ones are re-initialised rather than
     * replaced by new objects.
     */
    private static final int OTHERS_NUM=5;
    Fighter.FighterListener otherListener;
    List<Other> others;
    Shake shake;
    ButtonWeapon btnWeapon;
    DropWeapon.DropWeaponListener dropHeroWeaponListener;
    DropWeapon dropHeroWeapon;
    TextStageS textStageS;
    TextMonster textMonster;
    TextScore textScore;
    ButtonHome btnHome;
    ButtonPause btnPause;
    TextStageL textStageL;
    ButtonStart btnStart;
    TextGameover textGameover;
    ButtonReturn btnReturn;
    DelayStart readyTime;
    TextStageClear txtStageClear;
    ButtonResult btnResult;
    DelayTime resultTime;
    Fighter.FighterListener underbossListener;
    Underboss underboss;
    DropWeapon.DropWeaponListener dropUnderbossWeaponListener;
    DropWeapon dropUnderbossWeapon;

    DelayAlpha hpAlpha;
    DelayAlpha spAlpha;
    DelayAlpha bombAlpha;
    DelayAlpha photoAlpha;

    /**
     * Fetched from the system service and handed to assets.vibration when the hero lands a hit.
     */
    Vibrator vibrator;

    /**
     * restore true reloads the saved hero, Others, underboss, drops, score, state and counters after
     * everything is built.
     */
    public GameStageScreen(Game game, final int stage, boolean restore) {
        super(game);

        // Everything below that reads stageDTO relies on setStageNo having selected this stage
        // first.
        setStageNo(stage);
        others_total=stageDTO.getOthers();
        boss_total=stageDTO.getBoss();
        // Starting in ready makes updateReady run the countdown before play. restoreState can
        // overwrite this value later.
        state=0;//ready
        playTime=0;

		/*logic*/
        hero_health=Settings.getHealth();
        // Snapshots of Settings taken before the stage changes anything, kept for the gain figures
        // in resultStage.
        hero_power=Settings.getPower();
        hero_Speed=Settings.getSpeed();

		/*graphics*/
        assets=new Assets(glGame);

        // HUD widgets. The property texts and the normal attack button take the current power and
        // speed, so they start in step with the hero.
        photo=new Photo();
        hpGauge=new Gauge(0);
        spGauge=new Gauge(1);
        txtPower=new TextProperty(0,Settings.getPower());
        txtSpeed=new TextProperty(1,Settings.getSpeed());
        btnAttackN=new ButtonAttackN(Settings.getSpeed());
        btnAttackS=new ButtonAttackS();
        btnDefence=new ButtonDefence();
        btnMoveL=new ButtonMoveL();
        btnMoveR=new ButtonMoveR();
        bystander=new Bystander(Settings.character);
		/*character*/
        heroListener=new Fighter.FighterListener() {
            // heroListener reacts to hero events. Like the other listeners, it uses fields
            // assigned further down (shake, hpAlpha, btnAttackN, vibrator, hero), so it relies on
            // being called only after the constructor has finished.
            @Override
            public void attack() {
                assets.playSound(assets.attackHeroSound);
            }

            @Override
            public void defence() {
            }

            @Override
            public void hit() {
                // Only the hero's landed hits vibrate the device.
                assets.playSound(assets.hitSound);
                assets.vibration(vibrator, vibrator_pattern);
            }

            @Override
            public void damage() {
                assets.playSound(assets.hitHeroSound);
            }

            @Override
            public void special() {
                assets.playSound(assets.hadoukenSound);
                // A special attack shakes the whole view, through the camera offset that present
                // applies.
                shake.start();
            }

            @Override
            public void end(Fighter other) {
                assets.playSound(assets.endHeroSound);
            }

            @Override
            public void recycle(Fighter other) {
                // Game over is set here in recycle, while end only plays a sound.
                state=4;//game over
                assets.playSound(assets.gameoverSound);
            }
            @Override
            public void getItem(int id, int amount) {
                // Item ids map to a flash and a score bonus: 0 and 3 flash the HP bar, 1 the SP
                // bar, 2 the bomb button, and 4 and 5 the photo. Ids outside 0 to 5 do nothing.
                switch (id) {
                    case 0:
                    case 3:
                        hpAlpha.start();
                        assets.playSound(assets.itemHpSound);

                        // Only positive amounts add score. Zero or negative amounts still flash
                        // and play the sound.
                        if(amount>0){
                            score+=amount;
                        }
                        break;
                    case 1:
                        spAlpha.start();
                        assets.playSound(assets.itemSpSound);
                        if(amount>0){
                            score+=amount;
                        }
                        break;
                    case 2:
                        bombAlpha.start();
                        assets.playSound(assets.itemSpSound);
                        if(amount>0){
                            // Bomb items score fifteen per unit, so an amount of 2 adds 30.
                            score+=amount*15;
                        }
                        break;
                    case 4:
                    case 5:
                        photoAlpha.start();
                        assets.playSound(assets.itemSpSound);
                        // The attack button's cool time is taken again from hero.getSpeed() when
                        // these items are collected, so the button follows the hero's speed at
                        // that moment.
                        btnAttackN.setCool_time(hero.getSpeed());
                        if(amount>0){
                            score+=amount*10;
                        }
                        break;
                }
            }
        };
        // HP and SP scale the stage base by health per thousand, then multiply by ten, and integer
        // division truncates first. Base HP 500 with health 300 gives 500*300/1000 = 150, times 10
        // = 1500. Base 123 with health 45 gives 5535/1000 = 5, so 50.
        hero=new Hero(heroListener,
                (stageDTO.getHero_hp()*Settings.getHealth()/1000)*10,
                (stageDTO.getHero_sp()*Settings.getHealth()/1000)*10,
                stageDTO.getHero_bombs(),
                Settings.getHealth(),
                Settings.getPower(),
                Settings.getSpeed(),
                stage);
        // otherListener scores each defeat and recycles the Other into the next spawn while the
        // stage total lasts.
        otherListener=new Fighter.FighterListener() {
            @Override
            public void attack() {
                assets.playSound(assets.attackOtherSound);
            }

            @Override
            public void defence() {
            }

            @Override
            public void hit() {
                assets.playSound(assets.hitSound);
            }

            @Override
            public void damage() {
                assets.playSound(assets.hitOtherSound);
            }

            @Override
            public void special() {
            }

            @Override
            public void end(Fighter other) {
                ((Other)other).initItem();
                // Each defeat scores the Other's HP capacity, after initItem has prepared its
                // drop.
                score+=other.getHpCapacity();
                // The end sound is picked by the Other's index, so endOtherSound needs an entry
                // for every index in use.
                assets.playSound(assets.endOtherSound[ ((Other)other).getIndex()]);
                // Only Others of index 0 count toward hunt_count.
                if(((Other)other).getIndex()==0)hunt_count++;

            }

            @Override
            public void recycle(Fighter other) {
                // Counts every recycle. This count drives the monster counter and the underboss
                // trigger.
                others_end++;
                textMonster.setNumbers(others_end+boss_end);
                // While the stage total is not spent, the same object is reused with a new entry
                // time, random HP and the stage power instead of being replaced.
                if(others_entry<others_total){
                    ((Other)other).init(otherEntry_time(),otherRandomHp(),otherRandomPower());
                    others_entry++;
                }
                CommonUtil.logMessage("others_entry : "+others_entry);
                CommonUtil.logMessage("otherListener::others_end : "+others_end);
                // Once recycles reach the stage's Others count and the stage has bosses, the
                // underboss is shown and the music switches.
                if(others_end>=stageDTO.getOthers()){
                    if(stageDTO.getBoss()>0){
                        showUnderboss();
                        CommonUtil.logMessage("underboss.show()");
                    }
                }
            }
            @Override
            public void getItem(int id, int amount) {
            }
        };

        // The pool size is the smaller of OTHERS_NUM and the stage count, so a stage with 3 Others
        // builds 3 and a stage with 20 builds 5.
        int others_num=OTHERS_NUM;
        if(others_num>stageDTO.getOthers())others_num=stageDTO.getOthers();
        others=new ArrayList<Other>(others_num);

        // Each new Other takes its entry time from those already in the list, so spawns are
        // staggered. The first one sees an empty list and gets 0.
        for(int i=0;i<others_num;i++){
            others.add(new Other(otherListener,hero,otherEntry_time(), stageDTO.getOther_min_hp(),stageDTO.getOther_pw(),stageDTO.getOther_speed(),stageDTO.getOther_kinds()));
            others_entry++;
        }

        // Shared by special attacks and both weapon drops. present offsets the camera by its
        // position.
        shake=new Shake(0.5f);

        btnWeapon=new ButtonWeapon();
        // When the hero's dropped weapon lands, every Other whose bounds overlap the landing
        // rectangle loses the hero's weapon power, shown or not. The underboss is treated the same
        // way.
        dropHeroWeaponListener=new DropWeapon.DropWeaponListener() {
            @Override
            public void end(Rectangle target) {
                int end_count=0;
                for(Other other: others){
                    if(OverlapTester.overlapRectangles(other.bounds, target)){
                        if(other.downHP(hero.getWeaponPower())){
                            end_count++;
                        }
                    }
                }//end for others
                // More than four Others ended by a single drop earns the weapon achievement.
                if(end_count>4){
                    ach_weapon=true;
                }
                if(OverlapTester.overlapRectangles(underboss.bounds, target)){
                    underboss.downHP(hero.getWeaponPower());
                }
                shake.start();
            }};
        dropHeroWeapon=new DropWeapon(dropHeroWeaponListener, Settings.character,0);

        textStageS=new TextStageS(stage);
        // The monster counter's total is Others plus bosses. Recycles and restoreState update the
        // cleared count.
        textMonster=new TextMonster(stageDTO.getOthers()+stageDTO.getBoss());
        textScore=new TextScore(score);
        btnHome=new ButtonHome();
        btnPause=new ButtonPause();
        textStageL=new TextStageL(stage);
        btnStart=new ButtonStart();
        textGameover=new TextGameover();
        btnReturn=new ButtonReturn();
        // Countdown run by updateReady, whose remaining seconds are shown as digits. resultTime
        // below delays the switch to level end in updateRunning.
        readyTime=new DelayStart(3);
        txtStageClear=new TextStageClear();
        btnResult=new ButtonResult();
        resultTime=new DelayTime(3);

        // The underboss attacks by dropping a weapon at the hero's position. Each defeat scores
        // its HP capacity, and each recycle brings in the next boss until boss_total is reached.
        underbossListener=new Fighter.FighterListener() {
            @Override
            public void attack() {
                assets.playSound(assets.weaponUnderbossSound);
                // dropUnderbossWeapon is assigned further down. This runs only when the underboss
                // attacks, which is after construction.
                dropUnderbossWeapon.init(hero.position);
            }

            @Override
            public void defence() {
                assets.playSound(assets.moveUnderbossSound);
            }

            @Override
            public void hit() {
                assets.playSound(assets.hitSound);
            }

            @Override
            public void damage() {
                assets.playSound(assets.hitOtherSound);
            }

            @Override
            public void special() {
            }

            @Override
            public void end(Fighter other) {
                ((Underboss)other).initItem();
                score+=other.getHpCapacity();
                assets.playSound(assets.endUnderbossSound);
                boss_count++;
            }

            @Override
            public void recycle(Fighter other) {
                boss_end++;
                textMonster.setNumbers(others_end+boss_end);
                // boss_entry already counts the first underboss. With boss_total 3, this
                // re-initialises and shows it twice more, and the boss condition in updateRunning
                // is met after three recycles.
                if(boss_entry<boss_total){
                    ((Underboss)other).init();
                    showUnderboss();
                    boss_entry++;
                }
            }
            @Override
            public void getItem(int id, int amount) {
            }
        };
        // The first argument is the Others interval divided by ten, the same scaling
        // otherEntry_time uses. An interval of 30 gives 3.0.
        underboss=new Underboss(underbossListener,hero,stageDTO.getOther_interval()/10f,
                stageDTO.getBoss_hp(),stageDTO.getBoss_pw(),stageDTO.getBoss_speed(),stageDTO.getStage_no(),stageDTO.getOther_pw());
        // Counts the underboss just built as the first entry, even though it is shown only once
        // the Others are done.
        boss_entry++;
        dropUnderbossWeaponListener=new DropWeapon.DropWeaponListener() {
            @Override
            public void end(Rectangle target) {
                CommonUtil.logMessage("dropUnderbossWeaponListener::end");
                if(OverlapTester.overlapRectangles(hero.bounds, target)){
                    // The hero loses the underboss's power only when the landing rectangle
                    // overlaps the hero's bounds. The sound and shake happen either way.
                    hero.downHP(underboss.getPower());
                }
                assets.playSound(assets.dropMissileSound);
                shake.start();
            }};
        // Built after underboss because it takes its delay from underboss.delayWeapon().
        dropUnderbossWeapon=new DropWeapon(dropUnderbossWeaponListener, 0,underboss.delayWeapon());

        // All four flashes start at once, so the gauges, bomb button and photo blink as the stage
        // opens.
        hpAlpha=new DelayAlpha(0.5f);
        spAlpha=new DelayAlpha(0.5f);
        bombAlpha=new DelayAlpha(0.5f);
        photoAlpha=new DelayAlpha(0.5f);
        hpAlpha.start();
        spAlpha.start();
        bombAlpha.start();
        photoAlpha.start();

        vibrator=(Vibrator)glGame.getSystemService(Context.VIBRATOR_SERVICE);

        // Restoring last lets the saved values overwrite the fresh objects and counters built
        // above.
        if(restore)
            restoreState();
    }

    /**
     * Shows the underboss and restarts the music. playMusic then picks the underboss track,
     * because the Others count has been reached by the time this is called.
     */
    private void showUnderboss(){
        underboss.show();
        Assets.stopMusic();
        playMusic();
    }
    /**
     * Schedules a spawn after the latest entry time among Others that have not ended, plus the
     * stage interval over ten and a random fraction below one. With a latest time of 3.5 and an
     * interval of 20, the result lies between 5.5 and 6.5. When every Other has ended, or the list
     * is empty, it returns 0.
     */
    private float otherEntry_time(){
        float entry_time=0;
        int end_count=0;
        for(Other other:others){
            if(other.getMotion()==Fighter.MOTION_END){//end
                end_count++;
            }else{
                float temp=other.getEntry_time();
                if( temp>entry_time )entry_time=temp;
            }
        }

        if(end_count<others.size()){
            entry_time+=stageDTO.getOther_interval()/10f+ Settings.rnd.nextFloat();
        }else{
            entry_time=0;
        }
        CommonUtil.logMessage("entry_time : "+entry_time);
        return entry_time;
    }
    /**
     * HP is drawn between the stage's minimum and maximum by Other.getRandomHp. The Others built
     * in the constructor start at the minimum instead.
     */
    private int otherRandomHp(){
        return Other.getRandomHp(stageDTO.getOther_min_hp(), stageDTO.getOther_max_hp());
    }
    /**
     * Power is the fixed stage value and is not randomised.
     */
    private int otherRandomPower(){
        return stageDTO.getOther_pw();
    }

    @Override
    protected Assets getAssets() {
        return assets;
    }

    /**
     * Picks the underboss track once the stage has bosses and the Others count is reached,
     * otherwise the normal track. It is used on resume, on unpause and when an underboss appears.
     */
    private void playMusic() {
        if(boss_total>0 && others_end>=stageDTO.getOthers()){
            assets.playMusicSound(assets.backgroundUnderboss);
        }else{
            assets.playMusicSound(assets.backgroundMusic);
        }
    }

    @Override
    public void resume() {
        super.resume();
        // If resume runs before assets is assigned, nothing is reloaded and no music starts.
        if(assets!=null){
            assets.reload();
            playMusic();
        }
    }
    /**
     * Refreshes the timers, the flashes, the score digits and the gauges from the hero on each
     * call. State-specific work happens in the update handlers below.
     */
    @Override
    public void update(float deltaTime) {
        super.update(deltaTime);
        textScore.update(deltaTime, score);
        readyTime.update(deltaTime);
        resultTime.update(deltaTime);
        hpAlpha.update(deltaTime);
        spAlpha.update(deltaTime);
        bombAlpha.update(deltaTime);
        photoAlpha.update(deltaTime);
        hpGauge.setNumbers(hero.getHp(), hero.getHpCapacity());
        spGauge.setNumbers(hero.getSp(), hero.getSpCapacity());
        txtPower.setNumbers(hero.getPower());
        txtSpeed.setNumbers(hero.getSpeed());
    }

    @Override
    public void updateReady(float deltaTime) {
        super.updateReady(deltaTime);
        // ready_sec starts at 0, so the first remaining second differs from it and ticks. A tick
        // plays on each change while the value is above zero.
        if(ready_sec!=readyTime.getRemainSecond()){
            ready_sec=readyTime.getRemainSecond();

            if(ready_sec>0){
                assets.playSound(assets.second1Sound,0.5f);
            }
        }
        // The countdown starts lazily on the first ready update. When it completes, the state
        // switches to running with a final sound.
        if (readyTime.isComplete()) {
            state = 1;//running
            assets.playSound(assets.second0Sound,0.5f);
        }else {
            if (!readyTime.isStarting())
                readyTime.start();
        }
    }

    @Override
    public void updateRunning(float deltaTime) {
        super.updateRunning(deltaTime);
        // Once every Other and every boss has been recycled, resultTime starts, and level end
        // (state 3) follows when it completes. Play continues in the meantime.
        if(others_end>=stageDTO.getOthers() && boss_end>=stageDTO.getBoss()){
            if (resultTime.isComplete()) {
                state = 3;//level end
                assets.playSound(assets.congratulationSound);
            }else if (!resultTime.isStarting())
                resultTime.start();
        }

        playTime+=deltaTime;

        List<Input.TouchEvent> touchEvents = game.getInput().getTouchEvents();
        game.getInput().getKeyEvents();

        int len = touchEvents.size();
        for(int i = 0; i < len; i++) {
            Input.TouchEvent event = touchEvents.get(i);

            // Touches are mapped into the camera's world coordinates, which the buttons and
            // fighters use.
            touchPoint.set(event.x, event.y);
            guiCam.touchToWorld(touchPoint);

            // Normal attacks are read only while the hero can attack. Defence, special, bomb and
            // item touches are read regardless.
            if(hero.attackable()){
                //attack N
                if(btnAttackN.click(event.type, touchPoint)){
                    Vector2 attack_point=hero.attack();
                    if(attack_point!=null){
                        boolean attack_result=false;
                        // A normal attack lands on the first shown Other it hits at most. The break
                        // stops it from hitting several.
                        for(Other other: others){
                            // The horizontal gap from the attack point to the hero is passed
                            // along; its sign tells which side of the hero the point lies on.
                            if( other.isVisible() && other.hit(attack_point,hero.position.x-attack_point.x,hero.getAttackPower()) ){
                                attack_result=true;
                                break;
                            }
                        }//end for others
                        // The underboss is tried only when no Other took the hit.
                        if(underboss.isVisible() && !attack_result &&
                                underboss.hit(attack_point,hero.position.x-attack_point.x,hero.getAttackPower()) ){
                        }
                    }
                }
            }
            //defence
            int defence_click=btnDefence.click(event.type, touchPoint);
            // A value of 1 turns defence on and 2 turns it off. Any other value leaves it
            // unchanged.
            switch(defence_click){
                case 1:
                    hero.defence(true);
                    break;
                case 2:
                    hero.defence(false);
                    break;
                default:
                    break;
            }
            //attack S
            if(btnAttackS.click(event.type, touchPoint, hero.getSp())){
                // A special with power above zero damages every Other and the underboss,
                // regardless of position or visibility.
                int power=hero.special();
                if(power>0){
                    int end_count=0;
                    for(Other other: others){
                        if( other.downHP(power) ){
                            end_count++;
                        }
                    }//end for others
                    if(end_count>4){
                        ach_lethal=true;
                    }
                    underboss.downHP(power);
                }
            }
            //bomb
            if(btnWeapon.click(event.type, touchPoint, hero.getBomb())){
                // hero.bomb() decides whether a bomb is used. Only then does the weapon drop at
                // the hero's x and width, with the sound chosen by character.
                if(hero.bomb()){
                    dropHeroWeapon.init(hero.position.x,hero.getWidth());
                    if(Settings.character==1){
                        assets.playSound(assets.dropBigPunchSound);
                    }else{
                        assets.playSound(assets.dropKnifeSound);
                    }
                }
            }
            // Rising items are tapped to collect them. Hidden ones are skipped.
            for(Other other:others){
                if(other.item.isVisible()){
                    other.item.click(event.type, touchPoint);
                }
            }
            if(underboss.item.isVisible()){
                underboss.item.click(event.type, touchPoint);
            }
            // Home and pause are checked for every touch, after the fight controls.
            clickHomePause(event.type, touchPoint);
        }//end for touchEvents

        // Movement and all fighter updates run once after the touch loop. Movement uses the move
        // buttons' held state rather than the touch events.
        hero.move(deltaTime, calculateInputAcceleration());
        bystander.update(deltaTime);
        btnAttackN.update(deltaTime);
        btnDefence.update(deltaTime, hero.getMotion());
        btnAttackS.update(deltaTime);
        hero.update(deltaTime);
        for(Other other: others){
            other.update(deltaTime);
        }//end for others
        underboss.update(deltaTime);
        shake.update(deltaTime);
        btnWeapon.update(deltaTime);
        dropHeroWeapon.update(deltaTime);
        dropUnderbossWeapon.update(deltaTime);
    }

    /**
     * Shared by the running and paused states. Home posts message 4 to glGame's mHandler. Pause
     * toggles between states 2 and 1, stopping or resuming the music.
     */
    private void clickHomePause(int type, Vector2 touchPoint){
        if( btnHome.click(type, touchPoint)){
            getAssets().playSound(getAssets().clickSound);
            glGame.mHandler.sendEmptyMessage(4);
        }
        if( btnPause.click(type, touchPoint)){
            getAssets().playSound(getAssets().clickSound);
            if(state== 2){//paused
                state= 1;
                playMusic();
            }else{
                state= 2;
                Assets.stopMusic();
            }
        }
    }
    //---------------------------------------------------------------------
    @Override
    public void updatePaused() {
        // While paused, only home and pause respond, and nothing moves.
        super.updatePaused();
        List<Input.TouchEvent> touchEvents = game.getInput().getTouchEvents();
        game.getInput().getKeyEvents();
        int len = touchEvents.size();
        for(int i = 0; i < len; i++) {
            Input.TouchEvent event = touchEvents.get(i);
            touchPoint.set(event.x, event.y);
            guiCam.touchToWorld(touchPoint);
            clickHomePause(event.type, touchPoint);
        }
    }
    @Override
    public void updateGameOver(float deltaTime) {
        // Only the return button responds, posting message 6 to glGame's mHandler.
        super.updateGameOver(deltaTime);
        List<Input.TouchEvent> touchEvents = game.getInput().getTouchEvents();
        game.getInput().getKeyEvents();
        int len = touchEvents.size();
        for(int i = 0; i < len; i++) {
            Input.TouchEvent event = touchEvents.get(i);
            touchPoint.set(event.x, event.y);
            guiCam.touchToWorld(touchPoint);
            if( btnReturn.click(event.type, touchPoint)){
                getAssets().playSound(getAssets().clickSound);
                glGame.mHandler.sendEmptyMessage(6);
            }
        }
    }
    /**
     * Touching a move button drops a held defence, so the hero can walk.
     */
    private void moveButtonClick(){
        if( hero.getMotion()==Fighter.MOTION_DEFENSE )hero.defence(false);//release defence when moving
    }
    /**
     * Polls pointers 0 and 1 directly. Within a pointer, right wins over left, and pointer 1 wins
     * over pointer 0, because each later match overwrites accelX. With no button held, the result
     * is 0.
     */
    private float calculateInputAcceleration(){
        float accelX=0;
        for(int i = 0; i < 2; i++) {
            if(game.getInput().isTouchDown(i)){
                guiCam.touchToWorld(touchPoint.set(game.getInput().getTouchX(i), game.getInput().getTouchY(i)));
                if(btnMoveL.click(touchPoint)){
                    moveButtonClick();
                    accelX=btnMoveL.getMoveVelocity();
                }
                if(btnMoveR.click(touchPoint)){
                    moveButtonClick();
                    accelX=btnMoveR.getMoveVelocity();
                }
            }
        }

        // Both buttons receive the chosen value on every call, 0 included.
        btnMoveL.update(accelX);
        btnMoveR.update(accelX);
        return accelX;
    }

    @Override
    public void updateLevelEnd(float deltaTime) {
        // need_save makes the save happen once, on the first level-end frame, and saveStage clears
        // it. The save runs before result taps are read, so resultStage sees the updated Settings.
        super.updateLevelEnd(deltaTime);
        if(need_save){
            saveStage(stage_no);
        }
        List<Input.TouchEvent> touchEvents = game.getInput().getTouchEvents();
        game.getInput().getKeyEvents();

        int len = touchEvents.size();
        for(int i = 0; i < len; i++) {
            Input.TouchEvent event = touchEvents.get(i);
            touchPoint.set(event.x, event.y);
            guiCam.touchToWorld(touchPoint);
            //resultの遷移ボタンを押す。
            if (btnResult.click(event.type, touchPoint)) {
                getAssets().playSound(getAssets().clickSound);
                resultStage();
            }
        }
    }

    /**
     * Draws in layers, back to front: background, vehicle and bystander, weapon shadows, photo,
     * HUD, Others, underboss, hero, dropping weapons, hit effects and HP bars, buttons, then the
     * state overlay. Each texture needs its own batch, and alpha sprites need alphaBatcher, so
     * batcher is ended and restarted around them.
     */
    @Override
    public void present(float deltaTime) {
        super.present(deltaTime);
        GL10 gl = glGraphics.getGL();
        // The camera centre shifts by the shake offset, which moves the whole scene sideways while
        // a shake runs.
        guiCam.position.set( 400f+shake.position.x, 201f);
        guiCam.setViewportAndMatrices();

        gl.glEnable(GL10.GL_TEXTURE_2D);
        gl.glEnable(GL10.GL_BLEND);
        gl.glBlendFunc(GL10.GL_SRC_ALPHA,GL10.GL_ONE_MINUS_SRC_ALPHA);

        TextureRegion tmpRegion=null;
        batcher.beginBatch(getAssets().subs);
        //背景の描画
        batcher.drawSprite(400f, 201f,
                800f, 402f, getAssets().backgroundRegion);
        // The vehicle frame follows the bystander's state time. The bystander sprite is drawn over
        // it only when isBystander holds.
        tmpRegion=getAssets().vehicleAnimation.getKeyFrame(bystander.stateTime, 0);
        batcher.drawSprite(bystander.position.x, bystander.position.y,
                bystander.getWidth(), bystander.getHeight(), tmpRegion);
        if(bystander.isBystander()){
            batcher.drawSprite(bystander.position.x, bystander.position.y,
                    bystander.getWidth(), bystander.getHeight(), assets.bystanderRegion[bystander.getBystander()]);
        }

        // Called inside the subs batch, and both calls leave batcher open on subs. The underboss's
        // weapon passes character 0, so it always gets a shadow here.
        drawDropWeaponStep1(0, getAssets().underboss, dropUnderbossWeapon, getAssets().dropWeaponShadowRegion, getAssets().effectUnderbossWeaponRegion);
        drawDropWeaponStep1(Settings.character, getAssets().subs, dropHeroWeapon, getAssets().dropWeaponShadowRegion, getAssets().effectHeroWeaponRegion);

        // While flashing, the photo is drawn through alphaBatcher with the current alpha, and the
        // subs batch is ended and restarted around it.
        if(photoAlpha.isAlpha()){
            float alpha=photoAlpha.getShowAlpha();
            batcher.endBatch();
            alphaBatcher.beginBatch(getAssets().subs);
            alphaBatcher.drawSpriteWithAlpha(photo.position.x, photo.position.y,
                    Photo.WIDTH,Photo.HEIGHT, alpha, getAssets().photoRegion);
            alphaBatcher.endBatch();
            batcher.beginBatch(getAssets().subs);
        }else{
            batcher.drawSprite(photo.position.x, photo.position.y,
                    Photo.WIDTH,Photo.HEIGHT, getAssets().photoRegion);
        }
        batcher.endBatch();
        // The HUD uses the common texture, so the subs batch is ended first.
        batcher.beginBatch(getAssets().common);

        if(hpAlpha.isAlpha()){
            float alpha=hpAlpha.getShowAlpha();
            batcher.endBatch();
            alphaBatcher.beginBatch(getAssets().common);
            alphaBatcher.drawSpriteWithAlpha(hpGauge.getBarX(), hpGauge.position.y,
                    hpGauge.getBarW(),hpGauge.getBarHeight(), alpha, getAssets().hpBarRegion);
            alphaBatcher.endBatch();
            batcher.beginBatch(getAssets().common);
        }else{
            batcher.drawSprite(hpGauge.getBarX(), hpGauge.position.y,
                    hpGauge.getBarW(),hpGauge.getBarHeight(), getAssets().hpBarRegion);
        }
        // The frame is drawn after the bar, so it sits on top.
        batcher.drawSprite(hpGauge.position.x, hpGauge.position.y,
                Gauge.WIDTH,hpGauge.getBGHeight(), getAssets().hpBGRegion);
        // Draws the gauge as contains/capacities, from right to left.
        drawNumber(Gauge.NUMBER_X, hpGauge.getNumberY(), Gauge.TEXT_W, Gauge.TEXT_H, Gauge.NUMS,
                hpGauge.capacities, hpGauge.contains);

        if(spAlpha.isAlpha()){
            float alpha=spAlpha.getShowAlpha();
            batcher.endBatch();
            alphaBatcher.beginBatch(getAssets().common);
            alphaBatcher.drawSpriteWithAlpha(spGauge.getBarX(), spGauge.position.y,
                    spGauge.getBarW(),spGauge.getBarHeight(), alpha, getAssets().spBarRegion);
            alphaBatcher.endBatch();
            batcher.beginBatch(getAssets().common);
        }else{
            batcher.drawSprite(spGauge.getBarX(), spGauge.position.y,
                    spGauge.getBarW(),spGauge.getBarHeight(), getAssets().spBarRegion);
        }
        batcher.drawSprite(spGauge.position.x, spGauge.position.y,
                Gauge.WIDTH,spGauge.getBGHeight(), getAssets().spBGRegion);
        drawNumber(Gauge.NUMBER_X, spGauge.getNumberY(), Gauge.TEXT_W, Gauge.TEXT_H, Gauge.NUMS,
                spGauge.capacities, spGauge.contains);

        batcher.drawSprite(txtPower.position.x, txtPower.position.y,
                TextProperty.WIDTH,TextProperty.HEIGHT, getAssets().textPowerRegion);
        drawNumber(TextProperty.NUMBER_X, txtPower.getNumberY(), TextProperty.TEXT_W, TextProperty.TEXT_H, TextProperty.NUMS,
                txtPower.numbers);
        batcher.drawSprite(txtSpeed.position.x, txtSpeed.position.y,
                TextProperty.WIDTH,TextProperty.HEIGHT, getAssets().textSpeedRegion);
        drawNumber(TextProperty.NUMBER_X, txtSpeed.getNumberY(), TextProperty.TEXT_W, TextProperty.TEXT_H, TextProperty.NUMS,
                txtSpeed.numbers);

        // drawNumber returns the x just left of its last digit, so the stage label lands 34 units
        // left of it whatever the digit count.
        float textStageS_x=drawNumber(TextStageS.NUMBER_X, textStageS.position.y, TextStageS.TEXT_W, TextStageS.TEXT_H, TextStageS.NUMS,
                textStageS.numbers);
        batcher.drawSprite(textStageS_x-34f, textStageS.position.y,
                TextStageS.WIDTH,TextStageS.HEIGHT, getAssets().textStageSRegion);
        batcher.drawSprite(btnHome.position.x, btnHome.position.y,
                ButtonHome.WIDTH, ButtonHome.HEIGHT, getAssets().btnHomeRegion);
        tmpRegion=getAssets().btnPauseRegion;
        // While paused, the button shows the play icon.
        if(state== 2)tmpRegion=getAssets().btnPlayRegion;
        batcher.drawSprite(btnPause.position.x, btnPause.position.y,
                ButtonPause.WIDTH, ButtonPause.HEIGHT, tmpRegion);

        // The monster icon sits 15 units left of the leftmost digit.
        float textMonster_x=drawNumber(TextMonster.NUMBER_X, textMonster.position.y, TextMonster.TEXT_W, TextMonster.TEXT_H, TextMonster.NUMS,
                textMonster.totals,textMonster.clears);
        batcher.drawSprite(textMonster_x-15f, textMonster.position.y,
                TextMonster.WIDTH,TextMonster.HEIGHT, getAssets().iconMonsterRegion);

        batcher.drawSprite(textScore.position.x, textScore.position.y,
                TextScore.WIDTH, TextScore.HEIGHT, getAssets().textScoreSRegion);
        // Score digits run left to right from getFirstX, skipping hidden ones.
        float score_x=textScore.getFirstX();
        for(Num num : textScore.scores){
            if(num.isVisible()){
                batcher.drawSprite(score_x, TextScore.NUM_Y, TextScore.TEXT_W, TextScore.TEXT_H, getAssets().numScoreRegion[num.getNum()]);
                score_x+=TextScore.TEXT_W;
            }
        }

        // The quake effect is drawn on both sides of the hero. The second copy uses a negative
        // width to mirror it.
        if(hero.isEffectQuake()){
            batcher.drawSprite(hero.position.x-Hero.EFFECTQUAKE_X, Hero.EFFECTQUAKE_Y,
                    Hero.EFFECTQUAKE_W, Hero.EFFECTQUAKE_H,
                    getAssets().effectQuakeRegion);
            batcher.drawSprite(hero.position.x+Hero.EFFECTQUAKE_X, Hero.EFFECTQUAKE_Y,
                    -Hero.EFFECTQUAKE_W, Hero.EFFECTQUAKE_H,
                    getAssets().effectQuakeRegion);
        }
        // Fighters use per-index textures, so each one is drawn in its own batch.
        batcher.endBatch();

        int index;
        TextureRegion otherRegion=null;
        for(Other other: others){
            if(other.isVisible()){
                index=other.getIndex();
                otherRegion=null;
                // Motion picks the frame. A special attack reuses the stand frame, and a motion
                // not listed leaves the region null, so nothing is drawn.
                switch(other.getMotion()){
                    case Fighter.MOTION_STAND:
                    case Fighter.MOTION_SPECIAL_ATTACK:
                        otherRegion=getAssets().other_body_standRegion[index];
                        break;
                    case Fighter.MOTION_MOVE:
                        otherRegion =
                                getAssets().other_body_walkAnimation[index] .getKeyFrame(other.stateTime, 0);
                        break;
                    case Fighter.MOTION_NORMAL_ATTACK:
                        otherRegion =
                                getAssets().other_body_attackRegion[index][other.getAttackIndex()];
                        break;
                    case Fighter.MOTION_DEFENSE:
                        otherRegion =getAssets().other_body_defenseRegion[index];
                        break;
                    case Fighter.MOTION_NORMAL_HIT:
                    case Fighter.MOTION_SPECIAL_HIT:
                        otherRegion =getAssets().other_body_hitRegion[index];
                        break;
                    case Fighter.MOTION_END:
                        otherRegion =getAssets().other_body_endRegion[index];
                        break;
                }
                if(otherRegion!=null){

                    // Index 0 uses others2, 1 and 2 use others1, 3 and 4 use others3, 5 and 6 use
                    // others4, and any other index uses others5.
                    switch(index){
                        case 0:
                            batcher.beginBatch(getAssets().others2);
                            break;
                        case 1:
                        case 2:
                            batcher.beginBatch(getAssets().others1);
                            break;
                        case 3:
                        case 4:
                            batcher.beginBatch(getAssets().others3);
                            break;
                        case 5:
                        case 6:
                            batcher.beginBatch(getAssets().others4);
                            break;
                        default:
                            batcher.beginBatch(getAssets().others5);
                            break;
                    }
                    batcher.drawSprite(other.position.x, other.position.y,
                            other.getWidth(), Other.HEIGHT, otherRegion);
                    batcher.endBatch();
                }
            }
        }
        if( underboss.isVisible() ){
            TextureRegion underbossRegion=null;
            switch(underboss.getMotion()){
                case Fighter.MOTION_STAND:
                    underbossRegion=getAssets().underboss_standAnimation.
                            getKeyFrame(underboss.stateTime, 0);
                    break;
                case Fighter.MOTION_NORMAL_ATTACK:
                case Fighter.MOTION_SPECIAL_ATTACK:
                    underbossRegion=getAssets().underboss_attackRegion;
                    break;
                case Fighter.MOTION_DEFENSE:
                    underbossRegion =getAssets().underboss_defenseRegion;
                    break;
                case Fighter.MOTION_MOVE:
                    underbossRegion=getAssets().underboss_moveRegion;
                    break;
                case Fighter.MOTION_NORMAL_HIT:
                case Fighter.MOTION_SPECIAL_HIT:
                    underbossRegion=getAssets().underboss_hitRegion;
                    break;
                case Fighter.MOTION_END:
                    underbossRegion=getAssets().underboss_endRegion;
                    break;
            }
            if(underbossRegion!=null){
                // A moving underboss is drawn through alphaBatcher with getMoveAlpha. Other
                // motions are drawn solid.
                if(underboss.getMotion()==Fighter.MOTION_MOVE){//moving underboss fades
                    alphaBatcher.beginBatch(getAssets().underboss);
                    alphaBatcher.drawSpriteWithAlpha(underboss.position.x, underboss.position.y,
                            Underboss.WIDTH, Underboss.HEIGHT,underboss.getMoveAlpha(), underbossRegion);
                    alphaBatcher.endBatch();
                }else{
                    batcher.beginBatch(getAssets().underboss);
                    batcher.drawSprite(underboss.position.x, underboss.position.y,
                            Underboss.WIDTH, Underboss.HEIGHT,underbossRegion);
                    batcher.endBatch();
                }
            }
        }
        // The hero is drawn after the Others and the underboss, so it stays on top of them.
        tmpRegion=null;
        switch(hero.getMotion()){
            case Fighter.MOTION_STAND:
                tmpRegion=getAssets().character_standAnimation.getKeyFrame(hero.stateTime, 0);
                break;
            case Fighter.MOTION_MOVE:
                tmpRegion= getAssets().character_walkAnimation.getKeyFrame(hero.stateTime, 0);
                break;
            case Fighter.MOTION_NORMAL_ATTACK:
                tmpRegion=getAssets().character_attackRegion[hero.getAttackIndex()];
                break;
            case Fighter.MOTION_SPECIAL_ATTACK:
                tmpRegion=getAssets().character_powerRegion;
                break;
            case Fighter.MOTION_DEFENSE:
                tmpRegion =getAssets().character_defenseRegion;
                break;
            case Fighter.MOTION_NORMAL_HIT:
            case Fighter.MOTION_SPECIAL_HIT:
                tmpRegion =getAssets().character_hitRegion[hero.getHitRegion()];
                break;
            case Fighter.MOTION_END:
                tmpRegion =getAssets().character_endRegion;
                break;
        }
        if(tmpRegion!=null){
            batcher.beginBatch(getAssets().characters);
            batcher.drawSprite(hero.position.x, hero.position.y,
                    hero.getWidth(), Hero.HEIGHT,tmpRegion);
            batcher.endBatch();

            // During a normal attack, a power effect overlay is drawn over the body frame using
            // the hero's effect alpha.
            if(hero.getMotion()==Fighter.MOTION_NORMAL_ATTACK){//attack
                alphaBatcher.beginBatch(getAssets().characters);
                alphaBatcher.drawSpriteWithAlpha(hero.position.x, hero.position.y,
                        hero.getWidth(), Hero.HEIGHT,hero.getPower_effect_alpha(), getAssets().character_power_effectRegion[hero.getAttackIndex()]);
                alphaBatcher.endBatch();
            }
        }

        // Drawn after the fighters, so falling weapons cover them. Each call opens and closes its
        // own batch, so batcher must be ended at this point.
        drawDropWeaponStep2(0, getAssets().underboss, dropUnderbossWeapon,getAssets().dropUnderbossWeaponRegion,getAssets().effectUnderbossWeaponRegion);
        drawDropWeaponStep2(Settings.character, getAssets().subs, dropHeroWeapon, getAssets().dropHeroWeaponRegion, getAssets().effectHeroWeaponRegion);

        // Hit effects, damage numbers, HP bars, items and buttons share the common texture in one
        // batch.
        batcher.beginBatch(getAssets().common);

        // Damage digits appear only when isHit_result holds. The effect itself shows whenever
        // isHit_effect holds.
        if(hero.isHit_effect()){
            batcher.drawSprite(hero.hit_point.x, hero.hit_point.y,
                    hero.getEffectW(), Fighter.HIT_EFFECT_H, getAssets().effectAttackRegion[hero.getHitEffectRegion()]);
            if(hero.isHit_result()){
                drawDamageNumber(hero.damage,hero.hit_point);
            }
        }

        // HP bars show only for visible Others, while items and hit effects are checked on their
        // own flags.
        for(Other other: others){
            if(other.isVisible())
                drawHP(other.position.x,Other.HP_Y,Other.HP_BG_H,other.getHpW(),other.getHpCapacityW());
            if( other.item.isVisible() ){
                batcher.drawSprite(other.item.position.x,other.item.position.y,
                        RiseItem.WIDTH, RiseItem.HEIGHT, getAssets().riseItemRegion[ other.item.getItem()]);
            }
            if(other.isHit_effect()){
                batcher.drawSprite(other.hit_point.x, other.hit_point.y,
                        other.getEffectW(), Fighter.HIT_EFFECT_H, getAssets().effectAttackRegion[other.getHitEffectRegion()]);
                if(other.isHit_result()){
                    drawDamageNumber(other.damage, other.hit_point);
                }
            }
        }
        if(underboss.isVisible())
            drawHP(underboss.position.x,Underboss.HP_Y,Underboss.HP_BG_H,underboss.getHpW(),underboss.getHpCapacityW());
        if(underboss.item.isVisible()){
            batcher.drawSprite(underboss.item.position.x,underboss.item.position.y,
                    RiseItem.WIDTH, RiseItem.HEIGHT, getAssets().riseItemRegion[underboss.item.getItem()]);
        }
        if(underboss.isHit_effect()){
            batcher.drawSprite(underboss.hit_point.x, underboss.hit_point.y,
                    underboss.getEffectW(), Fighter.HIT_EFFECT_H, getAssets().effectAttackRegion[underboss.getHitEffectRegion()]);
            if(underboss.isHit_result()){
                drawDamageNumber(underboss.damage,underboss.hit_point);
            }
        }

        //player attack button
        batcher.drawSprite(btnAttackN.position.x, btnAttackN.position.y,
                btnAttackN.getWidth(), btnAttackN.getHeight(), getAssets().btnAttackNRegion);

        batcher.drawSprite(btnDefence.position.x, btnDefence.position.y,
                btnDefence.getWidth(), btnDefence.getHeight(), getAssets().btnDefenceRegion);

        // Whether the special and bomb buttons show depends on the hero's SP and bomb count,
        // passed to isVisible.
        if(btnAttackS.isVisible(hero.getSp())){
            batcher.drawSprite(btnAttackS.position.x, btnAttackS.position.y,
                    btnAttackS.getWidth(), btnAttackS.getHeight(), getAssets().btnAttackSRegion);
        }
        batcher.drawSprite(btnMoveL.position.x, btnMoveL.position.y,
                btnMoveL.getWidth(), btnMoveL.getHeight(), getAssets().btnLeftMoveRegion);
        batcher.drawSprite(btnMoveR.position.x, btnMoveR.position.y,
                btnMoveR.getWidth(), btnMoveR.getHeight(), getAssets().btnRightMoveRegion);
        // The bomb button lives on the subs texture, so the common batch is closed and reopened
        // around it in both the flashing and the solid branch.
        if(btnWeapon.isVisible(hero.getBomb())){
            if(bombAlpha.isAlpha()){
                float alpha=bombAlpha.getShowAlpha();
                batcher.endBatch();
                alphaBatcher.beginBatch(getAssets().subs);
                alphaBatcher.drawSpriteWithAlpha(btnWeapon.position.x, btnWeapon.position.y,
                        btnWeapon.getWidth(),btnWeapon.getHeight(), alpha, getAssets().btnWeaponRegion);
                alphaBatcher.endBatch();
                batcher.beginBatch(getAssets().common);
            }else{
                batcher.endBatch();
                batcher.beginBatch(getAssets().subs);
                batcher.drawSprite(btnWeapon.position.x, btnWeapon.position.y,
                        btnWeapon.getWidth(),btnWeapon.getHeight(), getAssets().btnWeaponRegion);
                batcher.endBatch();
                batcher.beginBatch(getAssets().common);
            }
            batcher.drawSprite(ButtonWeapon.X_X,ButtonWeapon.TEXT_Y,
                    ButtonWeapon.X_W,ButtonWeapon.X_H, getAssets().textXRegion);//bomb
            // The count glyph comes straight from numScoreRegion by bomb count, so one glyph is
            // drawn, and the count must lie within that array.
            batcher.drawSprite(ButtonWeapon.NUM_X,ButtonWeapon.TEXT_Y,
                    15f,21f, getAssets().numScoreRegion[hero.getBomb()]);
        }

        // Overlay per state: 0 shows the stage banner and countdown, 3 the clear text and result
        // button, 4 the game-over text and return button. Running and paused draw no overlay.
        switch (state) {
            case 0://ready
                batcher.drawSprite(textStageL.position.x, textStageL.position.y,
                        TextStageL.WIDTH,TextStageL.HEIGHT, getAssets().textStageLRegion);
                for(Num num : textStageL.numbers){
                    batcher.drawSprite(num.getX(), textStageL.position.y,
                            TextStageL.TEXT_W,TextStageL.TEXT_H, getAssets().numStageRegion[num.getNum()]);
                }
                // The countdown digit is hidden at zero. The tick that reaches completion switches
                // the state to running.
                if(ready_sec>0){
                    batcher.drawSprite(btnStart.position.x, btnStart.position.y,
                            98f,134f, getAssets().numStageRegion[ready_sec]);
                }
                break ;
            case 3://level end
                batcher.drawSprite(txtStageClear.position.x, txtStageClear.position.y,
                        TextStageClear.WIDTH, TextStageClear.HEIGHT, getAssets().textStageClearRegion);
                batcher.drawSprite(btnResult.position.x, btnResult.position.y,
                        btnResult.getWidth(), btnResult.getHeight(), getAssets().btnResultRegion);
                break;
            case 4://game over
                batcher.drawSprite(textGameover.position.x, textGameover.position.y,TextGameover.WIDTH,TextGameover.HEIGHT,
                        getAssets().textGameoverRegion);
                batcher.drawSprite(btnReturn.position.x, btnReturn.position.y,btnReturn.getWidth(),btnReturn.getHeight(),
                        getAssets().btnReturnRegion);
            default:
                break;
        }
        batcher.endBatch();
    }
    /**
     * Draws an enemy HP bar aligned to the left of its frame: the bar, a middle piece capacity-2
     * wide, and 5-unit left and right caps at the frame ends.
     */
    private void drawHP( float x,float y, float height ,float hp,float capacity){
        batcher.drawSprite(getHpX(x, hp, capacity),y,
                hp,height, getAssets().hpBarRegion);
        batcher.drawSprite(x,y,
                capacity-2,height, getAssets().otherHpBGRegion[1]);
        batcher.drawSprite(0+x-capacity/2f,y,
                5,height, getAssets().otherHpBGRegion[0]);
        batcher.drawSprite(x-1+capacity/2f,y,
                5,height, getAssets().otherHpBGRegion[2]);
    }
    /**
     * Returns the centre x that keeps the bar's left edge at x - capacity/2. For x 300, capacity
     * 60 and hp 30, the result is 285, so the bar spans 270 to 300.
     */
    private float getHpX(float x,float hp,float capacity){
        return x-capacity/2+hp/2;
    }

    /**
     * dropweapon draw 1: drop effect or shadow
     */
    private void drawDropWeaponStep1(int character,final Texture texture,DropWeapon dropWeapon, TextureRegion shadowRegion,TextureRegion effectRegion ){
        // Defaults to a shadow. Only character 2 while dropping replaces it with a full-height
        // effect column.
        boolean isDrawShadow=true;
        if(dropWeapon.isVisible()){
            if(dropWeapon.isDropping()){
                switch (character){
                    case 2:
                        batcher.endBatch();
                        batcher.beginBatch(texture);
                        // The column spans the whole 402-high view, centred at 201.
                        batcher.drawSprite(dropWeapon.position.x, 201f,
                                DropWeapon.WIDTH, 402f, effectRegion);
                        batcher.endBatch();
                        batcher.beginBatch(getAssets().subs);
                        isDrawShadow=false;
                        break;
                }
            }
            // Both branches end on a subs batch, so the caller can keep drawing to it.
            if(isDrawShadow){
                batcher.endBatch();
                batcher.beginBatch(getAssets().common);
                batcher.drawSprite(dropWeapon.position.x, DropWeapon.SHADOW_Y,
                        DropWeapon.SHADOW_W, DropWeapon.SHADOW_H, shadowRegion);
                batcher.endBatch();
                batcher.beginBatch(getAssets().subs);
            }
        }
    }
    /**
     * Opens and closes its own batch on texture. Character 1 draws the bullet frame and then the
     * gun frame at getEndY. Other characters draw an optional effect and then the weapon at its
     * current position.
     */
    private void drawDropWeaponStep2(int character,final Texture texture,DropWeapon dropWeapon, TextureRegion weaponRegion, TextureRegion effectRegion ){
        if(dropWeapon.isVisible()){
            batcher.beginBatch(texture);
            if(character==1){
                TextureRegion gunRegion=getAssets().gunHeroWeaponAnimation.getKeyFrame(dropWeapon.stateTime, 0);
                TextureRegion bulletRegion =
                        getAssets().bulletHeroWeaponAnimation.getKeyFrame(dropWeapon.stateTime, 0);
                if(bulletRegion!=null){
                    batcher.drawSprite(dropWeapon.position.x, dropWeapon.getEndY(),
                            DropWeapon.WIDTH, dropWeapon.getHeight(), bulletRegion);
                }
                if(gunRegion!=null){
                    batcher.drawSprite(dropWeapon.position.x, dropWeapon.getEndY(),
                            DropWeapon.WIDTH, dropWeapon.getHeight(), gunRegion);
                }
            }else{
                // Character 2's effect was already drawn as a column in step 1.
                if(character!=2){
                    if(dropWeapon.isEffect()){
                        batcher.drawSprite(dropWeapon.position.x, dropWeapon.position.y,
                                DropWeapon.WIDTH, dropWeapon.getHeight(), effectRegion);
                    }
                }
                batcher.drawSprite(dropWeapon.position.x, dropWeapon.position.y,
                        DropWeapon.WIDTH, dropWeapon.getHeight(), weaponRegion);
            }
            batcher.endBatch();
        }
    }
    /**
     * Draws capacities, then a slash, then contains, all moving left, so the result reads
     * contains/capacities: 80 of 120 shows as 80/120. Returns the x just left of the leftmost
     * glyph.
     */
    private float drawNumber(float ini_x,float ini_y, float text_w, float text_h, int nums,
                             List<Num> capacities, List<Num> contains ){
        float number_x=drawNumber(ini_x, ini_y, text_w, text_h, nums, capacities);
        batcher.drawSprite(number_x, ini_y, text_w, text_h, getAssets().textSlashRegion);
        number_x-=text_w;
        return drawNumber(number_x, ini_y, text_w, text_h, nums, contains);
    }
    private float drawNumber(float ini_x,float ini_y, float text_w, float text_h, int nums, List<Num> numbers ){
        float number_x=ini_x;
        // Index nums-1 ends up rightmost and index 0 leftmost. Hidden entries take no space, so
        // the visible digits stay packed against ini_x.
        for(int i=nums-1;i>-1;i--){
            Num num=numbers.get(i);
            if(num.isVisible()){
                batcher.drawSprite(number_x, ini_y, text_w, text_h, getAssets().numScoreRegion[num.getNum()]);
                number_x-=text_w;
            }
        }
        // The returned x is one glyph width left of the last digit drawn, ready for the next
        // glyph.
        return number_x;
    }
    /**
     * Damage digits go left to right from getFirstX for the hit point, at the hit point's height.
     */
    private float drawDamageNumber(TextDamage damage, Vector2 hit_point){
        float damage_x=damage.getFirstX(hit_point.x);
        for(Num num : damage.damages){
            if(num.isVisible()){
                batcher.drawSprite(damage_x, hit_point.y,
                        TextDamage.TEXT_W, TextDamage.TEXT_H, getAssets().numScoreRegion[num.getNum()]);
                damage_x+=TextDamage.TEXT_W;
            }
        }
        return damage_x;
    }

    @Override
    public void pause() {

    }

    @Override
    public void dispose() {

    }

    /**
     * Writes power-ups and the clear record once, storing health as the hero's HP capacity.
     * need_save is cleared at the end, so later level-end frames skip it.
     */
    private void saveStage(int stage){
        if(need_save){
            //ステージを保存
            Settings.stage=stage;
            //ここでパワーアップを保存する
            Settings.setHealth( hero.getHpCapacity());
            Settings.setPower(hero.getPower());
            Settings.setSpeed(hero.getSpeed());
            Settings.saveStatus();
            //ステージのクリア状態を保存
            StageScore stageScore=new StageScore(Settings.character,stage,score,
                    hero.getHp(),hero.getSp(),hero.getBomb(),hero.getHpCapacity());
            // The clear record is replaced only by a higher score sum.
            if( stageScore.getScoreSum()>stageDTO.getScore() ){
                StageDAO.clearStage(Settings.character,stage,stageScore.getScoreSum());
            }
            // The remaining bombs are written against the next stage number.
            StageDAO.updateBomb(Settings.character,stage+1,hero.getBomb());
            need_save=false;
        }
    }
    /**
     * Stops the music and rebuilds this stage from scratch.
     */
    public void againStage() {
        Assets.stopMusic();
        showStage(stage_no);
    }
    /**
     * Gains are the Settings written by saveStage minus the start snapshots. Health 100 at start
     * and an HP capacity of 120 stored at clear report +20.
     */
    public void resultStage() {
        ((GameActivity)glGame).showResultStage(stage_no,score,hero.getHp(),hero.getSp(),hero.getBomb(),hero.getHpCapacity(),
                (Settings.getHealth()-hero_health),
                (Settings.getPower()-hero_power),
                (Settings.getSpeed()-hero_Speed),
                hunt_count, boss_count, ach_lethal, ach_weapon);
    }
    /**
     * Posts message 1 to glGame's mHandler and swaps in a fresh screen with restore off.
     */
    public void showStage(int stage) {
        glGame.mHandler.sendEmptyMessage(1);
        game.setScreen(GameActivity.getStageScreen(game, stage, false));
    }

    /**
     * The keys must match restoreState.
     */
    @Override
    public void saveState(JSONObject js) throws Exception {
        // Each key here is read back by restoreState. Stage totals are not written, because the
        // constructor rebuilds them from the stage number.
        js.put("hero",hero.saveState());
        js.put("hero_health",hero_health);
        js.put("hero_power",hero_power);
        js.put("hero_Speed",hero_Speed);
        JSONArray rset=new JSONArray();
        for(Other other : others){
            rset.put(other.saveState());
        }
        js.put("others",rset);
        js.put("underboss",underboss.saveState());
        js.put("dropHeroWeapon",dropHeroWeapon.saveState());
        js.put("dropUnderbossWeapon",dropUnderbossWeapon.saveState());
        js.put("score",score);
        js.put("state",state);
        js.put("others_entry",others_entry);
        js.put("others_end",others_end);
        js.put("boss_entry",boss_entry);
        js.put("boss_end",boss_end);
        js.put("hunt_count",hunt_count);
        js.put("boss_count",boss_count);
        js.put("ach_lethal",ach_lethal);
        js.put("ach_weapon",ach_weapon);
    }

    @Override
    public void restoreState(JSONObject js) throws Exception {
        // A null object leaves the freshly built stage as it is.
        if(js==null)return;
        hero.restoreState(js.getJSONObject("hero"));
        hero_health=js.getInt("hero_health");
        hero_power=js.getInt("hero_power");
        hero_Speed=js.getInt("hero_Speed");
        JSONArray rset=js.getJSONArray("others");
        int i=0;
        // Others are restored by position. Extra saved entries are ignored, and pool members
        // beyond the saved array keep their fresh state.
        for(Other other : others){
            if(i<rset.length()){
                other.restoreState(rset.getJSONObject(i));
            }
            i++;
        }
        underboss.restoreState(js.getJSONObject("underboss"));
        dropHeroWeapon.restoreState(js.getJSONObject("dropHeroWeapon"));
        dropUnderbossWeapon.restoreState(js.getJSONObject("dropUnderbossWeapon"));
        score=js.getLong("score");
        state=js.getInt("state");
        others_entry=js.getInt("others_entry");
        others_end=js.getInt("others_end");
        boss_entry=js.getInt("boss_entry");
        boss_end=js.getInt("boss_end");
        hunt_count=js.getInt("hunt_count");
        boss_count=js.getInt("boss_count");
        ach_lethal=js.getBoolean("ach_lethal");
        ach_weapon=js.getBoolean("ach_weapon");
        // The monster counter is otherwise updated only in recycle callbacks, so it is refreshed
        // here from the restored counts.
        textMonster.setNumbers(others_end+boss_end);
    }

}
