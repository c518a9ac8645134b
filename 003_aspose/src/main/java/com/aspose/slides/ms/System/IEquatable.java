package com.aspose.slides.ms.System;

/**
 * A type whose instances compare by value with others of type T, like the .NET IEquatable&lt;T&gt;
 * interface; in Java the comparison is the class's own equals, which implementations override
 * together with hashCode.
 */
public interface IEquatable<T> {
    /**
     * True when obj is a T with the same value as this object.
     */
    @Override
    boolean equals(Object obj);
}
