package com.aspose.slides;

import com.aspose.slides.RectangleD;
import com.aspose.slides.ms.convert.drawing.ColorValue;

final class ImageCanvas {
	private final ColorValue canvas = new ColorValue();
	private final RectangleD bounds;

	public ImageCanvas() {
		this(ColorValue.EMPTY.copy());
	}

	public ImageCanvas(ColorValue background) {
		// Default bounds are an empty rectangle at the origin.
		this(background.copy(), new RectangleD(0.0, 0.0, 0.0, 0.0));
	}

	/**
	 * The colour is copied into this canvas's own value; bounds are kept as given, not copied.
	 */
	public ImageCanvas(ColorValue background, RectangleD bounds) {
		background.copyTo(canvas);
		this.bounds = bounds;
	}

	public ColorValue getCanvas() {
		return canvas;
	}

	public RectangleD getBounds() {
		return bounds;
	}
}
