/*
 * Maps each int code 0 to 4 to one shared BitState instance held in VALUE_0 to VALUE_4, with CODE_
 * constants carrying the raw numbers.
 */
package com.aspose.css.prefix;

import com.aspose.slides.ms.enums.BitState;

public final class PropertyKeywordI extends BitState<PropertyKeywordI>
{
	public static final int CODE_0 = 0;
	public static final PropertyKeywordI VALUE_0 = new PropertyKeywordI(CODE_0);
	public static final int CODE_1 = 1;
	public static final PropertyKeywordI VALUE_1 = new PropertyKeywordI(CODE_1);
	public static final int CODE_2 = 2;
	public static final PropertyKeywordI VALUE_2 = new PropertyKeywordI(CODE_2);
	public static final int CODE_3 = 3;
	public static final PropertyKeywordI VALUE_3 = new PropertyKeywordI(CODE_3);
	public static final int CODE_4 = 4;
	public static final PropertyKeywordI VALUE_4 = new PropertyKeywordI(CODE_4);
	static 
	{
		register(PropertyKeywordI.class);
	}
	/**
	 * Passes the code up unchanged; nothing here checks its range.
	 */
	protected PropertyKeywordI(int code)
	{
		super(code);
	}
	public PropertyKeywordI()
	{
	}
}
