/*
 * Lists fill bit masks as long constants and registers them as a flags enum, so combined values
 * can be handled as sets of bits rather than single choices.
 */
package com.aspose.slides.records;

import com.aspose.slides.ms.convert.Flags;

/** 
 Fill boolean property bits
*/
@Flags
public final class FillBoolProperties extends com.aspose.slides.ms.convert.EnumBase
{
	/**
	 * Each use bit is its value bit shifted left by 16: 64 << 16 gives 4194304, down to 1 << 16
	 * giving 65536, and bits 7 to 15 are not used here.
	 */
	public static final long usefRecolorFillAsPicture = 4194304L;
	public static final long usefUseShapeAnchor = 2097152L;
	public static final long usefFilled = 1048576L;
	public static final long usefHitTestFill = 524288L;
	public static final long usefFillShape = 262144L;
	public static final long usefFillUseRect = 131072L;
	public static final long usefNoFillHitTest = 65536L;
	public static final long recolorFillAsPicture = 64L;
	public static final long useShapeAnchor = 32L;
	public static final long filled = 16L;
	public static final long hitTestFill = 8L;
	public static final long fillShape = 4L;
	public static final long fillUseRect = 2L;
	public static final long noFillHitTest = 1L;

	static
	{
		// Registered names differ from the Java field names, so name-based lookups go through
		// these strings rather than the fields.
		register(new FlagsEnumInfo(FillBoolProperties.class, Long.class)
		{
			{
				addConstant("AfUsefRecolorFillAsPicture", 4194304L);
				addConstant("BfUsefUseShapeAnchor", 2097152L);
				addConstant("CfUsefFilled", 1048576L);
				addConstant("DfUsefHitTestFill", 524288L);
				addConstant("EfUsefillShape", 262144L);
				addConstant("FfUsefillUseRect", 131072L);
				addConstant("GfUsefNoFillHitTest", 65536L);
				addConstant("HfRecolorFillAsPicture", 64L);
				addConstant("IfUseShapeAnchor", 32L);
				addConstant("JfFilled", 16L);
				addConstant("KfHitTestFill", 8L);
				addConstant("LfillShape", 4L);
				addConstant("MfillUseRect", 2L);
				addConstant("NfNoFillHitTest", 1L);
			}
		});
	}

	private FillBoolProperties()
	{
	}
}
