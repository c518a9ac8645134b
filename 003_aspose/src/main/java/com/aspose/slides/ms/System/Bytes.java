package com.aspose.slides.ms.System;

/**
 * The members of the runtime's byte type (ToString with a format ...) under the name some XAML
 * writers use; every member is the one of {@link ByteExtensions}.
 */
public class Bytes extends ByteExtensions {

    protected Bytes() {
    }
}
