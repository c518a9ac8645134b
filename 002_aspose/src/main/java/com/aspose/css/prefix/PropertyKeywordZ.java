/*
 * Defines three shared BitState instances for codes 0 to 2 and registers the class after they
 * exist.
 */
package com.aspose.css.prefix;

import com.aspose.slides.ms.enums.BitState;

public final class PropertyKeywordZ extends BitState<PropertyKeywordZ>
{
	public static final int CODE_0 = 0;
	public static final PropertyKeywordZ VALUE_0 = new PropertyKeywordZ(CODE_0);
	public static final int CODE_1 = 1;
	public static final PropertyKeywordZ VALUE_1 = new PropertyKeywordZ(CODE_1);
	public static final int CODE_2 = 2;
	public static final PropertyKeywordZ VALUE_2 = new PropertyKeywordZ(CODE_2);
	static 
	{
		register(PropertyKeywordZ.class);
	}
	protected PropertyKeywordZ(int code)
	{
		super(code);
	}
	/**
	 * Leaves the code to BitState's no-argument constructor.
	 */
	public PropertyKeywordZ()
	{
	}
}
