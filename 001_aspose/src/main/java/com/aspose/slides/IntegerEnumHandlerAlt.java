package com.aspose.slides;

import com.aspose.slides.runtime.system.EnumDescriptor;

/**
 * Names the int constants of ArrowTypeConstants for the enum registry,
 * each as its constant name in PascalCase.
 */
final class IntegerEnumHandlerAlt extends EnumDescriptor
{
	IntegerEnumHandlerAlt(Class enumClass, Class valueClass)
	{
		super(enumClass, valueClass);
		addConstant("Zero", ArrowTypeConstants.ZERO);
		addConstant("One", ArrowTypeConstants.ONE);
		addConstant("Two", ArrowTypeConstants.TWO);
		addConstant("Three", ArrowTypeConstants.THREE);
		addConstant("Four", ArrowTypeConstants.FOUR);
		addConstant("Five", ArrowTypeConstants.FIVE);
	}
}
