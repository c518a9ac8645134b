/*
 * Fills a layout slide from an ODF master page. It first sets the slide's name from the page's
 * style name, then applies the page's draw style, then records the slide in the style cache, and
 * then deserializes each shape of the page into the slide's shape collection. The slide info is
 * set before the loop, so every shape loaded afterwards is loaded against a cache that already
 * refers to this slide.
 */
package com.aspose.slides;

import com.aspose.slides.internal.conversion.TypeOperators;
import com.aspose.slides.ms.System.IDisposable;

import java.util.Iterator;

class LayoutSlideInitializer
{
    public static void populateLayoutSlide
    (
        ILayoutSlide lsld,
        com.aspose.slides.internal.odf.MasterPage3 pg,
        SlideStyleCache styleCache
    )
    {
        lsld.setName(pg.getStyleName());

        GroupShapeCopier.applyToSlide(lsld, pg.getDrawStyleName(), styleCache);
        styleCache.setSlideInfo(new SlideShapeIndex((BaseSlide)lsld, null));

        Iterator iterator = pg.getShapes().iterator();
        try
        {
            while (iterator.hasNext())
            {
                // Each shape item is cast to NamedElement, so any other element type in the page's
                // shapes fails here with a ClassCastException.
                com.aspose.slides.internal.odf.NamedElement element = (com.aspose.slides.internal.odf.NamedElement)iterator.next();
                OdpShapeDeserializer.loadShape((ShapeCollection)lsld.getShapes(), element, styleCache);
            }
        }
        finally
        {
            if (TypeOperators.isInstanceOf(iterator, IDisposable.class))
                ((IDisposable)iterator).dispose();
        }
    }
}
