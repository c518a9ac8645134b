/*
 * Writing mode codes 0 to 8 as int constants, registered with EnumBase by name.
 */
package com.aspose.slides.odf;

/** 
 Defines writing modes.
 
*/
public final class WritingMode extends com.aspose.slides.ms.convert.EnumBase
{
    /** 
     Default value.
    */
	public static final int NOT_DEFINED = 0;

	public static final int LR_TB = 1;

	public static final int RL_TB = 2;

	public static final int TB_RL = 3;

	public static final int TB_LR = 4;

	public static final int LR = 5;

	public static final int RL = 6;

	public static final int TB = 7;

	public static final int PAGE = 8;

	/**
	 * The constructor is private, so the class cannot be instantiated.
	 */
	private WritingMode() {  }

	static
	{
	
		// Nine pairs are added; after NotDefined, each name is wm followed by the field name in
		// mixed case, such as wmTbRl for TB_RL at 3.
		com.aspose.slides.ms.convert.EnumBase.register(new com.aspose.slides.ms.convert.EnumBase.PlainEnumInfo(WritingMode.class, Integer.class)
		{
			{

				
				addConstant("NotDefined", 0L);

				
				addConstant("wmLrTb", 1L);

				
				addConstant("wmRlTb", 2L);

				
				addConstant("wmTbRl", 3L);

				
				addConstant("wmTbLr", 4L);

				
				addConstant("wmLr", 5L);

				
				addConstant("wmRl", 6L);

				
				addConstant("wmTb", 7L);

				
				addConstant("wmPage", 8L);
			}
		});
	}
}
