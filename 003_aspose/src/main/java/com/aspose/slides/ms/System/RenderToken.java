package com.aspose.slides.ms.System;

/**
 * Stand-in, part of the metered-licence subsystem: the current thread's handle that a render scope
 * (com.aspose.slides.RenderScope) is opened and closed with. One handle per thread.
 */
public final class RenderToken
{
    private static final ThreadLocal<RenderToken> current = ThreadLocal.withInitial(RenderToken::new);

    private RenderToken()
    {
    }

    public static RenderToken current()
    {
        return current.get();
    }

    public RenderToken getToken()
    {
        return this;
    }
}
