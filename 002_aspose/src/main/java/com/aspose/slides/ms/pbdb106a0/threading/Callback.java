package com.aspose.slides.ms.pbdb106a0.threading;

import com.aspose.slides.ms.convert.MulticastDelegate;

/**
 * A work item queued to the thread pool, like the .NET WaitCallback delegate of
 * ThreadPool.QueueUserWorkItem; data is the state queued with it.
 */
public abstract class Callback extends MulticastDelegate {
    public abstract void call(Object data);
}
