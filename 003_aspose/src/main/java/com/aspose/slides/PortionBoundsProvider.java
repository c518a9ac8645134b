/*
 * Measures the on-slide rectangle of one text portion by laying out its text frame and then
 * shifting the result by the frame's effective left and top margins. The measurement takes one of
 * two paths depending on whether the frame's immediate parent is a table cell or some other shape.
 * getBounds is measureBounds with the cache turned off.
 */
package com.aspose.slides;

import com.aspose.slides.exceptions.ArgumentNullException;
import com.aspose.slides.internal.conversion.ValueConverter;
import com.aspose.slides.internal.imaging3.RectangleF;

class PortionBoundsProvider implements IBoundsProvider {
    public final Portion portion;

    public PortionBoundsProvider(Portion tf) {
        if (tf == null)
            throw new ArgumentNullException("portion");

        portion = tf;
    }


    @Override
    public final RectangleF measureBounds(boolean useCache) {
        TextFrame frame = this.portion.getParentParagraph().getParentCollection().getTextFrame();
        TextFrameLayout autoShapeLayout = frame.layout;
        ParentComponent parent = ValueConverter.castTo(frame, ParentComponent.class).getParent_Immediate();

        final RectangleF2 rect = new RectangleF2();
        // In a cell, the layout is rebuilt for the cell's inner width and then measured with the
        // cache off, whatever useCache says. For example, a cell 200 wide with left margin 10 and
        // right margin 5 is laid out at width 185 and height 0.
        if (ValueConverter.isInstanceOf(parent, Cell.class)) {
            final Cell cell = ValueConverter.castTo(parent, Cell.class);
            autoShapeLayout.updateLayout(
                    new FloatPoint(
                            (float)(cell.getWidth() - cell.getMarginLeft() - cell.getMarginRight()),
                            (float)(0)),
                    null);

            autoShapeLayout.measure(this.portion, false).copyFrom(rect);
        } else {
            // Other shapes are refreshed before measuring, and only this path passes the caller's
            // useCache flag on to measure.
            ShapeRefresher.refresh(autoShapeLayout);
            autoShapeLayout.measure(this.portion, useCache).copyFrom(rect);
        }

        ITextFrameFormatEffectiveData effectiveFormat = frame.getTextFrameFormat().getEffective();
        float xOffset = (float)(effectiveFormat.getMarginLeft());
        float yOffset = (float)(effectiveFormat.getMarginTop());

        // Only corner1 is shifted by the margins; corner2 goes in unchanged as the third and
        // fourth arguments.
        return new RectangleF(rect.corner1.x + xOffset, rect.corner1.y + yOffset,
                rect.corner2.x, rect.corner2.y);
    }


    @Override
    public final RectangleF getBounds() {
        return measureBounds(false);
    }
}
