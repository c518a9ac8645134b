package com.aspose.slides.internal.odf;

import com.aspose.slides.internal.openxml.NameIndex;

/**
 * Converts geographic entity types (entityType of chart geography data) to codes and back; 0 is
 * kept for an absent attribute. Codes: Address 1, AdminDistrict 2, AdminDistrict2 3,
 * AdminDistrict3 4, Continent 5, CountryRegion 6, Locality 7, Ocean 8, Planet 9, PostalCode 10,
 * Region 11, Unsupported 12.
 */
public class EntityTypeCodes
{
	/**
	 * The order defines the codes (from 1).
	 */
	private static final NameIndex NAMES = new NameIndex(1, new String[] {
		"Address", "AdminDistrict", "AdminDistrict2", "AdminDistrict3", "Continent", "CountryRegion",
		"Locality", "Ocean", "Planet", "PostalCode", "Region", "Unsupported" });

	/**
	 * Returns the code of a name; a name not in the list gives 0, as for an absent attribute.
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
