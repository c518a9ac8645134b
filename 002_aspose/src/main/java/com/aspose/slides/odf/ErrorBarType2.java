/*
 * Defines six int constants, from notDefined = 0 through stdErr = 5, and registers a name for each
 * with EnumBase.
 */
package com.aspose.slides.odf;

import com.aspose.slides.ms.convert.EnumBase;

public  final class ErrorBarType2 extends EnumBase
{
		
	/** Not Defined */
	public static final int notDefined = 0;

	static
	{
			// Each registered name carries the same number as a constant in this class, so
			// "evtStdDev" pairs with stdDev = 4.
			register(new com.aspose.slides.ms.convert.EnumBase.PlainEnumInfo(ErrorBarType2.class, Integer.class) { { addConstant("NotDefined", 0L); addConstant("evtCust", 1L); addConstant("evtFixedVal", 2L); addConstant("evtPercentage", 3L); addConstant("evtStdDev", 4L); addConstant("evtStdErr", 5L);  }}); 
	}
		
	/**
	 * Private, so the class is used only through its static constants.
	 */
	private ErrorBarType2() {}
		
	/** Custom */
	public static final int custom = 1;

	/** FixedValue */
	public static final int fixedValue = 2;

	/** Percentage */
	public static final int percentage = 3;

	/** StdDev */
	public static final int stdDev = 4;

	/** StdErr */
	public static final int stdErr = 5;
}
