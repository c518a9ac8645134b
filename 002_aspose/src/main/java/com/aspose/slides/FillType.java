package com.aspose.slides;

import com.aspose.slides.ms.convert.EnumBase;

/**
 * Represents a Fill type
 *
 */
final class FillType extends EnumBase {
	/**
	 * No fill type
	 */
	public static final byte NONE = 0;

	/**
	 * Solid fill type
	 */
	public static final byte SOLID = 1;

	/**
	 * Picture fill type
	 */
	public static final byte BITMAP = 2;

	/**
	 * Gradient fill type
	 */
	public static final byte GRADIENT = 3;

	/**
	 * hatch or patern fill type
	 */
	public static final byte HATCH = 4;

	/**
	 * there is no fill type added
	 */
	public static final byte NO_DEFINED = 5;

	static {
		// These registered names and numbers must match the constants above. Note that this
		// numbering differs from the fill-type bytes on fill formats, where 3 is a pattern and 4 a
		// picture.
		register(new PlainEnumInfo(FillType.class, Byte.class) {
			{
				addConstant("None", 0);
				addConstant("Solid", 1);
				addConstant("Bitmap", 2);
				addConstant("Gradient", 3);
				addConstant("Hatch", 4);
				addConstant("NoDefined", 5);
			}
		});
	}

	private FillType() {

	}

}
