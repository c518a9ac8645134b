package com.aspose.slides.ms.pbdb106a0.threading;

import com.aspose.slides.ms.convert.MulticastDelegate;

/**
 * The method a new thread runs with the object passed to its start call, like the .NET
 * ParameterizedThreadStart delegate.
 */
public abstract class InvokableWithArg extends MulticastDelegate {
    /**
     * Runs the thread's work with the start argument.
     */
    public abstract void invoke(Object obj);
}
