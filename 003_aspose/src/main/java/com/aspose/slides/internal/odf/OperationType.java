package com.aspose.slides.internal.odf;

import com.aspose.slides.ms.System.EnumBase;

/**
 * Diagram constraint operators (op; ST_BoolOperator) as numbered values, named in the text of a
 * layout rule: the codes and names of OperatorEnum (none 1, equ 2, gte 3, lte 4).
 */
public final class OperationType
	extends EnumBase
{
	static
	{
		register(new EnumBase.PlainEnumInfo(OperationType.class, Integer.class)
		{
			{
				for (int code = 1; code <= 4; code++)
				{
					addConstant(OperatorEnum.nameOf(code), code);
				}
			}
		});
	}

	private OperationType()
	{
	}
}
