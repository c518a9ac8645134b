package com.aspose.slides;

import com.aspose.slides.internal.packaging2.Part;

/**
 * Writes a theme manager part: the empty "themeManager" root element that a theme package starts
 * from, whose relationships point at the theme or theme override part.
 */
class ThemePartWriter extends ChartElementBase
{
    public ThemePartWriter(Part part, ChartLoadContext saveContext)
    {
        super(part, saveContext);
    }

    /**
     * Writes the part's root element.
     */
    final void write()
    {
        beginWrite();
        getWriter().writeAttribute("a", "themeManager", "http://schemas.openxmlformats.org/drawingml/2006/main");
        getWriter().endElement();
        endWrite();
    }
}
