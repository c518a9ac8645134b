/*
 * Defines five BitState instances whose codes are 0 and the single-bit values 1, 2, 4 and 8.
 * Unlike its siblings, the class carries the Flags annotation.
 */
package com.aspose.css.prefix;

import com.aspose.slides.ms.convert.Flags;
import com.aspose.slides.ms.enums.BitState;

@Flags

public final class PropertyKeywordF extends BitState<PropertyKeywordF>
{
	public static final int CODE_0 = 0;
	public static final PropertyKeywordF VALUE_0 = new PropertyKeywordF(CODE_0);
	public static final int CODE_1 = 1;
	public static final PropertyKeywordF VALUE_1 = new PropertyKeywordF(CODE_1);
	public static final int CODE_2 = 2;
	public static final PropertyKeywordF VALUE_2 = new PropertyKeywordF(CODE_2);
	/**
	 * The codes skip 3 because each nonzero code is its own bit. An OR such as 1 | 4 = 5 is
	 * therefore not the code of any constant here.
	 */
	public static final int CODE_4 = 4;
	public static final PropertyKeywordF VALUE_4 = new PropertyKeywordF(CODE_4);
	public static final int CODE_8 = 8;
	public static final PropertyKeywordF VALUE_8 = new PropertyKeywordF(CODE_8);
	static 
	{
		register(PropertyKeywordF.class);
	}
	protected PropertyKeywordF(int code)
	{
		super(code);
	}
	public PropertyKeywordF()
	{
	}
}
