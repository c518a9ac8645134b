/*
 * Tests a string against several candidates and returns true at the first prefix or exact match.
 */
package com.aspose.css.util;

import com.aspose.slides.ms.convert.StringHelper;

public class StringMatchers
{

	public static boolean startsWithAny(String elementValue, String... values)
	{
		// An empty candidate list gives false.
		for (String value : values)
		{
			if (StringHelper.startsWith(elementValue, value, (short)5))
			{
				return true;
			}
		}

		return false;
	}

	public static boolean equalsAny(String elementValue, String... values)
	{
		for (String value : values)
		{
			if (StringHelper.equals(elementValue, value))
			{
				return true;
			}
		}

		return false;
	}

}
