package com.aspose.slides.ms.convert;

/**
 * The members of the .NET uint (UInt32) type under the name some color elements use; every member
 * is the one of {@link NumberHelper}.
 */
public class NumericConverter extends NumberHelper {

    protected NumericConverter() {
    }
}
