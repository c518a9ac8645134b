package com.aspose.slides;

import com.aspose.slides.internal.imaging3.Bitmap;
import com.aspose.slides.internal.imaging3.CaseOption;
import com.aspose.slides.internal.imaging3.Graphics;
import com.aspose.slides.internal.imaging3.ShapeContext;

import java.awt.image.BufferedImage;

/**
 * Steps a frame filter through its progress: at each progress the filter paints, in black on a
 * mask of the frame's size, the part of the frame that shows; a picture drawn through the stepper
 * keeps only that part, the rest becoming transparent.
 */
final class EffectStepper
{
    private final IFrameFilter filter;
    private final Bitmap mask;

    EffectStepper(ShapeContext bounds, IFrameFilter filter)
    {
        this.filter = filter;
        this.mask = new Bitmap(Math.max(1, (int) Math.ceil(bounds.getWidth())), Math.max(1, (int) Math.ceil(bounds.getHeight())));
    }

    /**
     * Paints the filter's mask at the progress, from 0 (start) to 1 (end).
     */
    void setProgress(float progress)
    {
        Graphics g = Graphics.fromImage(mask);
        try
        {
            g.clear(CaseOption.getTransparent());
            filter.calculatePoints(progress, g);
        }
        finally
        {
            g.dispose();
        }
    }

    /**
     * Keeps of the picture only the part the mask shows: each pixel's opacity is multiplied by
     * the mask's opacity at that pixel (pixels outside the mask become transparent).
     */
    void drawTo(Bitmap image)
    {
        BufferedImage target = image.getBufferedImage();
        BufferedImage shape = mask.getBufferedImage();
        for (int y = 0; y < target.getHeight(); y++)
        {
            for (int x = 0; x < target.getWidth(); x++)
            {
                int maskAlpha = x < shape.getWidth() && y < shape.getHeight() ? shape.getRGB(x, y) >>> 24 : 0;
                int argb = target.getRGB(x, y);
                int alpha = (argb >>> 24) * maskAlpha / 255;
                target.setRGB(x, y, (alpha << 24) | (argb & 0xFFFFFF));
            }
        }
    }

    /**
     * Clears to transparent, on the graphics, everything but the part of the frame the mask
     * shows, with the frame's top left corner at the origin (in the graphics' units).
     */
    void render(com.aspose.slides.internal.geometry3.Point origin, Graphics graphics)
    {
        BufferedImage shape = mask.getBufferedImage();
        com.aspose.slides.internal.drawing2d.PathData shown = new com.aspose.slides.internal.drawing2d.PathData();
        for (int y = 0; y < shape.getHeight(); y++)
        {
            int start = -1;
            for (int x = 0; x <= shape.getWidth(); x++)
            {
                boolean on = x < shape.getWidth() && (shape.getRGB(x, y) >>> 24) >= 128;
                if (on && start < 0)
                    start = x;
                else if (!on && start >= 0)
                {
                    shown.addRectangle(origin.x + start, origin.y + y, x - start, 1);
                    start = -1;
                }
            }
        }
        graphics.setClip(shown, 4);
        graphics.clear(CaseOption.getTransparent());
        graphics.resetClip();
    }

    /**
     * Frees the mask and the filter.
     */
    void release()
    {
        mask.dispose();
        filter.dispose();
    }
}
