/*
 * Tab alignment codes 0 to 4 as int constants, with CHAR as 4, registered with EnumBase by name.
 */
package com.aspose.slides.odf;

/** 
 Defines tab alignment.
 
 
 @see TabStop2
*/
public final class TabAlignment2 extends com.aspose.slides.ms.convert.EnumBase
{
    /** 
     Default value.
    */
	public static final int NOT_DEFINED = 0;

	/** 
	 Left.
	*/
	public static final int LEFT = 1;

	/** 
	 Center.
	*/
	public static final int CENTER = 2;

	/** 
	 Right.
	*/
	public static final int RIGHT = 3;

	/** 
	 Char.
	*/
	public static final int CHAR = 4;

	private TabAlignment2() {  }

	static
	{
	
		// Adds tLeft, tCenter, tRight and tChar with 1 to 4 after NotDefined; each value mirrors
		// its field.
		com.aspose.slides.ms.convert.EnumBase.register(new com.aspose.slides.ms.convert.EnumBase.PlainEnumInfo(TabAlignment2.class, Integer.class)
		{
			{

				
				addConstant("NotDefined", 0L);

				
				addConstant("tLeft", 1L);

				
				addConstant("tCenter", 2L);

				
				addConstant("tRight", 3L);

				
				addConstant("tChar", 4L);
			}
		});
	}
}
