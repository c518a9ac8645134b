/*
 * A layout element whose drawing is handed to its host: render paints this element's box through
 * the host as a BorderPainter, and toString wraps the base description in "Border[...]".
 */
package com.aspose.slides.internal.layout;

import com.aspose.slides.internal.conversion.ValueConverter;
import com.aspose.slides.internal.geometry.ElementSize;
import com.aspose.slides.internal.options.LayoutOptions;
import com.aspose.slides.internal.rendering.DrawingContext;
import com.aspose.slides.internal.text.StringAccumulator;

public class Border extends LayoutElement
{
    public Border(ComplexScriptRun lp, ElementSize sz, StyleList sl, boolean sm, boolean si, LayoutOptions op)
    {
        super(lp, sz, sl, sm, si, op);
    }


    @Override
    public void render(DrawingContext dc_)
    {
        // When castTo yields null, nothing is drawn and no error is raised.
        BorderPainter b = ValueConverter.castTo(getHost(), BorderPainter.class);
        if (b != null)
            b.paintBorder(getBox(), dc_);

    }



    @Override
    public String toString()
    {
        StringAccumulator s = new StringAccumulator("Border[");
        s.append(super.toString());
        s.append("]");
        return s.toString();
    }
}
