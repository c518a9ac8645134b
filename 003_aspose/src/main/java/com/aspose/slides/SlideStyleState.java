package com.aspose.slides;

import com.aspose.slides.internal.records.ColorRecord;
import com.aspose.slides.internal.encryption.ColorSchemeAtom;

/**
 * Holds style records copied from a slide container. Only styleIndex and visible can be read back.
 */
class SlideStyleState extends PropertyHolder {

    private ColorRecord fillColor;
    public final void setFillColor(ColorRecord value)
    {
        fillColor = value;
    }

    private ColorRecord lineColor;
    public final void setLineColor(ColorRecord value)
    {
        lineColor = value;
    }

    private ColorSchemeAtom styleIndex;
    public final ColorSchemeAtom getStyleIndex()
    {
        return styleIndex;
    }
    public final void setStyleIndex(ColorSchemeAtom value)
    {
        styleIndex = value;
    }

    private boolean hidden;
    public final void setHidden(boolean value)
    {
        hidden = value;
    }

    private boolean resolved;
    /**
     * Marks the references as taken over from the slide container.
     */
    public final void setResolved(boolean value)
    {
        resolved = value;
    }

    /**
     * Takes the slide flags read from the slide atom (bit 0 master objects, bit 1 master scheme,
     * bit 2 master background): whether the slide follows the master's colour scheme is kept as
     * visible, so a slide written back keeps its own scheme only when it had one.
     */
    public final void setSlideShowFlags(int flags)
    {
        visible = (flags & 2) != 0;
    }

    private boolean visible;
    public final boolean getVisible()
    {
        return visible;
    }
    public final void setVisible(boolean value)
    {
        visible = value;
    }
}
