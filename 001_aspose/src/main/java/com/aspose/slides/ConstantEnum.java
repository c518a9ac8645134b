/*
 * Five byte constants, 0 to 4, registered with the enum helper as a byte-valued enum type; the
 * private constructor keeps the class from being instantiated.
 */
package com.aspose.slides;

import com.aspose.slides.runtime.system.EnumHelper;

final class ConstantEnum extends EnumHelper
{
	public static final byte FIRST = 0;

	public static final byte SECOND = 1;

	public static final byte THIRD = 2;

	public static final byte FOURTH = 3;

	public static final byte FIFTH = 4;

	private ConstantEnum()
	{
	}

	static
	{
		register(new ByteEnumType(ConstantEnum.class, Byte.class));
	}
}
