package com.aspose.slides;

import com.aspose.slides.ms.System.RenderToken;

/**
 * Stand-in, part of the metered-licence subsystem: the scope a render runs in, which a metered
 * licence counts its consumption by. This build holds no metered licence (ProcessState is never
 * metered), so a scope records no consumption; entering, leaving with the result and aborting
 * change nothing. The evaluation notice on rendered slides is drawn by SlideContext2 and stays
 * in force.
 */
final class RenderScope
{
    private RenderScope()
    {
    }

    static void enter(RenderToken token)
    {
    }

    static void exit(RenderToken token, Object result)
    {
    }

    static void abort(RenderToken token)
    {
    }
}
