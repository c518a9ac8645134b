/*
 * Wraps a non-null two-dimensional string array as rows of coordinate strings; getRow and setRow
 * work on raw rows, while getCoordinate and getCharAt read each cell through
 * GuideEvaluator.stripLeadingMark and use its result.
 */
package com.aspose.slides;

import com.aspose.slides.exceptions.ArgumentNullException;

class CoordinateGrid {
	private final String[][] coordinates;

	public CoordinateGrid(String[][] coordinates) {
		if (coordinates == null) {
			throw new ArgumentNullException("coordinates");
		}

		this.coordinates = coordinates;
	}

	public final String[] getRow(int index) {
		return coordinates[index];
	}

	public final void setRow(int index, String[] value) {
		coordinates[index] = value;
	}

	public final String getCoordinate(int rowIndex, int columnIndex) {
		return GuideEvaluator.stripLeadingMark(coordinates[rowIndex][columnIndex]);
	}

	public final char getCharAt(int rowIndex, int columnIndex, int charIndex) {
		return this.getCoordinate(rowIndex, columnIndex).charAt(charIndex);
	}
}
