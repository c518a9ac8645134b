package com.aspose.slides.internal.options;

import com.aspose.slides.internal.handling.ErrorHandler;

/**
 * The per-part callback as the package constructors take it (see ErrorHandler).
 */
public abstract class LoadOptions extends ErrorHandler {
}
