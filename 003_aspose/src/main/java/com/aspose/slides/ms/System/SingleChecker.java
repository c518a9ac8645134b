package com.aspose.slides.ms.System;

/**
 * The members of the runtime's float (Single) type under the name some chart classes use; every
 * member is the one of {@link FloatChecker}.
 */
public class SingleChecker extends FloatChecker {

    protected SingleChecker() {
    }
}
