/*
 * Dash styles as byte constants. A static block registers each name and value with EnumBase so
 * that values can be matched to names; NotDefined is -1, the presets run from 0 to 10 and Custom
 * is 11.
 */
package com.aspose.slides;

/**
 * Dash style of a line: not defined (inherited), one of the preset dash patterns, or a custom
 * pattern given by dash stops.
 */
public final class LineDashStyle extends com.aspose.slides.ms.convert.EnumBase
{
	/**
	 * The constructor is private, so only the constants are used and no instances are made.
	 */
	private LineDashStyle() {}

	public static final byte NotDefined = -1;
	public static final byte Solid = 0;
	public static final byte Dot = 1;
	public static final byte Dash = 2;
	public static final byte LargeDash = 3;
	public static final byte DashDot = 4;
	public static final byte LargeDashDot = 5;
	public static final byte LargeDashDotDot = 6;
	public static final byte SystemDash = 7;
	public static final byte SystemDot = 8;
	public static final byte SystemDashDot = 9;
	public static final byte SystemDashDotDot = 10;
	public static final byte Custom = 11;

	static
	{
		// Byte is registered as the underlying type. Each addConstant pairs a field name with its
		// value as a long, and both must match the fields above.
		com.aspose.slides.ms.convert.EnumBase.register(new com.aspose.slides.ms.convert.EnumBase.PlainEnumInfo(LineDashStyle.class, Byte.class)
		{{
			addConstant("NotDefined", -1L);
			addConstant("Solid", 0L);
			addConstant("Dot", 1L);
			addConstant("Dash", 2L);
			addConstant("LargeDash", 3L);
			addConstant("DashDot", 4L);
			addConstant("LargeDashDot", 5L);
			addConstant("LargeDashDotDot", 6L);
			addConstant("SystemDash", 7L);
			addConstant("SystemDot", 8L);
			addConstant("SystemDashDot", 9L);
			addConstant("SystemDashDotDot", 10L);
			addConstant("Custom", 11L);
		}});
	}
}
