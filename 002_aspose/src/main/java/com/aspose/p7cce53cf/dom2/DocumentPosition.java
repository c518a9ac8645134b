/*
 * Holds short position flags whose values are distinct powers of two, so several can be combined
 * bitwise in one short.
 */
package com.aspose.p7cce53cf.dom2;

import com.aspose.slides.ms.convert.EnumBase;

public final class DocumentPosition extends EnumBase {

	public static final short DISCONNECTED = 1;
	public static final short PRECEDING = 2;
	public static final short FOLLOWING = 4;
	public static final short CONTAINS = 8;
	public static final short CONTAINED_BY = 16;
	public static final short IMPLEMENTATION_SPECIFIC = 32;

	private DocumentPosition() {}

	static {
		// On class initialization, registers each flag's name and value with EnumBase; every entry
		// must pair the same number as its field above.
		EnumBase.register(new EnumBase.PlainEnumInfo(DocumentPosition.class, Short.class) {
			{
				addConstant("Disconnected", 1L);
				addConstant("Preceding", 2L);
				addConstant("Following", 4L);
				addConstant("Contains", 8L);
				addConstant("ContainedBy", 16L);
				addConstant("ImplementationSpecific", 32L);
			}
		});
	}
}
