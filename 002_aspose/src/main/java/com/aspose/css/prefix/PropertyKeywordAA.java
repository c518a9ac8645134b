/*
 * Defines two shared BitState instances, VALUE_0 and VALUE_1, for codes 0 and 1, and registers the
 * class after both are built.
 */
package com.aspose.css.prefix;

import com.aspose.slides.ms.enums.BitState;

public final class PropertyKeywordAA extends BitState<PropertyKeywordAA>
{
	public static final int CODE_0 = 0;
	public static final PropertyKeywordAA VALUE_0 = new PropertyKeywordAA(CODE_0);
	public static final int CODE_1 = 1;
	public static final PropertyKeywordAA VALUE_1 = new PropertyKeywordAA(CODE_1);
	static 
	{
		register(PropertyKeywordAA.class);
	}
	protected PropertyKeywordAA(int code)
	{
		super(code);
	}
	/**
	 * Leaves the code to the no-argument BitState constructor rather than taking one.
	 */
	public PropertyKeywordAA()
	{
	}
}
