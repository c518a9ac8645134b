/*
 * Fourteen horizontal relation codes, 0 for NOT_DEFINED and 1 to 13 for page, frame, paragraph and
 * char targets, registered with EnumBase by name.
 */
package com.aspose.slides.odf;

/** 
 Defines horizontal relations.
 
*/
public final class HorizontalRelation extends com.aspose.slides.ms.convert.EnumBase
{
    /** 
     Default value.
    */
	public static final int NOT_DEFINED = 0;

	/** 
	 Page.
	*/
	public static final int PAGE = 1;

	/** 
	 Page-content.
	*/
	public static final int PAGE_CONTENT = 2;

	/** 
	 Page start margin.
	*/
	public static final int PAGE_START_MARGIN = 3;

	/** 
	 Page end margin.
	*/
	public static final int PAGE_END_MARGIN = 4;

	/** 
	 Frame.
	*/
	public static final int FRAME = 5;

	/** 
	 Frame content.
	*/
	public static final int FRAME_CONTENT = 6;

	/** 
	 Frame start margin.
	*/
	public static final int FRAME_START_MARGIN = 7;

	/** 
	 Frame end margin.
	*/
	public static final int FRAME_END_MARGIN = 8;

	/** 
	 Paragraph.
	*/
	public static final int PARAGRAPH = 9;

	/** 
	 Paragraph content.
	*/
	public static final int PARAGRAPH_CONTENT = 10;

	/** 
	 Paragraph start margin.
	*/
	public static final int PARAGRAPH_START_MARGIN = 11;

	/** 
	 Paragraph end margin.
	*/
	public static final int PARAGRAPH_END_MARGIN = 12;

	/** 
	 Char.
	*/
	public static final int CHAR = 13;

	/**
	 * The constructor is private, so no instance is created and only the static codes are read.
	 */
	private HorizontalRelation() {  }

	static
	{
	
		// This static block runs on class initialization, not when a code such as FRAME is read,
		// because those reads are compile-time constants inlined at the caller.
		com.aspose.slides.ms.convert.EnumBase.register(new com.aspose.slides.ms.convert.EnumBase.PlainEnumInfo(HorizontalRelation.class, Integer.class)
		{
			{

				
				addConstant("NotDefined", 0L);

				
				addConstant("hrPage", 1L);

				
				addConstant("hrPageContent", 2L);

				
				addConstant("hrPageStartMargin", 3L);

				
				addConstant("hrPageEndMargin", 4L);

				
				addConstant("hrFrame", 5L);

				
				addConstant("hrFrameContent", 6L);

				
				addConstant("hrFrameStartMargin", 7L);

				
				addConstant("hrFrameEndMargin", 8L);

				
				addConstant("hrParagraph", 9L);

				
				addConstant("hrParagraphContent", 10L);

				
				addConstant("hrParagraphStartMargin", 11L);

				
				addConstant("hrParagraphEndMargin", 12L);

				
				// Codes 1 to 13 run in the same order as the strings listed in ReferenceTypes,
				// from page to char, with hrChar last at 13.
				addConstant("hrChar", 13L);
			}
		});
	}
}
