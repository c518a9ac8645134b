/*
 * Byte constants 0 to 3 for the color modes; the static block registers each value with its
 * display name and Byte as the underlying type when the class is first initialized.
 */
package com.aspose.slides;

final class ColorMode extends com.aspose.slides.ms.convert.EnumBase
{
	private ColorMode() {}
	
	public static final byte greyscale = 0;

	public static final byte mono = 1;

	public static final byte watermark = 2;

	public static final byte standard = 3; 	

	static
	{
		com.aspose.slides.ms.convert.EnumBase.register(new com.aspose.slides.ms.convert.EnumBase.PlainEnumInfo(ColorMode.class, Byte.class)
		{{
			addConstant("Greyscale", 0L);
			addConstant("Mono", 1L);
			addConstant("Watermark", 2L);
			addConstant("Standard", 3L);
		}});
	}	
}
