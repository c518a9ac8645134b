package com.aspose.slides;

import com.aspose.slides.ms.convert.EnumBase;

/**
 * How extracted slide text is ordered: 0 keeps the order of the source, 1 arranges the text by
 * the position of the shapes that hold it. Registered under their names so that error messages
 * can name a mode.
 */
public final class TextExtractionArrangingMode extends EnumBase
{
	public static final int UNARRANGED = 0;
	public static final int ARRANGED = 1;

	private TextExtractionArrangingMode()
	{
	}

	static
	{
		EnumBase.register(new EnumBase.PlainEnumInfo(TextExtractionArrangingMode.class, Integer.class)
		{
			{
				addConstant("Unarranged", UNARRANGED);
				addConstant("Arranged", ARRANGED);
			}
		});
	}
}
