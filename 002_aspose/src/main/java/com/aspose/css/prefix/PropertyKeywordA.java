/*
 * Defines four shared instances of a BitState subtype, VALUE_0 to VALUE_3. Each is built from the
 * int code in the matching CODE_ constant, and the class is registered once all four exist.
 */
package com.aspose.css.prefix;

import com.aspose.slides.ms.enums.BitState;

public final class PropertyKeywordA extends BitState<PropertyKeywordA>
{
	public static final int CODE_0 = 0;
	public static final PropertyKeywordA VALUE_0 = new PropertyKeywordA(CODE_0);
	public static final int CODE_1 = 1;
	public static final PropertyKeywordA VALUE_1 = new PropertyKeywordA(CODE_1);
	public static final int CODE_2 = 2;
	public static final PropertyKeywordA VALUE_2 = new PropertyKeywordA(CODE_2);
	public static final int CODE_3 = 3;
	public static final PropertyKeywordA VALUE_3 = new PropertyKeywordA(CODE_3);
	/**
	 * This block runs after the field initializers above, so all four constants are assigned
	 * before register sees the class.
	 */
	static 
	{
		register(PropertyKeywordA.class);
	}
	protected PropertyKeywordA(int code)
	{
		super(code);
	}
	public PropertyKeywordA()
	{
	}
}
