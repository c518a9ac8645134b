package com.aspose.slides.ms.System;

import com.aspose.slides.internal.delegates.IdentifiedDelegate;

/**
 * A delegate that tests one value, like the .NET Predicate&lt;T&gt;.
 */
public abstract class Predicate<T> extends IdentifiedDelegate {
    public abstract boolean invoke(T obj);
}
