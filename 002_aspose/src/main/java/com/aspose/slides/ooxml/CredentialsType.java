package com.aspose.slides.ooxml;

import com.aspose.slides.internal.openxml.NameIndex;

/**
 * Converts the credentials method of a data connection (credentials, ST_CredMethod) to codes and
 * back; 0 is kept for a name not in the list. Codes: integrated 1, none 2, stored 3, prompt 4.
 */
public class CredentialsType
{
	/**
	 * The order defines the codes (from 1).
	 */
	private static final NameIndex NAMES = new NameIndex(1, "integrated", "none", "stored", "prompt");

	/**
	 * Returns the code of a name; a name not in the list gives 0.
	 */
	public static int parse(String name)
	{
		return NAMES.containsName(name) ? NAMES.getIndex(name) : 0;
	}

	/**
	 * Returns the name of a code.
	 */
	public static String format(int code)
	{
		return NAMES.getName(code);
	}
}
