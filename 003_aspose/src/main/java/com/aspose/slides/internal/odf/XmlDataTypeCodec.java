package com.aspose.slides.internal.odf;

import com.aspose.slides.internal.openxml.NameIndex;

/**
 * Converts the XML schema data types of a mapped table column (xmlDataType of xmlColumnPr) to
 * codes and back, in schema order: string 0, normalizedString 1, ... anyType 44.
 */
public class XmlDataTypeCodec
{
	/**
	 * The order defines the codes.
	 */
	private static final NameIndex NAMES = new NameIndex(new String[] {
		"string", "normalizedString", "token", "byte", "unsignedByte", "base64Binary", "hexBinary",
		"integer", "positiveInteger", "negativeInteger", "nonPositiveInteger", "nonNegativeInteger",
		"int", "unsignedInt", "long", "unsignedLong", "short", "unsignedShort", "decimal", "float",
		"double", "boolean", "time", "dateTime", "duration", "date", "gMonth", "gYear", "gYearMonth",
		"gDay", "gMonthDay", "Name", "QName", "NCName", "anyURI", "language", "ID", "IDREF", "IDREFS",
		"ENTITY", "ENTITIES", "NOTATION", "NMTOKEN", "NMTOKENS", "anyType" });

	/**
	 * Returns the code of a name; a name not in the list throws.
	 */
	public static int parse(String name)
	{
		return NAMES.getIndex(name);
	}

	/**
	 * Returns the name of a code.
	 */
	public static String format(int code)
	{
		return NAMES.getName(code);
	}
}
