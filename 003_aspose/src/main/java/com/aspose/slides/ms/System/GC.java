package com.aspose.slides.ms.System;

import com.aspose.slides.exceptions.ArgumentNullException;

/**
 * Calls on the garbage collector, like the .NET GC class, mapped to what the Java runtime has.
 */
public class GC {
    protected GC() {
    }

    /**
     * Asks that obj's finalizer not be run. A no-op in Java: there is no finalizer queue to take
     * an object off, and the library's classes do their clean-up in dispose, not in finalize.
     */
    public static void suppressFinalize(Object obj) {
        // No-op past the argument check: Java keeps no finalizer queue to take obj off.
        if (obj == null) {
            throw new ArgumentNullException("obj");
        }
    }
}
