package com.aspose.slides.internal.delegates;

import com.aspose.slides.internal.options.LoadOptions;

/**
 * A package-loader per-part callback written as an anonymous class (see ErrorHandler).
 */
public abstract class DelegateCallback extends LoadOptions {
}
