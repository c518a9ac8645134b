/*
 * Defines grouping interval codes, from seconds up to years, as int constants and registers a name
 * for each value with EnumBase when the class loads.
 */
package com.aspose.slides.odf;

import com.aspose.slides.ms.convert.EnumBase;

//* <summary>
//* Group by interval.
//* </summary>
public final class GroupByInterval extends EnumBase
{
	public static final int NOT_DEFINED = 0;
	public static final int SECONDS = 1;
	public static final int MINUTES = 2;
	public static final int HOURS = 3;
	public static final int DAYS = 4;
	public static final int MONTHS = 5;
	public static final int QUARTERS = 6;
	public static final int YEARS = 7;
	static
	{
		// The values run from 1 for seconds to 7 for years, with 0 meaning not defined, and match
		// the constants above; keep both lists aligned when editing.
		EnumBase.register(new EnumBase.PlainEnumInfo(GroupByInterval.class, Integer.class)
		{
			{
				addConstant("NotDefined", 0L);
				addConstant("gbSeconds", 1L);
				addConstant("gbMinutes", 2L);
				addConstant("gbHours", 3L);
				addConstant("gbDays", 4L);
				addConstant("gbMonths", 5L);
				addConstant("gbQuarters", 6L);
				addConstant("gbYears", 7L);
			}
		});
	}

	private GroupByInterval()
	{
	}
}
