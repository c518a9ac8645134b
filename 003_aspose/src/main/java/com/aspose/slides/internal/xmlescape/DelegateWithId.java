package com.aspose.slides.internal.xmlescape;

import com.aspose.slides.internal.options.LoadOptions;

/**
 * A package-loader per-part callback that names the method it stands for (see ErrorHandler).
 */
public abstract class DelegateWithId extends LoadOptions {
}
