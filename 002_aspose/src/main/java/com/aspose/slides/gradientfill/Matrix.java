/*
 * Holds a 2D transform made only of a translation and a per-axis scale, with no rotation or shear.
 * Every change bumps a version number so callers can detect edits. Translation is relative:
 * transformRect scales it by the rectangle's own size, and multiply composes two such transforms.
 */
package com.aspose.slides.gradientfill;

import com.aspose.slides.ms.convert.drawing.Bounds;

public class Matrix {
	public Matrix() {
		this.setIdentity();
	}
	/**
	 * Sets the fields directly without bumping the version, so the matrix stays at version 0. The
	 * no-argument constructor instead reaches version 1 through setIdentity.
	 */
	public Matrix(float translateX, float translateY, float scaleX, float scaleY) {
		this.translateX = translateX;
		this.translateY = translateY;
		this.scaleX = scaleX;
		this.scaleY = scaleY;
	}
	public Matrix(Matrix source) {
		this.copyFrom(source);
	}

	public void copyFrom(Matrix matrix) {
		translateX = matrix.getTranslateX();
		translateY = matrix.getTranslateY();
		scaleX = matrix.getScaleX();
		scaleY = matrix.getScaleY();
		incrementVersion();
	}
	public float getTranslateX() {
		return translateX;
	}
	public void setTranslateX(float value) {
		translateX = value;
		incrementVersion();
	}
	public float getTranslateY() {
		return translateY;
	}
	public void setTranslateY(float value) {
		translateY = value;
		incrementVersion();
	}
	public float getScaleX() {
		return scaleX;
	}
	public void setScaleX(float value) {
		scaleX = value;
		incrementVersion();
	}
	public float getScaleY() {
		return scaleY;
	}
	public void setScaleY(float value) {
		scaleY = value;
		incrementVersion();
	}
	public float getOffsetX() {
		return translateX;
	}
	public void setOffsetX(float value) {
		translateX = value;
		incrementVersion();
	}
	public float getOffsetY() {
		return translateY;
	}
	public void setOffsetY(float value) {
		translateY = value;
		incrementVersion();
	}
	public float getMaxX() {
		return translateX + scaleX;
	}
	/**
	 * Keeps translateX and sets scaleX to the span from it, so setMaxX(5) with translateX 2 gives
	 * scaleX 3.
	 */
	public void setMaxX(float value) {
		scaleX = value - translateX;
		incrementVersion();
	}
	public float getMaxY() {
		return translateY + scaleY;
	}
	public void setMaxY(float value) {
		scaleY = value - translateY;
		incrementVersion();
	}
	static Matrix fromCorners(float x1, float y1, float x2, float y2) {
		return new Matrix(x1, y1, x2 - x1, y2 - y1);
	}
	/**
	 * Translation is a fraction of the rectangle size. For example, rect (10, 20, 100, 50) with
	 * translate (0.1, 0) and scale (0.5, 1) gives (20, 20, 50, 50).
	 */
	public Bounds transformRect(Bounds rect) {
		return new Bounds(
			rect.getX() + translateX * rect.getWidth(),
			rect.getY() + translateY * rect.getHeight(),
			scaleX * rect.getWidth(),
			scaleY * rect.getHeight()
		);
	}

	/**
	 * Applies this transform first, then the argument, so translate becomes m.t + t*m.s. For
	 * example, translateX 2 and scaleX 1 multiplied by translateX 1 and scaleX 3 gives translateX
	 * 7 and scaleX 3.
	 */
	public Matrix multiply(Matrix matrix) {
		return new Matrix(
				matrix.getTranslateX() + translateX * matrix.getScaleX(),
				matrix.getTranslateY() + translateY * matrix.getScaleY(),
				scaleX * matrix.getScaleX(),
				scaleY * matrix.getScaleY()
				);
	}

	public boolean hasTransform() {
		return (translateX != 0 || translateY != 0 || scaleY != 1 || scaleX != 1);
	}

	public void setIdentity() {
	    translateX = 0.0F;
	    translateY = 0.0F;
	    scaleY = 1.0F;
	    scaleX = 1.0F;
	    incrementVersion();
	}

	public boolean equals(Object obj) {
	    Matrix matrix_ = obj instanceof Matrix ? (Matrix)obj : null;
	    if (matrix_ == null) return false;
	    return equalsMatrix(matrix_);
	}

	/**
	 * Compares fields with float !=, so 0.0 and -0.0 match, and a NaN field on either side makes
	 * the result false.
	 */
	public boolean equalsMatrix(Matrix obj) {
		if (obj == null)
			return false;
		if (translateX != obj.translateX)
			return false;
		if (translateY != obj.translateY)
			return false;
		if (scaleX != obj.scaleX)
			return false;
		if (scaleY != obj.scaleY)
			return false;
		return true;
	}
	
	/**
	 * A constant keeps hashCode consistent with equals whatever the field values are.
	 */
	public int hashCode() {
		return 23454;
	}

	private float translateX;
	private float translateY;
	private float scaleX;
	private float scaleY;
	
	/**
	 * Called by every setter, by copyFrom and by setIdentity, even when the new value equals the
	 * old one.
	 */
	private void incrementVersion() {
		version++;
	}
	
	private long version;
	
	public long getVersion() {
		return version;
	}
}
