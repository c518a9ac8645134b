package com.aspose.slides.internal.gif;

import com.aspose.slides.Collections.Generic.IGenericList;
import com.aspose.slides.internal.geometry3.DocumentPasswordInfo;
import com.aspose.slides.internal.geometry3.Point;
import com.aspose.slides.internal.ranges.Range;

/**
 * One frame handed to {@link FrameWriter}: the frame's place on the logical screen (from its top
 * left corner to its bottom right corner), its local palette (may be null or empty, then no
 * local color table is written) and one palette index per pixel, row by row. It is a value type:
 * copy and copyTo give independent frames sharing the same palette and pixel arrays.
 */
public class GifFrame {
	public Range<Point> bounds;
	public IGenericList<DocumentPasswordInfo> palette;
	public byte[] pixels;

	public GifFrame() {
	}

	public final void copyTo(GifFrame target) {
		target.bounds = bounds == null ? null : bounds.copy();
		target.palette = palette;
		target.pixels = pixels;
	}

	public final GifFrame copy() {
		GifFrame result = new GifFrame();
		copyTo(result);
		return result;
	}
}
