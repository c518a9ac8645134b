package com.aspose.slides.ms.System;

/**
 * Calls on the garbage collector under the name some callers use; every member is the one of
 * {@link GC}.
 */
public class GarbageCollector extends GC {

    protected GarbageCollector() {
    }
}
