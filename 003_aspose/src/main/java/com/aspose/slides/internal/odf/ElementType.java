package com.aspose.slides.internal.odf;

import com.aspose.slides.ms.System.EnumBase;

/**
 * Diagram element types (ptType, refPtType; ST_ElementType) as numbered values, named in the text
 * of a layout rule: the codes and names of PointType (all 1 ... sibTrans 10).
 */
public final class ElementType
	extends EnumBase
{
	static
	{
		register(new EnumBase.PlainEnumInfo(ElementType.class, Integer.class)
		{
			{
				for (int code = 1; code <= 10; code++)
				{
					addConstant(PointType.format(code), code);
				}
			}
		});
	}

	private ElementType()
	{
	}
}
