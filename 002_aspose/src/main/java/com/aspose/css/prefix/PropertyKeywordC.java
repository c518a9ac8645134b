/*
 * Defines seven shared BitState instances, VALUE_0 to VALUE_6, one per int code 0 to 6. Each CODE_
 * constant gives the raw value that the matching instance wraps.
 */
package com.aspose.css.prefix;

import com.aspose.slides.ms.enums.BitState;

public final class PropertyKeywordC extends BitState<PropertyKeywordC>
{
	public static final int CODE_0 = 0;
	public static final PropertyKeywordC VALUE_0 = new PropertyKeywordC(CODE_0);
	public static final int CODE_1 = 1;
	public static final PropertyKeywordC VALUE_1 = new PropertyKeywordC(CODE_1);
	public static final int CODE_2 = 2;
	public static final PropertyKeywordC VALUE_2 = new PropertyKeywordC(CODE_2);
	public static final int CODE_3 = 3;
	public static final PropertyKeywordC VALUE_3 = new PropertyKeywordC(CODE_3);
	public static final int CODE_4 = 4;
	public static final PropertyKeywordC VALUE_4 = new PropertyKeywordC(CODE_4);
	public static final int CODE_5 = 5;
	public static final PropertyKeywordC VALUE_5 = new PropertyKeywordC(CODE_5);
	public static final int CODE_6 = 6;
	public static final PropertyKeywordC VALUE_6 = new PropertyKeywordC(CODE_6);
	/**
	 * Java runs static initializers in textual order, so this block sees all seven constants
	 * already built. A constant declared below it would still be null when register runs.
	 */
	static 
	{
		register(PropertyKeywordC.class);
	}
	/**
	 * Feeds the given code to BitState; the constants above are the only instances this file
	 * creates.
	 */
	protected PropertyKeywordC(int code)
	{
		super(code);
	}
	public PropertyKeywordC()
	{
	}
}
