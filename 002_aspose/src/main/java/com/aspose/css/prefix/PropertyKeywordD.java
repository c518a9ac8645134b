/*
 * Defines five shared BitState instances for codes 0 to 4, each paired with a CODE_ int constant
 * of the same value, and registers the class once all five exist.
 */
package com.aspose.css.prefix;

import com.aspose.slides.ms.enums.BitState;

public final class PropertyKeywordD extends BitState<PropertyKeywordD>
{
	public static final int CODE_0 = 0;
	public static final PropertyKeywordD VALUE_0 = new PropertyKeywordD(CODE_0);
	public static final int CODE_1 = 1;
	public static final PropertyKeywordD VALUE_1 = new PropertyKeywordD(CODE_1);
	public static final int CODE_2 = 2;
	public static final PropertyKeywordD VALUE_2 = new PropertyKeywordD(CODE_2);
	public static final int CODE_3 = 3;
	public static final PropertyKeywordD VALUE_3 = new PropertyKeywordD(CODE_3);
	public static final int CODE_4 = 4;
	public static final PropertyKeywordD VALUE_4 = new PropertyKeywordD(CODE_4);
	static 
	{
		register(PropertyKeywordD.class);
	}
	/**
	 * Stores the given code through the BitState constructor; every constant above goes through
	 * here.
	 */
	protected PropertyKeywordD(int code)
	{
		super(code);
	}
	public PropertyKeywordD()
	{
	}
}
