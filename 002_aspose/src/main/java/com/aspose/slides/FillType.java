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

	/**
	 * The fill-type bytes of the document model's fill formats (the public numbering that readers,
	 * writers and effective data use): not defined, no fill, solid, gradient, pattern, picture and
	 * group. They differ from the render fill types above (where 5 is "not defined" and a pattern
	 * or picture is drawn as a bitmap).
	 */
	public static final byte NotDefined = -1;

	public static final byte NoFill = 0;

	public static final byte Solid = 1;

	public static final byte Gradient = 2;

	public static final byte Pattern = 3;

	public static final byte Picture = 4;

	public static final byte Group = 5;

	private FillType() {

	}

}
