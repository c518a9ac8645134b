package com.aspose.slides.odf;

import com.aspose.slides.ms.convert.EnumBase;

/**
 Specifies anchor positions.
*/
public final class AnchorPosition extends EnumBase {
	/**
	 Anchoring position is not defined.
	 */
	public static final int NOT_DEFINED = 0;
	/**
	 Anchored to the top-left corner
	 */
	public static final int A_TOP_LEFT = 1;
	/**
	 Anchored to the top
	 */
	public static final int A_TOP = 2;
	/**
	 Anchored to the top-right corner
	 */
	public static final int A_TOP_RIGHT = 3;
	/**
	 Anchored to the left
	 */
	public static final int A_LEFT = 4;
	/**
	 Anchored to the center
	 */
	public static final int A_CENTER = 5;
	/**
	 Anchored to the right
	 */
	public static final int A_RIGHT = 6;
	/**
	 Anchored to the bottom-left corner
	 */
	public static final int A_BOTTOM_LEFT = 7;
	/**
	 Anchored to the bottom-right corner
	 */
	public static final int A_BOTTOM_RIGHT = 8;

	private AnchorPosition() {
	}

	static {
		// Registers a name for each value, and the numbers must stay equal to the public
		// constants. Values run 0 to 8, with no plain bottom entry between aBottomLeft (7) and
		// aBottomRight (8).
		register(new PlainEnumInfo(AnchorPosition.class, Integer.class) {
			{
				addConstant("NotDefined", 0L);
				addConstant("aTopLeft", 1L);
				addConstant("aTop", 2L);
				addConstant("aTopRight", 3L);
				addConstant("aLeft", 4L);
				addConstant("aCenter", 5L);
				addConstant("aRight", 6L);
				addConstant("aBottomLeft", 7L);
				addConstant("aBottomRight", 8L);
			}

		});
	}

}
