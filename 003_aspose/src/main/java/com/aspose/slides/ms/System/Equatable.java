package com.aspose.slides.ms.System;

/**
 * A type whose instances compare by value with others of type T (the runtime's IEquatable&lt;T&gt;)
 * under the name some classes implement; see {@link IEquatable}.
 */
public interface Equatable<T> extends IEquatable<T> {
    /**
     * True when other has the same value as this object; by default the class's own equals.
     */
    default boolean equalsTo(T other) {
        return equals(other);
    }
}
