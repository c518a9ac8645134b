package com.aspose.slides.internal.conversion;

/**
 * Creates the default instance of a value type (a struct), for the elements of new arrays of that
 * type; registered through {@link TypeHelper#registerStructFactory}.
 */
public interface StructFactory extends InstanceFactory<Object> {

    /** A new default instance. */
    @Override
    Object create();
}
