package com.aspose.slides.odf;

import com.aspose.slides.ms.convert.EnumBase;

/**
 * Formula kinds as int constants. Only NOT_DEFINED (0) means no value, and 1 to 4 are real kinds.
 */
public final class CellFormulaType extends EnumBase
{
	private CellFormulaType()
	{
	}

	public static final int NOT_DEFINED = 0;	//Default value in case attribute is not present.
	public static final int CFT_NORMAL = 1;		//Normal formula.
	public static final int CFT_ARRAY = 2;		//Cell belongs to an array formula.
	public static final int CFT_DATA_TABLE = 3;		//Cell belongs to a data table range from a What-If calculation.
	public static final int CFT_SHARED = 4;		//Cell belongs to a shared formula.

	static
	{
		// Each addConstant pairs a name with its value, so a new constant also needs a line here.
		EnumBase.register(new EnumBase.PlainEnumInfo(CellFormulaType.class, Integer.class)
		{
			{
				addConstant("NotDefined", NOT_DEFINED);
				addConstant("cftNormal", CFT_NORMAL);
				addConstant("cftArray", CFT_ARRAY);
				addConstant("cftDataTable", CFT_DATA_TABLE);
				addConstant("cftShared", CFT_SHARED);
			}
		});
	}
}
