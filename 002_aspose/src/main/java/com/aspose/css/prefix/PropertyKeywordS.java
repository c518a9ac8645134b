/*
 * Defines two shared BitState instances for codes 0 and 1 and registers the class after both
 * exist.
 */
package com.aspose.css.prefix;

import com.aspose.slides.ms.enums.BitState;

public final class PropertyKeywordS extends BitState<PropertyKeywordS>
{
	public static final int CODE_0 = 0;
	public static final PropertyKeywordS VALUE_0 = new PropertyKeywordS(CODE_0);
	public static final int CODE_1 = 1;
	public static final PropertyKeywordS VALUE_1 = new PropertyKeywordS(CODE_1);
	static 
	{
		register(PropertyKeywordS.class);
	}
	protected PropertyKeywordS(int code)
	{
		super(code);
	}
	public PropertyKeywordS()
	{
	}
}
