/*
 * Defines three shared BitState instances for codes 0 to 2 and registers the class after them.
 */
package com.aspose.css.prefix;

import com.aspose.slides.ms.enums.BitState;

public final class PropertyKeywordV extends BitState<PropertyKeywordV>
{
	public static final int CODE_0 = 0;
	public static final PropertyKeywordV VALUE_0 = new PropertyKeywordV(CODE_0);
	public static final int CODE_1 = 1;
	public static final PropertyKeywordV VALUE_1 = new PropertyKeywordV(CODE_1);
	public static final int CODE_2 = 2;
	public static final PropertyKeywordV VALUE_2 = new PropertyKeywordV(CODE_2);
	static 
	{
		register(PropertyKeywordV.class);
	}
	protected PropertyKeywordV(int code)
	{
		super(code);
	}
	/**
	 * Gets its code from BitState's no-argument constructor.
	 */
	public PropertyKeywordV()
	{
	}
}
