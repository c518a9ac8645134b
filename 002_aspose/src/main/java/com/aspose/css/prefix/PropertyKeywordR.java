/*
 * Defines six shared BitState instances for codes 0 to 5 and registers the class after all six are
 * created.
 */
package com.aspose.css.prefix;

import com.aspose.slides.ms.enums.BitState;

public final class PropertyKeywordR extends BitState<PropertyKeywordR>
{
	public static final int CODE_0 = 0;
	public static final PropertyKeywordR VALUE_0 = new PropertyKeywordR(CODE_0);
	public static final int CODE_1 = 1;
	public static final PropertyKeywordR VALUE_1 = new PropertyKeywordR(CODE_1);
	public static final int CODE_2 = 2;
	public static final PropertyKeywordR VALUE_2 = new PropertyKeywordR(CODE_2);
	public static final int CODE_3 = 3;
	public static final PropertyKeywordR VALUE_3 = new PropertyKeywordR(CODE_3);
	public static final int CODE_4 = 4;
	public static final PropertyKeywordR VALUE_4 = new PropertyKeywordR(CODE_4);
	public static final int CODE_5 = 5;
	public static final PropertyKeywordR VALUE_5 = new PropertyKeywordR(CODE_5);
	/**
	 * Static initializers run in textual order, so this block sees VALUE_0 to VALUE_5 already
	 * assigned. A constant added below it would still be null at that point.
	 */
	static 
	{
		register(PropertyKeywordR.class);
	}
	protected PropertyKeywordR(int code)
	{
		super(code);
	}
	public PropertyKeywordR()
	{
	}
}
