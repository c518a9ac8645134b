package com.aspose.slides.internal.common;

/**
 * Maps the text of an enumerated XML attribute to its numeric value.
 */
public interface ValueMap {
    int parse(String text);
}
