/*
 * Defines eight shared BitState instances, VALUE_0 to VALUE_7, for the consecutive codes 0 to 7,
 * and registers the class after all of them are created.
 */
package com.aspose.css.prefix;

import com.aspose.slides.ms.enums.BitState;

public final class PropertyKeywordK extends BitState<PropertyKeywordK>
{
	public static final int CODE_0 = 0;
	public static final PropertyKeywordK VALUE_0 = new PropertyKeywordK(CODE_0);
	public static final int CODE_1 = 1;
	public static final PropertyKeywordK VALUE_1 = new PropertyKeywordK(CODE_1);
	public static final int CODE_2 = 2;
	public static final PropertyKeywordK VALUE_2 = new PropertyKeywordK(CODE_2);
	public static final int CODE_3 = 3;
	public static final PropertyKeywordK VALUE_3 = new PropertyKeywordK(CODE_3);
	public static final int CODE_4 = 4;
	public static final PropertyKeywordK VALUE_4 = new PropertyKeywordK(CODE_4);
	public static final int CODE_5 = 5;
	public static final PropertyKeywordK VALUE_5 = new PropertyKeywordK(CODE_5);
	public static final int CODE_6 = 6;
	public static final PropertyKeywordK VALUE_6 = new PropertyKeywordK(CODE_6);
	public static final int CODE_7 = 7;
	public static final PropertyKeywordK VALUE_7 = new PropertyKeywordK(CODE_7);
	/**
	 * Java runs static initializers top to bottom, so this block must remain after VALUE_7.
	 * Otherwise some constants would still be null when register is called.
	 */
	static 
	{
		register(PropertyKeywordK.class);
	}
	protected PropertyKeywordK(int code)
	{
		super(code);
	}
	/**
	 * Creates an instance whose code is left to BitState's no-argument constructor.
	 */
	public PropertyKeywordK()
	{
	}
}
