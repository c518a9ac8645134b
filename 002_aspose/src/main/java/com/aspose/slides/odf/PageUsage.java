/*
 * Page usage codes 0 to 4, with ALL as 1 and MIRRORED as 4, registered with EnumBase by name.
 */
package com.aspose.slides.odf;

/** 
 Defines page usages.
 
*/
public final class PageUsage extends com.aspose.slides.ms.convert.EnumBase
{
    /** 
     Default value.
    */
	public static final int NOT_DEFINED = 0;

	/** 
	 All pages.
	*/
	public static final int ALL = 1;

	/** 
	 Left page.
	*/
	public static final int LEFT = 2;

	/** 
	 Right page.
	*/
	public static final int RIGHT = 3;

	/** 
	 Mirrored pages.
	*/
	public static final int MIRRORED = 4;

	private PageUsage() {  }

	static
	{
	
		// Runs once at class initialization and adds five name and value pairs: NotDefined, then
		// puAll through puMirrored.
		com.aspose.slides.ms.convert.EnumBase.register(new com.aspose.slides.ms.convert.EnumBase.PlainEnumInfo(PageUsage.class, Integer.class)
		{
			{

				
				addConstant("NotDefined", 0L);

				
				addConstant("puAll", 1L);

				
				addConstant("puLeft", 2L);

				
				addConstant("puRight", 3L);

				
				addConstant("puMirrored", 4L);
			}
		});
	}
}
