/*
 * Lists the 23 path escape codes, 0 through 22, as int constants and registers each with EnumBase
 * as a plain enumeration under an Escape-prefixed name. PathEscapeInfo stores one of these codes
 * and looks up its name with EnumBase.getName when printing. Its pack method keeps only five bits
 * of the code, so every value here, up to 22, fits in the 0 to 31 range. The private constructor
 * keeps the class from being instantiated.
 */
package com.aspose.slides.records;

import com.aspose.slides.ms.convert.EnumBase;

public final class PathEscape extends EnumBase
{
	public static final int extension = 0;
	public static final int angleEllipseTo = 1;
	public static final int angleEllipse = 2;
	public static final int arcTo = 3;
	public static final int arc = 4;
	public static final int clockwiseArcTo = 5;
	public static final int clockwiseArc = 6;
	public static final int ellipticalQuadrantX = 7;
	public static final int ellipticalQuadrantY = 8;
	public static final int quadraticBezier = 9;
	public static final int noFill = 10;
	public static final int noLine = 11;
	public static final int autoLine = 12;
	public static final int autoCurve = 13;
	public static final int cornerLine = 14;
	public static final int cornerCurve = 15;
	public static final int smoothLine = 16;
	public static final int smoothCurve = 17;
	public static final int symmetricLine = 18;
	public static final int symmetricCurve = 19;
	public static final int freeform = 20;
	public static final int fillColor = 21;
	public static final int lineColor = 22;

	static {
		// The enumeration is registered with Integer as its value type while the literals are
		// longs. Each value equals the field in the same position, which keeps getName lookups in
		// step with the constants.
		EnumBase.register(new EnumBase.PlainEnumInfo(PathEscape.class, Integer.class) {{
			addConstant("EscapeExtension", 0x0L);
			addConstant("EscapeAngleEllipseTo", 0x1L);
			addConstant("EscapeAngleEllipse", 0x2L);
			addConstant("EscapeArcTo", 0x3L);
			addConstant("EscapeArc", 0x4L);
			addConstant("EscapeClockwiseArcTo", 0x5L);
			addConstant("EscapeClockwiseArc", 0x6L);
			addConstant("EscapeEllipticalQuadrantX", 0x7L);
			addConstant("EscapeEllipticalQuadrantY", 0x8L);
			addConstant("EscapeQuadraticBezier", 0x9L);
			addConstant("EscapeNoFill", 0xaL);
			addConstant("EscapeNoLine", 0xbL);
			addConstant("EscapeAutoLine", 0xcL);
			addConstant("EscapeAutoCurve", 0xdL);
			addConstant("EscapeCornerLine", 0xeL);
			addConstant("EscapeCornerCurve", 0xfL);
			addConstant("EscapeSmoothLine", 0x10L);
			addConstant("EscapeSmoothCurve", 0x11L);
			addConstant("EscapeSymmetricLine", 0x12L);
			addConstant("EscapeSymmetricCurve", 0x13L);
			addConstant("EscapeFreeform", 0x14L);
			addConstant("EscapeFillColor", 0x15L);
			addConstant("EscapeLineColor", 0x16L);
		}});
	}
	private PathEscape(){}
}
