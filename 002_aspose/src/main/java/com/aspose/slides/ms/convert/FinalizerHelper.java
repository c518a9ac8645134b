package com.aspose.slides.ms.convert;

import com.aspose.slides.ms.System.GC;

/**
 * Calls on the garbage collector under the name some callers use; suppress is
 * GC.SuppressFinalize.
 */
public class FinalizerHelper extends GC {

    protected FinalizerHelper() {
    }

    /** Asks that the object's finalizer not be run (GC.SuppressFinalize). */
    public static void suppress(Object obj) {
        suppressFinalize(obj);
    }
}
