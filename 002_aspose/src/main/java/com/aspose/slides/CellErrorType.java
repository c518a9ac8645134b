/*
 * Defines nine integer codes, 0 through 8, for kinds of cell error, and the static block registers
 * each code under a display name with the enum base registry so the plain int constants behave
 * like an enum; the private constructor prevents instances.
 */
package com.aspose.slides;

final class CellErrorType extends com.aspose.slides.ms.System.EnumBase
{
	public static final int DIV = 0;
	public static final int INVALID = 1;
	public static final int NA = 2;
	public static final int NAME = 3;
	public static final int NULL = 4;
	public static final int NUMBER = 5;
	public static final int REF = 6;
	public static final int RECURSIVE = 7;
	public static final int VALUE = 8;
	static
	{
		com.aspose.slides.ms.System.EnumBase.register(new PlainEnumInfo(CellErrorType.class, Integer.class)
		{
			{
				addConstant("Div", DIV);
				addConstant("Invalid", INVALID);
				addConstant("NA", NA);
				addConstant("Name", NAME);
				addConstant("Null", NULL);
				addConstant("Number", NUMBER);
				addConstant("Ref", REF);
				addConstant("Recursive", RECURSIVE);
				addConstant("Value", VALUE);
			}
		});
	}

	private CellErrorType()
	{
	}
}
