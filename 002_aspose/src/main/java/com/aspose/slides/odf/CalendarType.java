/*
 * Integer codes for calendar kinds, with 0 meaning not defined and 1 to 13 naming specific
 * calendars. A static initializer registers each code with EnumBase, paired with a string name
 * such as "ctGregorian".
 */
package com.aspose.slides.odf;

import com.aspose.slides.ms.convert.EnumBase;

public final class CalendarType extends EnumBase
{
	/**
	 * The constructor is private, so no code outside the class can create instances; the type only
	 * holds int constants.
	 */
	private CalendarType()
	{
	}

	public static final int NOT_DEFINED = 0;	//Default value in case attribute is not present.
	public static final int CT_NONE = 1;
	public static final int CT_GREGORIAN = 2;
	public static final int CT_GREGORIAN_US = 3;
	public static final int CT_JAPAN = 4;
	public static final int CT_TAIWAN = 5;
	public static final int CT_KOREA = 6;
	public static final int CT_HIJRI = 7;
	public static final int CT_THAI = 8;
	public static final int CT_HEBREW = 9;
	public static final int CT_GREGORIAN_ME_FRENCH = 10;
	public static final int CT_GREGORIAN_ARABIC = 11;
	public static final int CT_GREGORIAN_XLIT_ENGLISH = 12;
	public static final int CT_GREGORIAN_XLIT_FRENCH = 13;

	static
	{
		// The anonymous subclass's instance initializer adds all fourteen name/value pairs with
		// Integer as the value type. It runs once, when CalendarType is initialised.
		EnumBase.register(new EnumBase.PlainEnumInfo(CalendarType.class, Integer.class)
		{
			{
				addConstant("NotDefined", NOT_DEFINED);
				addConstant("ctNone", CT_NONE);
				addConstant("ctGregorian", CT_GREGORIAN);
				addConstant("ctGregorianUs", CT_GREGORIAN_US);
				addConstant("ctJapan", CT_JAPAN);
				addConstant("ctTaiwan", CT_TAIWAN);
				addConstant("ctKorea", CT_KOREA);
				addConstant("ctHijri", CT_HIJRI);
				addConstant("ctThai", CT_THAI);
				addConstant("ctHebrew", CT_HEBREW);
				addConstant("ctGregorianMeFrench", CT_GREGORIAN_ME_FRENCH);
				addConstant("ctGregorianArabic", CT_GREGORIAN_ARABIC);
				addConstant("ctGregorianXlitEnglish", CT_GREGORIAN_XLIT_ENGLISH);
				addConstant("ctGregorianXlitFrench", CT_GREGORIAN_XLIT_FRENCH);
			}
		});
	}
}
