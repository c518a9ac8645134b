/*
 * Pairs two rectangles with a flipped flag and stores copies of the rectangles it receives. The
 * constructor goes through the setters, so null rectangles throw. copy builds a new pair from the
 * current fields, which copies both rectangles again.
 */
package com.aspose.slides.presetgeometry;

public final class PointPair extends CloneableValue {
	private boolean flipped;

	public boolean isFlipped() {
		return this.flipped;
	}

	public void setFlipped(boolean value) {
		this.flipped = value;
	}

	private FloatRectangle first = new FloatRectangle(0.0F, 0.0F, 0.0F, 0.0F);

	public FloatRectangle getFirst() {
		return this.first;
	}

	public void setFirst(FloatRectangle value) {
		if (first != value) {
			if (null == value) {
				throw new com.aspose.slides.exceptions.ArgumentNullException("value");
			}
			first = value.copy();
		}
	}

	private FloatRectangle second = new FloatRectangle(0.0F, 0.0F, 0.0F, 0.0F);

	public FloatRectangle getSecond() {
		return this.second;
	}

	public void setSecond(FloatRectangle value) {
		if (second != value) {
			if (null == value) {
				throw new com.aspose.slides.exceptions.ArgumentNullException("value");
			}
			second = value.copy();
		}
	}

	/**
	 * The field initializers' zero rectangles differ from any argument passed in, so both setters
	 * replace them with copies; null for either rectangle throws ArgumentNullException.
	 */
	public PointPair(FloatRectangle first, FloatRectangle second, boolean flipped) {
		this.setFirst(first);
		this.setSecond(second);
		this.setFlipped(flipped);
	}

	@Override
	public CloneableValue copy() {
		return new PointPair(first, second, flipped);
	}

	@Override
	public Object cloneT() {
		return this.copy();
	}
}
