/*
 * Defines four shared BitState instances for codes 0 to 3, each alongside an int CODE_ constant of
 * the same value, and registers the class after them.
 */
package com.aspose.css.prefix;

import com.aspose.slides.ms.enums.BitState;

public final class PropertyKeywordL extends BitState<PropertyKeywordL>
{
	public static final int CODE_0 = 0;
	public static final PropertyKeywordL VALUE_0 = new PropertyKeywordL(CODE_0);
	public static final int CODE_1 = 1;
	public static final PropertyKeywordL VALUE_1 = new PropertyKeywordL(CODE_1);
	public static final int CODE_2 = 2;
	public static final PropertyKeywordL VALUE_2 = new PropertyKeywordL(CODE_2);
	public static final int CODE_3 = 3;
	public static final PropertyKeywordL VALUE_3 = new PropertyKeywordL(CODE_3);
	static 
	{
		register(PropertyKeywordL.class);
	}
	protected PropertyKeywordL(int code)
	{
		super(code);
	}
	public PropertyKeywordL()
	{
	}
}
