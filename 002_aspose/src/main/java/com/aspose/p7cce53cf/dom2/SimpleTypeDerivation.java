/*
 * Byte derivation flags whose values are distinct powers of two, so they can be OR-ed into one
 * byte.
 */
package com.aspose.p7cce53cf.dom2;

import com.aspose.slides.ms.convert.EnumBase;

public final class SimpleTypeDerivation extends EnumBase {

	public static final byte RESTRICTION = 1;
	public static final byte EXTENSION = 2;
	public static final byte UNION = 4;
	public static final byte LIST = 8;

	private SimpleTypeDerivation() {}

	static {
		// Registers each flag's name and value with EnumBase on class initialization.
		EnumBase.register(new EnumBase.PlainEnumInfo(SimpleTypeDerivation.class, Byte.class) {
			{
				addConstant("Restriction", 1L);
				addConstant("Extension", 2L);
				addConstant("Union", 4L);
				addConstant("List", 8L);
			}
		});
	}

}
