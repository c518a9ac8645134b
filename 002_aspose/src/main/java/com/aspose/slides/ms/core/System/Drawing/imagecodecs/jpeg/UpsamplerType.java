/*
 * Four integer upsampler constants, 0 to 3, registered with EnumBase together with their names;
 * the private constructor prevents instances.
 */
package com.aspose.slides.ms.core.System.Drawing.imagecodecs.jpeg;

import com.aspose.slides.ms.convert.EnumBase;

/**
 Define the upsampler types
*/
public final class UpsamplerType extends EnumBase
{
	public static final int INT_UPSAMPLER = 0;
	public static final int H2V2_UPSAMPLER = 1;
	public static final int H2V1_UPSAMPLER = 2;
	public static final int FULLSIZE_UPSAMPLER = 3;

	static
	{
		EnumBase.register(new EnumBase.PlainEnumInfo(UpsamplerType.class, Integer.class)
		{
			{
				addConstant("IntUpsampler", 0L);
				addConstant("H2V2Upsampler", 1L);
				addConstant("H2V1Upsampler", 2L);
				addConstant("FullsizeUpsampler", 3L);
			}
		});
	}

	private UpsamplerType() {}
}
