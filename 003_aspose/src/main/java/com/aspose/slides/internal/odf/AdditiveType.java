package com.aspose.slides.internal.odf;

import com.aspose.slides.ms.System.EnumBase;

/**
 * SMIL additive modes (smil:additive) as numbered values, named in messages about a value out of
 * range: NotDefined 0 for an absent attribute, replace 1, sum 2 (the codes of AdditiveConverter).
 */
public final class AdditiveType
	extends EnumBase
{
	static
	{
		register(new EnumBase.PlainEnumInfo(AdditiveType.class, Integer.class)
		{
			{
				addConstant("NotDefined", 0L);
				addConstant("Replace", 1L);
				addConstant("Sum", 2L);
			}
		});
	}

	private AdditiveType()
	{
	}
}
