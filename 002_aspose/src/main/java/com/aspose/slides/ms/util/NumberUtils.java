package com.aspose.slides.ms.util;

import com.aspose.slides.ms.System.MathUtil;

/**
 * The runtime's Math overloads (Round to a number of decimals ...) under the name some element
 * readers use; every member is the one of {@link MathUtil}.
 */
public class NumberUtils extends MathUtil {

    protected NumberUtils() {
    }
}
