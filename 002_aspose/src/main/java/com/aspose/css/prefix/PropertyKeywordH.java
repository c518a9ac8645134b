/*
 * Defines five shared BitState instances for codes 0 to 4, each created once when the class loads
 * and registered afterwards.
 */
package com.aspose.css.prefix;

import com.aspose.slides.ms.enums.BitState;

public final class PropertyKeywordH extends BitState<PropertyKeywordH>
{
	public static final int CODE_0 = 0;
	public static final PropertyKeywordH VALUE_0 = new PropertyKeywordH(CODE_0);
	public static final int CODE_1 = 1;
	public static final PropertyKeywordH VALUE_1 = new PropertyKeywordH(CODE_1);
	public static final int CODE_2 = 2;
	public static final PropertyKeywordH VALUE_2 = new PropertyKeywordH(CODE_2);
	public static final int CODE_3 = 3;
	public static final PropertyKeywordH VALUE_3 = new PropertyKeywordH(CODE_3);
	public static final int CODE_4 = 4;
	public static final PropertyKeywordH VALUE_4 = new PropertyKeywordH(CODE_4);
	/**
	 * Placed after every constant, so register runs only when all five fields hold their
	 * instances.
	 */
	static 
	{
		register(PropertyKeywordH.class);
	}
	protected PropertyKeywordH(int code)
	{
		super(code);
	}
	public PropertyKeywordH()
	{
	}
}
