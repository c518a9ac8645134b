package com.aspose.slides.ms.pbdb106a0.threading;

import com.aspose.slides.ms.convert.MulticastDelegate;

/**
 * The method run inside a given execution or security context, like the .NET ContextCallback
 * delegate; state is the object passed to the run call.
 */
public abstract class ContextCallback extends MulticastDelegate {
    /**
     * Runs the work with the state passed to the run call.
     */
    public abstract void invoke(Object state);
}
