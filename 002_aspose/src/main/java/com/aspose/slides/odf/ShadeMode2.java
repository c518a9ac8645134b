package com.aspose.slides.odf;

import com.aspose.slides.ms.convert.EnumBase;

/**
 Specifies possible shade mode values.
*/
public final class ShadeMode2 extends EnumBase {
	/**
	 Shade mode is not defined.
	 */
	public static final int NOT_DEFINED = 0;
	/**
	 Flat shading.
	 */
	public static final int SM_FLAT = 1;
	/**
	 Phong shading.
	 */
	public static final int SM_PHONG = 2;
	/**
	 Gouraud shading.
	 */
	public static final int SM_GOURAUD = 3;
	/**
	 Draft shading.
	 */
	public static final int SM_DRAFT = 4;

	/**
	 * Not instantiable; the values are the int constants.
	 */
	private ShadeMode2() {
	}

	static {
		// Registers a name for each value. Every number must match its public constant,
		// NOT_DEFINED through SM_DRAFT being 0 to 4.
		register(new PlainEnumInfo(ShadeMode2.class, Integer.class) {
			{
				addConstant("NotDefined", 0L);
				addConstant("smFlat", 1L);
				addConstant("smPhong", 2L);
				addConstant("smGouraud", 3L);
				addConstant("smDraft", 4L);
			}

		});
	}

}
