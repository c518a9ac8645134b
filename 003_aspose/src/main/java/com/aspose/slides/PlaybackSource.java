package com.aspose.slides;

/**
 * What an effect player animates in a slide show frame (a shape or a paragraph): the player asks
 * it to draw the next frame through the player.
 */
interface PlaybackSource
{
	/**
	 * Has the next frame drawn with the object's picture passed through the listener.
	 */
	void requestRedraw(PlaybackListener listener);
}
