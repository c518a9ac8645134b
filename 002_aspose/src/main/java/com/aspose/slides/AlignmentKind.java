package com.aspose.slides;

/**
 Alignment values, registered under the names Start, End, Left, Right, Center and Justify.
*/
final class AlignmentKind extends com.aspose.slides.ms.convert.EnumBase
{
	/**
	 * The private constructor means this class is only used through its static constants.
	 */
	private AlignmentKind()
	{
	}

	static
	{
		// These names and values must stay matched to the byte constants below, or name lookups
		// give the wrong alignment.
		com.aspose.slides.ms.convert.EnumBase.register(new com.aspose.slides.ms.convert.EnumBase.PlainEnumInfo(AlignmentKind.class, Byte.class)
			{
				{
					addConstant("Start", 0L);
					addConstant("End", 1L);
					addConstant("Left", 2L);
					addConstant("Right", 3L);
					addConstant("Center", 4L);
					addConstant("Justify", 5L);
				}
			});
	}

	/**
	 Start alignment.
	*/
	public static final byte START = 0;
	/**
	 End alignment.
	*/
	public static final byte END = 1;
	/**
	 Left alignment.
	*/
	public static final byte LEFT = 2;
	/**
	 Right alignment.
	*/
	public static final byte RIGHT = 3;
	/**
	 Center alignment.
	*/
	public static final byte CENTER = 4;
	/**
	 Justified alignment.
	*/
	public static final byte JUSTIFY = 5;


}
