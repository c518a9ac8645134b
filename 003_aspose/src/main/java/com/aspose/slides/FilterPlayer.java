package com.aspose.slides;

/**
 * A sound player of a slide show that can be wrapped by another player: its volume can be scaled
 * and playback resumed after a pause.
 */
interface FilterPlayer
{
	/**
	 * Plays at the player's own volume multiplied by the given scale.
	 */
	void setScaledVolume(float scale);

	/**
	 * Continues playback where it was paused.
	 */
	void resume();
}
