/*
 * Holds the ICC color-space codes as 32-bit int constants and registers each one by name with
 * EnumBase, so code can use the plain int values while EnumBase can still map between names and
 * values. The class carries only the constants and the registration block, and its private
 * constructor prevents instances.
 */
package com.aspose.slides.ms.core.System.Drawing.imagecodecs.icc;

/**
 ICC color space types.
*/
final class ColorDataType extends com.aspose.slides.ms.convert.EnumBase
{
	/**
	 XyzData 
	*/
	public static final int XyzData = 0x58595A20;
	/**
	 LabData 
	*/
	public static final int LabData = 0x4C616220;
	/**
	 LuvData 
	*/
	public static final int LuvData = 0x4C757620;
	/**
	 YCbCrData 
	*/
	public static final int YCbCrData = 0x59436272;
	/**
	 YxyData 
	*/
	public static final int YxyData = 0x59787920;
	/**
	 RgbData 
	*/
	public static final int RgbData = 0x52474220;
	/**
	 GrayData 
	*/
	public static final int GrayData = 0x47524159;
	/**
	 HsvData 
	*/
	public static final int HsvData = 0x48535620;
	/**
	 HlsData 
	*/
	public static final int HlsData = 0x484C5320;
	/**
	 CmykData 
	*/
	public static final int CmykData = 0x434D594B;
	/**
	 CmyData 
	*/
	public static final int CmyData = 0x434D5920;
	/**
	 n2colorData 
	*/
	public static final int Color2Data = 0x32434c52;
	/**
	 n3colorData 
	*/
	public static final int Color3Data = 0x33434c52;
	/**
	 n4colorData 
	*/
	public static final int Color4Data = 0x34434c52;
	/**
	 n5colorData 
	*/
	public static final int Color5Data = 0x35434c52;
	/**
	 n6colorData 
	*/
	public static final int Color6Data = 0x36434c52;
	/**
	 n7colorData 
	*/
	public static final int Color7Data = 0x37434c52;
	/**
	 n8colorData 
	*/
	public static final int Color8Data = 0x38434c52;
	/**
	 n9colorData 
	*/
	public static final int Color9Data = 0x39434c52;
	/**
	 n10colorData 
	*/
	public static final int Color10Data = 0x41434c52;
	/**
	 n11colorData 
	*/
	public static final int Color11Data = 0x42434c52;
	/**
	 n12colorData 
	*/
	public static final int Color12Data = 0x43434c52;
	/**
	 n13colorData 
	*/
	public static final int Color13Data = 0x44434c52;
	/**
	 n14colorData 
	*/
	public static final int Color14Data = 0x45434c52;
	/**
	 n15colorData 
	*/
	public static final int Color15Data = 0x46434c52;
	/**
	 NamedData 
	*/
	public static final int NamedData = 0x6e6d636c;
	/**
	 UnknownData 
	*/
	public static final int UnknownData = 0x3f3f3f3f;
	
	/**
	 * The public fields are compile-time constants, so the Java compiler inlines any read of them
	 * and that read does not initialize this class; this block runs only when some other use
	 * initializes the class.
	 */
	static
	{
		// Each value is given as a long literal to an Integer table, and every value here is below
		// 0x80000000, so it equals the matching int field numerically.
		com.aspose.slides.ms.convert.EnumBase.register(new com.aspose.slides.ms.convert.EnumBase.ConstantTable(ColorDataType.class, Integer.class) {
			{
// These literals repeat the field values instead of referring to the fields, so changing a field
// value means changing it here too, or the name and value lookups will disagree with the constant.
addConstant("XyzData", 0x58595A20L);
addConstant("LabData", 0x4C616220L);
addConstant("LuvData", 0x4C757620L);
addConstant("YCbCrData", 0x59436272L);
addConstant("YxyData", 0x59787920L);
addConstant("RgbData", 0x52474220L);
addConstant("GrayData", 0x47524159L);
addConstant("HsvData", 0x48535620L);
addConstant("HlsData", 0x484C5320L);
addConstant("CmykData", 0x434D594BL);
addConstant("CmyData", 0x434D5920L);
// The multi-channel codes are registered as n2colorData to n15colorData, not under the field names
// Color2Data to Color15Data, so name-based lookups must use these spellings.
addConstant("n2colorData", 0x32434c52L);
addConstant("n3colorData", 0x33434c52L);
addConstant("n4colorData", 0x34434c52L);
addConstant("n5colorData", 0x35434c52L);
addConstant("n6colorData", 0x36434c52L);
addConstant("n7colorData", 0x37434c52L);
addConstant("n8colorData", 0x38434c52L);
addConstant("n9colorData", 0x39434c52L);
// Across the n2 to n15 codes only the high byte changes: it runs from 0x32 to 0x39 for 2 to 9 and
// then jumps to 0x41 to 0x46 for 10 to 15, so these codes are not consecutive integers and no code
// should step from one to the next.
addConstant("n10colorData", 0x41434c52L);
addConstant("n11colorData", 0x42434c52L);
addConstant("n12colorData", 0x43434c52L);
addConstant("n13colorData", 0x44434c52L);
addConstant("n14colorData", 0x45434c52L);
addConstant("n15colorData", 0x46434c52L);
addConstant("NamedData", 0x6e6d636cL);
addConstant("UnknownData", 0x3f3f3f3fL);
			}
		});
	}
	
	private ColorDataType()
	{
	}
	
}
