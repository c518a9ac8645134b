package com.aspose.slides;

import com.aspose.slides.internal.imaging3.Brush;
import com.aspose.slides.internal.imaging3.Graphics;

/**
 * A glyph or bar of a math layout that was measured once: its metrics, and the outline recorded
 * at measuring time that it fills when painted.
 *
 * @param <TLayout> the metrics type
 */
interface CachedMetrics<TLayout>
{
	/**
	 * The metrics measured for the glyph or bar.
	 */
	TLayout getValue();

	/**
	 * Fills the recorded outline with the brush.
	 */
	void applyPath(Graphics g, Brush brush);
}
