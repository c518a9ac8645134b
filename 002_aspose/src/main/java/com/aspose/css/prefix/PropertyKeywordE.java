/*
 * Defines four shared BitState instances for codes 0 to 3 and registers the class after they are
 * created.
 */
package com.aspose.css.prefix;

import com.aspose.slides.ms.enums.BitState;

public final class PropertyKeywordE extends BitState<PropertyKeywordE>
{
	public static final int CODE_0 = 0;
	public static final PropertyKeywordE VALUE_0 = new PropertyKeywordE(CODE_0);
	public static final int CODE_1 = 1;
	public static final PropertyKeywordE VALUE_1 = new PropertyKeywordE(CODE_1);
	public static final int CODE_2 = 2;
	public static final PropertyKeywordE VALUE_2 = new PropertyKeywordE(CODE_2);
	public static final int CODE_3 = 3;
	public static final PropertyKeywordE VALUE_3 = new PropertyKeywordE(CODE_3);
	static 
	{
		register(PropertyKeywordE.class);
	}
	protected PropertyKeywordE(int code)
	{
		super(code);
	}
	/**
	 * Builds an instance without a code argument, so its value comes from BitState's no-argument
	 * constructor.
	 */
	public PropertyKeywordE()
	{
	}
}
