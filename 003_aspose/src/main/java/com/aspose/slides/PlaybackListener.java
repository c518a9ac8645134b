package com.aspose.slides;

/**
 * An effect player that draws onto the picture of what it animates (a shape or a paragraph) when
 * a frame of the slide show is drawn.
 */
interface PlaybackListener
{
	/**
	 * Draws the effect at its present progress onto the animated object's picture; the renderer
	 * draws in slide points.
	 */
	void draw(GraphicsRenderer2 renderer);
}
