/*
 * Defines int codes 0 to 45, one for each data type name declared, and registers all 46 with
 * EnumBase under an xdt-prefixed name in its static block. The class has only a private
 * constructor, so the values are used as plain int constants.
 */
package com.aspose.slides.odf;

public final class XsdDataType extends com.aspose.slides.ms.convert.EnumBase
{
	/**
	 * Private so that outside code cannot make instances; the type only holds the constants and
	 * their registration.
	 */
	private XsdDataType()
	{
	}

	/**
	 * 0 marks a type that is not set; it is registered as NotDefined, without the xdt prefix that
	 * every other name carries.
	 */
	public static final int notDefined = 0;

	/**
	 * Codes run from 1 to 45 without gaps, so any int outside 0 to 45 matches no constant here.
	 */
	public static final int stringType = 1;

	public static final int normalizedStringType = 2;

	public static final int tokenType = 3;

	/**
	 * Codes follow declaration order rather than kind: the binary types at 6 and 7 sit between the
	 * byte types at 4 and 5 and integer at 8.
	 */
	public static final int byteType = 4;

	public static final int unsignedByteType = 5;

	public static final int base64BinaryType = 6;

	public static final int hexBinaryType = 7;

	public static final int integerType = 8;

	public static final int positiveIntegerType = 9;

	public static final int negativeIntegerType = 10;

	public static final int nonPositiveIntegerType = 11;

	public static final int nonNegativeIntegerType = 12;

	public static final int intType = 13;

	public static final int unsignedIntType = 14;

	public static final int longType = 15;

	public static final int unsignedLongType = 16;

	public static final int shortType = 17;

	public static final int unsignedShortType = 18;

	public static final int decimalType = 19;

	public static final int floatType = 20;

	public static final int doubleType = 21;

	public static final int booleanType = 22;

	public static final int timeType = 23;

	public static final int dateTimeType = 24;

	public static final int durationType = 25;

	public static final int dateType = 26;

	public static final int gMonthType = 27;

	public static final int gYearType = 28;

	public static final int gYearMonthType = 29;

	public static final int gDayType = 30;

	public static final int gMonthDayType = 31;

	public static final int nameType = 32;

	public static final int qNameType = 33;

	public static final int ncNameType = 34;

	public static final int anyUriType = 35;

	public static final int languageType = 36;

	public static final int idType = 37;

	public static final int idrefType = 38;

	public static final int idrefsType = 39;

	public static final int entityType = 40;

	public static final int entitiesType = 41;

	public static final int notationType = 42;

	public static final int nmtokenType = 43;

	public static final int nmtokensType = 44;

	/**
	 * The field name repeats Type because the listed type is itself called anyType; it is
	 * registered as xdtAnyType with value 45.
	 */
	public static final int anyTypeType = 45;

	static
	{
		// Each constant is registered once with its value widened to long, and the names follow
		// the schema type spelling rather than the Java field names, so ncNameType is stored as
		// xdtNCName and anyUriType as xdtAnyURI.
		com.aspose.slides.ms.convert.EnumBase.register(new com.aspose.slides.ms.convert.EnumBase.PlainEnumInfo(XsdDataType.class, Integer.class) {
			{
				addConstant("NotDefined", (long)XsdDataType.notDefined);
				addConstant("xdtString", (long)XsdDataType.stringType);
				addConstant("xdtNormalizedString", (long)XsdDataType.normalizedStringType);
				addConstant("xdtToken", (long)XsdDataType.tokenType);
				addConstant("xdtByte", (long)XsdDataType.byteType);
				addConstant("xdtUnsignedByte", (long)XsdDataType.unsignedByteType);
				addConstant("xdtBase64Binary", (long)XsdDataType.base64BinaryType);
				addConstant("xdtHexBinary", (long)XsdDataType.hexBinaryType);
				addConstant("xdtInteger", (long)XsdDataType.integerType);
				addConstant("xdtPositiveInteger", (long)XsdDataType.positiveIntegerType);
				addConstant("xdtNegativeInteger", (long)XsdDataType.negativeIntegerType);
				addConstant("xdtNonPositiveInteger", (long)XsdDataType.nonPositiveIntegerType);
				addConstant("xdtNonNegativeInteger", (long)XsdDataType.nonNegativeIntegerType);
				addConstant("xdtInt", (long)XsdDataType.intType);
				addConstant("xdtUnsignedInt", (long)XsdDataType.unsignedIntType);
				addConstant("xdtLong", (long)XsdDataType.longType);
				addConstant("xdtUnsignedLong", (long)XsdDataType.unsignedLongType);
				addConstant("xdtShort", (long)XsdDataType.shortType);
				addConstant("xdtUnsignedShort", (long)XsdDataType.unsignedShortType);
				addConstant("xdtDecimal", (long)XsdDataType.decimalType);
				addConstant("xdtFloat", (long)XsdDataType.floatType);
				addConstant("xdtDouble", (long)XsdDataType.doubleType);
				addConstant("xdtBoolean", (long)XsdDataType.booleanType);
				addConstant("xdtTime", (long)XsdDataType.timeType);
				addConstant("xdtDateTime", (long)XsdDataType.dateTimeType);
				addConstant("xdtDuration", (long)XsdDataType.durationType);
				addConstant("xdtDate", (long)XsdDataType.dateType);
				addConstant("xdtGMonth", (long)XsdDataType.gMonthType);
				addConstant("xdtGYear", (long)XsdDataType.gYearType);
				addConstant("xdtGYearMonth", (long)XsdDataType.gYearMonthType);
				addConstant("xdtGDay", (long)XsdDataType.gDayType);
				addConstant("xdtGMonthDay", (long)XsdDataType.gMonthDayType);
				addConstant("xdtName", (long)XsdDataType.nameType);
				addConstant("xdtQName", (long)XsdDataType.qNameType);
				addConstant("xdtNCName", (long)XsdDataType.ncNameType);
				addConstant("xdtAnyURI", (long)XsdDataType.anyUriType);
				addConstant("xdtLanguage", (long)XsdDataType.languageType);
				addConstant("xdtID", (long)XsdDataType.idType);
				addConstant("xdtIDREF", (long)XsdDataType.idrefType);
				addConstant("xdtIDREFS", (long)XsdDataType.idrefsType);
				addConstant("xdtENTITY", (long)XsdDataType.entityType);
				addConstant("xdtENTITIES", (long)XsdDataType.entitiesType);
				addConstant("xdtNOTATION", (long)XsdDataType.notationType);
				addConstant("xdtNMTOKEN", (long)XsdDataType.nmtokenType);
				addConstant("xdtNMTOKENS", (long)XsdDataType.nmtokensType);
				// Last entry; a new constant needs both a field and its own addConstant line here,
				// or EnumBase holds no name for it.
				addConstant("xdtAnyType", (long)XsdDataType.anyTypeType);
			}
		});
	}

}
