package com.aspose.slides.ms.System;

/**
 * A type whose instances compare by value with others of type T (the runtime's IEquatable&lt;T&gt;)
 * under the name some classes implement; see {@link IEquatable}.
 */
public interface Equatable<T> extends IEquatable<T> {
}
