/*
 * Applies the pages of a parsed presentation body to an existing Presentation. It makes one slide
 * per page by cloning slide 0. Then, for each page, it attaches the layout slide whose name equals
 * the page's master page name, reads the page's content into the slide, and registers the slide's
 * shapes with the slide collection. findLayoutSlide is the lookup used inside that loop.
 */
package com.aspose.slides;

import com.aspose.slides.exceptions.InvalidOperationException;
import com.aspose.slides.internal.conversion.ValueConverter;
import com.aspose.slides.internal.odf.Body;
import com.aspose.slides.internal.odf.SpreadsheetContent;
import com.aspose.slides.ms.System.IDisposable;
import com.aspose.slides.ms.System.StringExtensions;

import java.util.Iterator;

class LayoutApplier2
{
    public static void applyLayouts(Presentation presentation, Body body, SlideStyleCache styleCache)
    {
        // A missing body or root element is not an error; the presentation is left unchanged.
        if(body == null || body.getBody() == null)
        {
            return;
        }        

        if ("presentation".equals(body.getBody().getName()))
        {
            final SpreadsheetContent presentationBody = ValueConverter.castTo(
                body.getBody().getContent(),
                SpreadsheetContent.class);

            // Content that does not come back from the cast as SpreadsheetContent is treated as an
            // invalid state rather than skipped.
            if (presentationBody == null)
            {
                throw new InvalidOperationException();
            }

            if (presentationBody.getPages().length > 1)
            {
                // Slide 0 must already exist. With 3 pages it is cloned twice, so slide indexes
                // 0..2 line up with pages 0..2.
                for (int i = 1; i < presentationBody.getPages().length; i++)
                {
                    presentation.getSlides().addClone(presentation.getSlides().get_Item(0));
                }
            }
        
            
            for (int i = 0; i < presentationBody.getPages().length; i++)
            {
				// Checked once per page, so a cancel request stops between slides and leaves the
				// earlier slides already filled.
				styleCache.getHost().getInterruptionToken().throwIfInterruptionRequested();

                final Slide slide = (Slide)presentation.getSlides().get_Item(i);
                final com.aspose.slides.internal.odf.SlideXmlPage page = presentationBody.getPages()[i];
                final ILayoutSlide layoutSlide = findLayoutSlide(page.getMasterPageName(),
                        presentation.getLayoutSlides());

                // With no matching layout name the slide keeps its current layout.
                if (layoutSlide != null)
                {
                    slide.setLayoutSlide(layoutSlide);
                }

                SlideContentReader.readSlide(slide, page, presentationBody.getPresentationDecls(),
                        styleCache);

                final SlideCollection slides = (SlideCollection)presentation.getSlides();

                // Registration runs after readSlide so that the shapes it just added are included.
                slides.registerShapes(slide.getShapes());
            }
        }
    }
    
    /**
     * Scans linearly and returns the first layout whose name equals layoutName, or null if none
     * does. The iterator is released on both paths.
     */
    private static ILayoutSlide findLayoutSlide(String layoutName,
            IGlobalLayoutSlideCollection layoutSlides)
    {
        Iterator iterator = layoutSlides.iterator();
        try
        {
            while (iterator.hasNext())
            {
                ILayoutSlide layout = (ILayoutSlide)iterator.next();
                if (StringExtensions.areEqual(layout.getName(), layoutName))
                {
                    return layout;
                }
            }
            return null;
        }
        finally
        {
            // the iterator may hold resources that must be released
            if (ValueConverter.isInstanceOf(iterator, IDisposable.class))
            {
                ((IDisposable)iterator).dispose();
            }
        }
    }
}
