package com.aspose.slides;

import com.aspose.slides.runtime.system.EnumDescriptor;

/**
 * Names the int constants of IntConstants for the enum registry,
 * each as its constant name in PascalCase.
 */
final class IntConstantsDescriptor extends EnumDescriptor
{
	IntConstantsDescriptor(Class enumClass, Class valueClass)
	{
		super(enumClass, valueClass);
		addConstant("ValueZero", IntConstants.VALUE_ZERO);
		addConstant("ValueOne", IntConstants.VALUE_ONE);
		addConstant("ValueTwo", IntConstants.VALUE_TWO);
		addConstant("ValueThree", IntConstants.VALUE_THREE);
		addConstant("ValueFour", IntConstants.VALUE_FOUR);
	}
}
