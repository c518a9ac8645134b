package com.aspose.slides.ms.pbdb106a0.threading;

import com.aspose.slides.ms.convert.MulticastDelegate;

/**
 * The method a new thread runs when it takes no argument, like the .NET ThreadStart delegate.
 */
public abstract class Invokable extends MulticastDelegate {
    /**
     * Runs the thread's work.
     */
    public abstract void invoke();
}
