/*
 * Defines six shared BitState instances, VALUE_0 to VALUE_5, for codes 0 to 5. Each raw code is
 * kept in a CODE_ int constant so it is usable where an int is required.
 */
package com.aspose.css.prefix;

import com.aspose.slides.ms.enums.BitState;

public final class PropertyKeywordN extends BitState<PropertyKeywordN>
{
	public static final int CODE_0 = 0;
	public static final PropertyKeywordN VALUE_0 = new PropertyKeywordN(CODE_0);
	public static final int CODE_1 = 1;
	public static final PropertyKeywordN VALUE_1 = new PropertyKeywordN(CODE_1);
	public static final int CODE_2 = 2;
	public static final PropertyKeywordN VALUE_2 = new PropertyKeywordN(CODE_2);
	public static final int CODE_3 = 3;
	public static final PropertyKeywordN VALUE_3 = new PropertyKeywordN(CODE_3);
	public static final int CODE_4 = 4;
	public static final PropertyKeywordN VALUE_4 = new PropertyKeywordN(CODE_4);
	public static final int CODE_5 = 5;
	public static final PropertyKeywordN VALUE_5 = new PropertyKeywordN(CODE_5);
	/**
	 * Runs only after all six constants are initialized, because static initializers execute in
	 * source order.
	 */
	static 
	{
		register(PropertyKeywordN.class);
	}
	protected PropertyKeywordN(int code)
	{
		super(code);
	}
	public PropertyKeywordN()
	{
	}
}
