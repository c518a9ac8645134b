package com.aspose.slides.internal.fontwidths;

/**
 * The font used for text shown while no font is selected: Helvetica, the first of the standard
 * base fonts.
 */
public final class FontDefaults {
	private static FontBase defaultFont;

	private FontDefaults() {
	}

	/**
	 * Made on first use and shared afterwards.
	 */
	public static synchronized FontBase getDefault() {
		if (defaultFont == null)
			defaultFont = new StandardFont("Helvetica");
		return defaultFont;
	}
}
