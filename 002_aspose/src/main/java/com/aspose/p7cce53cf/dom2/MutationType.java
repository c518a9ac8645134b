/*
 * Byte constants numbered 1 to 5 for node mutations, registered by name with EnumBase when the
 * class initializes.
 */
package com.aspose.p7cce53cf.dom2;

import com.aspose.slides.ms.convert.EnumBase;

public final class MutationType extends EnumBase {

	public static final byte NODE_CLONED = 1;
	public static final byte NODE_IMPORTED = 2;
	public static final byte NODE_DELETED = 3;
	public static final byte NODE_RENAMED = 4;
	public static final byte NODE_ADOPTED = 5;

	/**
	 * Private so the class serves only as a holder of its constants.
	 */
	private MutationType() {}

	static {
		// Each addConstant entry must pair the same number as its field above, so a new mutation
		// needs both a field and an entry.
		EnumBase.register(new EnumBase.PlainEnumInfo(MutationType.class, Byte.class) {
			{
				addConstant("NodeCloned", 1L);
				addConstant("NodeImported", 2L);
				addConstant("NodeDeleted", 3L);
				addConstant("NodeRenamed", 4L);
				addConstant("NodeAdopted", 5L);
			}
		});
	}

}
