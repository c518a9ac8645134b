package com.aspose.slides;

import com.aspose.slides.internal.conversion.ValueConverter;
import com.aspose.slides.internal.openxml.ShapeElement;

/**
 * Reads a shape element of a drawing part into a new shape of a group; an auto shape read this
 * way is marked as having its formats from the markup.
 */
final class ShapeElementReader
{
    private ShapeElementReader()
    {
    }

    static IShape readShape(ShapeElement element, GroupShape group, ControlContext2 context)
    {
        IShape shape = ShapeTreeParser.createShape(element, group, context);
        AutoShape autoShape = ValueConverter.castTo(shape, AutoShape.class);
        if (autoShape != null)
        {
            autoShape.getSourceInfo().getFormatInfo().setSourceKind(FormatSourceInfo.MARKUP);
        }
        return shape;
    }
}
