/*
 * Names the three strike kinds for a text run as int constants 0 to 2 and registers each name with
 * its value through EnumBase when the class initializes.
 */
package com.aspose.slides.drawing.model.shapes.text;

import com.aspose.slides.ms.convert.EnumBase;

/**
 Defines the type of strike for a text run.
 */

public final class StrikeType extends EnumBase {
	public static final int No = 0;
	
	public static final int Single = 1;
	
	public static final int Double = 2;
	
	static {
		EnumBase.register(new EnumBase.PlainEnumInfo(StrikeType.class, Integer.class) {{
			addConstant("No", 0L);
			addConstant("Single", 1L);
			addConstant("Double", 2L);
		}});
	}

	private StrikeType() {
	}
}
