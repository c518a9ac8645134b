package com.aspose.slides;

/**
 * The kinds of slide the binary reader builds from a slide persist entry (the slide type of
 * {@link DeserializedSlide}).
 */
final class DeserializedSlideKind extends com.aspose.slides.ms.convert.EnumBase
{
	private DeserializedSlideKind() {}

	public static final int Master = 0;
	public static final int TitleMaster = 1;
	public static final int CompositeMaster = 2;
	public static final int Layout = 3;
	public static final int Slide = 4;
	public static final int NotesMaster = 5;
	public static final int Notes = 6;
	public static final int HandoutMaster = 7;

	static
	{
		com.aspose.slides.ms.convert.EnumBase.register(new com.aspose.slides.ms.convert.EnumBase.PlainEnumInfo(DeserializedSlideKind.class, Integer.class)
		{{
			addConstant("Master", 0L);
			addConstant("TitleMaster", 1L);
			addConstant("CompositeMaster", 2L);
			addConstant("Layout", 3L);
			addConstant("Slide", 4L);
			addConstant("NotesMaster", 5L);
			addConstant("Notes", 6L);
			addConstant("HandoutMaster", 7L);
		}});
	}
}
