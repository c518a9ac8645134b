package com.aspose.filter.pixel;

import com.aspose.slides.ms.convert.drawing.ColorValue;

/**
 * A color space whose colors can be converted to RGB.
 */
public interface ColorSpace2
{
	/**
	 * Returns whether the color space is valid.
	 */
	boolean isActive();

	/**
	 * Converts a pixel color from the current color space to the RGB color space.
	 * <p>
	 * Use RGB values within a range of 0.0f to 1.0f.
	 *
	 * @param x        X - coordinate of the point on the image.
	 * @param y        Y - coordinate of the point on the image.
	 * @param a        Alpha value.
	 * @param bytes    Array of size 3 that receives the R, G, B values
	 *                 at positions 0, 1, 2.
	 */
	void fillColor(float x, float y, float a, float[] bytes);


	/**
	 * Converts a pixel color block from the current color space to the RGB color space.
	 *
	 * @param startX             left X - coordinate of the block on the image.
	 * @param startY             top Y - coordinate of the block on the image.
	 * @param shiftX             distance between the points along the X - axis.
	 * @param shiftY             distance between the points along the Y - axis.
	 * @param blockWidth         size of a block along the X - axis.
	 * @param blockHeight        size of a block along the Y - axis.
	 * @param pixels             rows of source pixels of the block.
	 *
	 * @return the converted rows.
	 */
	float[][][] convertRows(float startX, float startY, float shiftX, float shiftY, int blockWidth, int blockHeight, float[][][] pixels);

	/**
	 * Converts a pixel color line from the current color space to the RGB color space.
	 *
	 * @param startX             left X - coordinate of the line on the image.
	 * @param startY             top Y - coordinate of the line on the image.
	 * @param shift              distance between the points.
	 * @param lineWidth          size of the line along the X - axis.
	 * @param source             source pixels of the line.
	 * @param dest               array for the result, or null to allocate one.
	 *
	 * @return the converted line.
	 */
	float[][] convertLine(float startX, float startY, float shift, int lineWidth, float[][] source, float[][] dest);

	/**
	 * Returns the RGB color.
	 *
	 */
	float[] getRgb(boolean isLinear);

	/**
	 * Sets the RGB color.
	 *
	 */
	void setColor(ColorValue rgb4Values);

}
