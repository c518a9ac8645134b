/*
 * Defines four BitState instances for codes 0 to 3, plus four named aliases that point at the very
 * same objects. Because of this, LEFT == VALUE_0 holds, and either name can be used in identity
 * comparisons.
 */
package com.aspose.css.prefix;

import com.aspose.slides.ms.enums.BitState;

public final class PropertyKeywordB extends BitState<PropertyKeywordB>
{
	public static final int CODE_0 = 0;
	public static final PropertyKeywordB VALUE_0 = new PropertyKeywordB(CODE_0);
	public static final int CODE_1 = 1;
	public static final PropertyKeywordB VALUE_1 = new PropertyKeywordB(CODE_1);
	public static final int CODE_2 = 2;
	public static final PropertyKeywordB VALUE_2 = new PropertyKeywordB(CODE_2);
	public static final int CODE_3 = 3;
	public static final PropertyKeywordB VALUE_3 = new PropertyKeywordB(CODE_3);
	/** text-align: left (the same constant as VALUE_0). */
	public static final PropertyKeywordB LEFT = VALUE_0;
	/** text-align: right. */
	public static final PropertyKeywordB RIGHT = VALUE_1;
	/** text-align: center. */
	public static final PropertyKeywordB CENTER = VALUE_2;
	/** text-align: justify. */
	public static final PropertyKeywordB JUSTIFY = VALUE_3;
	/**
	 * This block sits after the alias fields too, so every constant, aliases included, is assigned
	 * before register runs.
	 */
	static 
	{
		register(PropertyKeywordB.class);
	}
	protected PropertyKeywordB(int code)
	{
		super(code);
	}
	public PropertyKeywordB()
	{
	}
}
