package com.badlogic.gdx.graphics.g2d;

/**
 * Headless stand-in for libGDX's Animation: key frames shown frameDuration seconds each.
 */
public class Animation {
	private final float frameDuration;
	private final TextureRegion[] keyFrames;

	public Animation(float frameDuration, TextureRegion... keyFrames) {
		this.frameDuration = frameDuration;
		this.keyFrames = keyFrames;
	}

	/** The frame at stateTime; looping wraps around, otherwise the last frame stays. */
	public TextureRegion getKeyFrame(float stateTime, boolean looping) {
		int frame = (int) (stateTime / frameDuration);
		if (looping) {
			frame = frame % keyFrames.length;
		} else {
			frame = Math.min(keyFrames.length - 1, frame);
		}
		return keyFrames[frame];
	}

	/** Whether a non-looping run has gone past its last frame at stateTime. */
	public boolean isAnimationFinished(float stateTime) {
		return (int) (stateTime / frameDuration) >= keyFrames.length;
	}
}
