package com.aspose.slides.internal.delegates;

/**
 * A delegate taking three arguments and returning a value, like the .NET Func&lt;T1, T2, T3,
 * TResult&gt;.
 */
public abstract class Function3<T1, T2, T3, TResult> extends IdentifiedDelegate {
    public abstract TResult call(T1 arg1, T2 arg2, T3 arg3);
}
