package com.aspose.slides;

import com.aspose.slides.Collections.Generic.List;
import com.aspose.slides.Collections.ObjectModel.ReadOnlyCollection;
import com.aspose.slides.ms.System.ArrayBase;

final class LineLayoutInfo
{
    private final float baseOffset;
    private final float scaleRatio;
    private final LineItem[] segments;
    private final boolean closed;
    private FloatPoint position = new FloatPoint();
    private float extent = 0;
    private float origin = 0;

    /**
     Text paragraph, owner of the specified line.
     */
    public final BulletParameters owner;

    /**
     First character in the line.
     */
    public final CharacterInfo startAnchor;

    /**
     Last character in the line.
     */
    public final CharacterInfo endAnchor;

    public final ReadOnlyCollection<PortionContext> portions;

    /**
     Size of the line area.
     */
    public final FloatPoint size = new FloatPoint();

    public final float baseHeight;

    public LineSpacing metrics = new LineSpacing();

    public LineLayoutInfo(BulletParameters par, CharacterInfo start, CharacterInfo end, float availableWidth, float baseLineOffset, LineSpacing lineMetrics, LineItem[] slices, boolean isAutoSizable)
    {
        owner = par;
        startAnchor = start;
        endAnchor = end;

        FloatPoint.ZERO.copyTo(position);
        (new FloatPoint(availableWidth, lineMetrics.height)).copyTo(size);
        baseOffset = baseLineOffset;
        extent = lineMetrics.height - lineMetrics.descent;
        scaleRatio = lineMetrics.height == 0F ? 0F : extent / lineMetrics.height;
        origin = lineMetrics.descent;
        segments = slices;
        closed = isAutoSizable;
        baseHeight = extent;
        lineMetrics.addTo(metrics);

        if (start == end)
        {
            portions = new ReadOnlyCollection<PortionContext>(
                ArrayBase.<PortionContext>asGenericList(new PortionContext[] { start.getPortionContext() }));
        }
        else
        {
            List<PortionContext> lstPortions = new List<PortionContext>();
            CharacterInfo current = start;
            while (current.isBefore(end))
            {
                if (!lstPortions.containsItem(current.getPortionContext()))
                {
                    lstPortions.addItem(current.getPortionContext());
                }

                current = current.next();
            }
            // a line ending in a vertical tab keeps the portion after it
            if ("\u000b".equals(end.getPortionContext().text))
            {
                lstPortions.addItem(current.getPortionContext());
            }

            portions = new ReadOnlyCollection<PortionContext>(lstPortions);
        }
    }

    public final float getStart(){ return position.y - extent; }

    /**
     End of the line.
     Baseline + descent distance.
     */

    public final float getEnd(){ return position.y + origin; }

    /**
     Width of the available-to-text area within the line.
     */

    public final float getWidth() { return size.x; }

    /**
     Cross point offset.
     */

    public final float getBaseOffset() { return baseOffset; }

    public final float getHeight() { return size.y; }

    /**
     Multiplicative factor of height -> spanLength.
     */

    public final float getSpacingScale() { return scaleRatio; }

    /**
     Tab stops reached on the line, in line order.
     */
    public final LineItem[] getTabPositions() { return segments; }

    public final boolean isClosed() { return closed; }

    public final FloatPoint getPosition() { return position; }

    public final float getBaseline() { return position.y; }
    public final void setTop(float value) { position.y = value; }

    public final float getLeft() { return position.x; }
    public final void setOrigin(float value) { position.x = value; }

    public final float getTopSpace() { return extent; }
    public final void setTopSpace(float value) { extent = value; }

    public final float getBottomSpace() { return origin; }
    public final void setBottomSpace(float value) { origin = value; }
}
