package com.aspose.slides.internal.odf;

import com.aspose.slides.ms.System.EnumBase;

/**
 * SMIL accumulate modes (smil:accumulate) as numbered values, named in messages about a value out
 * of range: NotDefined 0 for an absent attribute, none 1, sum 2 (the codes of AccumulateConverter).
 */
public final class AccumulateType
	extends EnumBase
{
	static
	{
		register(new EnumBase.PlainEnumInfo(AccumulateType.class, Integer.class)
		{
			{
				addConstant("NotDefined", 0L);
				addConstant("None", 1L);
				addConstant("Sum", 2L);
			}
		});
	}

	private AccumulateType()
	{
	}
}
