/*
 * Defines three shared BitState instances, VALUE_0 to VALUE_2, for codes 0 to 2, and registers the
 * class once they are built.
 */
package com.aspose.css.prefix;

import com.aspose.slides.ms.enums.BitState;

public final class PropertyKeywordT extends BitState<PropertyKeywordT>
{
	public static final int CODE_0 = 0;
	public static final PropertyKeywordT VALUE_0 = new PropertyKeywordT(CODE_0);
	public static final int CODE_1 = 1;
	public static final PropertyKeywordT VALUE_1 = new PropertyKeywordT(CODE_1);
	public static final int CODE_2 = 2;
	public static final PropertyKeywordT VALUE_2 = new PropertyKeywordT(CODE_2);
	static 
	{
		register(PropertyKeywordT.class);
	}
	protected PropertyKeywordT(int code)
	{
		super(code);
	}
	public PropertyKeywordT()
	{
	}
}
