package com.aspose.slides.ms.lang;

import com.aspose.slides.ms.convert.MathHelper;

/**
 * The runtime's Math functions (Min, Max, Sqrt, Ceiling ...) under the name some files use;
 * every member is MathHelper's.
 */
public class MathOps extends MathHelper {

    protected MathOps() {
    }
}
