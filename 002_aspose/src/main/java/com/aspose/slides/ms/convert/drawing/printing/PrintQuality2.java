/*
 * Gives print quality levels as int codes and registers them with EnumBase at class
 * initialization. Custom is 0 and the preset levels are negative, from Draft at -1 to High at -4.
 * The private constructor prevents instances.
 */
package com.aspose.slides.ms.convert.drawing.printing;

import com.aspose.slides.ms.convert.EnumBase;
import com.aspose.slides.ms.convert.Internal;

@Internal
public final class PrintQuality2 extends EnumBase {
	private PrintQuality2() { }

	public static final int Custom = 0;

	public static final int Draft = -1;

	public static final int High = -4;

	public static final int Low = -2;

	public static final int Medium = -3;

    static {
        EnumBase.register(new EnumBase.PlainEnumInfo(PrintQuality2.class, Integer.class) {
            {
                addConstant("Custom", 0L);
                addConstant("Draft", -1L);
                addConstant("High", -4L);
                addConstant("Low", -2L);
                addConstant("Medium", -3L);
            }
        });
    }
}
