package com.aspose.slides;

import com.aspose.slides.ms.convert.EnumBase;

/**
 * State of a splitter bar in the normal view: minimized, restored or maximized.
 */
public final class SplitterBarStateType extends EnumBase {
	static {
		EnumBase.register(new EnumBase.PlainEnumInfo(SplitterBarStateType.class, Integer.class) {
			{
				addConstant("Minimized", 0L);
				addConstant("Restored", 1L);
				addConstant("Maximized", 2L);
			}
		}); }

	private SplitterBarStateType() {}

	/**
	 * The bar is minimized.
	 */
	public static final int Minimized = 0;

	/**
	 * The bar is restored.
	 */
	public static final int Restored = 1;

	/**
	 * The bar is maximized.
	 */
	public static final int Maximized = 2;
}
