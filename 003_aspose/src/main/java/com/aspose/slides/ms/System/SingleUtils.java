package com.aspose.slides.ms.System;

/**
 * The static members of the runtime's Single (float) type under the name a few callers use;
 * every member is the one of {@link FloatChecker}.
 */
public class SingleUtils extends FloatChecker {

    protected SingleUtils() {
    }
}
