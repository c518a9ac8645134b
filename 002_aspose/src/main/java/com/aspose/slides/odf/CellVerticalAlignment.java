/*
 * Cell vertical alignment codes 0 to 4, with NOT_DEFINED as 0, plus an EnumBase registration that
 * gives each code a name.
 */
package com.aspose.slides.odf;

/** 
 Defines vertical alignment.
 
*/
public final class CellVerticalAlignment extends com.aspose.slides.ms.convert.EnumBase
{
    /** 
     Default value.
    */
	public static final int NOT_DEFINED = 0;

	/** 
	 Top.
	*/
	public static final int TOP = 1;

	/** 
	 Middle aligment.
	*/
	public static final int MIDDLE = 2;

	/** 
	 Bottom.
	*/
	public static final int BOTTOM = 3;

	/** 
	 Automatic.
	*/
	public static final int AUTOMATIC = 4;

	private CellVerticalAlignment() {  }

	static
	{
	
		// The anonymous PlainEnumInfo fills its table in an instance initializer, so all five
		// constants are added before register receives the object.
		com.aspose.slides.ms.convert.EnumBase.register(new com.aspose.slides.ms.convert.EnumBase.PlainEnumInfo(CellVerticalAlignment.class, Integer.class)
		{
			{

				
				addConstant("NotDefined", 0L);

				
				addConstant("vaTop", 1L);

				
				addConstant("vaMiddle", 2L);

				
				addConstant("vaBottom", 3L);

				
				addConstant("vaAutomatic", 4L);
			}
		});
	}
}
