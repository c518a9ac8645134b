package com.aspose.slides.ms.convert;

/**
 * The members of the .NET uint (UInt32) type under the name some element classes use; every
 * member is the one of {@link UInt32Converter}.
 */
public class UnsignedInts extends UInt32Converter {

    protected UnsignedInts() {
    }
}
