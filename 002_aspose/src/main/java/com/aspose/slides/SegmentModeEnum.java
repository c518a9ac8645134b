/*
 * Holds the segment mode codes None (0), Segments (1) and Rectangle (2) as byte constants, and
 * registers matching names and values, typed as Byte, with the shared Enum registry.
 */
package com.aspose.slides;

final class SegmentModeEnum extends com.aspose.slides.ms.System.Enum
	
{
	public static final byte None = 0;
	public static final byte Segments = 1;
	public static final byte Rectangle = 2;

	private  SegmentModeEnum() { }
	static
	{
		com.aspose.slides.ms.System.Enum.register(new com.aspose.slides.ms.System.Enum.Simple(SegmentModeEnum.class, Byte.class)
		{
			{
			addConstant("None", 0l);
			addConstant("Segments", 1l);
			addConstant("Rectangle", 2l);
			}
		});
	}

}
