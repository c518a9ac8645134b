package com.aspose.slides;

import com.aspose.slides.internal.imaging3.Graphics;

/**
 * One frame drawer of a slide transition: draws the frame at a position of the transition, from
 * 0 (start) to 1 (end), onto the graphics.
 */
interface Drawable
{
	void draw(float position, Graphics graphics);
}
