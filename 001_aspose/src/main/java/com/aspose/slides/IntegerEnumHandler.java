package com.aspose.slides;

import com.aspose.slides.runtime.system.EnumDescriptor;

/**
 * Names the int constants of FillModeConstants for the enum registry,
 * each as its constant name in PascalCase.
 */
final class IntegerEnumHandler extends EnumDescriptor
{
	IntegerEnumHandler(Class enumClass, Class valueClass)
	{
		super(enumClass, valueClass);
		addConstant("First", FillModeConstants.FIRST);
		addConstant("Second", FillModeConstants.SECOND);
		addConstant("Third", FillModeConstants.THIRD);
		addConstant("Fourth", FillModeConstants.FOURTH);
		addConstant("Fifth", FillModeConstants.FIFTH);
	}
}
