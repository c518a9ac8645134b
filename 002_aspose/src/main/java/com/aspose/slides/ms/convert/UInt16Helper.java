package com.aspose.slides.ms.convert;

/**
 * The members of the .NET ushort (UInt16) type under the name some element classes use; every
 * member is the one of {@link UInt16Converter}.
 */
public class UInt16Helper extends UInt16Converter {

    protected UInt16Helper() {
    }
}
