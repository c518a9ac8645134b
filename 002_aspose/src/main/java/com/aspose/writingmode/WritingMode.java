package com.aspose.writingmode;

import com.aspose.slides.ms.convert.EnumBase;

/**
 * Defines a writer mode
 */
public final class WritingMode extends EnumBase {
	/**
	 * left to right; top to bottom
	 */
	public static final int lrTb = 0;
	/**
	 * right to left; top to bottom
	 */
	public static final int rlTb = 1;
	/**
	 * top to bottom; right to left
	 */
	public static final int tbRl = 2;
	/**
	 * left to right
	 */
	public static final int lr = 3;
	/**
	 * right to left
	 */
	public static final int rl = 4;
	/**
	 * top to bottom
	 */
	public static final int tb = 5;
	/**
	 * Inherit writing mode from parent
	 */
	public static final int inherit = 6;
	static {
		// Maps each name to its int value. A new mode needs both a constant and a matching entry
		// here.
		EnumBase.register(new EnumBase.PlainEnumInfo(WritingMode.class, Integer.class) {
			{
				addConstant("LrTb", lrTb);
				addConstant("RlTb", rlTb);
				addConstant("TbRl", tbRl);
				addConstant("Lr", lr);
				addConstant("Rl", rl);
				addConstant("Tb", tb);
				addConstant("Inherit", inherit);
			}
		});
	}

	/**
	 * Private, so the class is never instantiated and only holds the int constants.
	 */
	private WritingMode()
	{
	}
}
