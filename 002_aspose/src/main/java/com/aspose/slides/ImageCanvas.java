/*
 * Holds a background color and crop bounds for an image. The shorter constructors chain down to
 * the full one, which fills this canvas's own color object from the given color.
 */
package com.aspose.slides;

import com.aspose.slides.RectangleD;
import com.aspose.slides.ms.convert.drawing.ColorValue;

final class ImageCanvas {
	private final ColorValue canvas = new ColorValue();
	private final CropRect bounds;

	public ImageCanvas() {
		this(ColorValue.EMPTY.copy());
	}

	public ImageCanvas(ColorValue background) {
		// Default bounds crop nothing.
		this(background.copy(), new CropRect(0.0, 0.0, 0.0, 0.0));
	}

	public ImageCanvas(ColorValue background, CropRect bounds) {
		background.copyTo(canvas);
		this.bounds = bounds;
	}

	public ColorValue getCanvas() {
		return canvas;
	}

	public CropRect getBounds() {
		return bounds;
	}
}
