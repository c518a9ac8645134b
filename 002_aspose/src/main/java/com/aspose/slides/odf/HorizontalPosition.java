/*
 * Horizontal position codes 0 to 7 as int constants, registered with EnumBase so each code carries
 * a name.
 */
package com.aspose.slides.odf;

/** 
 Defines horizontal positions.
 
*/
public final class HorizontalPosition extends com.aspose.slides.ms.convert.EnumBase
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
	 From left.
	*/
	public static final int FROM_LEFT = 4;

	/** 
	 Inside.
	*/
	public static final int INSIDE = 5;

	/** 
	 Outside.
	*/
	public static final int OUTSIDE = 6;

	/** 
	 From inside.
	*/
	public static final int FROM_INSIDE = 7;

	/**
	 * The constructor is private to stop instantiation; the class is used only for its constants
	 * and the registration below.
	 */
	private HorizontalPosition() {  }

	static
	{
	
		// Eight pairs are added, one per field; FROM_INSIDE, the highest code, maps to
		// hpFromInside with 7L.
		com.aspose.slides.ms.convert.EnumBase.register(new com.aspose.slides.ms.convert.EnumBase.PlainEnumInfo(HorizontalPosition.class, Integer.class)
		{
			{

				
				addConstant("NotDefined", 0L);

				
				addConstant("hpLeft", 1L);

				
				addConstant("hpCenter", 2L);

				
				addConstant("hpRight", 3L);

				
				addConstant("hpFromLeft", 4L);

				
				addConstant("hpInside", 5L);

				
				addConstant("hpOutside", 6L);

				
				addConstant("hpFromInside", 7L);
			}
		});
	}
}
