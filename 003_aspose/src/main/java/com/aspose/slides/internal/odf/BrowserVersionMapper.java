package com.aspose.slides.internal.odf;

import com.aspose.slides.internal.openxml.NameIndex;

/**
 * Converts PresentationML web browser support levels (pubBrowser,
 * ST_HtmlPublishWebBrowserSupport) to codes and back; 0 is kept for an absent attribute. Codes:
 * v4 1, v3 2, v3v4 3.
 */
public class BrowserVersionMapper
{
	/**
	 * The order defines the codes (from 1).
	 */
	private static final NameIndex NAMES = new NameIndex(1, new String[] {
		"v4", "v3", "v3v4" });

	/**
	 * Returns the code of a name; a name not in the list gives 0, as for an absent attribute.
	 */
	public static int fromName(String name)
	{
		return NAMES.containsName(name) ? NAMES.getIndex(name) : 0;
	}

	/**
	 * Returns the name of a code.
	 */
	public static String toName(int code)
	{
		return NAMES.getName(code);
	}
}
