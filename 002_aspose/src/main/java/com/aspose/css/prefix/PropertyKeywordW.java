/*
 * Defines five shared BitState instances, VALUE_0 to VALUE_4, for codes 0 to 4, and registers the
 * class once all five exist.
 */
package com.aspose.css.prefix;

import com.aspose.slides.ms.enums.BitState;

public final class PropertyKeywordW extends BitState<PropertyKeywordW>
{
	public static final int CODE_0 = 0;
	public static final PropertyKeywordW VALUE_0 = new PropertyKeywordW(CODE_0);
	public static final int CODE_1 = 1;
	public static final PropertyKeywordW VALUE_1 = new PropertyKeywordW(CODE_1);
	public static final int CODE_2 = 2;
	public static final PropertyKeywordW VALUE_2 = new PropertyKeywordW(CODE_2);
	public static final int CODE_3 = 3;
	public static final PropertyKeywordW VALUE_3 = new PropertyKeywordW(CODE_3);
	public static final int CODE_4 = 4;
	public static final PropertyKeywordW VALUE_4 = new PropertyKeywordW(CODE_4);
	/**
	 * Runs after every constant above is assigned, since Java executes static initializers in
	 * source order.
	 */
	static 
	{
		register(PropertyKeywordW.class);
	}
	protected PropertyKeywordW(int code)
	{
		super(code);
	}
	public PropertyKeywordW()
	{
	}
}
