/*
 * Defines six shade modes as byte constants 0 to 5 and registers each with EnumBase under a name,
 * so a name such as "LightenLess" and its value 3 map to each other, while the private constructor
 * prevents instances.
 */
package com.aspose.slides.odf;

import com.aspose.slides.ms.convert.EnumBase;

public final class ShadeMode3 extends com.aspose.slides.ms.convert.EnumBase {
	private ShadeMode3() {
	}

	public static final byte NONE = 0;

	public static final byte NORMAL = 1;

	public static final byte LIGHTEN = 2;

	public static final byte LIGHTEN_LESS = 3;

	public static final byte DARKEN = 4;

	public static final byte DARKEN_LESS = 5;

	static {
		EnumBase.register(new EnumBase.PlainEnumInfo(ShadeMode3.class, Byte.class) {
			{
				addConstant("None", ShadeMode3.NONE);
				addConstant("Normal", ShadeMode3.NORMAL);
				addConstant("Lighten", ShadeMode3.LIGHTEN);
				addConstant("LightenLess", ShadeMode3.LIGHTEN_LESS);
				addConstant("Darken", ShadeMode3.DARKEN);
				addConstant("DarkenLess", ShadeMode3.DARKEN_LESS);
			}
		});
	}
}
