package com.aspose.slides.internal.areas;

import com.aspose.slides.exceptions.NotSupportedException;
import com.aspose.slides.internal.imaging3.RectangleF;
import com.aspose.slides.internal.visitors.Visitor;

/**
 Rectangle area.
*/
public class RectangleArea extends AreaBase {
    private ArgumentInfo content;
    private RectangleF bounds = new RectangleF();
    private boolean autoSize = false;

    /**
     Creates new instance of <see cref="RectangleArea"/> class.

     @param rect Bounds rectangle.
    */
    public RectangleArea(RectangleF rect) {
        // Bounds are copied into this area's own rectangle, so later changes to rect do not move
        // the area.
        rect.copyTo(bounds);
        setFlag(32, true);
    }

    /**
     Sets the content.

     @param value Content.
    */
    public final void setContent(ArgumentInfo value) {
        content = value;
    }

    /**
     Gets the content object.
    */
    public final ArgumentInfo getContent() {
        return content;
    }

    /**
     Sets the value indicating whether the content of the area should be used to calculate final area size.

     @param value The value.
    */
    public final void setAutoSize(boolean value) {
        autoSize = value;
    }

    /**
     Gets the effective bounds.
    */
    public final RectangleF getEffectiveBounds() {
        // Only auto-sized areas report a size taken from their content; all others report an empty
        // rectangle.
        if (autoSize)
            return new RectangleF(0.0F, 0.0F, getWidth(), getHeight());
        else
            return RectangleF.EMPTY;
    }

    /**
     Gets the area bounds.
    */
    public final RectangleF getBounds() {
        return bounds;
    }

    @Override
    public final Object clone() {
        // Always throws, so AreaSet.clone fails whenever any of its areas is set.
        throw new NotSupportedException();
    }

    @Override
    public void applyTo(Visitor visitor) {
        if (content != null)
            content.applyTo(visitor);
    }
}
