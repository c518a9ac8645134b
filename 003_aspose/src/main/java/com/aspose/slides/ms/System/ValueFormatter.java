package com.aspose.slides.ms.System;

/**
 * The members of the runtime's byte type (ToString with a format ...) under the name some HTML
 * writers use; every member is the one of {@link ByteExtensions}.
 */
public class ValueFormatter extends ByteExtensions {

    protected ValueFormatter() {
    }
}
