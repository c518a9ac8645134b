/*
 * Turns each page of a page document into a new slide built on the layout of type 11. Each slide
 * gets the page's images and rasterized paths in drawing order, then its texts as text boxes. The
 * slide size is taken from the first page when that page is a page tree reader. The new slides are
 * returned in page order, and an empty document gives an empty array with the size unchanged.
 */
package com.aspose.slides;

import com.aspose.slides.Collections.Generic.List;
import com.aspose.slides.internal.path.GraphicsPath;
import com.aspose.slides.internal.pageelements.PageImage;
import com.aspose.slides.internal.pageelements.PageText;
import com.aspose.slides.internal.pagelayout.PageLayout;
import com.aspose.slides.internal.pagelayout.PageLayoutBuilder;
import com.aspose.slides.internal.pages.PageDocument;
import com.aspose.slides.internal.pdfcos.wrappers.PageTreeReader;
import com.aspose.slides.internal.conversion.ValueConverter;
import com.aspose.slides.ms.System.IDisposable;

import java.util.Iterator;

class SlideImporter {
    public static ISlide[] importSlides(IPresentation presentation, PageDocument pages) {
        List<ISlide> slides = new List();
        int pageCount = pages.getPageCount();
        if (pageCount > 0 && ValueConverter.isInstanceOf(pages.getPageTree().getPages().get_Item(0), PageTreeReader.class)) {
            PageTreeReader firstPage = pages.getPageTree().getPages().get_Item(0);
            // Only the first page sets the size, so later pages of another size keep the first
            // page's size.
            presentation.getSlideSize().setSize(firstPage.getPageTypeNode().getWidth(), firstPage.getPageTypeNode().getHeight(), 0);
        }

        PageLayoutBuilder layoutFactory = new PageLayoutBuilder();

        for (int i = 0; i < pageCount; ++i) {
            PageLayout layout = layoutFactory.build(pages.getPageTree().getPages().get_Item(i));
            ISlide slide = addBlankSlide(presentation);
            int pItr = 0;
            int iItr = 0;

            // Images and paths are added interleaved in their original drawing order.
            for (int j = 0; j < layout.getPaths().size() + layout.getImages().size(); ++j) {
                // Each slot j takes the next image if its z-order equals j, otherwise the next
                // path if its offset equals j. For example, an image at 1 and paths at 0 and 2 are
                // added as path, image, path. A slot that matches neither adds nothing.
                if (iItr < layout.getImages().size() && layout.getImages().get_Item(iItr).getZOrder() == j) {
                    ShapeRenderer.addPicture(slide, layout.getImages().get_Item(iItr));
                    ++iItr;
                } else if (pItr < layout.getPaths().size() && layout.getPaths().get_Item(pItr).offset() == j) {
                    ShapeRenderer.addRasterizedShape(slide, layout.getPaths().get_Item(pItr));
                    ++pItr;
                }
            }

            // Texts are added only after all images and paths of the page.
            Iterator it = layout.getTexts().iterator();

            try {
                while (it.hasNext()) {
                    PageText text = (PageText) it.next();
                    ShapeRenderer.addTextBox(slide, text);
                }
            } finally {
                // The iterator is disposed even when adding a text box throws.
                if (ValueConverter.isDisposableIterator(it, IDisposable.class)) {
                    ((IDisposable) it).dispose();
                }

            }

            slides.addItem(slide);
        }

        return slides.toArray(new ISlide[0]);
    }

    private static ISlide addBlankSlide(IPresentation presentation) {
        // The layout is looked up again on every call, once per imported page.
        ILayoutSlide blankLayout = presentation.getLayoutSlides().getByType((byte) 11);
        return presentation.getSlides().addEmptySlide(blankLayout);
    }
}
