/*
 * Defines the border line styles as int constants from 0 to 14 and, when the class loads,
 * registers each value with EnumBase under a text name. The constructor is private, so only the
 * static fields are used.
 */
package com.aspose.slides.odf;

import com.aspose.slides.ms.convert.EnumBase;

public final class BorderLineStyle extends EnumBase
{
	public static final int NOT_DEFINED = 0;
	public static final int BS_NONE = 1;
	public static final int BS_THIN = 2;
	public static final int BS_MEDIUM = 3;
	public static final int BS_DASHED = 4;
	public static final int BS_DOTTED = 5;
	public static final int BS_THICK = 6;
	public static final int BS_DOUBLE = 7;
	public static final int BS_HAIR = 8;
	public static final int BS_MEDIUM_DASHED = 9;
	public static final int BS_DASH_DOT = 10;
	public static final int BS_MEDIUM_DASH_DOT = 11;
	public static final int BS_DASH_DOT_DOT = 12;
	public static final int BS_MEDIUM_DASH_DOT_DOT = 13;
	public static final int BS_SLANT_DASH_DOT = 14;

	private BorderLineStyle()
	{
	}

	 static
	{
		// Each registered number must equal the int field beside it; adding a style means adding
		// both a field and an addConstant call with the same value, or the names and values drift
		// apart.
		EnumBase.register(new EnumBase.PlainEnumInfo(BorderLineStyle.class, Integer.class)
			{
			{
					addConstant("NotDefined", 0L);
					addConstant("bsNone", 1L);
					addConstant("bsThin", 2L);
					addConstant("bsMedium", 3L);
					addConstant("bsDashed", 4L);
					addConstant("bsDotted", 5L);
					addConstant("bsThick", 6L);
					addConstant("bsDouble", 7L);
					addConstant("bsHair", 8L);
					addConstant("bsMediumDashed", 9L);
					addConstant("bsDashDot", 10L);
					addConstant("bsMediumDashDot", 11L);
					addConstant("bsDashDotDot", 12L);
					addConstant("bsMediumDashDotDot", 13L);
					addConstant("bsSlantDashDot", 14L);
			}
			});
	}
}
