/*
 * Defines five int edge constants, NONE at 0 through RIGHT at 4, and registers a display name and
 * value for each with EnumBase.
 */
package com.aspose.slides;

import com.aspose.slides.ms.convert.EnumBase;

final class EdgeSide extends EnumBase
{
	private EdgeSide() { ; }
	
	//owned content of class
	public static final int NONE = 0;
	public static final int TOP = 1;
	public static final int BOTTOM = 2;
	public static final int LEFT = 3;
	public static final int RIGHT = 4;

	//infrastructure of class
	static {
		// The registered longs repeat the int constants above, so a change to one list needs the
		// same change in the other.
		EnumBase.register(new EnumBase.PlainEnumInfo(EdgeSide.class, Integer.class) {{
			addConstant("None", 0L);
			addConstant("Top", 1L);
			addConstant("Bottom", 2L);
			addConstant("Left", 3L);
			addConstant("Right", 4L);
		}});
	}
}
