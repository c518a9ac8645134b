package com.aspose.slides.internal.boxing;

import com.aspose.slides.internal.delegates.IdentifiedDelegate;

/**
 * A delegate taking one argument and returning a value computed from it, like the .NET
 * Func&lt;T, TResult&gt;.
 */
public abstract class ProjectionFunction<T, TResult> extends IdentifiedDelegate {
    public abstract TResult invoke(T arg);
}
