/*
 * Holds numeric ids for summary document properties as long constants, and registers each one
 * under a name with EnumBase when the class loads. The class cannot be instantiated, so it is used
 * only through its static fields and the registered names. The values are not contiguous, so code
 * must not assume an id equals a position in a list. Each field and its addConstant call must
 * carry the same value, or lookups by name and by value will disagree.
 */
package com.aspose.slides;

final class SummaryPropertyIds extends com.aspose.slides.ms.System.EnumBase
{
	public static final long DictionaryId = 0L;
	public static final long CodepageId = 1L;
	public static final long CategoryId = 2L;
	public static final long PresFormatId = 3L;
	public static final long ByteCountId = 4L;
	public static final long LineCountId = 5L;
	public static final long ParaCountId = 6L;
	public static final long SlideCountId = 7L;
	public static final long NoteCountId = 8L;
	public static final long HiddenSlideCountId = 9L;
	public static final long MediaClipCountId = 10L;
	public static final long ScaleId = 11L;
	public static final long HeadingPairId = 12L;
	public static final long DocumentPartsId = 13L;
	public static final long ManagerId = 14L;
	public static final long CompanyId = 15L;
	public static final long LinksDirtyId = 16L;
	public static final long CountCharWithSpacesId = 17L;
	/**
	 * No constant has the value 18; 25 is also unused.
	 */
	public static final long SharedDocId = 19L;
	public static final long LinkBaseId = 20L;
	public static final long HyperLinksId = 21L;
	public static final long HyperLinksChangedId = 22L;
	public static final long VersionId = 23L;
	public static final long DigSigId = 24L;
	public static final long ContentTypeId = 26L;
	public static final long ContentStatusId = 27L;
	public static final long LanguageId = 28L;
	public static final long DocVersionId = 29L;


	private SummaryPropertyIds()
	{
	}

	static
	{
		// Each registered name is the field name without its Id suffix. A new id needs both a
		// field above and a matching addConstant call here.
		com.aspose.slides.ms.System.EnumBase.register(new com.aspose.slides.ms.System.EnumBase.PlainEnumInfo(SummaryPropertyIds.class, Long.class)
		{
			{
				addConstant("Dictionary", 0L);
				addConstant("Codepage", 1L);
				addConstant("Category", 2L);
				addConstant("PresFormat", 3L);
				addConstant("ByteCount", 4L);
				addConstant("LineCount", 5L);
				addConstant("ParaCount", 6L);
				addConstant("SlideCount", 7L);
				addConstant("NoteCount", 8L);
				addConstant("HiddenSlideCount", 9L);
				addConstant("MediaClipCount", 10L);
				addConstant("Scale", 11L);
				addConstant("HeadingPair", 12L);
				addConstant("DocumentParts", 13L);
				addConstant("Manager", 14L);
				addConstant("Company", 15L);
				addConstant("LinksDirty", 16L);
				addConstant("CountCharWithSpaces", 17L);
				addConstant("SharedDoc", 19L);
				addConstant("LinkBase", 20L);
				addConstant("HyperLinks", 21L);
				addConstant("HyperLinksChanged", 22L);
				addConstant("Version", 23L);
				addConstant("DigSig", 24L);
				addConstant("ContentType", 26L);
				addConstant("ContentStatus", 27L);
				addConstant("Language", 28L);
				addConstant("DocVersion", 29L);
			}
		});
	}
}
