/*
 * Names the ints zero to four and registers them with the enum helper at class load; the private
 * constructor blocks instances.
 */
package com.aspose.slides;

import com.aspose.slides.runtime.system.EnumHelper;

final class IntConstants extends EnumHelper
{
	public static final int VALUE_ZERO = 0;

	public static final int VALUE_ONE = 1;

	public static final int VALUE_TWO = 2;

	public static final int VALUE_THREE = 3;

	public static final int VALUE_FOUR = 4;

	static
	{
		register(new IntConstantsDescriptor(IntConstants.class, Integer.class));
	}

	private IntConstants()
	{

	}
}
