package com.aspose.slides.internal.odf;

import com.aspose.slides.ms.System.EnumBase;

/**
 * Diagram constraint relationships (for, refFor; ST_ConstraintRelationship) as numbered values,
 * named in the text of a layout rule: the codes and names of ForAxis (self 1, ch 2, des 3).
 */
public final class ForType
	extends EnumBase
{
	static
	{
		register(new EnumBase.PlainEnumInfo(ForType.class, Integer.class)
		{
			{
				for (int code = 1; code <= 3; code++)
				{
					addConstant(ForAxis.format(code), code);
				}
			}
		});
	}

	private ForType()
	{
	}
}
