package com.aspose.slides.ms.System;

/**
 * The text of a value of a class of named constants, as the runtime's Enum.ToString() gives it:
 * the constant's name, the comma-joined names for a flags combination, or the number when no
 * constant has the value. The registry and other static members are those of {@link Enum}.
 */
public abstract class EnumExtensions extends Enum {

    protected EnumExtensions() {
    }

    /** Enum.ToString() ("G" format) of the value of the enum class. */
    public static String format(Class<?> enClass, long value) {
        return getName(enClass, value);
    }
}
