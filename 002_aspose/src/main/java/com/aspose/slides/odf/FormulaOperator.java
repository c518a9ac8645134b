/*
 * Holds seven int codes, 0 through 6, as public constants and registers each with EnumBase under
 * its string name for lookups in either direction.
 */
package com.aspose.slides.odf;

import com.aspose.slides.ms.convert.EnumBase;

public final class FormulaOperator extends EnumBase
{
	public static final int NOT_DEFINED = 0;
	public static final int FO_EQU = 1;
	public static final int FO_NEQ = 2;
	public static final int FO_GT = 3;
	public static final int FO_LT = 4;
	public static final int FO_GTE = 5;
	public static final int FO_LTE = 6;

	private FormulaOperator()
	{
	}

	static
	{
		// Each addConstant pairs a name with the field of the same position, for example foGt with
		// 3.
		register(new PlainEnumInfo(FormulaOperator.class, Integer.class)
		{
			{
				addConstant("NotDefined", NOT_DEFINED);
				addConstant("foEqu", FO_EQU);
				addConstant("foNeq", FO_NEQ);
				addConstant("foGt", FO_GT);
				addConstant("foLt", FO_LT);
				addConstant("foGte", FO_GTE);
				addConstant("foLte", FO_LTE);
			}
		});
	}
}
