/*
 * Holds seven int codes, 0 through 6, as public constants and registers each with EnumBase under
 * its string name for lookups in either direction.
 */
package com.aspose.slides.odf;

import com.aspose.slides.ms.convert.EnumBase;

public final class PointType extends EnumBase
{
	public static final int NOT_DEFINED = 0;
	public static final int PT_NODE = 1;
	public static final int PT_ASST = 2;
	public static final int PT_DOC = 3;
	public static final int PT_PRES = 4;
	public static final int PT_PAR_TRANS = 5;
	public static final int PT_SIB_TRANS = 6;

	private PointType()
	{
	}

	static
	{
		// Each name pairs with the field in the same position, for example ptPres with 4.
		register(new PlainEnumInfo(PointType.class, Integer.class)
		{
			{
				addConstant("NotDefined", NOT_DEFINED);
				addConstant("ptNode", PT_NODE);
				addConstant("ptAsst", PT_ASST);
				addConstant("ptDoc", PT_DOC);
				addConstant("ptPres", PT_PRES);
				addConstant("ptParTrans", PT_PAR_TRANS);
				addConstant("ptSibTrans", PT_SIB_TRANS);
			}
		});
	}
}
