package com.aspose.slides.internal.handling;

import com.aspose.slides.internal.delegates.IdentifiedDelegate;

/**
 * The callback a package loader runs before it reads each part (a delegate taking no arguments,
 * like the .NET Action); loaders of interruptible documents pass one that throws when the load
 * has been interrupted.
 */
public abstract class ErrorHandler extends IdentifiedDelegate {
    public abstract void execute();

    /**
     * Runs the callback.
     */
    public final void handle() {
        execute();
    }
}
