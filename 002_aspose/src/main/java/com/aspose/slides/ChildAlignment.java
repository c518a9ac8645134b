/*
 * Integer constants for child alignment, registered with EnumBase under their text names.
 * HierarchyRootOptions assigns them from position suffixes, and CalloutLayoutStrategy switches on
 * their values.
 */
package com.aspose.slides;

import com.aspose.slides.ms.convert.EnumBase;

final class ChildAlignment extends EnumBase
{

	private ChildAlignment()
	{
	}

	public static final int TOP = 0;
	public static final int BOTTOM = 1;
	public static final int LEFT = 2;
	public static final int RIGHT = 3;
	public static final int CENTER_CHILDREN = 4;
	public static final int CENTER_DESCENDANTS = 5;

	static
	{
		register(new PlainEnumInfo(ChildAlignment.class, Integer.class)
		{{
			addConstant("Top", TOP);
			addConstant("Bottom", BOTTOM);
			addConstant("Left", LEFT);
			addConstant("Right", RIGHT);
			addConstant("CenterChildren", CENTER_CHILDREN);
			addConstant("CenterDescendants", CENTER_DESCENDANTS);
		}});
	}
}
