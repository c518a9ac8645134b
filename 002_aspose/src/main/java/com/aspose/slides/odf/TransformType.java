/*
 * Defines int codes for transform kinds (not defined, translate, scale, rotate and skew along X or
 * Y) and registers each code's name with EnumBase when the class loads.
 */
package com.aspose.slides.odf;

import com.aspose.slides.ms.convert.EnumBase;

public final class TransformType extends EnumBase
{
	public static final int NOT_DEFINED = 0;
	public static final int TRANSLATE = 1;
	public static final int SCALE = 2;
	public static final int ROTATE = 3;
	public static final int SKEW_X = 4;
	public static final int SKEW_Y = 5;

	private TransformType() {}
	static
	{
		EnumBase.register(new PlainEnumInfo(TransformType.class, Integer.class)
		{
			{
				addConstant("NotDefined", NOT_DEFINED);
				addConstant("tTranslate", TRANSLATE);
				addConstant("tScale", SCALE);
				addConstant("tRotate", ROTATE);
				addConstant("tSkewX", SKEW_X);
				addConstant("tSkewY", SKEW_Y);
			}
		});
	}
}
