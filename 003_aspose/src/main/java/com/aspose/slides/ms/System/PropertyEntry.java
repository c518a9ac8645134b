package com.aspose.slides.ms.System;

/**
 * The static members of the runtime's Int32 type (ToString with a format or culture, Equals,
 * GetHashCode) under the name some key and description classes use; every member is the one of
 * {@link IntegerParser}.
 */
public class PropertyEntry extends IntegerParser {

    protected PropertyEntry() {
    }
}
