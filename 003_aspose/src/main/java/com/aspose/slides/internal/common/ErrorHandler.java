package com.aspose.slides.internal.common;

import com.aspose.slides.internal.openxml.ValueHelper;

/**
 * Drops an exception that the caller has already handled (a warning added, or a default taken:
 * for a failed licence-state refresh, state 0, not licensed); it goes to ValueHelper.swallow.
 */
public final class ErrorHandler {
    private ErrorHandler() {
    }

    /**
     * Drops the given exception (ValueHelper.swallow).
     */
    public static void swallow(Throwable exception) {
        ValueHelper.swallow(exception);
    }
}
