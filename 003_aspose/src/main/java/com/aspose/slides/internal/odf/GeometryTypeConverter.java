/*
 * Converts between page geometry names and integer type codes through one shared NameIndex lookup
 * table of 16 names; fromName gives the code for a name and toName the name for a code.
 */
package com.aspose.slides.internal.odf;

import com.aspose.slides.internal.openxml.NameIndex;

//----------------------------------------------------------------------
// Specifies the various types of page geometries allowed for presentation authors and producers.
//----------------------------------------------------------------------

public class GeometryTypeConverter
{
	private static final NameIndex NAMES = new NameIndex(new String[]{
		"screen4x3",
		"letter",
		"A4",
		"35mm",
		"overhead",
		"banner",
		"custom",
		"ledger",
		"A3",
		"B4ISO",
		"B5ISO",
		"B4JIS",
		"B5JIS",
		"hagakiCard",
		"screen16x9",
		"screen16x10"});
	
	public static int fromName(String name)
	{
		return NAMES.getIndex(name);
	}
	public static String toName(int type)
	{
		return NAMES.getName(type);
	}
}
