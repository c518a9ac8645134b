/*
 * Maps codes 0 to 4 to five shared BitState instances, VALUE_0 to VALUE_4, with the raw numbers in
 * CODE_ constants.
 */
package com.aspose.css.prefix;

import com.aspose.slides.ms.enums.BitState;

public final class PropertyKeywordQ extends BitState<PropertyKeywordQ>
{
	public static final int CODE_0 = 0;
	public static final PropertyKeywordQ VALUE_0 = new PropertyKeywordQ(CODE_0);
	public static final int CODE_1 = 1;
	public static final PropertyKeywordQ VALUE_1 = new PropertyKeywordQ(CODE_1);
	public static final int CODE_2 = 2;
	public static final PropertyKeywordQ VALUE_2 = new PropertyKeywordQ(CODE_2);
	public static final int CODE_3 = 3;
	public static final PropertyKeywordQ VALUE_3 = new PropertyKeywordQ(CODE_3);
	public static final int CODE_4 = 4;
	public static final PropertyKeywordQ VALUE_4 = new PropertyKeywordQ(CODE_4);
	static 
	{
		register(PropertyKeywordQ.class);
	}
	/**
	 * Forwards the code to BitState without checking it. The shown constants stay within 0 to 4
	 * only because of how they are declared.
	 */
	protected PropertyKeywordQ(int code)
	{
		super(code);
	}
	public PropertyKeywordQ()
	{
	}
}
