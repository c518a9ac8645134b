package com.aspose.slides;

import com.aspose.slides.ms.convert.EnumBase;

/**
 * Represents a texture or bitmap tiling mode.
 *
 */
final class TileMode extends EnumBase {
	/**
	 * No tiling used for changing of bitmap
	 */
	public static final byte NO_REPEAT = 0;

	/**
	 * Tiling used for the bitmap filled all visible area
	 */
	public static final byte REPEAT = 1;

	/**
	 * Stretching used for changing of bitmap
	 */
	public static final byte STRETCH = 2;

	static {
		// The registered names and numbers must match the constants above for name lookups through
		// EnumBase to work.
		register(new PlainEnumInfo(TileMode.class, Byte.class) {
			{
				addConstant("NoRepeat", 0);
				addConstant("Repeat", 1);
				addConstant("Stretch", 2);
			}
		});
	}

	private TileMode() {

	}
}
