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
    private byte[] generatorComment;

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

    /**
     * Keeps the generator comment bytes that a loader hands to the work this token follows.
     */
    final void setGeneratorComment(byte[] value)
    {
        generatorComment = value;
    }

    public final void throwIfInterruptionRequested()
    {
        if (interruptionRequested)
        {
            throw new OperationCanceledException("The operation was interrupted.");
        }
    }
}
