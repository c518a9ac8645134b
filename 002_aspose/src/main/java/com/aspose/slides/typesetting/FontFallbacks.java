package com.aspose.slides.typesetting;

import com.aspose.slides.ms.convert.StringHelper;

/**
 * The system font to use in place of a standard PDF base font that is not installed: fonts with
 * the same metrics under their common system names.
 */
public final class FontFallbacks
{
	private FontFallbacks()
	{
	}

	/**
	 * The fallback family for a base font name (Helvetica, Times, Courier and their styled names);
	 * null for any other name.
	 */
	public static String forFont(String name)
	{
		if (name == null)
		{
			return null;
		}
		if (StringHelper.startsWith(name, "Helvetica") || StringHelper.startsWith(name, "Arial"))
		{
			return "Arial";
		}
		if (StringHelper.startsWith(name, "Times"))
		{
			return "Times New Roman";
		}
		if (StringHelper.startsWith(name, "Courier"))
		{
			return "Courier New";
		}
		return null;
	}
}
