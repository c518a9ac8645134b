/*
 * Layout expansion codes 0 to 4 as int constants, each paired with a name in an EnumBase
 * registration.
 */
package com.aspose.slides.odf;

/** 
 Defines layout expansions.
 
*/
public final class LayoutExpansion extends com.aspose.slides.ms.convert.EnumBase
{
    /** 
     Default value.
    */
	public static final int NOT_DEFINED = 0;

	/** 
	 Wide.
	*/
	public static final int WIDE = 1;

	/** 
	 High.
	*/
	public static final int HIGH = 2;

	/** 
	 Balanced.
	*/
	public static final int BALANCED = 3;

	/** 
	 Custom.
	*/
	public static final int CUSTOM = 4;

	private LayoutExpansion() {  }

	static
	{
	
		// Each addConstant value must equal its field, for example leBalanced with 3, since the
		// fields themselves are not read here.
		com.aspose.slides.ms.convert.EnumBase.register(new com.aspose.slides.ms.convert.EnumBase.PlainEnumInfo(LayoutExpansion.class, Integer.class)
		{
			{

				
				addConstant("NotDefined", 0L);

				
				addConstant("leWide", 1L);

				
				addConstant("leHigh", 2L);

				
				addConstant("leBalanced", 3L);

				
				addConstant("leCustom", 4L);
			}
		});
	}
}
