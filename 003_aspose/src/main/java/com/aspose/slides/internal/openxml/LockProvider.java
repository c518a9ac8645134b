package com.aspose.slides.internal.openxml;

/**
 * The one lock that text measuring on the shared graphics takes, so that measurements from
 * several threads do not run at the same time.
 */
public final class LockProvider
{
    private static final Object LOCK = new Object();

    private LockProvider()
    {
    }

    public static Object getLock()
    {
        return LOCK;
    }
}
