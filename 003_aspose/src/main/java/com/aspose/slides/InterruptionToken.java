package com.aspose.slides;

import com.aspose.slides.exceptions.OperationCanceledException;

/**
 * A flag that long loading, saving and rendering work polls between steps so that it can be
 * stopped early. Once interrupt() is called, the next throwIfInterruptionRequested() throws.
 * getNone() gives a shared token that is never interrupted.
 */
public class InterruptionToken
{
    private static final InterruptionToken NONE = new InterruptionToken(false);

    private final boolean interruptible;
    private volatile boolean interruptionRequested;

    public InterruptionToken()
    {
        this(true);
    }

    private InterruptionToken(boolean interruptible)
    {
        this.interruptible = interruptible;
    }

    /**
     * The token used where the caller gave none; it ignores interrupt().
     */
    public static InterruptionToken getNone()
    {
        return NONE;
    }

    public final boolean isInterruptionRequested()
    {
        return interruptionRequested;
    }

    /**
     * Asks the work that polls this token to stop. Has no effect on the shared getNone() token.
     */
    public final void interrupt()
    {
        if (interruptible)
        {
            interruptionRequested = true;
        }
    }

    public final void throwIfInterruptionRequested()
    {
        if (interruptionRequested)
        {
            throw new OperationCanceledException("The operation was interrupted.");
        }
    }
}
