package com.aspose.slides.internal.cssparse;

import com.aspose.slides.internal.css4.CssSyntaxException;
import com.aspose.slides.internal.css4.CssUnsupportedException;

/**
 * Builds the exceptions that style property parsers throw for values they cannot take; the
 * message is the text of the offending value.
 */
public final class ExceptionFactory {
    private ExceptionFactory() {
    }

    /**
     * For a value that is valid CSS but not supported for the property.
     */
    public static CssUnsupportedException unsupported(String text) {
        return new CssUnsupportedException(text);
    }
}
