package com.aspose.slides.internal.delegates;

/**
 * A delegate taking no arguments and returning a value, under the name some files use for
 * Func&lt;TResult&gt;; every member is Func's.
 */
public abstract class Delegate<TResult> extends Func<TResult> {
}
