package com.aspose.slides;

import com.aspose.slides.runtime.system.EnumDescriptor;

/**
 * Names the byte constants of ConstantEnum for the enum registry,
 * each as its constant name in PascalCase.
 */
final class ByteEnumType extends EnumDescriptor
{
	ByteEnumType(Class enumClass, Class valueClass)
	{
		super(enumClass, valueClass);
		addConstant("First", ConstantEnum.FIRST);
		addConstant("Second", ConstantEnum.SECOND);
		addConstant("Third", ConstantEnum.THIRD);
		addConstant("Fourth", ConstantEnum.FOURTH);
		addConstant("Fifth", ConstantEnum.FIFTH);
	}
}
