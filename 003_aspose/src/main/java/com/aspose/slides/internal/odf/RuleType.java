package com.aspose.slides.internal.odf;

import com.aspose.slides.ms.System.EnumBase;

/**
 * Diagram constraint types (type, refType; ST_ConstraintType) as numbered values, named in the
 * text of a layout rule: the codes and names of GuideName (alignOff 0 ... wOff 63, none 21).
 */
public final class RuleType
	extends EnumBase
{
	static
	{
		register(new EnumBase.PlainEnumInfo(RuleType.class, Integer.class)
		{
			{
				for (int code = 0; code <= 63; code++)
				{
					addConstant(GuideName.nameOf(code), code);
				}
			}
		});
	}

	private RuleType()
	{
	}
}
