/*
 * Byte constants for warning, error and fatal error, numbered 1 to 3 like ErrorLevel's, registered
 * by name with EnumBase when the class initializes.
 */
package com.aspose.p7cce53cf.dom2;

import com.aspose.slides.ms.convert.EnumBase;

public final class ValidationErrorLevel extends EnumBase {

	public static final byte WARNING = 1;
	public static final byte ERROR = 2;
	public static final byte FATAL_ERROR = 3;

	private ValidationErrorLevel() {}

	static {
		EnumBase.register(new EnumBase.PlainEnumInfo(ValidationErrorLevel.class, Byte.class) {
			{
				addConstant("Warning", 1L);
				addConstant("Error", 2L);
				addConstant("FatalError", 3L);
			}
		});
	}

}
