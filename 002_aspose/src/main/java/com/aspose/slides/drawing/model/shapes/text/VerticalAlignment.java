package com.aspose.slides.drawing.model.shapes.text;

import com.aspose.slides.ms.convert.EnumBase;

/**
 Enumeration defines the vertical alignment of a text in a text box.
 */

public final class VerticalAlignment extends EnumBase {
	
	/**
	 Text is aligned to the top of a text box.
	 */
	public static final int Top = 0;
	
	/**
	 Text is aligned to the center of a text box.
	 */
	public static final int Center = 1;
	
	/**
	 Text is aligned to the bottom of a text box.
	 */
	public static final int Bottom = 2;
	
	/**
	 Text is vertically justified.
	 */
	public static final int Justified = 3;
	
	/**
	 Text is vertically distributed.
	 */
	public static final int Distributed = 4;
	
	static {
		// Must list the same names and values as the fields, from 0 to 4 without gaps.
		EnumBase.register(new EnumBase.PlainEnumInfo(VerticalAlignment.class, Integer.class) {{
			addConstant("Top", 0L);
			addConstant("Center", 1L);
			addConstant("Bottom", 2L);
			addConstant("Justified", 3L);
			addConstant("Distributed", 4L);
		}});
	}

	/**
	 * Private: the class exists only for its constants.
	 */
	private VerticalAlignment() {
	}
}
