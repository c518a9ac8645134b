/*
 * Frame vertical alignment codes 0 to 4; the order differs from CellVerticalAlignment, with BOTTOM
 * as 2 and TOP as 3.
 */
package com.aspose.slides.odf;

/** 
 Defines vertical alignments.
 
*/
public final class FrameVerticalAlignment extends com.aspose.slides.ms.convert.EnumBase
{
    /** 
     Default value.
    */
	public static final int NOT_DEFINED = 0;

	/** 
	 None.
	*/
	public static final int NONE = 1;

	/** 
	 Bottom.
	*/
	public static final int BOTTOM = 2;

	/** 
	 Top.
	*/
	public static final int TOP = 3;

	/** 
	 Center.
	*/
	public static final int CENTER = 4;

	private FrameVerticalAlignment() {  }

	static
	{
	
		// The names registered here pair with the same numbers as the fields, for example raTop
		// with 3 and raCenter with 4.
		com.aspose.slides.ms.convert.EnumBase.register(new com.aspose.slides.ms.convert.EnumBase.PlainEnumInfo(FrameVerticalAlignment.class, Integer.class)
		{
			{

				
				addConstant("NotDefined", 0L);

				
				addConstant("raNone", 1L);

				
				addConstant("raBottom", 2L);

				
				addConstant("raTop", 3L);

				
				addConstant("raCenter", 4L);
			}
		});
	}
}
