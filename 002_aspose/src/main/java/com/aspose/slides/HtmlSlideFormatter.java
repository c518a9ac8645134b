/*
 * Writes a presentation as HTML through the IHtmlFormattingController callbacks by filling
 * caller-supplied format templates. writeDocumentStart emits the header with a style sheet link or
 * an inline style block, and each writeSlideStart emits one slide from the slide template.
 * writeSlideEnd appends a closing div, and writeDocumentEnd emits the footer. slideIfaceName is
 * shared across these calls: it is cleared at document start, set by the first slide written, and
 * passed to the footer, so the document start must come before the slides and the end after them.
 */
package com.aspose.slides;

import com.aspose.slides.gradientfill.RenderState;
import com.aspose.slides.internal.io.TextWriter;
import com.aspose.slides.ms.convert.fileio.StringWriter;

import java.net.URI;
import java.net.URISyntaxException;

class HtmlSlideFormatter implements IHtmlFormattingController
{
    /**
     * Set once by the constructor; at most one of inlineStyle and styleSheetUri ends up non-null.
     */
    private boolean withSlideText = false;
    private String inlineStyle = null;
    private com.aspose.slides.ms.System.Uri styleSheetUri = null;
    private String headerTemplate = null;
    private String footerTemplate = null;
    private String slideTemplate = null;
    private String textTemplate = null;

    HtmlSlideFormatter(final String inlineStyle, final boolean withSlideText, final String headerTemplate,
        final String footerTemplate, final String slideTemplate, final String textTemplate)
    {
        if (inlineStyle != null)
        {
            // A valid URI is linked as a style sheet; anything else is embedded as inline CSS.
            try
            {
                styleSheetUri = com.aspose.slides.ms.System.Uri.fromJavaUri(new URI(inlineStyle));
            }
            catch (RuntimeException runtimeException)
            {
                com.aspose.slides.gradientfill.Util.ignoreException(runtimeException);
                this.inlineStyle = inlineStyle;
            }
            catch (URISyntaxException uriSyntaxException)
            {
                com.aspose.slides.gradientfill.Util.ignoreException(uriSyntaxException);
                this.inlineStyle = inlineStyle;
            }
        }
        else
        {
            this.inlineStyle = null;
            styleSheetUri = null;
        }

        this.withSlideText = withSlideText;
        this.headerTemplate = headerTemplate;
        this.footerTemplate = footerTemplate;
        this.slideTemplate = slideTemplate;
        this.textTemplate = textTemplate;
    }

    /**
     * Escapes quote, ampersand, less-than and greater-than as named entities. Characters above
     * 0xA0 up to 0x100 become decimal references, so 'é' (0xE9) becomes "&#233;". Returns null for
     * null input.
     */
    private String escapeHtml(final String html)
    {
        if (null == html)
            return null;

        com.aspose.slides.ms.convert.text.StringBuilder htmessage = new com.aspose.slides.ms.convert.text.StringBuilder();
        StringWriter writer = new StringWriter(htmessage);

        final int sz = html.length();
        // Apostrophes, control characters and characters above 0x100 are copied unchanged; 0xA0
        // itself is also copied, since the lower test is strict.
        for (int i = 0; i < sz; ++i)
        {
            final char ch = html.charAt(i);
            if ('\"' == ch)
                writer.write("&quot;");
            else if ('&' == ch)
                writer.write("&amp;");
            else if ('<' == ch)
                writer.write("&lt;");
            else if ('>' == ch)
                writer.write("&gt;");
            else if (0xa0 < ch && 0x100 >= ch)
            {
                writer.write(com.aspose.slides.ms.System.Strings.concat("&#",
                    com.aspose.slides.ms.convert.Int32Converter.toString(com.aspose.slides.ms.lang.TypeConverter.castToInt32(ch, 4),
                    com.aspose.slides.ms.globalization.CultureInfo.getInvariantCulture()), ";"));
            }
            else
                writer.write(ch);
        }

        return htmessage.toString();
    }

    /**
     * Name of the first slide written in the current document: "slideIface" plus its one-based
     * index.
     */
    private String slideIfaceName;
    private static final String slideEndTag = "</div>";

    @Override
    public void writeDocumentStart(final IHtmlGenerator generator, final IPresentation presentation)
    {
        com.aspose.slides.ms.convert.text.StringBuilder html = new com.aspose.slides.ms.convert.text.StringBuilder();
        String style = "";
        // Inline style wins over the link. With neither set, style stays empty, so the header's
        // {0} becomes an empty string.
        if (inlineStyle != null)
            style = com.aspose.slides.ms.System.Strings.format("\n<style type=\"text/css\">\n{0}</style>", inlineStyle);
        else if (styleSheetUri != null)
            style = com.aspose.slides.ms.System.Strings.format("\n<link rel=StyleSheet href=\"{0}\" type=\"text/css\">", styleSheetUri);

        html.appendFormat(headerTemplate, style);
        generator.addHtml(html.toString());
        // Cleared here so the first writeSlideStart of this document sets it again.
        slideIfaceName = null;
    }

    @Override
    public void writeDocumentEnd(final IHtmlGenerator generator, final IPresentation presentation)
    {
        // The footer's {0} is the first slide's name, or null when no slide was written.
        generator.addHtml(com.aspose.slides.ms.System.Strings.format(footerTemplate, slideIfaceName));
    }

    @Override
    public void writeSlideStart(final IHtmlGenerator generator, final ISlide slide)
    {
        String slideText = null;

        // Set only for the first slide after writeDocumentStart; slide index 0 gives
        // "slideIface1".
        if (slideIfaceName == null)
            slideIfaceName = com.aspose.slides.ms.System.Strings.concat("slideIface", com.aspose.slides.ms.convert.Int32Converter.toString(generator.getSlideIndex() + 1));

        // Take the text of the first placeholder of type 0 or 2
        for (IShape shape : slide.getShapes())
        {
            if ((shape instanceof AutoShape) && (shape.getPlaceholder() != null) &&
                (((shape.getPlaceholder().getType() == 0) ||
                (shape.getPlaceholder().getType() == 2))))
            {
                slideText = ((AutoShape)shape).getTextFrameInternal().getText();
                break;
            }
        }

        slideText = wrapSlideText(slideText);

        String next;
        // A next index above 0 names that slide, for example 4 gives "slideIface5"; 0 or less
        // gives "slideEnd".
        if (generator.getNextSlideIndex() > 0)
            next = com.aspose.slides.ms.System.Strings.concat("slideIface", com.aspose.slides.ms.convert.Int32Converter.toString(generator.getNextSlideIndex() + 1));
        else
            next = "slideEnd";

        // Requires the concrete Slide type; other ISlide implementations fail the cast with
        // ClassCastException.
        String backgroundStyle = backgroundStyle(((Slide)slide));

        // Template arguments: {0} the wrapped text, {1} this slide's name, {2} the next slide's
        // name, {3} the background attribute.
        generator.addHtml(com.aspose.slides.ms.System.Strings.format(slideTemplate, slideText, com.aspose.slides.ms.System.Strings.concat("slideIface", com.aspose.slides.ms.convert.Int32Converter.toString(generator.getSlideIndex() + 1)), next, backgroundStyle));
    }

    private String wrapSlideText(String text)
    {
        String slideText = "";
        // Returns an empty string when no placeholder text was found or withSlideText is false;
        // otherwise the escaped text fills textTemplate's {0}.
        if (text != null && withSlideText)
            slideText = com.aspose.slides.ms.System.Strings.format(textTemplate, escapeHtml(text));
        return slideText;
    }

    private String backgroundStyle(Slide slide)
    {
        final Background background = (Background)slide.getBackground();
        final int fillType = background.getFillFormat().getFillType();

        // Only Pattern fills produce a style attribute; every other fill type returns an empty
        // string.
        switch (fillType)
        {
            case FillType.Pattern:
                StringWriter resout = new StringWriter();
                try
                {
                    renderBackgroundImage(resout, slide, background);
                    // resout now holds the base64 PNG, which is placed into a data URL.
                    return com.aspose.slides.ms.System.Strings.format("style=\"background-image:url(\'data:;base64,{0}\')\"", resout);
                }
                finally
                {
                    if (resout != null)
                        resout.dispose();
                }
        }

        return "";
    }

    private void renderBackgroundImage(final TextWriter resout, final Slide slide, final Background background)
    {
        // The bitmap takes the slide size converted to int in each dimension.
        final com.aspose.slides.ms.convert.drawing.Dimension2 size = ((SlideSize)slide.getPresentation().getSlideSize()).getDimension();
        final com.aspose.slides.internal.imaging3.Bitmap bitmap = new com.aspose.slides.internal.imaging3.Bitmap(
            com.aspose.slides.ms.lang.TypeConverter.castToInt32(Float.valueOf(size.getWidth()), 13),
            com.aspose.slides.ms.lang.TypeConverter.castToInt32(Float.valueOf(size.getHeight()), 13), 139273);
        try
        {
            final ShapeBitmapCanvas canvas = new ShapeBitmapCanvas(bitmap, size.getWidth(), size.getHeight());
            try
            {
                // The frame reaches one unit past each bitmap edge: it starts at (−1, −1) and adds
                // 2 to width and height.
                final ShapeFrame sf = new ShapeFrame(-1f, -1f, size.getWidth() + 2f, size.getHeight() + 2f, (byte)0, (byte)0, 0.0f);

                final RenderState renderState = slide.renderBackground(
                    background,
                    sf,
                    null,
                    new ShapeRenderContext(
                        slide,
                        new com.aspose.slides.gradientfill.RenderCache<>(),
                        new ShapeRenderState()));

                canvas.renderRect(sf.getRectangleF(), null, renderState);

                final com.aspose.slides.internal.codecs.ImageCodecInfo fi = findPngFormat();

                com.aspose.slides.ms.pbdb106a0.fileio.ByteStream bytestr = new com.aspose.slides.ms.pbdb106a0.fileio.ByteStream();
                try
                {
                    bitmap.save(bytestr, fi, null);

                    // Encodes exactly the bytes written to the stream, from offset 0 up to its
                    // length.
                    final String base64 = com.aspose.slides.ms.convert.ValueConverter.base64EncodeRange(bytestr.toByteArray(), 0,
                        com.aspose.slides.ms.lang.TypeConverter.castToInt32(bytestr.getLength(), 11));
                    resout.write(base64);
                }
                finally
                {
                    // The nested finally blocks dispose the stream, canvas and bitmap in reverse
                    // order of creation, whether or not rendering throws.
                    if (bytestr != null)
                        bytestr.dispose();
                }
            }
            finally
            {
                if (canvas != null)
                    canvas.dispose();
            }
        }
        finally
        {
            if (bitmap != null)
                bitmap.dispose();
        }

    }
    private static final String pngMimeType = "image/png";

    /**
     * Returns the first image encoder whose MIME type is pngMimeType, or null when none is.
     */
    private com.aspose.slides.internal.codecs.ImageCodecInfo findPngFormat()
    {
        for (final com.aspose.slides.internal.codecs.ImageCodecInfo imageFormatInfo : com.aspose.slides.internal.codecs.ImageCodecInfo.getImageEncoders())
        {
            if (pngMimeType.equals(imageFormatInfo.getMimeType()))
                return imageFormatInfo;
        }

        return null;
    }

    @Override
    public void writeSlideEnd(final IHtmlGenerator generator, final ISlide slide)
    {
        // Appends the fixed closing tag after every slide, whatever the slide template produced.
        generator.addHtml(slideEndTag);
    }

    @Override
    public void writeShapeStart(final IHtmlGenerator generator, final IShape shape)
    {

    }

    @Override
    public void writeShapeEnd(final IHtmlGenerator generator, final IShape shape)
    {

    }
}
