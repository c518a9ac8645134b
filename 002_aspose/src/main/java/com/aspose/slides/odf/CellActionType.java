/*
 * Defines int codes 0 to 4 for cell actions and registers each with EnumBase under a string name
 * in the static block; the private constructor keeps outside code from making instances, so
 * callers use the int constants directly.
 */
package com.aspose.slides.odf;

public final class CellActionType extends com.aspose.slides.ms.convert.EnumBase
{
	private CellActionType()
	{
	}

	public static final int notDefined = 0;

	public static final int insertRow = 1;

	public static final int deleteRow = 2;

	public static final int insertCol = 3;

	public static final int deleteCol = 4;

	static
	{
		// Registered names differ from the field names: insertRow, for example, is stored as
		// catInsertRow with value 1, widened to long.
		com.aspose.slides.ms.convert.EnumBase.register(new com.aspose.slides.ms.convert.EnumBase.PlainEnumInfo(CellActionType.class, Integer.class) {
			{
				addConstant("NotDefined", (long)CellActionType.notDefined);
				addConstant("catInsertRow", (long)CellActionType.insertRow);
				addConstant("catDeleteRow", (long)CellActionType.deleteRow);
				addConstant("catInsertCol", (long)CellActionType.insertCol);
				addConstant("catDeleteCol", (long)CellActionType.deleteCol);
			}
		});
	}

}
