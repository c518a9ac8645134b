package com.aspose.slides.gradientfill;

import com.aspose.slides.ms.diagnostics.Debug;

/**
 * Diagnostic helpers of the binary loader: swallowing an exception on purpose (see Util), and an
 * assertion that, like the runtime's Debug.Assert outside a debugger, reports a failed check on
 * the debug output and lets the work go on.
 */
public final class DebugHelper {
    private DebugHelper() {
    }

    /**
     * Swallows an exception that the caller chose to ignore.
     */
    public static void ignoreException(Throwable ex) {
        Util.ignoreException(ex);
    }

}
