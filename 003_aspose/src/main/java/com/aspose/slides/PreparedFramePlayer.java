package com.aspose.slides;

import java.awt.AlphaComposite;
import java.awt.Graphics2D;

/**
 * The transition between two slides in the slide show export, from the last picture of one
 * slide to the first picture of the next: each time position blends the two into the player's
 * own bitmap, the new slide fading in over the old one.
 */
class PreparedFramePlayer implements IPresentationAnimationPlayer
{
    private final com.aspose.slides.internal.imaging3.Bitmap from;
    private final com.aspose.slides.internal.imaging3.Bitmap to;
    private final double duration;
    /** The frame at the current position; owned by the player and drawn over at each position. */
    final com.aspose.slides.internal.imaging3.Bitmap bitmap;

    /** The drawer of the transition's frames, or null to blend the two slides. */
    private final Drawable drawer;

    /**
     * A transition drawn by the given drawer (the new slide fading in over the old one when it
     * is null).
     */
    PreparedFramePlayer(com.aspose.slides.internal.imaging3.Bitmap from, com.aspose.slides.internal.imaging3.Bitmap to, double duration, Drawable drawer)
    {
        this.from = from;
        this.to = to;
        this.duration = duration;
        this.drawer = drawer;
        this.bitmap = new com.aspose.slides.internal.imaging3.Bitmap(to.getWidth(), to.getHeight());
        setTimePosition(0);
    }

    @Override
    public double getDuration()
    {
        return duration;
    }

    @Override
    public void setTimePosition(double position)
    {
        float part = duration > 0 ? (float) Math.max(0, Math.min(1, position / duration)) : 1f;
        if (drawer != null)
        {
            com.aspose.slides.internal.imaging3.Graphics graphics = com.aspose.slides.internal.imaging3.Graphics.fromImage(bitmap);
            try
            {
                drawer.draw(part, graphics);
            }
            finally
            {
                graphics.dispose();
            }
            return;
        }
        Graphics2D g = bitmap.getBufferedImage().createGraphics();
        try
        {
            g.setComposite(AlphaComposite.Src);
            g.drawImage(com.aspose.slides.internal.imaging3.Bitmap.unwrapImage(from), 0, 0, bitmap.getWidth(), bitmap.getHeight(), null);
            g.setComposite(AlphaComposite.getInstance(AlphaComposite.SRC_OVER, part));
            g.drawImage(com.aspose.slides.internal.imaging3.Bitmap.unwrapImage(to), 0, 0, null);
        }
        finally
        {
            g.dispose();
        }
    }

    final void dispose()
    {
        if (drawer instanceof com.aspose.slides.ms.System.IDisposable)
            ((com.aspose.slides.ms.System.IDisposable) drawer).dispose();
        bitmap.dispose();
    }
}
