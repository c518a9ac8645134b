package com.aspose.slides;

import com.aspose.slides.Collections.Generic.List;
import com.aspose.slides.internal.codecs.ImageCodec;
import com.aspose.slides.internal.imaging.ImageFormat;
import com.aspose.slides.internal.imaging3.Bitmap;
import com.aspose.slides.internal.imaging3.IntSize;
import com.aspose.slides.internal.imaging3.ShapeContext;
import com.aspose.slides.internal.io.MemoryStream;
import com.aspose.slides.internal.io.SeekableStream;
import com.aspose.slides.internal.util.UnitConverter;
import com.aspose.slides.ms.convert.drawing.Dimension2;
import com.aspose.slides.ms.pbdb106a0.fileio.StreamWriter;

import java.nio.charset.StandardCharsets;

/**
 * Writes a whole presentation as one HTML page or as one multi-page TIFF image. Hidden slides are
 * left out. When the options lay out notes, the TIFF pages are the notes pages.
 */
final class HtmlExporter
{
    /**
     * Unit code index of the slide image size given to the HTML generator: points ("pt").
     */
    private static final int POINT_UNIT = 3;

    private HtmlExporter()
    {
    }

    /**
     * Writes the presentation as HTML: the formatter of the options writes the document and slide
     * frames, and each slide is drawn inside its frame as inline SVG, made with the SVG options of
     * the slide image format. Only the slides of the given 1-based numbers are written.
     */
    static void saveHtml(Presentation presentation, List<Integer> slideNumbers, SeekableStream stream, HtmlOptions options, InterruptionToken token)
    {
        HtmlFormatter formatter = options.resolveHtmlFormatter();
        SlideImageFormat imageFormat = options.getSlideImageFormat() instanceof SlideImageFormat
                ? (SlideImageFormat) options.getSlideImageFormat() : SlideImageFormat.svg(new SVGOptions());
        ShapeContext slideSize = ((SlideSize) presentation.getSlideSize()).getSizeF();
        StreamWriter writer = new StreamWriter(stream);
        HtmlGenerator generator = new HtmlGenerator(writer, new Dimension2(slideSize.getWidth(), slideSize.getHeight()), POINT_UNIT);

        List<Slide> slides = visibleSlides(presentation, slideNumbers);
        formatter.startDocument(generator, presentation);
        for (int i = 0; i < slides.size(); i++)
        {
            if (token != null)
            {
                token.throwIfInterruptionRequested();
            }

            Slide slide = slides.get_Item(i);
            generator.setSlideIndices(i > 0 ? slides.get_Item(i - 1).getSlideIndex() : -1, slide.getSlideIndex(),
                    i + 1 < slides.size() ? slides.get_Item(i + 1).getSlideIndex() : -1);
            formatter.startSlide(generator, slide);
            // The slide start goes out first: the shape writer flushes what the controller writes
            // around each shape in between the SVG drawn so far.
            generator.flush();
            generator.addHtml(slideSvg(slide, imageFormat.getSvgOptions(), generator, formatter.getController()));
            formatter.endSlide(generator, slide);
            generator.flush();
        }

        formatter.endDocument(generator, presentation);
        generator.flush();
    }

    /**
     * Writes the presentation as a multi-page TIFF image: one page per slide (or notes page when
     * notes are laid out), drawn at 96 DPI at the slide (or notes) size, for the slides of the
     * given 1-based numbers.
     */
    static void saveTiff(Presentation presentation, List<Integer> slideNumbers, SeekableStream stream, TiffOptions options, InterruptionToken token)
    {
        boolean notes = options.getNotesCommentsLayouting().getNotesPosition() != 0;
        ShapeContext pageSize = notes ? ((NotesSize) presentation.getNotesSize()).getSizeF() : ((SlideSize) presentation.getSlideSize()).getSizeF();
        IntSize pixels = new IntSize((int) Math.round(UnitConverter.pointsToInches(pageSize.getWidth()) * 96),
                (int) Math.round(UnitConverter.pointsToInches(pageSize.getHeight()) * 96));

        ImageCodec codec = ImageCodec.forFormat(ImageFormat.getTiff());
        if (codec == null)
        {
            throw new com.aspose.slides.exceptions.ArgumentNullException("ImageCodec was not found for format: " + ImageFormat.getTiff().toString());
        }

        try
        {
            codec.setOutputStream(stream);
            codec.startMultiFrame();
            for (Slide slide : visibleSlides(presentation, slideNumbers))
            {
                if (token != null)
                {
                    token.throwIfInterruptionRequested();
                }

                Bitmap page;
                if (notes)
                {
                    INotesSlide notesSlide = slide.getNotesSlideManager().getNotesSlide();
                    if (notesSlide == null)
                    {
                        notesSlide = slide.getNotesSlideManager().addNotesSlide();
                    }
                    page = ((NotesSlide) notesSlide).getRenderer().renderNotesBitmap(pixels);
                }
                else
                {
                    page = slide.getThumbnail(pixels);
                }

                try
                {
                    codec.writeFrame(page.getActiveFrame());
                }
                finally
                {
                    page.dispose();
                }
            }
        }
        finally
        {
            // Ends the page sequence and flushes the file to the stream.
            codec.dispose();
        }
    }

    private static List<Slide> visibleSlides(Presentation presentation, List<Integer> slideNumbers)
    {
        List<Slide> slides = new List<Slide>();
        for (ISlide item : presentation.getSlides())
        {
            Slide slide = (Slide) item;
            if (slide != null && !slide.getHidden() && slideNumbers.containsItem(slide.getSlideIndex() + 1))
            {
                slides.addItem(slide);
            }
        }
        return slides;
    }

    /**
     * The slide as SVG markup for embedding in HTML: the SVG document without its XML declaration.
     * Its shapes are drawn by the HTML shape writer, which lets the controller write markup
     * before and after each shape.
     */
    private static String slideSvg(final Slide slide, SVGOptions svgOptions, final HtmlGenerator generator,
            final IHtmlFormattingController controller)
    {
        final SVGOptions options = svgOptions != null ? svgOptions : new SVGOptions();
        MemoryStream buffer = new MemoryStream();
        try
        {
            slide.getRenderer().saveAsSvg(buffer, options, (images, settings) -> new SvgShapeWriter(slide, images, settings,
                    generator, controller, options.getShapeFormattingController()));
            String svg = new String(buffer.toArray(), StandardCharsets.UTF_8);
            if (svg.startsWith("\uFEFF"))
            {
                svg = svg.substring(1);
            }
            if (svg.startsWith("<?xml"))
            {
                int end = svg.indexOf("?>");
                svg = svg.substring(end + 2).trim();
            }
            return svg;
        }
        finally
        {
            buffer.dispose();
        }
    }
}
