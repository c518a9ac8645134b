/*
 * Flags enum of font style bits in which each non-zero value is a distinct power of two, so styles
 * combine by bitwise OR; for example, BOLD | ITALIC gives 6.
 */
package com.aspose.layout.text;

import com.aspose.slides.ms.convert.EnumBase;
import com.aspose.slides.ms.convert.Flags;

@Flags
public final class FontStyle extends EnumBase
{
	public static final int UNDEFINED = 0;

	public static final int REGULAR = 1;

	public static final int BOLD = 2;

	public static final int ITALIC = 4;

	public static final int MIXED = 8;

	static
	{
		register(new FlagsEnumInfo(FontStyle.class, Integer.class)
		{
			{
				addConstant("Undefined", UNDEFINED);
				addConstant("Regular", REGULAR);
				addConstant("Bold", BOLD);
				addConstant("Italic", ITALIC);
				addConstant("Mixed", MIXED);
			}
		});
	}

	private FontStyle()
	{
	}
}
