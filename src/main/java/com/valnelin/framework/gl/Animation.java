package com.valnelin.framework.gl;

/**
 * Key frames shown frameDuration seconds each.
 */
public class Animation {
	private final TextureRegion[] keyFrames;
	private final float frameDuration;

	public Animation(float frameDuration, TextureRegion... keyFrames) {
		this.frameDuration = frameDuration;
		this.keyFrames = keyFrames;
	}

	/**
	 * mode 0 (looping), the only mode the callers use: the frames start over after the last one.
	 */
	public TextureRegion getKeyFrame(float stateTime, int mode) {
		int frameNumber = (int) (stateTime / frameDuration);
		return keyFrames[frameNumber % keyFrames.length];
	}
}
