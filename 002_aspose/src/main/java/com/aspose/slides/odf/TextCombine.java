/*
 * Text combining codes 0 to 4 as int constants, registered with EnumBase under a name for each.
 */
package com.aspose.slides.odf;

/** 
 Defines text combining types.
 
*/
public final class TextCombine extends com.aspose.slides.ms.convert.EnumBase
{
    /** 
     Default value.
    */
	public static final int NOT_DEFINED = 0;

	public static final int HORIZONTAL = 1;

	public static final int VERTICAL = 2;

	public static final int BOTH = 3;

	/**
	 * NONE is 4 here, after the combining modes, not 1 as in BorderStyle.
	 */
	public static final int NONE = 4;

	private TextCombine() {  }

	static
	{
	
		// Pairs each name with its matching code, for example tcNone with 4.
		com.aspose.slides.ms.convert.EnumBase.register(new com.aspose.slides.ms.convert.EnumBase.PlainEnumInfo(TextCombine.class, Integer.class)
		{
			{

				
				addConstant("NotDefined", 0L);

				
				addConstant("tcHorizontal", 1L);

				
				addConstant("tcVertical", 2L);

				
				addConstant("tcBoth", 3L);

				
				addConstant("tcNone", 4L);
			}
		});
	}
}
