package com.valnelin.obapufight.game;

import com.valnelin.framework.Game;
import com.valnelin.framework.Screen;
import com.valnelin.framework.gl.Camera2D;
import com.valnelin.framework.gl.SpriteBatcher;
import com.valnelin.framework.impl.GLGame;
import com.valnelin.framework.impl.GLGraphics;
import com.valnelin.framework.math.Vector2;
import com.valnelin.obapufight.Settings;
import com.valnelin.obapufight.model.StageDAO;
import com.valnelin.obapufight.model.StageDTO;
import com.valnelin.obapufight.util.CommonUtil;

import javax.microedition.khronos.opengles.GL10;

import org.json.JSONObject;

/**
 * Base of the stage screens: the GL tools they draw with on the 800x402 world, the stage being
 * played, and the state (0 ready, 1 running, 2 paused, 3 level end, 4 game over) by which update
 * hands each frame on.
 */
public abstract class BaseGameScreen extends Screen {
	protected final GLGame glGame;
	protected final GLGraphics glGraphics;
	protected final Camera2D guiCam;
	protected final SpriteBatcher batcher;
	/**
	 * Each of its batches draws a single sprite.
	 */
	protected final SpriteBatcher alphaBatcher;
	protected final Vector2 touchPoint;
	protected int state;
	protected float playTime;
	protected int stage_no;
	protected StageDTO stageDTO;
	protected boolean need_save;

	public BaseGameScreen(Game game) {
		super(game);
		glGame = (GLGame) game;
		glGraphics = glGame.getGLGraphics();
		guiCam = new Camera2D(glGraphics, Settings.WORLD_WIDTH, Settings.WORLD_HEIGHT);
		batcher = new SpriteBatcher(glGraphics, 100);
		alphaBatcher = new SpriteBatcher(glGraphics, 1);
		touchPoint = new Vector2();
	}

	/**
	 * Loads the stage of the current character; its clear is still to be saved.
	 */
	public void setStageNo(int stage_no) {
		this.stage_no = stage_no;
		stageDTO = StageDAO.findStage_no(Settings.character, stage_no);
		need_save = true;
	}

	@Override
	public void update(float deltaTime) {
		switch (state) {
		case 0:
			updateReady(deltaTime);
			break;
		case 1:
			updateRunning(deltaTime);
			break;
		case 2:
			updatePaused();
			break;
		case 3:
			updateLevelEnd(deltaTime);
			break;
		case 4:
			updateGameOver(deltaTime);
			break;
		}
	}

	public void updateReady(float deltaTime) {
	}

	public void updateRunning(float deltaTime) {
	}

	public void updatePaused() {
	}

	public void updateLevelEnd(float deltaTime) {
	}

	public void updateGameOver(float deltaTime) {
	}

	@Override
	public void present(float deltaTime) {
		glGraphics.getGL().glClear(GL10.GL_COLOR_BUFFER_BIT);
	}

	@Override
	public void resume() {
	}

	protected abstract Assets getAssets();

	public abstract void saveState(JSONObject js) throws Exception;

	public abstract void restoreState(JSONObject js) throws Exception;

	/**
	 * Restores what Settings.saveState kept; nothing is restored when nothing was kept.
	 */
	public void restoreState() {
		try {
			restoreState(Settings.restoreState());
		} catch (Exception e) {
			CommonUtil.logPrintStackTrace(e);
		}
	}
}
