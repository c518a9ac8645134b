package com.aspose.slides.internal.common;

import java.util.ArrayList;
import java.util.List;

/**
 * The listeners of an object's change notifications, with a switch that holds the notifications
 * back while changes are being made in bulk. suspend and resume nest.
 */
public class ChangeSuspender<T> {
    protected final List<T> listeners = new ArrayList<T>();
    private int suspendCount;

    public final void suspend() {
        suspendCount++;
    }

    public final void resume() {
        if (suspendCount > 0) {
            suspendCount--;
        }
    }

    public final boolean isSuspended() {
        return suspendCount > 0;
    }
}
