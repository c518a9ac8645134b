/*
 * Lists the ICC profile tag signatures as int constants and registers every name with EnumBase, so
 * a tag value can be matched to a name and back. Three pairs of names share one value: each
 * MatrixColumn field is defined by reference to the Colorant field of the same color, so within
 * the fields the two can never drift apart. The class holds only constants, the registration block
 * and a private constructor that prevents instances.
 */
package com.aspose.slides.ms.core.System.Drawing.imagecodecs.icc;

/**
 ICC profile tag signatures.
*/
public final class IccTagSignature extends com.aspose.slides.ms.convert.EnumBase
{
	/**
	 A2B Table 0 
	*/
	public static final int AToB0Tag = 0x41324230;
	/**
	 A2B Table 1 
	*/
	public static final int AToB1Tag = 0x41324231;
	/**
	 A2B Table 2 
	*/
	public static final int AToB2Tag = 0x41324232;
	/**
	 Blue Colorant 
	*/
	public static final int BlueColorantTag = 0x6258595A;
	/**
	 BlueMatrixColumn 
	*/
	public static final int BlueMatrixColumnTag = BlueColorantTag;
	/**
	 Blue TRC 
	*/
	public static final int BlueTRCTag = 0x62545243;
	/**
	 B2A Table 0 
	*/
	public static final int BToA0Tag = 0x42324130;
	/**
	 B2A Table 1 
	*/
	public static final int BToA1Tag = 0x42324131;
	/**
	 B2A Table 2 
	*/
	public static final int BToA2Tag = 0x42324132;
	/**
	 Calibration Date Time 
	*/
	public static final int CalibrationDateTimeTag = 0x63616C74;
	/**
	 Char Target 
	*/
	public static final int CharTargetTag = 0x74617267;
	/**
	 Chromatic Adaptation 
	*/
	public static final int ChromaticAdaptationTag = 0x63686164;
	/**
	 Chromaticity 
	*/
	public static final int ChromaticityTag = 0x6368726D;
	/**
	 Colorant Order 
	*/
	public static final int ColorantOrderTag = 0x636C726F;
	/**
	 Colorant Table 
	*/
	public static final int ColorantTableTag = 0x636C7274;
	/**
	 Colorant Table Out 
	*/
	public static final int ColorantTableOutTag = 0x636C6F74;
	/**
	 Colorimetric Intent Image State 
	*/
	public static final int ColorimetricIntentImageStateTag = 0x63696973;
	/**
	 Copyright 
	*/
	public static final int CopyrightTag = 0x63707274;
	/**
	 CRD Info 
	*/
	public static final int CrdInfoTag = 0x63726469;
	/**
	 Data 
	*/
	public static final int DataTag = 0x64617461;
	/**
	 Date Time 
	*/
	public static final int DateTimeTag = 0x6474696D;
	/**
	 Device Manufacturer Desc 
	*/
	public static final int DeviceMfgDescTag = 0x646D6E64;
	/**
	 Device Model Desc 
	*/
	public static final int DeviceModelDescTag = 0x646D6464;
	/**
	 Device Settings 
	*/
	public static final int DeviceSettingsTag = 0x64657673;
	/**
	 D2B Table 0 
	*/
	public static final int DToB0Tag = 0x44324230;
	/**
	 D2B Table 1 
	*/
	public static final int DToB1Tag = 0x44324231;
	/**
	 D2B Table 2 
	*/
	public static final int DToB2Tag = 0x44324232;
	/**
	 D2B Table 3 
	*/
	public static final int DToB3Tag = 0x44324233;
	/**
	 B2D Table 0 
	*/
	public static final int BToD0Tag = 0x42324430;
	/**
	 B2D Table 1 
	*/
	public static final int BToD1Tag = 0x42324431;
	/**
	 B2D Table 2 
	*/
	public static final int BToD2Tag = 0x42324432;
	/**
	 B2D Table 3 
	*/
	public static final int BToD3Tag = 0x42324433;
	/**
	 Gamut 
	*/
	public static final int GamutTag = 0x67616D74;
	/**
	 Gray TRC 
	*/
	public static final int GrayTRCTag = 0x6b545243;
	/**
	 Green Colorant 
	*/
	public static final int GreenColorantTag = 0x6758595A;
	/**
	 GreenMatrixColumn 
	*/
	public static final int GreenMatrixColumnTag = GreenColorantTag;
	/**
	 Green TRC 
	*/
	public static final int GreenTRCTag = 0x67545243;
	/**
	 Luminance 
	*/
	public static final int LuminanceTag = 0x6C756D69;
	/**
	 Measurement 
	*/
	public static final int MeasurementTag = 0x6D656173;
	/**
	 Media Black Point 
	*/
	public static final int MediaBlackPointTag = 0x626B7074;
	/**
	 Media White Point 
	*/
	public static final int MediaWhitePointTag = 0x77747074;
	/**
	 Named Color 2 
	*/
	public static final int NamedColor2Tag = 0x6E636C32;
	/**
	 Output Response 
	*/
	public static final int OutputResponseTag = 0x72657370;
	/**
	 Perceptual Rendering Intent Gamut 
	*/
	public static final int PerceptualRenderingIntentGamutTag = 0x72696730;
	/**
	 Preview0 
	*/
	public static final int Preview0Tag = 0x70726530;
	/**
	 Preview1 
	*/
	public static final int Preview1Tag = 0x70726531;
	/**
	 Preview2 
	*/
	public static final int Preview2Tag = 0x70726532;
	/**
	 Print Condition 
	*/
	public static final int PrintConditionTag = 0x7074636E;
	/**
	 Profile Description 
	*/
	public static final int ProfileDescriptionTag = 0x64657363;
	/**
	 Profile Sequence Desc 
	*/
	public static final int ProfileSequenceDescTag = 0x70736571;
	/**
	 Profile Sequce Id 
	*/
	public static final int ProfileSequceIdTag = 0x70736964;
	/**
	 PS2 CRD0 
	*/
	public static final int Ps2CRD0Tag = 0x70736430;
	/**
	 PS2 CRD1 
	*/
	public static final int Ps2CRD1Tag = 0x70736431;
	/**
	 PS2 CRD2 
	*/
	public static final int Ps2CRD2Tag = 0x70736432;
	/**
	 PS2 CRD3 
	*/
	public static final int Ps2CRD3Tag = 0x70736433;
	/**
	 PS2 CSA 
	*/
	public static final int Ps2CSATag = 0x70733273;
	/**
	 PS2 Rendering Intent 
	*/
	public static final int Ps2RenderingIntentTag = 0x70733269;
	/**
	 Red Colorant 
	*/
	public static final int RedColorantTag = 0x7258595A;
	/**
	 RedMatrixColumn 
	*/
	public static final int RedMatrixColumnTag = RedColorantTag;
	/**
	 Red TRC 
	*/
	public static final int RedTRCTag = 0x72545243;
	/**
	 Saturation Rendering Intent Gamut 
	*/
	public static final int SaturationRenderingIntentGamutTag = 0x72696732;
	/**
	 Screening Desc 
	*/
	public static final int ScreeningDescTag = 0x73637264;
	/**
	 Screening 
	*/
	public static final int ScreeningTag = 0x7363726E;
	/**
	 Technology 
	*/
	public static final int TechnologyTag = 0x74656368;
	/**
	 UCR BG 
	*/
	public static final int UcrBgTag = 0x62666420;
	/**
	 Viewing Cond Desc 
	*/
	public static final int ViewingCondDescTag = 0x76756564;
	/**
	 Viewing Conditions 
	*/
	public static final int ViewingConditionsTag = 0x76696577;
	
	/**
	 * Reading the public constants is inlined by the Java compiler and does not initialize the
	 * class, so this registration runs only when some other use initializes IccTagSignature.
	 */
	static
	{
		// The table is typed Integer but receives long literals; every value here is below
		// 0x80000000, so each literal equals its int field numerically.
		com.aspose.slides.ms.convert.EnumBase.register(new com.aspose.slides.ms.convert.EnumBase.ConstantTable(IccTagSignature.class, Integer.class) {
			{
// These literals repeat the field values instead of referring to the fields, so a changed field
// value has to be changed here as well, or name and value lookups will disagree with the constant.
addConstant("AToB0Tag", 0x41324230L);
addConstant("AToB1Tag", 0x41324231L);
addConstant("AToB2Tag", 0x41324232L);
addConstant("BlueColorantTag", 0x6258595AL);
// Registered with the same value as BlueColorantTag, so a lookup from this value to a name has two
// candidates; which name comes back is decided inside EnumBase, not here.
addConstant("BlueMatrixColumnTag", 0x6258595AL);
addConstant("BlueTRCTag", 0x62545243L);
addConstant("BToA0Tag", 0x42324130L);
addConstant("BToA1Tag", 0x42324131L);
addConstant("BToA2Tag", 0x42324132L);
addConstant("CalibrationDateTimeTag", 0x63616C74L);
addConstant("CharTargetTag", 0x74617267L);
addConstant("ChromaticAdaptationTag", 0x63686164L);
addConstant("ChromaticityTag", 0x6368726DL);
addConstant("ColorantOrderTag", 0x636C726FL);
addConstant("ColorantTableTag", 0x636C7274L);
addConstant("ColorantTableOutTag", 0x636C6F74L);
addConstant("ColorimetricIntentImageStateTag", 0x63696973L);
addConstant("CopyrightTag", 0x63707274L);
addConstant("CrdInfoTag", 0x63726469L);
addConstant("DataTag", 0x64617461L);
addConstant("DateTimeTag", 0x6474696DL);
addConstant("DeviceMfgDescTag", 0x646D6E64L);
addConstant("DeviceModelDescTag", 0x646D6464L);
addConstant("DeviceSettingsTag", 0x64657673L);
// Within each numbered family, such as DToB0Tag to DToB3Tag, the values differ only in the low
// byte, which rises by one per table number, here from 0x30 to 0x33; the AToB, BToA, BToD, Preview
// and Ps2CRD families follow the same rule.
addConstant("DToB0Tag", 0x44324230L);
addConstant("DToB1Tag", 0x44324231L);
addConstant("DToB2Tag", 0x44324232L);
addConstant("DToB3Tag", 0x44324233L);
addConstant("BToD0Tag", 0x42324430L);
addConstant("BToD1Tag", 0x42324431L);
addConstant("BToD2Tag", 0x42324432L);
addConstant("BToD3Tag", 0x42324433L);
addConstant("GamutTag", 0x67616D74L);
// Written as 0x6B545243L here and as 0x6b545243 in the field; hex digits ignore case, so the two
// values are identical.
addConstant("GrayTRCTag", 0x6B545243L);
addConstant("GreenColorantTag", 0x6758595AL);
// Same aliasing as the blue pair: this name shares its value with GreenColorantTag.
addConstant("GreenMatrixColumnTag", 0x6758595AL);
addConstant("GreenTRCTag", 0x67545243L);
addConstant("LuminanceTag", 0x6C756D69L);
addConstant("MeasurementTag", 0x6D656173L);
addConstant("MediaBlackPointTag", 0x626B7074L);
addConstant("MediaWhitePointTag", 0x77747074L);
addConstant("NamedColor2Tag", 0x6E636C32L);
addConstant("OutputResponseTag", 0x72657370L);
addConstant("PerceptualRenderingIntentGamutTag", 0x72696730L);
addConstant("Preview0Tag", 0x70726530L);
addConstant("Preview1Tag", 0x70726531L);
addConstant("Preview2Tag", 0x70726532L);
addConstant("PrintConditionTag", 0x7074636EL);
addConstant("ProfileDescriptionTag", 0x64657363L);
addConstant("ProfileSequenceDescTag", 0x70736571L);
addConstant("ProfileSequceIdTag", 0x70736964L);
addConstant("Ps2CRD0Tag", 0x70736430L);
addConstant("Ps2CRD1Tag", 0x70736431L);
addConstant("Ps2CRD2Tag", 0x70736432L);
addConstant("Ps2CRD3Tag", 0x70736433L);
addConstant("Ps2CSATag", 0x70733273L);
addConstant("Ps2RenderingIntentTag", 0x70733269L);
// The red, green and blue colorant values share their low three bytes, 0x58595A, and differ only
// in the high byte; the red, green, blue and gray TRC tags follow the same pattern with the low
// bytes 0x545243.
addConstant("RedColorantTag", 0x7258595AL);
// Same aliasing as the blue and green pairs: this name shares its value with RedColorantTag.
addConstant("RedMatrixColumnTag", 0x7258595AL);
addConstant("RedTRCTag", 0x72545243L);
addConstant("SaturationRenderingIntentGamutTag", 0x72696732L);
addConstant("ScreeningDescTag", 0x73637264L);
addConstant("ScreeningTag", 0x7363726EL);
addConstant("TechnologyTag", 0x74656368L);
addConstant("UcrBgTag", 0x62666420L);
addConstant("ViewingCondDescTag", 0x76756564L);
addConstant("ViewingConditionsTag", 0x76696577L);
			}
		});
	}
	
	/**
	 * The private constructor keeps the class a pure holder of constants.
	 */
	private IccTagSignature()
	{
	}
	
}
