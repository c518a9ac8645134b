/*
 * Declares the masks of a 32-bit 3-D property word and registers them with EnumBase as a plain
 * enumeration of Long values. Each of the four use masks sits 16 bits above its value mask, for
 * example 0x8 << 16 = 0x80000. ThreeDFlagsStructure tests the same masks, written as literals.
 */
package com.aspose.slides.records;

import com.aspose.slides.ms.convert.EnumBase;

public final class ThreeDFlags extends EnumBase
{
	public static final long use3D = 0x80000l; 
	public static final long metallic3D = 0x40000l;
	public static final long useExtrusionColor3D = 0x20000l;
	public static final long lightFace3D = 0x10000l;
	public static final long threeD = 0x8l;
	public static final long metallic = 0x4l;
	public static final long useExtrusionColor = 0x2l;
	public static final long lightFace = 0x1l;

	static {
		EnumBase.register(new EnumBase.PlainEnumInfo(ThreeDFlags.class, Long.class) {{
			addConstant("AfUsef3D", 0x80000l);
			addConstant("BfUsefc3DMetallic", 0x40000l);
			addConstant("CfUsefc3DUseExtrusionColor", 0x20000l);
			addConstant("DfUsefc3DLightFace", 0x10000l);
			addConstant("Ef3D", 0x8l);
			addConstant("Ffc3DMetallic", 0x4l);
			addConstant("Gfc3DUseExtrusionColor", 0x2l);
			addConstant("Hfc3DLightFace", 0x1l);
		}});
	}
	private ThreeDFlags(){}
}
