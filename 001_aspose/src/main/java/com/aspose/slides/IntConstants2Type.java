package com.aspose.slides;

import com.aspose.slides.runtime.system.EnumDescriptor;

/**
 * Names the int constants of IntConstants2 for the enum registry,
 * each as its constant name in PascalCase.
 */
final class IntConstants2Type extends EnumDescriptor
{
	IntConstants2Type(Class enumClass, Class valueClass)
	{
		super(enumClass, valueClass);
		addConstant("Zero", IntConstants2.ZERO);
		addConstant("One", IntConstants2.ONE);
		addConstant("Two", IntConstants2.TWO);
		addConstant("Three", IntConstants2.THREE);
		addConstant("Four", IntConstants2.FOUR);
		addConstant("Five", IntConstants2.FIVE);
		addConstant("Six", IntConstants2.SIX);
		addConstant("Seven", IntConstants2.SEVEN);
		addConstant("Eight", IntConstants2.EIGHT);
		addConstant("Nine", IntConstants2.NINE);
	}
}
