package com.aspose.slides.ms.convert.drawing.printing;

/**
 * The four margins of a printed page, in whole units of the printer unit in use (hundredths of
 * an inch by default).
 */
public class Margins {
	private final int left;
	private final int right;
	private final int top;
	private final int bottom;

	/**
	 * Margins given in left, right, top, bottom order.
	 */
	public Margins(int left, int right, int top, int bottom) {
		this.left = left;
		this.right = right;
		this.top = top;
		this.bottom = bottom;
	}

	public int getLeft() {
		return left;
	}

	public int getRight() {
		return right;
	}

	public int getTop() {
		return top;
	}

	public int getBottom() {
		return bottom;
	}
}
