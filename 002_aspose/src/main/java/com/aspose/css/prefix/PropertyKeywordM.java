/*
 * Defines seven shared BitState instances for codes 0 to 6 and registers the class once all seven
 * fields are set.
 */
package com.aspose.css.prefix;

import com.aspose.slides.ms.enums.BitState;

public final class PropertyKeywordM extends BitState<PropertyKeywordM>
{
	public static final int CODE_0 = 0;
	public static final PropertyKeywordM VALUE_0 = new PropertyKeywordM(CODE_0);
	public static final int CODE_1 = 1;
	public static final PropertyKeywordM VALUE_1 = new PropertyKeywordM(CODE_1);
	public static final int CODE_2 = 2;
	public static final PropertyKeywordM VALUE_2 = new PropertyKeywordM(CODE_2);
	public static final int CODE_3 = 3;
	public static final PropertyKeywordM VALUE_3 = new PropertyKeywordM(CODE_3);
	public static final int CODE_4 = 4;
	public static final PropertyKeywordM VALUE_4 = new PropertyKeywordM(CODE_4);
	public static final int CODE_5 = 5;
	public static final PropertyKeywordM VALUE_5 = new PropertyKeywordM(CODE_5);
	public static final int CODE_6 = 6;
	public static final PropertyKeywordM VALUE_6 = new PropertyKeywordM(CODE_6);
	/**
	 * Order matters here: this block comes after every VALUE_ field, so none is null when register
	 * runs.
	 */
	static 
	{
		register(PropertyKeywordM.class);
	}
	/**
	 * Wraps the given code via BitState; the seven constants above are built through it.
	 */
	protected PropertyKeywordM(int code)
	{
		super(code);
	}
	public PropertyKeywordM()
	{
	}
}
