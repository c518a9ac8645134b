package com.aspose.slides.colormath;

/**
 * Value helpers for the chart setting elements: boxes a parsed integer attribute value for a
 * nullable (not yet read) field.
 */
public final class ColorValues {
	private ColorValues() {
	}

	/**
	 * Returns the boxed form of the given value.
	 */
	public static Integer box(int value) {
		return Integer.valueOf(value);
	}
}
