/*
 * Integer codes for a scatter chart style: 0 means not defined and 1 to 6 run from none to
 * smoothMarker. The static block registers each name with its value in EnumBase, and the private
 * constructor prevents instances.
 */
package com.aspose.slides.odf;

import com.aspose.slides.ms.convert.EnumBase;

public  final class ScatterStyle2 extends EnumBase
{
		
	/** Not Defined */
	public static final int notDefined = 0;

	static
	{
			// The registered values must match the int constants, which share their codes with
			// ScatterStyleType even though the names differ, for example ssLine here and line
			// there, both 2.
			register(new com.aspose.slides.ms.convert.EnumBase.PlainEnumInfo(ScatterStyle2.class, Integer.class) { { addConstant("NotDefined", 0L); addConstant("ssNone", 1L); addConstant("ssLine", 2L); addConstant("ssLineMarker", 3L); addConstant("ssMarker", 4L); addConstant("ssSmooth", 5L); addConstant("ssSmoothMarker", 6L);  }}); 
	}
		
	private ScatterStyle2() {}
		
	/** None */
	public static final int none = 1;

	/** Line */
	public static final int line = 2;

	/** LineMarker */
	public static final int lineMarker = 3;

	/** Marker */
	public static final int marker = 4;

	/** Smooth */
	public static final int smooth = 5;

	/** SmoothMarker */
	public static final int smoothMarker = 6;
}
