package com.aspose.slides.ms.System;

import com.aspose.slides.internal.delegates.IdentifiedDelegate;

/**
 * A delegate taking one argument and returning nothing, like the .NET Action&lt;T&gt;.
 */
public abstract class Action<T> extends IdentifiedDelegate {
    public abstract void invoke(T obj);
}
