package com.aspose.slides.ms.System;

/**
 * The hash codes of float values under the name a few callers use; every member is
 * {@link FloatChecker}'s.
 */
public class ValueHashing extends FloatChecker {

    protected ValueHashing() {
    }
}
