package com.aspose.slides.internal.xmlescape;

import com.aspose.slides.internal.options.LoadOptions;

/**
 * The per-part callback a chart workbook package is loaded with (see ErrorHandler).
 */
public abstract class XmlContext extends LoadOptions {
}
