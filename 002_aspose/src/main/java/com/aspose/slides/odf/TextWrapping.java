/*
 * Text wrapping codes 0 to 7 as int constants, registered with EnumBase by name.
 */
package com.aspose.slides.odf;

/** 
 Defines text wrapping types.
 
*/
public final class TextWrapping extends com.aspose.slides.ms.convert.EnumBase
{
    /** 
     Default value.
    */
	public static final int NOT_DEFINED = 0;

	public static final int NONE = 1;

	public static final int LEFT = 2;

	public static final int RIGHT = 3;

	public static final int PARALLEL = 4;

	public static final int DYNAMIC = 5;

	public static final int RUN_THROUGH = 6;

	public static final int BIGGEST = 7;

	private TextWrapping() {  }

	static
	{
	
		// The registration is built in this static block, so it exists only after the class is
		// initialized. Reading a code such as DYNAMIC does not do that on its own, since the
		// compiler inlines the constant.
		com.aspose.slides.ms.convert.EnumBase.register(new com.aspose.slides.ms.convert.EnumBase.PlainEnumInfo(TextWrapping.class, Integer.class)
		{
			{

				
				addConstant("NotDefined", 0L);

				
				addConstant("wNone", 1L);

				
				addConstant("wLeft", 2L);

				
				addConstant("wRight", 3L);

				
				addConstant("wParallel", 4L);

				
				addConstant("wDynamic", 5L);

				
				addConstant("wRunThrough", 6L);

				
				addConstant("wBiggest", 7L);
			}
		});
	}
}
