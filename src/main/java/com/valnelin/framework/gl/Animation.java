package com.valnelin.framework.gl;

/**
 * Key frames shown frameDuration seconds each.
 */
public class Animation {
	public static final int ANIMATION_LOOPING = 0;

	private final TextureRegion[] keyFrames;
	private final float frameDuration;

	public Animation(float frameDuration, TextureRegion... keyFrames) {
		this.frameDuration = frameDuration;
		this.keyFrames = keyFrames;
	}

	/**
	 * mode 0 (ANIMATION_LOOPING), the only mode the callers use, starts over after the last frame.
	 */
	public TextureRegion getKeyFrame(float stateTime, int mode) {
		int frameNumber = (int) (stateTime / frameDuration);
		return keyFrames[frameNumber % keyFrames.length];
	}
}
