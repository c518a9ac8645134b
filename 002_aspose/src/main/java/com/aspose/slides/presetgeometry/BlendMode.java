/*
 * Five blend-mode integer constants, 0 to 4, are registered with EnumBase under their names when
 * the class loads, so the registry can map between name and value; the private constructor
 * prevents instances.
 */
package com.aspose.slides.presetgeometry;

import com.aspose.slides.ms.convert.EnumBase;

public final class BlendMode extends EnumBase
{
	public static final int DARKEN = 0;
	public static final int LIGHTEN = 1;
	public static final int MULTIPLY = 2;
	public static final int OVERLAY = 3;
	public static final int SCREEN = 4;

	private BlendMode() {}

	static
	{
		EnumBase.register(new EnumBase.PlainEnumInfo(BlendMode.class, Integer.class)
		{{
			this.addConstant("Darken", DARKEN);
			this.addConstant("Lighten", LIGHTEN);
			this.addConstant("Multiply", MULTIPLY);
			this.addConstant("Overlay", OVERLAY);
			this.addConstant("Screen", SCREEN);

		}});
	}
}
