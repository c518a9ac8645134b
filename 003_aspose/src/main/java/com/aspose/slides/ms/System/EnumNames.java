package com.aspose.slides.ms.System;

/**
 * The names of the values of classes of named constants (Enum.GetName / ToString) under the name
 * some writers use; every member is the one of {@link EnumExtensions}.
 */
public abstract class EnumNames extends EnumExtensions {

    protected EnumNames() {
    }
}
