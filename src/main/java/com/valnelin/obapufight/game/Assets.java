/*
 * Loads every texture sheet, cuts it into fixed pixel rectangles and Animation objects, and opens
 * the music and sound effects, storing all of them in public fields that the rest of the game
 * reads directly. The choice of sheets, rectangles and dying sounds depends on Settings.character,
 * and the button and label rectangles depend on the Settings language checks. These values are
 * read only while load runs, so they must be set before the constructor is called; changing them
 * later has no effect until load runs again. reload asks the same nine textures to reload without
 * re-cutting any regions. The play, pause, stop and vibration helpers do nothing unless the
 * matching Settings flag is on, and the static bgm field lets pauseMusic and stopMusic reach the
 * last track started.
 */
package com.valnelin.obapufight.game;

import android.os.Vibrator;

import com.valnelin.framework.Music;
import com.valnelin.framework.Sound;
import com.valnelin.framework.gl.Animation;
import com.valnelin.framework.gl.Texture;
import com.valnelin.framework.gl.TextureRegion;
import com.valnelin.framework.impl.GLGame;
import com.valnelin.obapufight.Settings;

/**
 * Holds all loaded assets as public fields with no getters, so any caller may read or overwrite
 * them; every field except bgm belongs to the instance that load filled.
 */
public class Assets {
    /**
     * Last Music started by playMusic or playMusicSound while its flag was on. It stays null until
     * then. It is static, so every Assets instance and the static pauseMusic and stopMusic share
     * one value.
     */
    public static Music bgm;

    /**
     * Frame time given to the two-frame standing Animations of the hero and the underboss; its
     * unit is whatever Animation uses for its state time.
     */
    public final static float STANDING_DURATION = 0.25f;
    /**
     * Frame time for every two-frame walking Animation: the hero's and each of the nine opponent
     * slots.
     */
    public final static float WALKING_DURATION = 0.2f;
    /**
     * Texture sheets created in load; reload calls reload on these eight and on underboss, so any
     * new sheet added here also has to be added there.
     */
    public Texture characters, others1, others2, others3, others4, others5, common, subs;
    public Texture underboss;
    /**
     * Sizes every per-opponent array and endOtherSound. load assigns indices 0 to 8 by hand, so
     * raising this value leaves the new slots null until load fills them.
     */
    public final static int OTHER_NUM = 9;

    /**
     * Four attack frames cut from the hero sheet. Like every hero cell they are 250 by 204 pixels,
     * set on a 254-pixel column pitch.
     */
    public TextureRegion[] character_attackRegion = new TextureRegion[4];
    public TextureRegion[] character_hitRegion = new TextureRegion[2];
    public TextureRegion character_defenseRegion;
    public TextureRegion character_powerRegion;
    public TextureRegion character_endRegion;
    /**
     * Four effect frames in a two-by-two block of the hero sheet. Its rows start at y 629 and 820,
     * not on the 208/418/628 rows that the other hero cells use.
     */
    public TextureRegion[] character_power_effectRegion = new TextureRegion[4];

    /**
     * Per-opponent arrays indexed 0 to 8. Slot 0 comes from others2, slots 1 and 2 from others1, 3
     * and 4 from others3, 5 and 6 from others4, and 7 and 8 from others5. Each slot uses 240 by
     * 224 cells.
     */
    public TextureRegion[] other_body_standRegion = new TextureRegion[OTHER_NUM];
    public Animation[] other_body_walkAnimation = new Animation[OTHER_NUM];
    /**
     * Two attack frames per opponent slot. The second index is 0 or 1, and 0 sits on the slot's
     * first row while 1 starts its second row.
     */
    public TextureRegion[][] other_body_attackRegion = new TextureRegion[OTHER_NUM][2];
    public TextureRegion[] other_body_defenseRegion = new TextureRegion[OTHER_NUM];
    public TextureRegion[] other_body_hitRegion = new TextureRegion[OTHER_NUM];
    public TextureRegion[] other_body_endRegion = new TextureRegion[OTHER_NUM];
    /**
     * Four regions from the subs sheet. With character 1 the last entry is 102 by 197 while the
     * other three are 257 by 230, so drawing code should not assume one size.
     */
    public TextureRegion[] bystanderRegion = new TextureRegion[4];

    public Animation character_standAnimation;
    public Animation character_walkAnimation;
    public TextureRegion backgroundRegion;
    public Animation vehicleAnimation;
    public TextureRegion dropHeroWeaponRegion, effectHeroWeaponRegion;
    public TextureRegion photoRegion;
    public TextureRegion btnWeaponRegion;

    public Animation gunHeroWeaponAnimation;
    public Animation bulletHeroWeaponAnimation;         // 날아가는 중 모션
    public TextureRegion btnRightMoveRegion;            // 오른쪽 화살표 버튼
    public TextureRegion btnLeftMoveRegion;             // 왼쪽 화살표 버튼
    public TextureRegion effectQuakeRegion;
    /**
     * Three pieces 32 pixels high: two 5-pixel-wide ends at x 155 and 234 around a 69-pixel middle
     * at x 163.
     */
    public TextureRegion[] otherHpBGRegion = new TextureRegion[3];

    /**
     * Seven item icons of 70 by 74. load fills them out of index order: index 6 comes before 4 and
     * 5, and index 2 depends on Settings.character.
     */
    public TextureRegion[] riseItemRegion = new TextureRegion[7];

    /**
     * Five frames of 113 by 168 in one row of the common sheet, spaced every 117 pixels starting
     * at x 0.
     */
    public TextureRegion[] effectAttackRegion = new TextureRegion[5];
    public TextureRegion btnAttackNRegion, btnDefenceRegion, btnAttackSRegion;
    public TextureRegion hpBGRegion, hpBarRegion, spBGRegion, spBarRegion;
    public TextureRegion btnHomeRegion, btnPauseRegion, btnPlayRegion;
    public TextureRegion textScoreSRegion, textXRegion, textSlashRegion, textStageSRegion, textStageLRegion;
    /**
     * Both digit arrays are indexed by digit value 0 to 9, so a number is drawn by looking up each
     * of its decimal digits here.
     */
    public TextureRegion[] numScoreRegion = new TextureRegion[10];
    public TextureRegion[] numStageRegion = new TextureRegion[10];
    public TextureRegion textSpeedRegion, textPowerRegion;
    public TextureRegion textGameoverRegion;
    public TextureRegion textStageClearRegion;
    public TextureRegion btnStartRegion;
    public TextureRegion btnResultRegion;
    public TextureRegion btnReturnRegion;
    public TextureRegion dropUnderbossWeaponRegion, effectUnderbossWeaponRegion;
    public TextureRegion dropWeaponShadowRegion;
    public TextureRegion iconMonsterRegion;


    public Animation underboss_standAnimation;
    public TextureRegion underboss_defenseRegion;
    public TextureRegion underboss_hitRegion;
    public TextureRegion underboss_endRegion;
    public TextureRegion underboss_attackRegion;
    public TextureRegion underboss_moveRegion;

    /**
     * Both tracks are set to loop at volume 0.5 when load runs.
     */
    public Music backgroundMusic, backgroundUnderboss;
    public Sound clickSound, hadoukenSound, hitSound, itemHpSound, itemSpSound,
            dropBigPunchSound, congratulationSound, gameoverSound, readygoSound,
            hitOtherSound, hitHeroSound, dropKnifeSound, endHeroSound, endUnderbossSound, moveUnderbossSound,
            weaponUnderbossSound, attackHeroSound, attackOtherSound, dropMissileSound, second0Sound, second1Sound;
    /**
     * One dying sound per opponent slot, indexed like the other per-opponent arrays. Several slots
     * open the same file, each as its own Sound object.
     */
    public Sound[] endOtherSound = new Sound[OTHER_NUM];

    /**
     * Loads everything at once, so the game, Settings.character and the language settings must all
     * be ready before an Assets is built.
     */
    public Assets(GLGame game) {
        load(game);
    }

    /**
     * Each call creates new Texture, Music and Sound objects and overwrites the fields. Regions
     * keep a reference to the Texture they were cut from, so each sheet is assigned before the
     * regions that use it.
     */
    public void load(GLGame game) {
        // Any character value other than 1 takes the second pair of sheets. The hero sheet and the
        // subs sheet always change together, because the subs rectangles below are chosen by the
        // same test.
        if (Settings.character == 1) {
            characters = new Texture(game, "obama_putin_1.png");
            subs = new Texture(game, "obama_putin_3.png");
        }else {
            characters = new Texture(game, "obama_putin_2.png");
            subs = new Texture(game, "obama_putin_4.png");
        }
        // Created before the second character branch because that branch cuts opponent slot 0 from
        // this sheet.
        others2 = new Texture(game, "obama_putin_7.png");
        // Hero cells sit in a grid of 250 by 204 with columns at x 0, 254, 508 and 762. Attack
        // frames take the right half of the first two rows: y 0 and 208.
        character_attackRegion[0] = new TextureRegion(characters, 508f, 0f, 250f, 204f);
        character_attackRegion[1] = new TextureRegion(characters, 762f, 0f, 250f, 204f);
        character_attackRegion[2] = new TextureRegion(characters, 508f, 208f, 250f, 204f);
        character_attackRegion[3] = new TextureRegion(characters, 762f, 208f, 250f, 204f);
        character_endRegion = new TextureRegion(characters, 508f, 418f, 250f, 204f);
        character_hitRegion[0] = new TextureRegion(characters, 254f, 208f, 250f, 204f);
        character_hitRegion[1] = new TextureRegion(characters, 254f, 628f, 250f, 204f);
        character_powerRegion = new TextureRegion(characters, 0f, 628f, 250f, 204f);
        character_defenseRegion = new TextureRegion(characters, 0f, 208f, 250f, 204f);
        // Standing loops between the first two cells of the top row. Walking below uses the first
        // two cells of the row at y 418.
        character_standAnimation = new Animation(STANDING_DURATION,
                new TextureRegion(characters, 0f, 0f, 250f, 204f),
                new TextureRegion(characters, 254f, 0f, 250f, 204f));
        character_walkAnimation = new Animation(WALKING_DURATION,
                new TextureRegion(characters, 0f, 418f, 250f, 204f),
                new TextureRegion(characters, 254f, 418f, 250f, 204f));
        character_power_effectRegion[0] = new TextureRegion(characters, 508f, 629f, 250f, 204f);
        character_power_effectRegion[1] = new TextureRegion(characters, 762f, 629f, 250f, 204f);
        character_power_effectRegion[2] = new TextureRegion(characters, 508f, 820f, 250f, 204f);
        character_power_effectRegion[3] = new TextureRegion(characters, 762f, 820f, 250f, 204f);
        // The background rectangle is the same 500 by 300 in either subs sheet; the other subs
        // rectangles below differ per sheet.
        backgroundRegion = new TextureRegion(subs, 0f, 0f, 500f, 300f);
        // Splits the subs rectangles by sheet. Opponent slot 0 uses the lower pair of rows of
        // others2 (y 458 and 687) when character is 1, and the upper pair (y 0 and 228) otherwise.
        if (Settings.character == 1) {
            dropHeroWeaponRegion = new TextureRegion(subs, 577f, 0f, 411f, 292f);
            effectHeroWeaponRegion = new TextureRegion(subs, 0f, 303f, 411f, 292f);
            vehicleAnimation = new Animation(0.2f,
                    new TextureRegion(subs, 414f, 303f, 257f, 230f),
                    new TextureRegion(subs, 676f, 303f, 257f, 230f));
            bystanderRegion[0] = new TextureRegion(subs, 414f, 536f, 257f, 230f);
            bystanderRegion[1] = new TextureRegion(subs, 676f, 536f, 257f, 230f);
            bystanderRegion[2] = new TextureRegion(subs, 414f, 769f, 257f, 230f);
            bystanderRegion[3] = new TextureRegion(subs, 676f, 769f, 102f, 197f);
            photoRegion = new TextureRegion(subs, 502f, 0f, 73f, 68f);
            btnWeaponRegion = new TextureRegion(subs, 502f, 70f, 70f, 69f);
            // Two 399-wide frames whose left edges differ by 12 pixels (577 and 589), so the loop
            // shifts the image sideways by that amount every 0.05.
            gunHeroWeaponAnimation = new Animation(0.05f,
                    new TextureRegion(subs, 577f, 0f, 399f, 292f),
                    new TextureRegion(subs, 589f, 0f, 399f, 292f));
            // Five frames of one 411-wide column whose top edge steps up by 25 pixels from y 651
            // to 551, giving a short vertical slide at 0.01 per frame.
            bulletHeroWeaponAnimation = new Animation(0.01f,
                    new TextureRegion(subs, 0f, 651f, 411f, 292f),
                    new TextureRegion(subs, 0f, 626f, 411f, 292f),
                    new TextureRegion(subs, 0f, 601f, 411f, 292f),
                    new TextureRegion(subs, 0f, 576f, 411f, 292f),
                    new TextureRegion(subs, 0f, 551f, 411f, 292f));
            other_body_standRegion[0] = new TextureRegion(others2, 0f, 458f, 240f, 224f);
            other_body_walkAnimation[0] = new Animation(WALKING_DURATION,
                    new TextureRegion(others2, 243f, 458f, 240f, 224f),
                    new TextureRegion(others2, 487f, 458f, 240f, 224f));
            other_body_attackRegion[0][0] = new TextureRegion(others2, 732f, 458f, 240f, 224f);
            other_body_attackRegion[0][1] = new TextureRegion(others2, 0f, 687f, 240f, 224f);
            other_body_defenseRegion[0] = new TextureRegion(others2, 243f, 687f, 240f, 224f);
            other_body_hitRegion[0] = new TextureRegion(others2, 487f, 687f, 240f, 224f);
            other_body_endRegion[0] = new TextureRegion(others2, 732f, 687f, 240f, 224f);
        }else{
            dropHeroWeaponRegion = new TextureRegion(subs, 579f, 0f, 411f, 292f);
            effectHeroWeaponRegion = new TextureRegion(subs, 0f, 304f, 411f, 292f);
            vehicleAnimation = new Animation(0.2f,
                    new TextureRegion(subs, 0f, 600f, 231f, 275f),
                    new TextureRegion(subs, 234f, 600f, 231f, 275f));
            bystanderRegion[0] = new TextureRegion(subs, 415f, 304f, 231f, 275f);
            bystanderRegion[1] = new TextureRegion(subs, 620f, 304f, 231f, 275f);
            bystanderRegion[2] = new TextureRegion(subs, 468f, 600f, 231f, 275f);
            bystanderRegion[3] = new TextureRegion(subs, 697f, 602f, 231f, 275f);
            photoRegion = new TextureRegion(subs, 503f, 0f, 73f, 68f);
            btnWeaponRegion = new TextureRegion(subs, 503f, 70f, 70f, 69f);
            // Here both weapon animations wrap a single region already cut above, so callers can
            // use the same Animation calls whichever sheet is loaded.
            gunHeroWeaponAnimation = new Animation(0.1f,
                    dropHeroWeaponRegion);
            bulletHeroWeaponAnimation = new Animation(0.05f,
                    effectHeroWeaponRegion);
            other_body_standRegion[0] = new TextureRegion(others2, 0f, 0f, 240f, 224f);
            other_body_walkAnimation[0] = new Animation(WALKING_DURATION,
                    new TextureRegion(others2, 243f, 0f, 240f, 224f),
                    new TextureRegion(others2, 487f, 0f, 240f, 224f));
            other_body_attackRegion[0][0] = new TextureRegion(others2, 732f, 0f, 240f, 224f);
            other_body_attackRegion[0][1] = new TextureRegion(others2, 0f, 228f, 240f, 224f);
            other_body_defenseRegion[0] = new TextureRegion(others2, 243f, 228f, 240f, 224f);
            other_body_hitRegion[0] = new TextureRegion(others2, 487f, 228f, 240f, 224f);
            other_body_endRegion[0] = new TextureRegion(others2, 732f, 228f, 240f, 224f);
        }
        // The common sheet holds controls, HUD pieces, text and digits for both characters; only
        // riseItemRegion[2] and the language-dependent rectangles vary.
        common = new Texture(game, "obama_putin_5.png");
        btnRightMoveRegion = new TextureRegion(common, 0f, 0f, 80f, 82f);
        btnLeftMoveRegion = new TextureRegion(common, 253f, 0f, 80f, 82f);
        effectQuakeRegion = new TextureRegion(common, 336f, 0f, 340f, 84f);
        hpBGRegion = new TextureRegion(common, 0f, 84f, 150f, 32f);
        // The bar sits 3 pixels inside the 150-wide background and is 144 wide; the SP bar below
        // uses the same 3-pixel inset and 144-pixel width.
        hpBarRegion = new TextureRegion(common, 3f, 118f, 144f, 32f);
        spBGRegion = new TextureRegion(common, 0f, 172f, 152f, 17f);
        spBarRegion = new TextureRegion(common, 3f, 153f, 144f, 17f);
        btnHomeRegion = new TextureRegion(common, 154f, 85f, 37f, 34f);
        btnPauseRegion = new TextureRegion(common, 194f, 85f, 37f, 34f);
        btnPlayRegion = new TextureRegion(common, 233f, 85f, 37f, 34f);
        iconMonsterRegion = new TextureRegion(common, 273f, 85f, 31f, 36f);
        textScoreSRegion = new TextureRegion(common, 154f, 122f, 62f, 17f);
        textXRegion = new TextureRegion(common, 273f, 123f, 19f, 36f);
        // Same 25 by 35 size as the score digits, so it lines up in the same row of digits.
        textSlashRegion = new TextureRegion(common, 403f, 240f, 25f, 35f);
        textStageSRegion = new TextureRegion(common, 274f, 168f, 68f, 23f);
        otherHpBGRegion[0] = new TextureRegion(common, 155f, 142f, 5f, 32f);
        otherHpBGRegion[1] = new TextureRegion(common, 163f, 142f, 69f, 32f);
        otherHpBGRegion[2] = new TextureRegion(common, 234f, 142f, 5f, 32f);
        btnAttackNRegion = new TextureRegion(common, 0f, 200f, 108f, 97f);
        btnDefenceRegion = new TextureRegion(common, 111f, 200f, 70f, 69f);
        btnAttackSRegion = new TextureRegion(common, 184f, 200f, 70f, 69f);
        effectAttackRegion[0] = new TextureRegion(common, 0f, 301f, 113f, 168f);
        effectAttackRegion[1] = new TextureRegion(common, 117f, 301f, 113f, 168f);
        effectAttackRegion[2] = new TextureRegion(common, 234f, 301f, 113f, 168f);
        effectAttackRegion[3] = new TextureRegion(common, 351f, 301f, 113f, 168f);
        effectAttackRegion[4] = new TextureRegion(common, 468f, 301f, 113f, 168f);
        riseItemRegion[0] = new TextureRegion(common, 309f, 90f, 70f, 74f);
        riseItemRegion[1] = new TextureRegion(common, 382f, 90f, 70f, 74f);
        // Only this item icon differs by character: x 527 for character 1, x 600 for any other
        // value.
        if (Settings.character == 1) {
            riseItemRegion[2] = new TextureRegion(common, 527f, 166f, 70f, 74f);
        }else{
            riseItemRegion[2] = new TextureRegion(common, 600f, 166f, 70f, 74f);
        }
        riseItemRegion[3] = new TextureRegion(common, 454f, 90f, 70f, 74f);
        riseItemRegion[6] = new TextureRegion(common, 527f, 90f, 70f, 74f);
        riseItemRegion[4] = new TextureRegion(common, 600f, 90f, 70f, 74f);
        riseItemRegion[5] = new TextureRegion(common, 454f, 166f, 70f, 74f);
        textGameoverRegion = new TextureRegion(common, 0f, 474f, 432f, 286f);
        textStageClearRegion = new TextureRegion(common, 0f, 765f, 551f, 182f);
        textStageLRegion = new TextureRegion(common, 437f, 474f, 330f, 97f);
        // Score digits 0 to 4 lie on the row at y 200 and 5 to 9 on the row at y 240. The x steps
        // are not perfectly even (377 for 4, 375 for 9), so keep these values as they are rather
        // than computing them.
        numScoreRegion[0] = new TextureRegion(common, 256f, 200f, 25f, 35f);
        numScoreRegion[1] = new TextureRegion(common, 286f, 200f, 25f, 35f);
        numScoreRegion[2] = new TextureRegion(common, 316f, 200f, 25f, 35f);
        numScoreRegion[3] = new TextureRegion(common, 346f, 200f, 25f, 35f);
        numScoreRegion[4] = new TextureRegion(common, 377f, 200f, 25f, 35f);
        numScoreRegion[5] = new TextureRegion(common, 256f, 240f, 25f, 35f);
        numScoreRegion[6] = new TextureRegion(common, 286f, 240f, 25f, 35f);
        numScoreRegion[7] = new TextureRegion(common, 316f, 240f, 25f, 35f);
        numScoreRegion[8] = new TextureRegion(common, 346f, 240f, 25f, 35f);
        numScoreRegion[9] = new TextureRegion(common, 375f, 240f, 25f, 35f);
        // Stage digits are 67 by 93 in two rows of five, on a 70-pixel column pitch starting at x
        // 437.
        numStageRegion[0] = new TextureRegion(common, 437f, 574f, 67f, 93f);
        numStageRegion[1] = new TextureRegion(common, 507f, 574f, 67f, 93f);
        numStageRegion[2] = new TextureRegion(common, 577f, 574f, 67f, 93f);
        numStageRegion[3] = new TextureRegion(common, 647f, 574f, 67f, 93f);
        numStageRegion[4] = new TextureRegion(common, 717f, 574f, 67f, 93f);
        numStageRegion[5] = new TextureRegion(common, 437f, 669f, 67f, 93f);
        numStageRegion[6] = new TextureRegion(common, 507f, 669f, 67f, 93f);
        numStageRegion[7] = new TextureRegion(common, 577f, 669f, 67f, 93f);
        numStageRegion[8] = new TextureRegion(common, 647f, 669f, 67f, 93f);
        numStageRegion[9] = new TextureRegion(common, 717f, 669f, 67f, 93f);
        dropWeaponShadowRegion = new TextureRegion(common, 600f, 244f, 411f, 57f);
        // Korean gets its own start, result and return buttons; every other language shares the
        // second set.
        if(Settings.isKorean()) {
            btnReturnRegion = new TextureRegion(common, 830f, 0f, 151f, 73f);
            btnResultRegion = new TextureRegion(common, 678f, 75f, 151f, 73f);
            btnStartRegion = new TextureRegion(common, 832f, 75f, 151f, 73f);
        }else{
            btnReturnRegion = new TextureRegion(common, 756f, 351f, 151f, 73f);
            btnResultRegion = new TextureRegion(common, 772f, 427f, 151f, 73f);
            btnStartRegion = new TextureRegion(common, 600f, 351f, 151f, 73f);
        }
        // Picks one of five 76-pixel-wide columns for the power and speed labels. Any language not
        // matched by the first four checks falls back to the column at x 600.
        if(Settings.isKorean()) {
            textPowerRegion = new TextureRegion(common, 920f, 305f, 76f, 20f);
            textSpeedRegion = new TextureRegion(common, 920f, 328f, 76f, 20f);
        }else if(Settings.isJapanese()) {
            textPowerRegion = new TextureRegion(common, 681f, 305f, 76f, 20f);
            textSpeedRegion = new TextureRegion(common, 681f, 328f, 76f, 20f);
        }else if(Settings.isChinese()) {
            textPowerRegion = new TextureRegion(common, 761f, 305f, 76f, 20f);
            textSpeedRegion = new TextureRegion(common, 761f, 328f, 76f, 20f);
        }else if(Settings.isRussian()) {
            textPowerRegion = new TextureRegion(common, 841f, 305f, 76f, 20f);
            textSpeedRegion = new TextureRegion(common, 841f, 328f, 76f, 20f);
        }else {
            textPowerRegion = new TextureRegion(common, 600f, 305f, 76f, 20f);
            textSpeedRegion = new TextureRegion(common, 600f, 328f, 76f, 20f);
        }
        // Each other-sheet holds two opponent slots: one on rows y 0 and 228, the other on rows y
        // 458 and 687. The first row holds stand, two walk frames and attack 0; the second row
        // holds attack 1, defense, hit and end, at columns 0, 243, 487 and 732.
        others1 = new Texture(game, "obama_putin_8.png");
        other_body_standRegion[1] = new TextureRegion(others1, 0f, 0f, 240f, 224f);
        other_body_walkAnimation[1] = new Animation(WALKING_DURATION,
                new TextureRegion(others1, 243f, 0f, 240f, 224f),
                new TextureRegion(others1, 487f, 0f, 240f, 224f));
        other_body_attackRegion[1][0] = new TextureRegion(others1, 732f, 0f, 240f, 224f);
        other_body_attackRegion[1][1] = new TextureRegion(others1, 0f, 228f, 240f, 224f);
        other_body_defenseRegion[1] = new TextureRegion(others1, 243f, 228f, 240f, 224f);
        other_body_hitRegion[1] = new TextureRegion(others1, 487f, 228f, 240f, 224f);
        other_body_endRegion[1] = new TextureRegion(others1, 732f, 228f, 240f, 224f);
        other_body_standRegion[2] = new TextureRegion(others1, 0f, 458f, 240f, 224f);
        other_body_walkAnimation[2] = new Animation(WALKING_DURATION,
                new TextureRegion(others1, 243f, 458f, 240f, 224f),
                new TextureRegion(others1, 487f, 458f, 240f, 224f));
        other_body_attackRegion[2][0] = new TextureRegion(others1, 732f, 458f, 240f, 224f);
        other_body_attackRegion[2][1] = new TextureRegion(others1, 0f, 687f, 240f, 224f);
        other_body_defenseRegion[2] = new TextureRegion(others1, 243f, 687f, 240f, 224f);
        other_body_hitRegion[2] = new TextureRegion(others1, 487f, 687f, 240f, 224f);
        other_body_endRegion[2] = new TextureRegion(others1, 732f, 687f, 240f, 224f);
        // Slots 3 and 4 use the same layout as slots 1 and 2, on the third other-sheet.
        others3 = new Texture(game, "obama_putin_9.png");
        other_body_standRegion[3] = new TextureRegion(others3, 0f, 0f, 240f, 224f);
        other_body_walkAnimation[3] = new Animation(WALKING_DURATION,
                new TextureRegion(others3, 243f, 0f, 240f, 224f),
                new TextureRegion(others3, 487f, 0f, 240f, 224f));
        other_body_attackRegion[3][0] = new TextureRegion(others3, 732f, 0f, 240f, 224f);
        other_body_attackRegion[3][1] = new TextureRegion(others3, 0f, 228f, 240f, 224f);
        other_body_defenseRegion[3] = new TextureRegion(others3, 243f, 228f, 240f, 224f);
        other_body_hitRegion[3] = new TextureRegion(others3, 487f, 228f, 240f, 224f);
        other_body_endRegion[3] = new TextureRegion(others3, 732f, 228f, 240f, 224f);
        other_body_standRegion[4] = new TextureRegion(others3, 0f, 458f, 240f, 224f);
        other_body_walkAnimation[4] = new Animation(WALKING_DURATION,
                new TextureRegion(others3, 243f, 458f, 240f, 224f),
                new TextureRegion(others3, 487f, 458f, 240f, 224f));
        other_body_attackRegion[4][0] = new TextureRegion(others3, 732f, 458f, 240f, 224f);
        other_body_attackRegion[4][1] = new TextureRegion(others3, 0f, 687f, 240f, 224f);
        other_body_defenseRegion[4] = new TextureRegion(others3, 243f, 687f, 240f, 224f);
        other_body_hitRegion[4] = new TextureRegion(others3, 487f, 687f, 240f, 224f);
        other_body_endRegion[4] = new TextureRegion(others3, 732f, 687f, 240f, 224f);
        // Slots 5 and 6, same layout again.
        others4 = new Texture(game, "obama_putin_10.png");
        other_body_standRegion[5] = new TextureRegion(others4, 0f, 0f, 240f, 224f);
        other_body_walkAnimation[5] = new Animation(WALKING_DURATION,
                new TextureRegion(others4, 243f, 0f, 240f, 224f),
                new TextureRegion(others4, 487f, 0f, 240f, 224f));
        other_body_attackRegion[5][0] = new TextureRegion(others4, 732f, 0f, 240f, 224f);
        other_body_attackRegion[5][1] = new TextureRegion(others4, 0f, 228f, 240f, 224f);
        other_body_defenseRegion[5] = new TextureRegion(others4, 243f, 228f, 240f, 224f);
        other_body_hitRegion[5] = new TextureRegion(others4, 487f, 228f, 240f, 224f);
        other_body_endRegion[5] = new TextureRegion(others4, 732f, 228f, 240f, 224f);
        other_body_standRegion[6] = new TextureRegion(others4, 0f, 458f, 240f, 224f);
        other_body_walkAnimation[6] = new Animation(WALKING_DURATION,
                new TextureRegion(others4, 243f, 458f, 240f, 224f),
                new TextureRegion(others4, 487f, 458f, 240f, 224f));
        other_body_attackRegion[6][0] = new TextureRegion(others4, 732f, 458f, 240f, 224f);
        other_body_attackRegion[6][1] = new TextureRegion(others4, 0f, 687f, 240f, 224f);
        other_body_defenseRegion[6] = new TextureRegion(others4, 243f, 687f, 240f, 224f);
        other_body_hitRegion[6] = new TextureRegion(others4, 487f, 687f, 240f, 224f);
        other_body_endRegion[6] = new TextureRegion(others4, 732f, 687f, 240f, 224f);
        // Slots 7 and 8 fill the last two indices, so all OTHER_NUM slots are assigned once this
        // block ends.
        others5 = new Texture(game, "obama_putin_11.png");
        other_body_standRegion[7] = new TextureRegion(others5, 0f, 0f, 240f, 224f);
        other_body_walkAnimation[7] = new Animation(WALKING_DURATION,
                new TextureRegion(others5, 243f, 0f, 240f, 224f),
                new TextureRegion(others5, 487f, 0f, 240f, 224f));
        other_body_attackRegion[7][0] = new TextureRegion(others5, 732f, 0f, 240f, 224f);
        other_body_attackRegion[7][1] = new TextureRegion(others5, 0f, 228f, 240f, 224f);
        other_body_defenseRegion[7] = new TextureRegion(others5, 243f, 228f, 240f, 224f);
        other_body_hitRegion[7] = new TextureRegion(others5, 487f, 228f, 240f, 224f);
        other_body_endRegion[7] = new TextureRegion(others5, 732f, 228f, 240f, 224f);
        other_body_standRegion[8] = new TextureRegion(others5, 0f, 458f, 240f, 224f);
        other_body_walkAnimation[8] = new Animation(WALKING_DURATION,
                new TextureRegion(others5, 243f, 458f, 240f, 224f),
                new TextureRegion(others5, 487f, 458f, 240f, 224f));
        other_body_attackRegion[8][0] = new TextureRegion(others5, 732f, 458f, 240f, 224f);
        other_body_attackRegion[8][1] = new TextureRegion(others5, 0f, 687f, 240f, 224f);
        other_body_defenseRegion[8] = new TextureRegion(others5, 243f, 687f, 240f, 224f);
        other_body_hitRegion[8] = new TextureRegion(others5, 487f, 687f, 240f, 224f);
        other_body_endRegion[8] = new TextureRegion(others5, 732f, 687f, 240f, 224f);

        // Underboss cells are 300 by 300 on a 303-pixel grid. The two weapon regions are 411 by
        // 292, the same size as the hero weapon regions.
        underboss = new Texture(game, "obama_putin_6.png");
        underboss_standAnimation = new Animation(STANDING_DURATION,
                new TextureRegion(underboss, 0f, 0f, 300f, 300f),
                new TextureRegion(underboss, 303f, 0f, 300f, 300f)
                );
        underboss_defenseRegion = new TextureRegion(underboss, 606f, 0f, 300f, 300f);
        underboss_hitRegion = new TextureRegion(underboss, 0f, 303f, 300f, 300f);
        underboss_endRegion = new TextureRegion(underboss, 303f, 303f, 300f, 300f);
        underboss_attackRegion = new TextureRegion(underboss, 0f, 606f, 300f, 300f);
        underboss_moveRegion = new TextureRegion(underboss, 303f, 606f, 300f, 300f);
        dropUnderbossWeaponRegion = new TextureRegion(underboss, 606f, 606f, 411f, 292f);
        effectUnderbossWeaponRegion = new TextureRegion(underboss, 606f, 303f, 411f, 292f);

        // Music is opened here but not started; playMusic or playMusicSound starts it and records
        // it in bgm.
        backgroundMusic = game.getAudio().newMusic("sound/BGM/bgm_game_02.ogg");
        backgroundMusic.setLooping(true);
        backgroundMusic.setVolume(0.5f);
        backgroundUnderboss = game.getAudio().newMusic("sound/BGM/bgm_underboss.ogg");
        backgroundUnderboss.setLooping(true);
        backgroundUnderboss.setVolume(0.5f);

        // Sound objects are only created here; playSound plays them, and only when sound is
        // enabled.
        clickSound = game.getAudio().newSound("sound/click.ogg");
        hadoukenSound = game.getAudio().newSound("sound/hadouken.ogg");
        hitSound = game.getAudio().newSound("sound/hit.ogg");
        itemHpSound = game.getAudio().newSound("sound/item_hp.ogg");
        itemSpSound = game.getAudio().newSound("sound/item_sp.ogg");
        dropBigPunchSound = game.getAudio().newSound("sound/dropbigpunch.ogg");
        congratulationSound = game.getAudio().newSound("sound/congratulation.ogg");
        gameoverSound = game.getAudio().newSound("sound/gameover.ogg");
        readygoSound = game.getAudio().newSound("sound/readygo.ogg");

        hitOtherSound = game.getAudio().newSound("sound/hit_other.ogg");
        hitHeroSound = game.getAudio().newSound("sound/hit_hero.ogg");
        dropKnifeSound = game.getAudio().newSound("sound/bear_foot.ogg");
        endUnderbossSound = game.getAudio().newSound("sound/end_underboss.ogg");
        moveUnderbossSound = game.getAudio().newSound("sound/move_underboss.ogg");
        weaponUnderbossSound = game.getAudio().newSound("sound/weapon_underboss.ogg");
        attackHeroSound = game.getAudio().newSound("sound/attack_hero.ogg");
        attackOtherSound = game.getAudio().newSound("sound/attack2.ogg");
        // The hero's dying sound and opponent slot 0's dying sound swap files by character, so
        // slot 0 always gets the file the other character uses for the hero.
        if (Settings.character == 1) {
            endHeroSound = game.getAudio().newSound("sound/obama_dying.ogg");
            endOtherSound[0] = game.getAudio().newSound("sound/putin_dying.ogg");
        }else{
            endHeroSound = game.getAudio().newSound("sound/putin_dying.ogg");
            endOtherSound[0] = game.getAudio().newSound("sound/obama_dying.ogg");
        }
        // Slots 2, 3, 5 and 7 open one shared file and slots 6 and 8 another, each through its own
        // newSound call.
        endOtherSound[1] = game.getAudio().newSound("sound/kimjungill_dying.ogg");
        endOtherSound[2] = game.getAudio().newSound("sound/end_other_9gag.ogg");
        endOtherSound[3] = game.getAudio().newSound("sound/end_other_9gag.ogg");
        endOtherSound[4] = game.getAudio().newSound("sound/end_other_brace.ogg");
        endOtherSound[5] = game.getAudio().newSound("sound/end_other_9gag.ogg");
        endOtherSound[6] = game.getAudio().newSound("sound/end.ogg");
        endOtherSound[7] = game.getAudio().newSound("sound/end_other_9gag.ogg");
        endOtherSound[8] = game.getAudio().newSound("sound/end.ogg");
        dropMissileSound = game.getAudio().newSound("sound/dropmissile.ogg");
        second0Sound = game.getAudio().newSound("sound/sec_0.ogg");
        second1Sound = game.getAudio().newSound("sound/sec_1.ogg");
    }

    /**
     * Calls reload on all nine sheets and keeps the existing TextureRegion and Animation objects,
     * which still point at the same Texture objects. load must have run first, or these fields are
     * null. Music and sounds are not touched.
     */
    public void reload() {
        subs.reload();
        common.reload();
        others1.reload();
        others2.reload();
        others3.reload();
        others4.reload();
        others5.reload();
        characters.reload();
        underboss.reload();
    }

    /**
     * Plays at full volume 1 when Settings.enableSound is on; when it is off the call does
     * nothing, even if sound is null.
     */
    public void playSound(Sound sound) {
        if (Settings.enableSound) {
            sound.play(1);
        }
    }

    /**
     * Same gate as above, but the caller supplies the volume passed to play.
     */
    public void playSound(Sound sound, float volume) {
        if (Settings.enableSound) {
            sound.play(volume);
        }
    }

    /**
     * Gated by enableMusic. bgm is updated only when playback actually starts, so with music off
     * it keeps whatever track it held before.
     */
    public void playMusic(Music music) {
        if (Settings.enableMusic) {
            bgm = music;
            music.play();
        }
    }

    /**
     * Same as playMusic but gated by enableSound instead of enableMusic, so a track started here
     * plays while music is turned off.
     */
    public void playMusicSound(Music music) {
        if (Settings.enableSound) {
            bgm = music;
            music.play();
        }
    }

    /**
     * Runs when either flag is on, because bgm may have been set by either play method; the null
     * check covers the case where nothing has played yet.
     */
    public static void pauseMusic() {
        if ((Settings.enableMusic || Settings.enableSound) && bgm != null) bgm.pause();
    }

    /**
     * Same conditions as pauseMusic, applied to stop on the shared bgm.
     */
    public static void stopMusic() {
        if ((Settings.enableMusic || Settings.enableSound) && bgm != null) bgm.stop();
    }

    /**
     * Passes the pattern to Vibrator with a repeat index of -1, so it plays once. The pattern
     * alternates wait and vibrate times in milliseconds, starting with a wait.
     */
    public void vibration(Vibrator vibrator, long[] pattern) {
        if (Settings.enableVibration) {
            vibrator.vibrate(pattern, -1);
        }

    }

    /**
     * A single vibration of the given length in milliseconds, only when Settings.enableVibration
     * is on.
     */
    public void vibration(Vibrator vibrator, long milliseconds) {
        if (Settings.enableVibration) {
            vibrator.vibrate(milliseconds);
        }
    }

}
