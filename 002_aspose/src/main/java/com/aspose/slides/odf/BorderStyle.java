/*
 * Border style codes 0 to 5 as int constants, each also registered with EnumBase under a text
 * name.
 */
package com.aspose.slides.odf;

/** 
 Defines border styles.
 
*/
public final class BorderStyle extends com.aspose.slides.ms.convert.EnumBase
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
	 Solid.
	*/
	public static final int SOLID = 2;

	/** 
	 Dotted.
	*/
	public static final int DOTTED = 3;

	/** 
	 Dashed.
	*/
	public static final int DASHED = 4;

	/** 
	 Dot dashed.
	*/
	public static final int DOT_DASHED = 5;

	private BorderStyle() {  }

	static
	{
	
		// Reading a constant such as SOLID is inlined by the compiler and does not run this block;
		// it runs only when the class itself is initialized.
		com.aspose.slides.ms.convert.EnumBase.register(new com.aspose.slides.ms.convert.EnumBase.PlainEnumInfo(BorderStyle.class, Integer.class)
		{
			{

				
				addConstant("NotDefined", 0L);

				
				addConstant("sNone", 1L);

				
				addConstant("sSolid", 2L);

				
				addConstant("sDotted", 3L);

				
				addConstant("sDashed", 4L);

				
				addConstant("sDotDashed", 5L);
			}
		});
	}
}
