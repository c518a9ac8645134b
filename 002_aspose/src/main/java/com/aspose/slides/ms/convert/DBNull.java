package com.aspose.slides.ms.convert;

/**
 * The type of a missing database value, as .NET DBNull; conversions name its type object for
 * TypeCode 2 (no value converts to it).
 */
public final class DBNull {

    private DBNull() {
    }
}
