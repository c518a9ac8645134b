package com.aspose.slides.internal.url;

/**
 * A property value as a length: the numeric value that a property maps to when it is laid out.
 */
public interface ValueSource extends NumericSource {
}
