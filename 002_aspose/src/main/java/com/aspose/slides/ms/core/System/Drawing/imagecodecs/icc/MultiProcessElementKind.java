/*
 * Defines eight int codes, 0 to 6 plus Unknown, and registers them with EnumBase; the registered
 * names MatrixTRC, n3DLut, n4DLut and NDLut differ from the field names, so name lookups must use
 * those spellings.
 */
package com.aspose.slides.ms.core.System.Drawing.imagecodecs.icc;

final class MultiProcessElementKind extends com.aspose.slides.ms.convert.EnumBase
{
	
	public static final int MatrixTrc = 0;
	
	public static final int Lut3D = 1;
	
	public static final int Lut4D = 2;
	
	public static final int LutND = 3;
	
	public static final int NamedColor = 4;
	
	public static final int Mpe = 5;
	
	public static final int Monochrome = 6;
	
	/**
	 * 134217727 is 2^27 - 1, that is 0x7FFFFFF, well outside the 0 to 6 range.
	 */
	public static final int Unknown = 134217727;
	
	static
	{
		com.aspose.slides.ms.convert.EnumBase.register(new com.aspose.slides.ms.convert.EnumBase.ConstantTable(MultiProcessElementKind.class, Integer.class) {
			{
addConstant("MatrixTRC", 0L);
addConstant("n3DLut", 1L);
addConstant("n4DLut", 2L);
addConstant("NDLut", 3L);
addConstant("NamedColor", 4L);
addConstant("Mpe", 5L);
addConstant("Monochrome", 6L);
addConstant("Unknown", 134217727L);
			}
		});
	}
	
	private MultiProcessElementKind()
	{
	}
	
}
