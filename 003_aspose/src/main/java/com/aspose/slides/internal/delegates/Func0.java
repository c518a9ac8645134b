package com.aspose.slides.internal.delegates;

/**
 * A delegate taking no arguments and returning a value, like the .NET Func&lt;TResult&gt;, for
 * callers that write its method as create; invoke calls create.
 */
public abstract class Func0<TResult> extends Func<TResult> {
    public abstract TResult create();

    @Override
    public TResult invoke() {
        return create();
    }
}
