/*
 * Paragraph alignment codes 0 to 5 as int constants, registered with EnumBase under their own
 * names.
 */
package com.aspose.slides.odf;

/** 
 Defines paragraph alignment.
 
*/
public final class ParagraphAlignment extends com.aspose.slides.ms.convert.EnumBase
{
    /** 
     Default value.
    */
	public static final int NOT_DEFINED = 0;

	/**
	 * Codes 1 to 3 are the plain alignments; 4 and 5 are the two distribute modes.
	 */
	public static final int LEFT = 1;

	public static final int CENTER = 2;

	public static final int RIGHT = 3;

	public static final int DISTRIBUTE_LETTER = 4;

	public static final int DISTRIBUTE_SPACE = 5;

	private ParagraphAlignment() {  }

	static
	{
	
		// The registered names use an ra prefix, for example raDistributeSpace for 5.
		com.aspose.slides.ms.convert.EnumBase.register(new com.aspose.slides.ms.convert.EnumBase.PlainEnumInfo(ParagraphAlignment.class, Integer.class)
		{
			{

				
				addConstant("NotDefined", 0L);

				
				addConstant("raLeft", 1L);

				
				addConstant("raCenter", 2L);

				
				addConstant("raRight", 3L);

				
				addConstant("raDistributeLetter", 4L);

				
				addConstant("raDistributeSpace", 5L);
			}
		});
	}
}
