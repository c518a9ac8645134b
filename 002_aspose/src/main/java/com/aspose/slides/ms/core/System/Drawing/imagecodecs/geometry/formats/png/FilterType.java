/*
 * Integer codes for the PNG row filter types 0 to 4, plus Adaptive as 5, which is outside the
 * standard's filter codes. All are registered with EnumBase under display names.
 */
package com.aspose.slides.ms.core.System.Drawing.imagecodecs.geometry.formats.png;

import com.aspose.slides.ms.convert.EnumBase;

public final class FilterType extends EnumBase {
	public static final int NONE = 0;
	public static final int SUB = 1;
	public static final int UP = 2;
	public static final int AVG = 3;
	public static final int PAETH = 4;
	public static final int ADAPTIVE = 5;
	static {
		EnumBase.register(new PlainEnumInfo(FilterType.class, Integer.class) {
			{
				addConstant("None", NONE);
				addConstant("Sub", SUB);
				addConstant("Up", UP);
				addConstant("Avg", AVG);
				addConstant("Paeth", PAETH);
				addConstant("Adaptive", ADAPTIVE);
			}
		});
	}
	
	private FilterType() { }
}
