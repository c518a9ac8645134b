/*
 * Defines three shared BitState instances for codes 0 to 2 and registers the class after they
 * exist.
 */
package com.aspose.css.prefix;

import com.aspose.slides.ms.enums.BitState;

public final class PropertyKeywordO extends BitState<PropertyKeywordO>
{
	public static final int CODE_0 = 0;
	public static final PropertyKeywordO VALUE_0 = new PropertyKeywordO(CODE_0);
	public static final int CODE_1 = 1;
	public static final PropertyKeywordO VALUE_1 = new PropertyKeywordO(CODE_1);
	public static final int CODE_2 = 2;
	public static final PropertyKeywordO VALUE_2 = new PropertyKeywordO(CODE_2);
	static 
	{
		register(PropertyKeywordO.class);
	}
	protected PropertyKeywordO(int code)
	{
		super(code);
	}
	/**
	 * Leaves the code to BitState's no-argument constructor.
	 */
	public PropertyKeywordO()
	{
	}
}
