/*
 * Vertical position codes 0 to 5, from TOP as 1 to BELOW as 5, registered with EnumBase by name.
 */
package com.aspose.slides.odf;

/** 
 Defines vertical positions.
 
*/
public final class VerticalPosition extends com.aspose.slides.ms.convert.EnumBase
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
	 Middle alignment.
	*/
	public static final int MIDDLE = 2;

	/** 
	 Bottom.
	*/
	public static final int BOTTOM = 3;

	/** 
	 From top.
	*/
	public static final int FROM_TOP = 4;

	/** 
	 Below
	*/
	public static final int BELOW = 5;

	/**
	 * No instance is created; the private constructor keeps the class to its constants.
	 */
	private VerticalPosition() {  }

	static
	{
	
		// The vp names pair with the field values, for example vpFromTop with 4.
		com.aspose.slides.ms.convert.EnumBase.register(new com.aspose.slides.ms.convert.EnumBase.PlainEnumInfo(VerticalPosition.class, Integer.class)
		{
			{

				
				addConstant("NotDefined", 0L);

				
				addConstant("vpTop", 1L);

				
				addConstant("vpMiddle", 2L);

				
				addConstant("vpBottom", 3L);

				
				addConstant("vpFromTop", 4L);

				
				addConstant("vpBelow", 5L);
			}
		});
	}
}
