package com.aspose.slides.ms.core.System.Drawing.imagecodecs.geometry;

/**
 * A float width and height (the runtime's SizeF struct).
 */
public class SizeF {
	private final float width;
	private final float height;

	public SizeF(float width, float height) {
		this.width = width;
		this.height = height;
	}

	public float getWidth() {
		return width;
	}

	public float getHeight() {
		return height;
	}
}
