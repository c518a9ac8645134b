/*
 * Declares int constants 0 to 4 and registers each one with a text name through EnumBase.
 */
package com.aspose.slides.odf;

import com.aspose.slides.ms.convert.EnumBase;

public final class BarGrouping extends EnumBase
{
	public static final int NOT_DEFINED = 0;
	public static final int PERCENT_STACKED = 1;
	public static final int CLUSTERED = 2;
	public static final int STANDARD = 3;
	public static final int STACKED = 4;

	static
	{
		// Each name must pair with its matching constant: "bgClustered" is registered as 2, the
		// value of CLUSTERED.
		register(new StaticConstantsInitializer(BarGrouping.class, Integer.class)
		{
			{
				addConstant("NotDefined", 0L);
				addConstant("bgPercentStacked", 1L);
				addConstant("bgClustered", 2L);
				addConstant("bgStandard", 3L);
				addConstant("bgStacked", 4L);
			}
		});
	}

	private BarGrouping() {}
}
