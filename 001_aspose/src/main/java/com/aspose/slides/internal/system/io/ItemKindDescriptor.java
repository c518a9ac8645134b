package com.aspose.slides.internal.system.io;

import com.aspose.slides.runtime.system.EnumDescriptor;

/**
 * Names the int constants of ItemKind for the enum registry,
 * each as its constant name in PascalCase.
 */
final class ItemKindDescriptor extends EnumDescriptor
{
	ItemKindDescriptor(Class enumClass, Class valueClass)
	{
		super(enumClass, valueClass);
		addConstant("FirstValue", ItemKind.FIRST_VALUE);
		addConstant("SecondValue", ItemKind.SECOND_VALUE);
		addConstant("ThirdValue", ItemKind.THIRD_VALUE);
		addConstant("FourthValue", ItemKind.FOURTH_VALUE);
		addConstant("FifthValue", ItemKind.FIFTH_VALUE);
		addConstant("SixthValue", ItemKind.SIXTH_VALUE);
		addConstant("SeventhValue", ItemKind.SEVENTH_VALUE);
	}
}
