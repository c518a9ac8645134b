/*
 * Defines six shared BitState instances for codes 0 to 5, each beside a CODE_ int of the same
 * value, and registers the class after them.
 */
package com.aspose.css.prefix;

import com.aspose.slides.ms.enums.BitState;

public final class PropertyKeywordX extends BitState<PropertyKeywordX>
{
	public static final int CODE_0 = 0;
	public static final PropertyKeywordX VALUE_0 = new PropertyKeywordX(CODE_0);
	public static final int CODE_1 = 1;
	public static final PropertyKeywordX VALUE_1 = new PropertyKeywordX(CODE_1);
	public static final int CODE_2 = 2;
	public static final PropertyKeywordX VALUE_2 = new PropertyKeywordX(CODE_2);
	public static final int CODE_3 = 3;
	public static final PropertyKeywordX VALUE_3 = new PropertyKeywordX(CODE_3);
	public static final int CODE_4 = 4;
	public static final PropertyKeywordX VALUE_4 = new PropertyKeywordX(CODE_4);
	public static final int CODE_5 = 5;
	public static final PropertyKeywordX VALUE_5 = new PropertyKeywordX(CODE_5);
	static 
	{
		// Must stay after VALUE_5; a constant declared below this block would still be null when
		// register is called.
		register(PropertyKeywordX.class);
	}
	protected PropertyKeywordX(int code)
	{
		super(code);
	}
	public PropertyKeywordX()
	{
	}
}
