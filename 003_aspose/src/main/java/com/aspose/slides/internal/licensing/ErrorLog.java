package com.aspose.slides.internal.licensing;

import com.aspose.slides.internal.openxml.ValueHelper;

/**
 * Drops the exception of a failed licence-state refresh: the callers have already counted the
 * state as 0 (not licensed), so the failure changes nothing; it goes to ValueHelper.swallow.
 */
public final class ErrorLog {
    private ErrorLog() {
    }

    /**
     * Drops the given exception (ValueHelper.swallow).
     */
    public static void report(Throwable exception) {
        ValueHelper.swallow(exception);
    }

    /**
     * Drops the given exception (ValueHelper.swallow).
     */
    public static void log(Throwable exception) {
        ValueHelper.swallow(exception);
    }
}
