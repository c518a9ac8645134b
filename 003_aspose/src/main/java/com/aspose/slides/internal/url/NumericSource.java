package com.aspose.slides.internal.url;

/**
 * A property value that has a number: a plain number (kind 0) or a length (kind 1), read as is or
 * against a style source that resolves relative parts.
 */
public interface NumericSource {
    /**
     * 0 for a plain number, 1 for a length.
     */
    int getKind();

    double doubleValue();

    double doubleValue(StyleSource source);

    int intValue();

    int intValue(StyleSource source);

    /**
     * True when the value is a plain number.
     */
    boolean isNumber();

    void setFlags(int flags);
}
