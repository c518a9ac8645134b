package com.aspose.slides.ms.System;

/**
 * The static members of the runtime's Char type under the name some callers use; every member is
 * the one of {@link CharHelper}.
 */
public class CharUtils extends CharHelper {

    protected CharUtils() {
    }

    /** Char.IsWhiteSpace, under the name this type's callers use. */
    public static boolean isWhitespace(char c) {
        return isWhiteSpace(c);
    }
}
