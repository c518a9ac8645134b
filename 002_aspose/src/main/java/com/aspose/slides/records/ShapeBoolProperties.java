/*
 * Lists shape bit masks as int constants: six value bits, 1 to 32, and six use bits, each the
 * value bit shifted left by 16. For example, fillOk 1 becomes usefFillOk 65536 and shadowOk 32
 * becomes usefShadowOk 2097152. The constants are registered with PlainEnumInfo under names that
 * differ from the field names, and ShapeBoolFlags reads them as masks.
 */
package com.aspose.slides.records;

public final class ShapeBoolProperties extends com.aspose.slides.ms.convert.EnumBase
{
	public static final int usefShadowOk = 2097152;
	public static final int usef3dOk = 1048576;
	public static final int usefLineOk = 524288;
	public static final int usefGtextOk = 262144;
	public static final int usefFillShadeShapeOk = 131072;
	public static final int usefFillOk = 65536;
	public static final int shadowOk = 32;
	public static final int threeDOk = 16;
	public static final int lineOk = 8;
	public static final int gtextOk = 4;
	public static final int fillShadeShapeOk = 2;
	public static final int fillOk = 1;

	static
	{
		// Registered as a plain Integer enum, unlike the fill masks, which use FlagsEnumInfo with
		// Long.
		register(new PlainEnumInfo(ShapeBoolProperties.class, Integer.class)
		{
			{
				addConstant("EfUsefShadowOK", 2097152L);
				addConstant("FfUsef3DOK", 1048576L);
				addConstant("GfUsefLineOK", 524288L);
				addConstant("HfUsefGtextOK", 262144L);
				addConstant("IfUsefFillShadeShapeOK", 131072L);
				addConstant("JfUsefFillOK", 65536L);
				addConstant("OfShadowOK", 32L);
				addConstant("Pf3DOK", 16L);
				addConstant("QfLineOK", 8L);
				addConstant("RfGtextOK", 4L);
				addConstant("SfFillShadeShapeOK", 2L);
				addConstant("TfFillOK", 1L);
			}
		});
	}

	/**
	 * Private, so no instances are made.
	 */
	private ShapeBoolProperties()
	{
	}
}
