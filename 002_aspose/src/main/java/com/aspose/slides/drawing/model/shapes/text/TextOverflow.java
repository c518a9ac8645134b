/*
 * Names the three ways text can overflow as int constants 0 to 2 and registers each name with its
 * value through EnumBase when the class initializes.
 */
package com.aspose.slides.drawing.model.shapes.text;

import com.aspose.slides.ms.convert.EnumBase;

/**
 Overflow text alternatives.
 */

public final class TextOverflow extends EnumBase {
	
	public static final int Overflow = 0;
	
	public static final int Ellipsis = 1;
	
	public static final int Clip = 2;
	
	static {
		EnumBase.register(new EnumBase.PlainEnumInfo(TextOverflow.class, Integer.class) {{
			addConstant("Overflow", 0L);
			addConstant("Ellipsis", 1L);
			addConstant("Clip", 2L);
		}});
	}

	private TextOverflow() {
	}
}
