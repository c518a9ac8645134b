/*
 * Thirteen element kind codes, from 0 for NOT_DEFINED to 12 for CHART, kept as int constants and
 * registered with EnumBase by name.
 */
package com.aspose.slides.odf;

/** 
 Defines element types.
 
*/
public final class ElementType3 extends com.aspose.slides.ms.convert.EnumBase
{
    /** 
     Default value.
    */
	public static final int NOT_DEFINED = 0;

	/** 
	 Text.
	*/
	public static final int TEXT = 1;

	/** 
	 Paragraph.
	*/
	public static final int PARAGRAPH = 2;

	/** 
	 Section.
	*/
	public static final int SECTION = 3;

	/** 
	 Ruby.
	*/
	public static final int RUBY = 4;

	/** 
	 Table.
	*/
	public static final int TABLE = 5;

	/** 
	 Table column.
	*/
	public static final int TABLE_COLUMN = 6;

	/** 
	 Table row.
	*/
	public static final int TABLE_ROW = 7;

	/** 
	 Table cell.
	*/
	public static final int TABLE_CELL = 8;

	/** 
	 Graphic.
	*/
	public static final int GRAPHIC = 9;

	/** 
	 Presentation.
	*/
	public static final int PRESENTATION = 10;

	/** 
	 Drawing page.
	*/
	public static final int DRAWING_PAGE = 11;

	/** 
	 Chart.
	*/
	public static final int CHART = 12;

	/**
	 * No code outside the class can create an instance; callers use only the static codes.
	 */
	private ElementType3() {  }

	static
	{
	
		// Registers the class with Integer as its value type; each addConstant pairs a name with
		// the long form of the matching field value.
		com.aspose.slides.ms.convert.EnumBase.register(new com.aspose.slides.ms.convert.EnumBase.PlainEnumInfo(ElementType3.class, Integer.class)
		{
			{

				
				addConstant("NotDefined", 0L);

				
				addConstant("fText", 1L);

				
				addConstant("fParagraph", 2L);

				
				addConstant("fSection", 3L);

				
				addConstant("fRuby", 4L);

				
				addConstant("fTable", 5L);

				
				addConstant("fTableColumn", 6L);

				
				addConstant("fTableRow", 7L);

				
				addConstant("fTableCell", 8L);

				
				addConstant("fGraphic", 9L);

				
				addConstant("fPresentation", 10L);

				
				addConstant("fDrawingPage", 11L);

				
				// This last pair must agree with CHART = 12; a code added above needs its own
				// addConstant here, or the registered table will not hold it.
				addConstant("fChart", 12L);
			}
		});
	}
}
