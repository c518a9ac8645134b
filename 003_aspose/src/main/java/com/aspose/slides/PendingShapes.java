package com.aspose.slides;

import com.aspose.slides.Collections.Generic.List;
import com.aspose.slides.internal.imaging3.RectangleF;

/**
 * Segments of a line that run against the paragraph direction, held back while the line is drawn
 * and then drawn together in reversed order, from the place of the first one held.
 */
final class PendingShapes
{
    private final List<TextLine> pending = new List<TextLine>();
    private boolean hasPending = false;

    final void add(TextLine segment)
    {
        if (segment == null)
        {
            return;
        }

        if (pending.size() < 1)
        {
            hasPending = true;
        }

        pending.addItem(segment);
    }

    /**
     * Draws the held segments from the last to the first, each at the place the one before left
     * (leftwards for right-to-left text), and empties the queue.
     */
    final void flush(GraphicsRenderer renderer, FontResolverUtils layout, boolean rightToLeft,
                     SlideRenderContext context)
    {
        if (layout == null || renderer == null || pending.size() < 1)
        {
            return;
        }

        RectangleF first = pending.get_Item(0).getBounds();
        float x = rightToLeft ? first.getX() + first.getWidth() : first.getX();

        int index = pending.size();
        while (index > 0)
        {
            index--;
            TextLine segment = pending.get_Item(index);
            RectangleF bounds = segment.getBounds();
            if (rightToLeft)
            {
                x -= bounds.getWidth();
            }

            segment.setRenderedFont(layout.processTextRun(renderer, segment.getWord(),
                new RectangleF(x, bounds.getY(), bounds.getWidth(), bounds.getHeight()), segment.getStyle(), context));

            if (!rightToLeft)
            {
                x += bounds.getWidth();
            }
        }

        clear();
    }

    final void clear()
    {
        pending.clear();
        hasPending = false;
    }

    final boolean isPending()
    {
        return hasPending;
    }
}
