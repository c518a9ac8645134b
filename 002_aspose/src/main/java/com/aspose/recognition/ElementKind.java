package com.aspose.recognition;

import com.aspose.slides.ms.convert.EnumBase;

/** 
 Kinds of table element that can be open while a table layout is written.
*/
public final class ElementKind extends EnumBase
{
	private ElementKind()
	{
	}

	static
	{
		EnumBase.register(new EnumAnonymousInnerClassHelper());
	}

	/**
	 * The numbers registered here have to match the int constants declared below.
	 */
	private static class EnumAnonymousInnerClassHelper extends EnumBase.PlainEnumInfo
	{
		public EnumAnonymousInnerClassHelper()
		{
			super(ElementKind.class, Integer.class);
			// TableLayoutWriter keeps its open element in an int with these values: 0 none, 1
			// table, 2 row, 3 cell.
			addConstant("None", 0L);
			addConstant("Table", 1L);
			addConstant("Row", 2L);
			addConstant("Cell", 3L);
		}
	}
	public static final int
	NONE = 0;
	public static final int
	TABLE = 1;
	public static final int
	ROW = 2;
	public static final int
	CELL = 3;
}
