package com.aspose.slides.ms.convert;

/**
 * The static members of the runtime's Int32 type (CompareTo, Equals, GetHashCode, ToString, Parse)
 * under the name some tables use; every member is the one of {@link Int32Converter}.
 */
public class IntComparer extends Int32Converter {

    protected IntComparer() {
    }
}
