/*
 * Loads an ODF master page's shapes into a handout master slide. A named style is first applied to
 * the slide, and the slide is registered in the style cache. Each shape element is then
 * deserialized, in the page's order, into the slide's shape collection.
 */
package com.aspose.slides;

import com.aspose.slides.internal.conversion.ValueConverter;
import com.aspose.slides.internal.odf.MasterPage2;
import com.aspose.slides.internal.odf.NamedElement;
import com.aspose.slides.ms.System.IDisposable;

import java.util.Iterator;

class MasterSlideShapeCopier
{
    public static void copyShapeTree(MasterHandoutSlide slide,
                                     MasterPage2 masterPage,
                                     SlideStyleCache slideStyleCache)
    {
        // Only a page carrying a style name has its style applied; an unnamed page skips this
        // step.
        if (CssValues.hasText(masterPage.getStyleName()))
            GroupShapeCopier.applyToSlide(slide, masterPage.getStyleName(), slideStyleCache);
        // Set before the loop, so every loadShape call runs with this slide registered in the
        // cache.
        slideStyleCache.setSlideInfo(new SlideShapeIndex(slide, null));

        Iterator iterator = masterPage.getShapes().iterator();
        try
        {
            while (iterator.hasNext())
            {
                NamedElement namedElement = (NamedElement) iterator.next();
                OdpShapeDeserializer.loadShape((ShapeCollection) slide.getShapes(), namedElement, slideStyleCache);
            }
        }
        finally
        {
            // The iterator is disposed when it supports it, even if loading a shape throws.
            if (ValueConverter.isInstanceOf(iterator, IDisposable.class))
                ((IDisposable) iterator).dispose();
        }
    }
}
