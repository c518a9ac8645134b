package com.aspose.slides.ms.convert;

/**
 * The members of the .NET ushort (UInt16) type under the name some element readers use; every
 * member is the one of {@link UInt16Converter}.
 */
public class NumberConverter extends UInt16Converter {

    protected NumberConverter() {
    }
}
