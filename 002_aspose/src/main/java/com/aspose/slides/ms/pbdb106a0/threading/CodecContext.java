package com.aspose.slides.ms.pbdb106a0.threading;

import com.aspose.slides.ms.convert.MulticastDelegate;

/**
 * The method a synchronization context posts or sends, like the .NET SendOrPostCallback
 * delegate; state is the object passed along with it.
 */
public abstract class CodecContext extends MulticastDelegate {
    public abstract void invoke(Object state);
}
