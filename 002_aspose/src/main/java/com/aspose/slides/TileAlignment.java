package com.aspose.slides;

import com.aspose.slides.ms.convert.EnumBase;

/**
 * Represents the alignment of a texture or bitmap
 *
 */
final class TileAlignment extends EnumBase {
	/**
	 * top left alignment of texture
	 */
	public static final byte TOP_LEFT = 0;

	/**
	 * top alignment of texture
	 */
	public static final byte TOP = 1;

	/**
	 * top right alignment of texture
	 */
	public static final byte TOP_RIGHT = 2;

	/**
	 * left alignment of texture
	 */
	public static final byte LEFT = 3;

	/**
	 * center alignment of texture
	 */
	public static final byte CENTER = 4;

	/**
	 * right alignment of texture
	 */
	public static final byte RIGHT = 5;

	/**
	 * bottom left alignment of texture
	 */
	public static final byte BOTTOM_LEFT = 6;

	/**
	 * bottom alignment of texture
	 */
	public static final byte BOTTOM = 7;

	/**
	 * bottom right alignment of texture
	 */
	public static final byte BOTTOM_RIGHT = 8;

	static {
		register(new PlainEnumInfo(TileAlignment.class, Byte.class) {
			{
				// The values run row by row, so value / 3 is the row and value % 3 the column. For
				// example, 8 (BottomRight) gives row 2, column 2.
				addConstant("TopLeft", 0);
				addConstant("Top", 1);
				addConstant("TopRight", 2);
				addConstant("Left", 3);
				addConstant("Center", 4);
				addConstant("Right", 5);
				addConstant("BottomLeft", 6);
				addConstant("Bottom", 7);
				addConstant("BottomRight", 8);
			}
		});
	}

	private TileAlignment() {

	}
}
