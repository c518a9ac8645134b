/*
 * Mutable holder for a fill-type code, a color and the picture, gradient or pattern format of a
 * fill; the type stays -1 until setFillType is called.
 */
package com.aspose.slides;

import com.aspose.slides.ms.convert.drawing.ColorValue;

class FillState {
	private byte fillType = -1;
	private ColorValue color = new ColorValue();
	private PictureFillFormat pictureFill;
	private GradientFormat gradientFill;
	private PatternFormat patternFill;

	public PictureFillFormat getPictureFill() {
		return pictureFill;
	}

	public void setPictureFill(PictureFillFormat value) {
		this.pictureFill = value;
	}

	public byte getFillType() {
		return fillType;
	}

	public void setFillType(byte value) {
		this.fillType = value;
	}

	public GradientFormat getGradientFill() {
		return this.gradientFill;
	}

	public void setGradientFill(GradientFormat value) {
		this.gradientFill = value;
	}

	public PatternFormat getPatternFill() {
		return this.patternFill;
	}

	public void setPatternFill(PatternFormat value) {
		this.patternFill = value;
	}

	public ColorValue getColor() {
		return color;
	}

	/**
	 * Copies the argument into the held color, so the object returned by getColor keeps its
	 * identity and shows the new value.
	 */
	public void copyColorTo(ColorValue value) {
		value.copyTo(color);
	}
}
