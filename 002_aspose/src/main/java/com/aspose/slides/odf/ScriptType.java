/*
 * Script type codes 0 to 4 as int constants, registered with EnumBase by name.
 */
package com.aspose.slides.odf;

/** 
 Defines styles of scripts.
 
*/
public final class ScriptType extends com.aspose.slides.ms.convert.EnumBase
{
    /** 
     Default value.
    */
	public static final int NOT_DEFINED = 0;

	/**
	 * LATIN, ASIAN and COMPLEX take 1 to 3, and IGNORE follows at 4.
	 */
	public static final int LATIN = 1;

	public static final int ASIAN = 2;

	public static final int COMPLEX = 3;

	/** 
	 Ignore.
	*/
	public static final int IGNORE = 4;

	private ScriptType() {  }

	static
	{
	
		// Five pairs are added, NotDefined first, then stLatin with 1 through stIgnore with 4.
		com.aspose.slides.ms.convert.EnumBase.register(new com.aspose.slides.ms.convert.EnumBase.PlainEnumInfo(ScriptType.class, Integer.class)
		{
			{

				
				addConstant("NotDefined", 0L);

				
				addConstant("stLatin", 1L);

				
				addConstant("stAsian", 2L);

				
				addConstant("stComplex", 3L);

				
				addConstant("stIgnore", 4L);
			}
		});
	}
}
