package com.aspose.slides.drawing.model.shapes.text;

import com.aspose.slides.ms.convert.EnumBase;

/**
 Defines text orientation alternatives.
 */

public final class TextOrientation extends EnumBase {
	
	/**
	 Horizontal text.
	 */
	public static final int Horizontal = 0;
	
	/**
	 Text will be oriented to vertical.
	 */
	public static final int Vertical = 1;
	
	/**
	 Text is rotated by 270 degrees relative to horizontal text.
	 */
	public static final int Vertical270 = 2;
	
	/**
	 Vertical WordArt text.
	 */
	public static final int WordArtVertical = 3;
	
	/**
	 East Asian vertical text.
	 */
	public static final int EastAsianVertical = 4;
	
	/**
	 Mongolian vertical text.
	 */
	public static final int MongolianVertical = 5;
	
	/**
	 Vertical WordArt text, right to left.
	 */
	public static final int WordArtVerticalRightToLeft = 6;
	
	static {
		// Must list the same names and values as the fields, from 0 to 6 without gaps. A constant
		// missing here is not registered.
		EnumBase.register(new EnumBase.PlainEnumInfo(TextOrientation.class, Integer.class) {{
			addConstant("Horizontal", 0L);
			addConstant("Vertical", 1L);
			addConstant("Vertical270", 2L);
			addConstant("WordArtVertical", 3L);
			addConstant("EastAsianVertical", 4L);
			addConstant("MongolianVertical", 5L);
			addConstant("WordArtVerticalRightToLeft", 6L);
		}});
	}

	/**
	 * Private: the class is used only through its int constants.
	 */
	private TextOrientation() {
	}
}
