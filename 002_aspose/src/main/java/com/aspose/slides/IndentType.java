/*
 * Defines five int indent kinds, LEFT at 0 through INITIAL at 4, and registers a name and value
 * for each with EnumBase.
 */
package com.aspose.slides;

import com.aspose.slides.ms.convert.EnumBase;

final class IndentType extends EnumBase
{
	private IndentType() { ; }
	
	//owned content of class
	public static final int LEFT = 0;
	public static final int RIGHT = 1;
	public static final int HANGING = 2;
	public static final int STANDARD = 3;
	public static final int INITIAL = 4;

	//infrastructure of class
	static {
		EnumBase.register(new EnumBase.PlainEnumInfo(IndentType.class, Integer.class) {{
			addConstant("Left", 0L);
			addConstant("Right", 1L);
			addConstant("Hanging", 2L);
			// STANDARD is registered under the name "Standart", so that spelling is what EnumBase
			// receives for value 3.
			addConstant("Standart", 3L);
			addConstant("Initial", 4L);
		}});
	}
}
