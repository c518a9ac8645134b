/*
 * Imports slides into a presentation from markup text. When the text contains complete svg
 * elements, each becomes its own appended slide and the layout path is skipped. Otherwise the text
 * is laid out as pages the size of a slide, with 12-unit margins and the given default font. Each
 * page is then inserted as a new slide from startSlideIndex onward, and its shapes are built line
 * by line. Both paths return only the slides they created.
 */
package com.aspose.slides;

import com.aspose.slides.Collections.Generic.List;
import com.aspose.slides.internal.htmlconversion.FontEmbedder;
import com.aspose.slides.internal.layout.LayoutDocument;
import com.aspose.slides.internal.htmlconversion.PageSettings;
import com.aspose.slides.internal.layout.PageSize;
import com.aspose.slides.internal.layout.Length;
import com.aspose.slides.internal.conversion.ValueConverter;
import com.aspose.slides.internal.fontstate.DefaultFontState;
import com.aspose.slides.internal.imaging3.PointF;
import com.aspose.slides.internal.imaging3.Rectangle2;
import com.aspose.slides.internal.imaging3.RectangleF;
import com.aspose.slides.internal.pages.LayoutPage;
import com.aspose.slides.ms.System.StringExtensions;

class SvgSlideImporter {
    public static ISlide[] importSlides(Presentation presentation, int startSlideIndex, ResourceUriResolver resourceResolver, String code, String defaultFontFamily) {
        //extract slides from svg code
        List<ISlide> baseSlides = extractSvgSlides(presentation, code);
        // When svg blocks were found, startSlideIndex and defaultFontFamily are not used.
        if (baseSlides.size() > 0)
            return baseSlides.toArray(new ISlide[0]);

        PageSettings pageSettings = new PageSettings();
        float slideWidth = ((SlideSize) presentation.getSlideSize()).getSizeF().getWidth();
        float slideHeight = ((SlideSize) presentation.getSlideSize()).getSizeF().getHeight();
        pageSettings.getPageSetup().getPageFormat().setSize(new PageSize(new Length(slideWidth, 4), new Length(slideHeight, 4)));
        
        // The same 12-unit margin is used on all four sides and matches the 12.0F start offsets
        // used for shapes below.
        Length margin = new Length(12.0F, 4);
        pageSettings.getPageSetup().getPageFormat().getMargins().setLeft(margin);
        pageSettings.getPageSetup().getPageFormat().getMargins().setTop(margin);
        pageSettings.getPageSetup().getPageFormat().getMargins().setRight(margin);
        pageSettings.getPageSetup().getPageFormat().getMargins().setBottom(margin);

        DefaultFontState fontState = new DefaultFontState();
        fontState.setFamily(defaultFontFamily);
        
        LayoutDocument format = new FontEmbedder(fontState, new ResourceLoader(resourceResolver)).embed(code, pageSettings);

        ShapeLayoutBuilder slideBuilder = new ShapeLayoutBuilder(presentation, null, null, format.getContext());
        for (int i = 0; i < format.getPages().length; i++) {
            LayoutPage page = format.getPages()[i];

            // startSlideIndex advances after each insert, so pages keep their order: with a start
            // of 2, page 0 lands at index 2 and page 1 at index 3.
            presentation.getSlides().insertEmptySlide(startSlideIndex, slideBuilder.getLayoutSlide());
            slideBuilder.setSlide((Slide) presentation.getSlides().get_Item(startSlideIndex++));

            slideBuilder.setLevel(i);
            slideBuilder.setVisitor(page);
            slideBuilder.buildPage(page);
            slideBuilder.getSlides().addItem(slideBuilder.getSlide());

            if (slideBuilder.hasPendingBreaks())
                slideBuilder.flushBreaks(BreakCollector.collect(slideBuilder));

            PointF offset = PointF.EMPTY.copy();
            for (int shapeIndex = 0; shapeIndex < slideBuilder.getItems().size(); shapeIndex++){
                LayoutItem builder = (LayoutItem) slideBuilder.getItems().get_Item(shapeIndex);
                if (shapeIndex != 0) {
                    LayoutItem prevBuilder = (LayoutItem) slideBuilder.getItems().get_Item(shapeIndex - 1);
                    if (prevBuilder.getLineIndex() != builder.getLineIndex())
                        offset = new PointF(12.0F, offset.getY() + prevBuilder.getHeight());
                } else
                    offset = new PointF(12.0F, 12.0F);

                // Only AutoShapeLayout items receive the offset; other items are built with
                // whatever position they already have.
                if (ValueConverter.isInstanceOf(builder, AutoShapeLayout.class))
                    builder.setOffset(offset.copy());
                    
                builder.build();
            }
            
            // These collections are cleared so the next page starts with no items or builders left
            // over from this one.
            slideBuilder.getItems().clear();
            slideBuilder.getShapeBuilders().clear();
            slideBuilder.getLineBuilders().clear();
        }
        
        Slide[] result = new Slide[slideBuilder.getSlides().size()];
        slideBuilder.getSlides().copyTo(result);
        
        return result;
    }

    private static List<ISlide> extractSvgSlides(Presentation presentation, String code) {
        List<ISlide> baseSlides = new List<>();
        String ssvgTag = "<svg";
        String esvgTag = "/svg>";
        // The closing tag is searched from index + 4, past the opening "<svg", so an opening tag
        // cannot match as its own end.
        int index = StringExtensions.indexOf(code, ssvgTag);

        if (index > -1) {
            int e_idx = StringExtensions.indexOfFrom(code, esvgTag, index + 4);
            if (e_idx > -1) {
                // One converter in definitions mode is reused for every svg block in the text.
                SvgConverter svgConverter = new SvgConverter();
                svgConverter.setInDefinitions(true);

                do {
                    // The length e_idx - index + 5 includes the five characters of "/svg>". For
                    // "<svg></svg>" that is 6 - 0 + 5 = 11, the whole string.
                    String svgCode = StringExtensions.substring(code, index, e_idx - index + 5);
                    // Each block is appended as a new slide based on the first layout slide, not
                    // inserted at a chosen index.
                    ISlide slide = presentation.getSlides().addEmptySlide(presentation.getLayoutSlides().get_Item(0));
                    svgConverter.convert(slide.getShapes().getParentGroup(), svgCode, RectangleF.fromRectangle(Rectangle2.EMPTY).copy());
                    baseSlides.addItem(slide);

                    index = StringExtensions.indexOfFrom(code, ssvgTag, e_idx);
                    e_idx = StringExtensions.indexOfFrom(code, esvgTag, index + 4);
                }
                while (index > -1 && e_idx > index);
                
                return baseSlides;
            }
        }

        return baseSlides;
    }
}
