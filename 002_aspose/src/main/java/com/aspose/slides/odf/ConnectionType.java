/*
 * Holds five int codes, 0 through 4, as public constants and registers each with EnumBase under a
 * string name, so a code can be matched to its name and back.
 */
package com.aspose.slides.odf;

import com.aspose.slides.ms.convert.EnumBase;

public final class ConnectionType extends EnumBase
{
	public static final int NOT_DEFINED = 0;
	public static final int CT_PAR_OF = 1;
	public static final int CT_PRES_OF = 2;
	public static final int CT_PRES_PAR_OF = 3;
	public static final int CT_UNKNOWN_RELATIONSHIP = 4;

	/**
	 * The private constructor blocks instances; only the static constants are used.
	 */
	private ConnectionType()
	{
	}

	static
	{
		register(new PlainEnumInfo(ConnectionType.class, Integer.class)
		{
			{
				addConstant("NotDefined", NOT_DEFINED);
				addConstant("ctParOf", CT_PAR_OF);
				addConstant("ctPresOf", CT_PRES_OF);
				addConstant("ctPresParOf", CT_PRES_PAR_OF);
				addConstant("ctUnknownRelationship", CT_UNKNOWN_RELATIONSHIP);
			}
		});
	}
}
