package com.aspose.slides.ms.core.System.Drawing.imagecodecs.geometry;

/**
 * An integer width and height (the runtime's Size struct).
 */
public class Size {
	private final int width;
	private final int height;

	public Size(int width, int height) {
		this.width = width;
		this.height = height;
	}

	public int getWidth() {
		return width;
	}

	public int getHeight() {
		return height;
	}

	public Size copy() {
		return new Size(width, height);
	}
}
