/*
 * Integer priority levels from 0 (lowest) to 4 (highest), registered with display names.
 * ManagedThread.setPriority maps each level to value times 2 plus 2 on the Java scale, and
 * getPriority maps back.
 */
package com.aspose.slides.ms.pbdb106a0.threading;

import com.aspose.slides.ms.convert.EnumBase;
import com.aspose.slides.ms.convert.Internal;

@Internal
public final class ThreadPriority extends EnumBase {
	public static final int LOWEST = 0;

	public static final int BELOW_NORMAL = 1;

	public static final int NORMAL = 2;

	public static final int ABOVE_NORMAL = 3;

	public static final int HIGHEST = 4;

	static {
        register(new PlainEnumInfo(ThreadPriority.class, Integer.class) {
            {
                addConstant("Lowest", LOWEST);
                addConstant("BelowNormal", BELOW_NORMAL);
                addConstant("Normal", NORMAL);
                addConstant("AboveNormal", ABOVE_NORMAL);
                addConstant("Highest", HIGHEST);
            }
        });
    }

	private ThreadPriority() {
    }
}
