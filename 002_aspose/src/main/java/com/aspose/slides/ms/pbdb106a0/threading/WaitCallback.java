package com.aspose.slides.ms.pbdb106a0.threading;

import com.aspose.slides.ms.convert.MulticastDelegate;

/**
 * The method called when a registered wait ends, like the .NET WaitOrTimerCallback delegate:
 * timedOut is true when the wait timed out and false when the handle was signaled.
 */
public abstract class WaitCallback extends MulticastDelegate {
    public abstract void invoke(Object state, boolean timedOut);
}
