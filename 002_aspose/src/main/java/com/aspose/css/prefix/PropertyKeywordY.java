/*
 * Defines five shared BitState instances for codes 0 to 4 and registers the class once they are
 * all built.
 */
package com.aspose.css.prefix;

import com.aspose.slides.ms.enums.BitState;

public final class PropertyKeywordY extends BitState<PropertyKeywordY>
{
	public static final int CODE_0 = 0;
	public static final PropertyKeywordY VALUE_0 = new PropertyKeywordY(CODE_0);
	public static final int CODE_1 = 1;
	public static final PropertyKeywordY VALUE_1 = new PropertyKeywordY(CODE_1);
	public static final int CODE_2 = 2;
	public static final PropertyKeywordY VALUE_2 = new PropertyKeywordY(CODE_2);
	public static final int CODE_3 = 3;
	public static final PropertyKeywordY VALUE_3 = new PropertyKeywordY(CODE_3);
	public static final int CODE_4 = 4;
	public static final PropertyKeywordY VALUE_4 = new PropertyKeywordY(CODE_4);
	static 
	{
		// Placed after the last constant so register runs with all five fields assigned.
		register(PropertyKeywordY.class);
	}
	protected PropertyKeywordY(int code)
	{
		super(code);
	}
	public PropertyKeywordY()
	{
	}
}
