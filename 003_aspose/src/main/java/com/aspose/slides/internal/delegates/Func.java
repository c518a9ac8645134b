package com.aspose.slides.internal.delegates;

/**
 * A delegate taking no arguments and returning a value, like the .NET Func&lt;TResult&gt;.
 */
public abstract class Func<TResult> extends IdentifiedDelegate {
    public abstract TResult invoke();
}
