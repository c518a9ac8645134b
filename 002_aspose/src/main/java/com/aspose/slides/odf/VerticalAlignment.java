/*
 * Vertical alignment codes 0 to 5, including AUTO and BASELINE, as int constants registered with
 * EnumBase by name.
 */
package com.aspose.slides.odf;

/** 
 Defines vertical alignment.
 
*/
public final class VerticalAlignment extends com.aspose.slides.ms.convert.EnumBase
{
    /** 
     Default value.
    */
	public static final int NOT_DEFINED = 0;

	public static final int TOP = 1;

	public static final int MIDDLE = 2;

	public static final int BOTTOM = 3;

	public static final int AUTO = 4;

	public static final int BASELINE = 5;

	/**
	 * The constructor is private, so only the static codes are used.
	 */
	private VerticalAlignment() {  }

	static
	{
	
		// The names share the va prefix with CellVerticalAlignment, but here 4 is vaAuto and 5 is
		// vaBaseline.
		com.aspose.slides.ms.convert.EnumBase.register(new com.aspose.slides.ms.convert.EnumBase.PlainEnumInfo(VerticalAlignment.class, Integer.class)
		{
			{

				
				addConstant("NotDefined", 0L);

				
				addConstant("vaTop", 1L);

				
				addConstant("vaMiddle", 2L);

				
				addConstant("vaBottom", 3L);

				
				addConstant("vaAuto", 4L);

				
				addConstant("vaBaseline", 5L);
			}
		});
	}
}
