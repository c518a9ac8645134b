/*
 * Eleven vertical relation codes, NOT_DEFINED as 0 and 1 to 10 for page, frame, paragraph, char,
 * line, baseline and text targets, registered with EnumBase by name.
 */
package com.aspose.slides.odf;

/** 
 Defines vertical relations.
 
*/
public final class VerticalRelation extends com.aspose.slides.ms.convert.EnumBase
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
	 Frame.
	*/
	public static final int FRAME = 3;

	/** 
	 Frame content.
	*/
	public static final int FRAME_CONTENT = 4;

	/** 
	 Paragraph.
	*/
	public static final int PARAGRAPH = 5;

	/** 
	 Paragraph content.
	*/
	public static final int PARAGRAPH_CONTENT = 6;

	/** 
	 Char.
	*/
	public static final int CHAR = 7;

	/** 
	 Line.
	*/
	public static final int LINE = 8;

	/** 
	 Baseline.
	*/
	public static final int BASELINE = 9;

	/** 
	 Text.
	*/
	public static final int TEXT = 10;

	/**
	 * The constructor is private; the class exists only for its codes and their registration.
	 */
	private VerticalRelation() {  }

	static
	{
	
		// Unlike HorizontalRelation, there are no margin entries, so the numbers differ: PARAGRAPH
		// is 5 here but 9 there, and CHAR is 7 here but 13 there.
		com.aspose.slides.ms.convert.EnumBase.register(new com.aspose.slides.ms.convert.EnumBase.PlainEnumInfo(VerticalRelation.class, Integer.class)
		{
			{

				
				addConstant("NotDefined", 0L);

				
				addConstant("vrPage", 1L);

				
				addConstant("vrPageContent", 2L);

				
				addConstant("vrFrame", 3L);

				
				addConstant("vrFrameContent", 4L);

				
				addConstant("vrParagraph", 5L);

				
				addConstant("vrParagraphContent", 6L);

				
				addConstant("vrChar", 7L);

				
				addConstant("vrLine", 8L);

				
				addConstant("vrBaseline", 9L);

				
				addConstant("vrText", 10L);
			}
		});
	}
}
