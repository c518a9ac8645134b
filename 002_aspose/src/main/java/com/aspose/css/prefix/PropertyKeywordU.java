/*
 * Defines ten shared BitState instances, VALUE_0 to VALUE_9, one for each consecutive code 0 to 9,
 * and registers the class once all ten are created. The CODE_ ints are compile-time constants
 * usable as switch labels, while the VALUE_ fields hold the single shared object for each code.
 */
package com.aspose.css.prefix;

import com.aspose.slides.ms.enums.BitState;

public final class PropertyKeywordU extends BitState<PropertyKeywordU>
{
	public static final int CODE_0 = 0;
	public static final PropertyKeywordU VALUE_0 = new PropertyKeywordU(CODE_0);
	public static final int CODE_1 = 1;
	public static final PropertyKeywordU VALUE_1 = new PropertyKeywordU(CODE_1);
	public static final int CODE_2 = 2;
	public static final PropertyKeywordU VALUE_2 = new PropertyKeywordU(CODE_2);
	public static final int CODE_3 = 3;
	public static final PropertyKeywordU VALUE_3 = new PropertyKeywordU(CODE_3);
	public static final int CODE_4 = 4;
	public static final PropertyKeywordU VALUE_4 = new PropertyKeywordU(CODE_4);
	public static final int CODE_5 = 5;
	public static final PropertyKeywordU VALUE_5 = new PropertyKeywordU(CODE_5);
	public static final int CODE_6 = 6;
	public static final PropertyKeywordU VALUE_6 = new PropertyKeywordU(CODE_6);
	public static final int CODE_7 = 7;
	public static final PropertyKeywordU VALUE_7 = new PropertyKeywordU(CODE_7);
	public static final int CODE_8 = 8;
	public static final PropertyKeywordU VALUE_8 = new PropertyKeywordU(CODE_8);
	public static final int CODE_9 = 9;
	public static final PropertyKeywordU VALUE_9 = new PropertyKeywordU(CODE_9);
	/**
	 * Must stay below VALUE_9, since static fields declared later would still be null when
	 * register runs.
	 */
	static 
	{
		register(PropertyKeywordU.class);
	}
	protected PropertyKeywordU(int code)
	{
		super(code);
	}
	public PropertyKeywordU()
	{
	}
}
