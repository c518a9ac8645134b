package com.aspose.slides;

import com.aspose.slides.ms.convert.EnumBase;

/**
 * The kind of a package part whose text is extracted, as the part matcher reports it from the
 * part name. Registered under their names so that error messages can name a kind.
 */
final class ContentType extends EnumBase
{
	public static final byte NONE = 0;
	public static final byte SLIDE = 1;
	public static final byte DIAGRAM_DATA = 2;
	public static final byte SLIDE_MASTER = 3;
	public static final byte SLIDE_LAYOUT = 4;
	public static final byte NOTES_SLIDE = 5;
	public static final byte CHART = 6;

	private ContentType()
	{
	}

	static
	{
		EnumBase.register(new EnumBase.PlainEnumInfo(ContentType.class, Byte.class)
		{
			{
				addConstant("None", NONE);
				addConstant("Slide", SLIDE);
				addConstant("DiagramData", DIAGRAM_DATA);
				addConstant("SlideMaster", SLIDE_MASTER);
				addConstant("SlideLayout", SLIDE_LAYOUT);
				addConstant("NotesSlide", NOTES_SLIDE);
				addConstant("Chart", CHART);
			}
		});
	}
}
