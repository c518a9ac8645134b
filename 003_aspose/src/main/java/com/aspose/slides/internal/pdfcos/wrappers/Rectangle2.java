/*
 * Holds a rectangle as a four-element COS array of left, bottom, right and top, and derives width
 * and height as differences. It can be built from a size at the origin, from an origin plus a
 * size, or from an existing four-number array, which is normalised so that left is at most right
 * and bottom is at most top. getCosObject returns the internal array itself, so any change made
 * through it shows up in the getters.
 */
package com.aspose.slides.internal.pdfcos.wrappers;

import com.aspose.slides.runtime.system.ArgumentException;
import com.aspose.slides.internal.cos.CosWrapper;
import com.aspose.slides.ms.System.IndexMath;

public class Rectangle2 implements CosWrapper {
	public static com.aspose.slides.internal.pdfcos.wrappers.Rectangle2 createLetter() {
		// Gives the array [0, 0, 612, 792].
		return new com.aspose.slides.internal.pdfcos.wrappers.Rectangle2(612, 792);
	}

	public final float getWidth() {
		return this.getRight() - this.getLeft();
	}

	public final float getHeight() {
		return this.getTop() - this.getBottom();
	}

	public final float getLeft() {
		// The getters read by fixed index: 0 is left, 1 is bottom, 2 is right and 3 is top.
		return ((com.aspose.slides.internal.cos.CosNumber) values.getItem(0)).floatValue();
	}

	public final float getBottom() {
		return ((com.aspose.slides.internal.cos.CosNumber) values.getItem(1)).floatValue();
	}

	public final float getRight() {
		return ((com.aspose.slides.internal.cos.CosNumber) values.getItem(2)).floatValue();
	}

	public final float getTop() {
		return ((com.aspose.slides.internal.cos.CosNumber) values.getItem(3)).floatValue();
	}

	private final com.aspose.slides.internal.cos.CosArray values;

	public Rectangle2(float width, float height) {
		this(0, 0, width, height);

	}

	/**
	 * Stores right and top as sums, so (10, 20, 100, 50) becomes [10, 20, 110, 70].
	 */
	public Rectangle2(float left, float bottom, float width, float height) {
		this.values = new com.aspose.slides.internal.cos.CosArray();
		com.aspose.slides.internal.cos.CosReal value = new com.aspose.slides.internal.cos.CosReal(left);
		values.add(value);
		value = new com.aspose.slides.internal.cos.CosReal(bottom);
		values.add(value);
		value = new com.aspose.slides.internal.cos.CosReal(left + width);
		values.add(value);
		value = new com.aspose.slides.internal.cos.CosReal(bottom + height);
		values.add(value);
	}

	public Rectangle2(com.aspose.slides.internal.cos.CosArray array) {
		// Any array whose size is not exactly four throws ArgumentException before anything is
		// read.
		if (array.size() != 4) {
			throw new ArgumentException("Array size is not valid.");
		}

		float[] floatArray = array.toFloatArray();
		this.values = new com.aspose.slides.internal.cos.CosArray();
		// Normalises corner order, so [100, 50, 10, 20] is stored as [10, 20, 100, 50], which
		// gives a width of 90 and a height of 30.
		float left = IndexMath.min(floatArray[0], floatArray[2]);
		com.aspose.slides.internal.cos.CosNumber value = new com.aspose.slides.internal.cos.CosNumber(left);
		values.add(value);
		float bottom = IndexMath.min(floatArray[1], floatArray[3]);
		value = new com.aspose.slides.internal.cos.CosNumber(bottom);
		values.add(value);
		float right = IndexMath.max(floatArray[0], floatArray[2]);
		value = new com.aspose.slides.internal.cos.CosNumber(right);
		values.add(value);
		float top = IndexMath.max(floatArray[1], floatArray[3]);
		value = new com.aspose.slides.internal.cos.CosNumber(top);
		values.add(value);
	}

	@Override
	public final com.aspose.slides.internal.cos.CosObject getCosObject() {
		return values;
	}
}
