/*
 * Defines twelve shared BitState instances, VALUE_0 to VALUE_11, one per consecutive int code 0 to
 * 11, and registers the class once all of them are built. The CODE_ ints are compile-time
 * constants, so they can serve as switch labels, while the VALUE_ objects serve where an instance
 * is needed.
 */
package com.aspose.css.prefix;

import com.aspose.slides.ms.enums.BitState;

public final class PropertyKeywordG extends BitState<PropertyKeywordG>
{
	public static final int CODE_0 = 0;
	public static final PropertyKeywordG VALUE_0 = new PropertyKeywordG(CODE_0);
	public static final int CODE_1 = 1;
	public static final PropertyKeywordG VALUE_1 = new PropertyKeywordG(CODE_1);
	public static final int CODE_2 = 2;
	public static final PropertyKeywordG VALUE_2 = new PropertyKeywordG(CODE_2);
	public static final int CODE_3 = 3;
	public static final PropertyKeywordG VALUE_3 = new PropertyKeywordG(CODE_3);
	public static final int CODE_4 = 4;
	public static final PropertyKeywordG VALUE_4 = new PropertyKeywordG(CODE_4);
	public static final int CODE_5 = 5;
	public static final PropertyKeywordG VALUE_5 = new PropertyKeywordG(CODE_5);
	public static final int CODE_6 = 6;
	public static final PropertyKeywordG VALUE_6 = new PropertyKeywordG(CODE_6);
	public static final int CODE_7 = 7;
	public static final PropertyKeywordG VALUE_7 = new PropertyKeywordG(CODE_7);
	public static final int CODE_8 = 8;
	public static final PropertyKeywordG VALUE_8 = new PropertyKeywordG(CODE_8);
	public static final int CODE_9 = 9;
	public static final PropertyKeywordG VALUE_9 = new PropertyKeywordG(CODE_9);
	public static final int CODE_10 = 10;
	public static final PropertyKeywordG VALUE_10 = new PropertyKeywordG(CODE_10);
	public static final int CODE_11 = 11;
	public static final PropertyKeywordG VALUE_11 = new PropertyKeywordG(CODE_11);
	/**
	 * This block must stay below the last VALUE_ field. A constant added after it would not yet be
	 * assigned when register is called.
	 */
	static 
	{
		register(PropertyKeywordG.class);
	}
	protected PropertyKeywordG(int code)
	{
		super(code);
	}
	public PropertyKeywordG()
	{
	}
}
