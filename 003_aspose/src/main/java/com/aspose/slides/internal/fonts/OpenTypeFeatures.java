/*
 * A fixed table of fifteen OpenType features, each pairing its four-letter tag with a numeric code
 * and a mask. The masks are distinct single bits, bit 31 down to bit 17, so any set of these
 * features fits in one 32-bit value with no two sharing a bit.
 */
package com.aspose.slides.internal.fonts;

/// <summary>
/// Represents the features.
/// </summary>
public class OpenTypeFeatures
{
	/**
	 * Array order is not mask order: ccmp comes first but holds bit 27, while isol holds bit 31.
	 */
	public static final OpenTypeFeature[] FEATURES = {

		new OpenTypeFeature("ccmp", 0x6363_6D70L, 0x08_00_00_00L),
		new OpenTypeFeature("isol", 0x6973_6F6CL, 0x80000000L),
		new OpenTypeFeature("fina", 0x6669_6E61L, 0x40000000L),
		new OpenTypeFeature("medi", 0x6D65_6469L, 0x10000000L),
		new OpenTypeFeature("init", 0x696E_6974L, 0x20000000L),
		new OpenTypeFeature("rlig", 0x726C_6967L, 0x04000000L),
		new OpenTypeFeature("calt", 0x6361_6C74L, 0x02000000L),
		new OpenTypeFeature("liga", 0x6C69_6761L, 0x01000000L),
		new OpenTypeFeature("dlig", 0x646C_6967L, 0x00800000L),
		new OpenTypeFeature("cswh", 0x6373_7768L, 0x00400000L),
		new OpenTypeFeature("mset", 0x6D73_6574L, 0x00200000L),
		new OpenTypeFeature("curs", 0x6375_7273L, 0x00100000L),
		new OpenTypeFeature("kern", 0x6B65_726EL, 0x00080000L),
		new OpenTypeFeature("mark", 0x6D61_726BL, 0x00040000L),
		new OpenTypeFeature("mkmk", 0x6D6B_6D6BL, 0x00020000L),

	};
}
