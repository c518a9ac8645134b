package com.aspose.slides.internal.delegates;

/**
 * A delegate taking two arguments and returning a value under the name some callers use;
 * everything is {@link Func2}'s.
 */
public abstract class Function2<T1, T2, TResult> extends Func2<T1, T2, TResult> {
}
