/*
 * Defines four shared BitState instances for codes 0 to 3 and registers the class once they exist.
 */
package com.aspose.css.prefix;

import com.aspose.slides.ms.enums.BitState;

public final class PropertyKeywordJ extends BitState<PropertyKeywordJ>
{
	public static final int CODE_0 = 0;
	public static final PropertyKeywordJ VALUE_0 = new PropertyKeywordJ(CODE_0);
	public static final int CODE_1 = 1;
	public static final PropertyKeywordJ VALUE_1 = new PropertyKeywordJ(CODE_1);
	public static final int CODE_2 = 2;
	public static final PropertyKeywordJ VALUE_2 = new PropertyKeywordJ(CODE_2);
	public static final int CODE_3 = 3;
	public static final PropertyKeywordJ VALUE_3 = new PropertyKeywordJ(CODE_3);
	/**
	 * Runs after the four field initializers, so register sees every constant assigned.
	 */
	static 
	{
		register(PropertyKeywordJ.class);
	}
	protected PropertyKeywordJ(int code)
	{
		super(code);
	}
	public PropertyKeywordJ()
	{
	}
}
