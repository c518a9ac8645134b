package com.aspose.slides.internal.conversion;

/**
 * Creates new instances of one type; a factory registered for a type is used instead of its
 * no-argument constructor when a default instance is needed (Activator.CreateInstance).
 */
public interface InstanceFactory<T> {

    /** A new instance. */
    T create();
}
