package com.aspose.slides.ms.core.System.Drawing.imagecodecs.icc;

/**
 ICC structure signatures internal identifiers for data.
*/
public final class IccTagTypeSignature extends com.aspose.slides.ms.convert.EnumBase
{
	/**
	 Chromaticity Type 
	*/
	public static final int ChromaticityType = 0x6368726D;
	/**
	 Colorant Order Type 
	*/
	public static final int ColorantOrderType = 0x636C726F;
	/**
	 Colorant Table Type 
	*/
	public static final int ColorantTableType = 0x636C7274;
	/**
	 Crd Info Type 
	*/
	public static final int CrdInfoType = 0x63726469;
	/**
	 Curve Type 
	*/
	public static final int CurveType = 0x63757276;
	/**
	 Data Type 
	*/
	public static final int DataType = 0x64617461;
	/**
	 Dict Type 
	*/
	public static final int DictType = 0x64696374;
	/**
	 Date Time Type 
	*/
	public static final int DateTimeType = 0x6474696D;
	/**
	 Device Settings Type 
	*/
	public static final int DeviceSettingsType = 0x64657673;
	/**
	 Lut16 Type 
	*/
	public static final int Lut16Type = 0x6D667432;
	/**
	 Lut8 Type 
	*/
	public static final int Lut8Type = 0x6D667431;
	/**
	 LutAtoB Type 
	*/
	public static final int LutAtoBType = 0x6d414220;
	/**
	 LutBtoA Type 
	*/
	public static final int LutBtoAType = 0x6d424120;
	/**
	 Measurement Type 
	*/
	public static final int MeasurementType = 0x6D656173;
	/**
	 Multi Localized Unicode Type 
	*/
	public static final int MultiLocalizedUnicodeType = 0x6D6C7563;
	/**
	 Multi Process Element Type 
	*/
	public static final int MultiProcessElementType = 0x6D706574;
	/**
	 Named Color2 Type 
	*/
	public static final int NamedColor2Type = 0x6E636C32;
	/**
	 Parametric Curve Type 
	*/
	public static final int ParametricCurveType = 0x70617261;
	/**
	 Profile Sequence Desc Type 
	*/
	public static final int ProfileSequenceDescType = 0x70736571;
	/**
	 Profile Sequce Id Type 
	*/
	public static final int ProfileSequceIdType = 0x70736964;
	/**
	 Response Curve Set16 Type 
	*/
	public static final int ResponseCurveSet16Type = 0x72637332;
	/**
	 S15Fixed16Array Type 
	*/
	public static final int S15Fixed16ArrayType = 0x73663332;
	/**
	 Screening Type 
	*/
	public static final int ScreeningType = 0x7363726E;
	/**
	 Signature Type 
	*/
	public static final int SignatureType = 0x73696720;
	/**
	 Text Type 
	*/
	public static final int TextType = 0x74657874;
	/**
	 Text Description Type 
	*/
	public static final int TextDescriptionType = 0x64657363;
	/**
	 U16Fixed16Array Type 
	*/
	public static final int U16Fixed16ArrayType = 0x75663332;
	/**
	 UCR BG Type 
	*/
	public static final int UcrBgType = 0x62666420;
	/**
	 UInt16Array Type 
	*/
	public static final int UInt16ArrayType = 0x75693136;
	/**
	 UInt32Array Type 
	*/
	public static final int UInt32ArrayType = 0x75693332;
	/**
	 UInt64Array Type 
	*/
	public static final int UInt64ArrayType = 0x75693634;
	/**
	 UInt8Array Type 
	*/
	public static final int UInt8ArrayType = 0x75693038;
	/**
	 Viewing Conditions Type 
	*/
	public static final int ViewingConditionsType = 0x76696577;
	/**
	 Xyz Type 
	*/
	public static final int XyzType = 0x58595A20;
	/**
	 XyzArrayType
	*/
	public static final int XyzArrayType = XyzType;
	
	/**
	 * Type signatures overlap with IccTagSignature values. ChromaticityType, DataType and
	 * MeasurementType equal the tags of the same name, and TextDescriptionType equals
	 * ProfileDescriptionTag. An int alone does not say which of the two sets it came from.
	 */
	static
	{
		// This table must list the same names and values as the fields above. All of the long
		// literals fit in a positive int.
		com.aspose.slides.ms.convert.EnumBase.register(new com.aspose.slides.ms.convert.EnumBase.ConstantTable(IccTagTypeSignature.class, Integer.class) {
			{
addConstant("ChromaticityType", 0x6368726DL);
addConstant("ColorantOrderType", 0x636C726FL);
addConstant("ColorantTableType", 0x636C7274L);
addConstant("CrdInfoType", 0x63726469L);
addConstant("CurveType", 0x63757276L);
addConstant("DataType", 0x64617461L);
addConstant("DictType", 0x64696374L);
addConstant("DateTimeType", 0x6474696DL);
addConstant("DeviceSettingsType", 0x64657673L);
// Lut16Type and Lut8Type differ only in the low byte, 0x32 versus 0x31.
addConstant("Lut16Type", 0x6D667432L);
addConstant("Lut8Type", 0x6D667431L);
addConstant("LutAtoBType", 0x6D414220L);
addConstant("LutBtoAType", 0x6D424120L);
addConstant("MeasurementType", 0x6D656173L);
addConstant("MultiLocalizedUnicodeType", 0x6D6C7563L);
addConstant("MultiProcessElementType", 0x6D706574L);
addConstant("NamedColor2Type", 0x6E636C32L);
addConstant("ParametricCurveType", 0x70617261L);
addConstant("ProfileSequenceDescType", 0x70736571L);
addConstant("ProfileSequceIdType", 0x70736964L);
addConstant("ResponseCurveSet16Type", 0x72637332L);
addConstant("S15Fixed16ArrayType", 0x73663332L);
addConstant("ScreeningType", 0x7363726EL);
addConstant("SignatureType", 0x73696720L);
addConstant("TextType", 0x74657874L);
addConstant("TextDescriptionType", 0x64657363L);
addConstant("U16Fixed16ArrayType", 0x75663332L);
addConstant("UcrBgType", 0x62666420L);
addConstant("UInt16ArrayType", 0x75693136L);
addConstant("UInt32ArrayType", 0x75693332L);
addConstant("UInt64ArrayType", 0x75693634L);
addConstant("UInt8ArrayType", 0x75693038L);
addConstant("ViewingConditionsType", 0x76696577L);
addConstant("XyzType", 0x58595A20L);
// XyzArrayType is an alias of XyzType (0x58595A20). Both names register the same value, so a
// switch can carry only one of them.
addConstant("XyzArrayType", 0x58595A20L);
			}
		});
	}
	
	/**
	 * The class only holds constants and cannot be instantiated.
	 */
	private IccTagTypeSignature()
	{
	}
	
}
