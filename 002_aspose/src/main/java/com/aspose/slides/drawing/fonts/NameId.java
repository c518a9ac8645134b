package com.aspose.slides.drawing.fonts;

import com.aspose.slides.ms.convert.EnumBase;

/** NameId
 */
public final class NameId extends EnumBase
{
	/** Копирайт
	 */
	public static final int COPYRIGHT_NOTICE = 0;

	/** Семейство шрифта
	 */
	public static final int FAMILY_NAME = 1;

	/** Подсемейство шрифта
	 */
	public static final int SUBFAMILY_NAME = 2;

	/** Идентификатор шрифта
	 */
	public static final int FONT_ID = 3;

	/** Полное имя шрифта
	 */
	public static final int FULL_FONT_NAME = 4;

	/** Версия
	 */
	public static final int VERSION = 5;

	/** PostSciptName
	 */
	public static final int POSTSCRIPT_NAME = 6;

	/** Trademark
	 */
	public static final int TRADEMARK = 7;

	/** Производитель
	 */
	public static final int MANUFACTURER = 8;

	/** Дизайнер
	 */
	public static final int DESIGNER = 9;

	/** Описание
	 */
	public static final int DESCRIPTION = 10;

	static
	{
		// Registers all eleven constants, 0 through 10, under their string names, with Integer as
		// the value type.
		EnumBase.register(new EnumBase.PlainEnumInfo(NameId.class, Integer.class)
		{
			{
				addConstant("CopyrightNotice", COPYRIGHT_NOTICE);
				addConstant("FamilyName", FAMILY_NAME);
				addConstant("SubFamilyName", SUBFAMILY_NAME);
				addConstant("FontId", FONT_ID);
				addConstant("FullFontName", FULL_FONT_NAME);
				addConstant("Version", VERSION);
				addConstant("PostSciptName", POSTSCRIPT_NAME);
				addConstant("Trademark", TRADEMARK);
				addConstant("Manufacturer", MANUFACTURER);
				addConstant("Designed", DESIGNER);
				addConstant("Description", DESCRIPTION);
			}
		});
	}

	private NameId()
	{
	}
}
