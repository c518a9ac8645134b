/*
 * Integer codes for the five PNG color types, registered with EnumBase under display names. The
 * values 1 and 5 are skipped, matching the codes the PNG standard defines; ImageHeader maps these
 * codes to channel counts.
 */
package com.aspose.slides.ms.core.System.Drawing.imagecodecs.geometry.formats.png;

import com.aspose.slides.ms.convert.EnumBase;

public final class ColorType extends EnumBase {
	public static final int GRAYSCALE = 0;
	public static final int TRUECOLOR = 2;
	public static final int INDEXED_COLOR = 3;
	public static final int GRAYSCALE_WITH_ALPHA = 4;
	public static final int TRUECOLOR_WITH_ALPHA = 6;
	static {
		// Registration runs in the static initializer, so the names exist as soon as the class
		// loads.
		EnumBase.register(new PlainEnumInfo(ColorType.class, Integer.class) {
			{
				addConstant("Grayscale",GRAYSCALE);
				addConstant("Truecolor",TRUECOLOR);
				addConstant("IndexedColor",INDEXED_COLOR);
				addConstant("GrayscaleWithAlpha",GRAYSCALE_WITH_ALPHA);
				addConstant("TruecolorWithAlpha",TRUECOLOR_WITH_ALPHA);
			}
		});
	}
	
	private ColorType() { }
}
