package com.aspose.slides;

import com.aspose.slides.runtime.system.EnumDescriptor;

/**
 * Names the byte constants of ByteConstants for the enum registry,
 * each as its constant name in PascalCase.
 */
final class ByteConstantsType extends EnumDescriptor
{
	ByteConstantsType(Class enumClass, Class valueClass)
	{
		super(enumClass, valueClass);
		addConstant("Zero", ByteConstants.ZERO);
		addConstant("One", ByteConstants.ONE);
		addConstant("Two", ByteConstants.TWO);
		addConstant("Three", ByteConstants.THREE);
		addConstant("Four", ByteConstants.FOUR);
		addConstant("Five", ByteConstants.FIVE);
		addConstant("Six", ByteConstants.SIX);
	}
}
