package com.aspose.slides.ms.System;

import java.util.Comparator;

/**
 * A delegate that orders two values, like the .NET Comparison&lt;T&gt;: compare returns a negative
 * number when x comes first, zero when they are equal and a positive number when y comes first.
 * It is a java.util.Comparator, so it can be passed straight to a sort.
 */
public abstract class Comparison<T> implements Comparator<T> {
    /**
     * Compares x with y.
     */
    public abstract int compare(T x, T y);
}
