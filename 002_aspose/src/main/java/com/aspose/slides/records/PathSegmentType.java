/*
 * Integer constants 0 through 6 naming path segment kinds, registered with EnumBase under display
 * names so that values can be checked with isDefined and named with getName. PathInfo validates
 * parsed types against this registration.
 */
package com.aspose.slides.records;

import com.aspose.slides.ms.convert.EnumBase;

public final class PathSegmentType extends EnumBase {
	public static final int lineTo = 0;
	public static final int curveTo = 1;
	public static final int moveTo = 2;
	public static final int close = 3;
	public static final int end = 4;
	public static final int escape = 5;

	public static final int clientEscape = 6;

	private PathSegmentType() {
	}

	static {
		// These strings are the names registered for each value; "Lineto" differs in case from the
		// field lineTo.
		register(new EnumBase.PlainEnumInfo(PathSegmentType.class, Integer.class) {
			{
				addConstant("Lineto", lineTo);
				addConstant("CurveTo", curveTo);
				addConstant("MoveTo", moveTo);
				addConstant("Close", close);
				addConstant("End", end);
				addConstant("Escape", escape);
				addConstant("ClientEscape", clientEscape);
			}
		});
	}
}
