package com.aspose.slides.internal.handling;

import com.aspose.slides.internal.loading.LoadSettings;

/**
 * Shared package-loader callbacks.
 */
public final class ErrorHandlers {
    private ErrorHandlers() {
    }

    /**
     * The callback of a load that cannot be interrupted: it has nothing to check.
     */
    public static final ErrorHandler DEFAULT = LoadSettings.DEFAULT;
}
