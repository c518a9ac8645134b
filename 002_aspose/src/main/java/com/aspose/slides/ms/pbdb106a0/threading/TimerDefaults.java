package com.aspose.slides.ms.pbdb106a0.threading;

/**
 * Constants of the timers, like .NET Timeout: UNSET (-1, Timeout.Infinite) stands for a due time
 * or period that is not set, so the timer does not fire.
 */
public final class TimerDefaults {
    public static final int UNSET = -1;

    private TimerDefaults() {
    }
}
