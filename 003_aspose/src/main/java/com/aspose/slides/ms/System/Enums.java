package com.aspose.slides.ms.System;

/**
 * The names of the values of classes of named constants (Enum.GetName / ToString) under the name
 * some writers use; every member is the one of {@link EnumExtensions}.
 */
public abstract class Enums extends EnumExtensions {

    protected Enums() {
    }

    /** The text of the value of the enum class, as Enum.ToString() gives it. */
    public static String getEnumName(Class<?> enClass, long value) {
        return getName(enClass, value);
    }
}
