/*
 * Defines eleven int codes, 0 through 10, as public constants and registers each with EnumBase
 * under a string name, so a code can be looked up by name and a name by code.
 */
package com.aspose.slides.odf;

import com.aspose.slides.ms.convert.EnumBase;

public final class ElementType2 extends EnumBase
{
	public static final int NOT_DEFINED = 0;
	public static final int ET_ALL = 1;
	public static final int ET_DOC = 2;
	public static final int ET_NODE = 3;
	public static final int ET_NORM = 4;
	public static final int ET_NON_NORM = 5;
	public static final int ET_ASST = 6;
	public static final int ET_NON_ASST = 7;
	public static final int ET_PAR_TRANS = 8;
	public static final int ET_PRES = 9;
	public static final int ET_SIB_TRANS = 10;

	private ElementType2()
	{
	}

	static
	{
		// The anonymous subclass fills its table in an instance initializer with one addConstant
		// per field, mapping NotDefined to 0 and the rest to 1 through 10 in declaration order.
		register(new PlainEnumInfo(ElementType2.class, Integer.class)
		{
			{
				addConstant("NotDefined", NOT_DEFINED);
				addConstant("etAll", ET_ALL);
				addConstant("etDoc", ET_DOC);
				addConstant("etNode", ET_NODE);
				addConstant("etNorm", ET_NORM);
				addConstant("etNonNorm", ET_NON_NORM);
				addConstant("etAsst", ET_ASST);
				addConstant("etNonAsst", ET_NON_ASST);
				addConstant("etParTrans", ET_PAR_TRANS);
				addConstant("etPres", ET_PRES);
				addConstant("etSibTrans", ET_SIB_TRANS);
			}
		});
	}
}
