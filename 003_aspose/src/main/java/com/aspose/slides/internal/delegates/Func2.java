package com.aspose.slides.internal.delegates;

/**
 * A delegate taking two arguments and returning a value, like the .NET Func&lt;T1, T2,
 * TResult&gt;; call is the same as invoke.
 */
public abstract class Func2<T1, T2, TResult> extends IdentifiedDelegate {
    public abstract TResult invoke(T1 arg1, T2 arg2);

    public final TResult call(T1 arg1, T2 arg2) {
        return invoke(arg1, arg2);
    }
}
