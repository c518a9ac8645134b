package com.aspose.slides.ms.pbdb106a0.threading;

import com.aspose.slides.ms.convert.MulticastDelegate;

/**
 * The method a timer calls each time it fires, like the .NET TimerCallback delegate; state is the
 * object given to the timer.
 */
public abstract class TimerCallback extends MulticastDelegate {
    public abstract void invoke(Object state);
}
