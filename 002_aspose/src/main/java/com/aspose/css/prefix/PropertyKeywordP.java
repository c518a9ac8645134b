/*
 * Defines five shared BitState instances for codes 0 to 4 and registers the class once they are
 * built.
 */
package com.aspose.css.prefix;

import com.aspose.slides.ms.enums.BitState;

public final class PropertyKeywordP extends BitState<PropertyKeywordP>
{
	public static final int CODE_0 = 0;
	public static final PropertyKeywordP VALUE_0 = new PropertyKeywordP(CODE_0);
	public static final int CODE_1 = 1;
	public static final PropertyKeywordP VALUE_1 = new PropertyKeywordP(CODE_1);
	public static final int CODE_2 = 2;
	public static final PropertyKeywordP VALUE_2 = new PropertyKeywordP(CODE_2);
	public static final int CODE_3 = 3;
	public static final PropertyKeywordP VALUE_3 = new PropertyKeywordP(CODE_3);
	public static final int CODE_4 = 4;
	public static final PropertyKeywordP VALUE_4 = new PropertyKeywordP(CODE_4);
	/**
	 * Kept after the last constant so that register runs with all five fields already assigned.
	 */
	static 
	{
		register(PropertyKeywordP.class);
	}
	protected PropertyKeywordP(int code)
	{
		super(code);
	}
	public PropertyKeywordP()
	{
	}
}
