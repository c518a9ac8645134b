/*
 * Produces the HTML fragments of a presentation export by filling caller-supplied format templates
 * as an IHtmlGenerator reports document, slide and shape boundaries. The constructor decides
 * whether the stylesheet string is a URI, which becomes a link element, or inline CSS, which
 * becomes a style block; writeDocumentStart puts that markup into the title template.
 * writeSlideStart fills the slide template with a placeholder's escaped text, the current and next
 * slide anchors, and a background style attribute. The first slide written stores its anchor in
 * slideIdentifier, which writeDocumentEnd passes to the end template. Calls therefore need the
 * order document start, slides, document end. Backgrounds whose effective fill type is 3 are
 * rendered to a PNG bitmap and embedded as a base64 data URI.
 */
package com.aspose.slides;

import com.aspose.slides.internal.codecs.ImageCodecInfo;
import com.aspose.slides.internal.collections.TypedDictionary;
import com.aspose.slides.internal.openxml.ValueHelper;
import com.aspose.slides.internal.imaging3.Bitmap;
import com.aspose.slides.internal.imaging3.ShapeContext;
import com.aspose.slides.ms.globalization.CultureInfo;
import com.aspose.slides.internal.io.MemoryStream;
import com.aspose.slides.ms.convert.fileio.StringWriter;
import com.aspose.slides.internal.io.TextWriter;
import com.aspose.slides.internal.imagecache.ImageSource;
import com.aspose.slides.internal.imagecache.CacheKeyBuilder;
import com.aspose.slides.internal.text.StringAccumulator;
import com.aspose.slides.internal.conversion.ValueConverter;
import com.aspose.slides.ms.System.ConvertHelper;
import com.aspose.slides.ms.System.IDisposable;
import com.aspose.slides.ms.System.IntegerParser;
import com.aspose.slides.ms.System.StringExtensions;
import com.aspose.slides.ms.System.UriAdapter;

import java.net.URI;
import java.net.URISyntaxException;
import java.util.Iterator;

class HtmlFormattingController implements IHtmlFormattingController
{
    /**
     * When false, formatShapeText returns an empty string, so no slide text appears at all. It
     * does not emit the raw text instead.
     */
    private boolean encodeText;

    /**
     * Set only when the stylesheet string fails to parse as a URI. At most one of this field and
     * stylesheetUri is non-null, and both are null when no stylesheet was given.
     */
    private String inlineCss;
    private UriAdapter stylesheetUri;
    private String title;
    private String endTemplate;
    private String slideTemplate;
    private String textTemplate;
    /**
     * Anchor name of the first slide started since writeDocumentStart, e.g. "slideIface1". It
     * stays null if no slide was written.
     */
    private String slideIdentifier;

    /**
     * The four templates are format strings filled positionally. Title uses {0} for the stylesheet
     * markup, end uses {0} for the first slide anchor, and text uses {0} for the escaped text.
     * Slide uses {0} text, {1} slide anchor, {2} next anchor and {3} background attribute.
     */
    HtmlFormattingController(String stylesheet, boolean encode, String titleTemplate,
            String endTemplate, String slideTemplate, String textTemplate)
    {
        if (stylesheet == null)
        {
            stylesheetUri = null;
            inlineCss = null;
        }
        else
        {
            try
            {
                // java.net.URI accepts relative references, so a value like "styles.css" becomes a
                // link. CSS text such as "p { color: red; }" contains spaces and braces, so it
                // fails to parse and lands in inlineCss.
                stylesheetUri = UriAdapter.fromUri(new URI(stylesheet));
            }
            catch(RuntimeException exception)
            {
                ValueHelper.swallow(exception);
                // Not an URI: treat the value as inline CSS
                inlineCss = stylesheet;
            }
            catch(URISyntaxException e)
            {
                ValueHelper.swallow(e);
                inlineCss = stylesheet;
            }
        }

        encodeText = encode;
        title = titleTemplate;
        this.endTemplate = endTemplate;
        this.slideTemplate = slideTemplate;
        this.textTemplate = textTemplate;
    }

    /**
     * Escapes text for HTML. Quote, ampersand, less-than and greater-than become named entities.
     * Characters above U+00A0 up to and including U+0100 become numeric references formatted with
     * the invariant culture. U+00A0 itself and everything above U+0100 pass through unchanged.
     * Null returns null and an empty string returns an empty string.
     */
    private String escapeHtml(String text)
    {
        if (null == text)
        {
            return null;
        }

        char replaced;
        StringAccumulator sb = new StringAccumulator();
        StringWriter writer = new StringWriter(sb);
        int length = text.length();

        for (int i = 0; i < length; i++)
        {
            replaced = text.charAt(i);
            if ('"' == replaced)
            {
                writer.write("&quot;");
            }
            else if ('&' == replaced)
            {
                writer.write("&amp;");
            }
            else if ('<' == replaced)
            {
                writer.write("&lt;");
            }
            else if ('>' == replaced)
            {
                writer.write("&gt;");
            }
            else if ('\u00A0' < replaced && '\u0100' >= replaced)
            {
                writer.write(StringExtensions.concat("&#", IntegerParser.format(replaced, CultureInfo.getInvariantCulture()), ";"));
            }
            else
            {
                writer.write(replaced);
            }
        }

        return sb.toString();
    }

    /**
     * Formats document start.
     * @param generator HTML generator.
     * @param presentation The presentation object.
     */
    @Override
    public final void writeDocumentStart(IHtmlGenerator generator, IPresentation presentation)
    {
        StringAccumulator sb = new StringAccumulator();
        // The title template receives the stylesheet markup as {0}. An empty string is passed when
        // no stylesheet was configured.
        sb.appendFormat(title, buildStylesheetLink());
        generator.addHtml(sb.toString());

        // Clearing the anchor lets the first writeSlideStart of this document record its own
        // slide. Without it, a second export through the same controller would keep the previous
        // document's first slide.
        slideIdentifier = null;
    }


    /**
     * Formats document end.
     * @param generator HTML generator.
     * @param presentation The presentation object.
     */
    @Override
    public final void writeDocumentEnd(IHtmlGenerator generator, IPresentation presentation)
    {
        // If no slide was started, slideIdentifier is still null when the end template is filled.
        generator.addHtml(StringExtensions.format(endTemplate, slideIdentifier));
    }

    /**
     * Formats slide start.
     * @param generator HTML generator.
     * @param slide The slide object.
     */
    @Override
    public final void writeSlideStart(IHtmlGenerator generator, ISlide slide)
    {
        String text = null;
        // Only the first slide sets this. For example, a generator at slide index 0 stores
        // "slideIface1" (index plus one), and later slides leave it unchanged.
        if (slideIdentifier == null)
        {
            slideIdentifier = StringExtensions.concat("slideIface", IntegerParser.toInvariantString(generator.getSlideIndex()
                    + 1));
        }

        // The text of the first auto shape whose placeholder type is 0 or 2 is used
        Iterator iterator = slide.getShapes().iterator();

        try
        {
            while (iterator.hasNext())
            {
                Shape shape = (Shape) iterator.next();
                // The first AutoShape whose placeholder type is 0 or 2 wins and the loop stops.
                // Shapes without a placeholder are skipped. If nothing matches, text stays null
                // and formatShapeText later returns an empty string. Every element is cast to
                // Shape, so the collection must hold Shape instances.
                if (ValueConverter.isInstanceOf(shape, AutoShape.class) &&
                        shape.getPlaceholder() != null &&
                        (shape.getPlaceholder().getType() == 0 ||
                                shape.getPlaceholder().getType() == 2))
                {
                    text = ((AutoShape) shape).getTextSource().getText();
                    break;
                }
            }
        }
        finally
        {
            // The iterator is disposed in finally so the release also happens when a cast or
            // getText throws mid-loop.
            if (ValueConverter.isDisposableIterator(iterator, IDisposable.class))
            {
                ((IDisposable) iterator).dispose();
            }
        }

        text = formatShapeText(text);
        // One-based anchor of the current slide, e.g. index 2 gives "slideIface3".
        String emptyString = StringExtensions.concat("slideIface",
                IntegerParser.toInvariantString(generator.getSlideIndex() + 1));
        // A next index of 0 or below yields "slideEnd". For example, with next index 3 this
        // becomes "slideIface4".
        String nextSlide2 = (generator.getNextSlideIndex() > 0)
                ? StringExtensions.concat("slideIface",
                IntegerParser.toInvariantString(generator.getNextSlideIndex() + 1)) : "slideEnd";
                // The cast requires the concrete Slide class. Any other ISlide implementation
                // throws ClassCastException here.
                String slideBgAttribute = buildBackgroundStyle((Slide) slide);
                generator.addHtml(StringExtensions.format(slideTemplate, text, emptyString,
                        nextSlide2, slideBgAttribute));
    }

    /**
     * Formats text frame.
     * @param text The text frame text.
     * @return The formatted text.
     */
    private String formatShapeText(String text)
    {
        // Returns an empty string, never null, so the slide template's {0} is always filled. Text
        // is escaped and wrapped in the text template only when it exists and encodeText is on.
        String returnValue = "";
        if (text != null && encodeText)
        {
            returnValue = StringExtensions.format(textTemplate, escapeHtml(text));
        }

        return returnValue;
    }


    /**
     * Formats slide end.
     * @param generator HTML generator.
     * @param slide The slide object.
     */
    @Override
    public final void writeSlideEnd(IHtmlGenerator generator, ISlide slide)
    {
        // Emits a fixed closing div whatever the templates are. For well-formed output, the slide
        // template must open the matching element.
        generator.addHtml("</div>");
    }


    /**
     * Formats shape start.
     * @param generator HTML generator.
     * @param shape The shape object.
     */
    @Override
    public final void writeShapeStart(IHtmlGenerator generator, IShape shape)
    {
        // no custom formatting is required
    }


    /**
     * Formats shape end.
     * @param generator HTML generator.
     * @param shape The shape object.
     */
    @Override
    public final void writeShapeEnd(IHtmlGenerator generator, IShape shape)
    {
        // no custom formatting is required
    }

    /**
     * Returns slide background style attribute.
     * @param slide The content the background is searched for.
     * @return String Slide background style string.
     */
    private String buildBackgroundStyle(Slide slide)
    {
        // Only effective fill type 3 produces a style attribute. Every other type returns an empty
        // string, leaving {3} of the slide template blank.
        switch (slide.getBackground().getEffective().getFillFormat().getFillType())
        {
            case 3:
                StringWriter sb = new StringWriter();
                try
                {
                    renderBackgroundImage(sb, slide);
                    // The data URI carries no MIME type before ";base64". The payload is the PNG
                    // text written into the writer by renderBackgroundImage.
                    return StringExtensions.format("style=\"background-image:url('data:;base64,{0}')\"", sb);
                }
                finally
                {
                    // The writer is disposed after the format call has already copied its contents
                    // into the returned string.
                    if (sb != null)
                    {
                        sb.dispose();
                    }
                }

            default:
                return "";
        }
    }

    /**
     * Returns the link to the stylesheet.
     * @return String Link to the stylesheet.
     */
    private String buildStylesheetLink()
    {
        // Inline CSS is checked first. Since the constructor sets at most one of the two fields,
        // the order only decides which branch is reached.
        if (inlineCss != null)
        {
            return StringExtensions.format("\n<style type=\"text/css\">\n{0}</style>", inlineCss);
        }

        if (stylesheetUri != null)
        {
            return StringExtensions.format("\n<link rel=StyleSheet href=\"{0}\" type=\"text/css\">",
                    stylesheetUri);
        }

        return "";
    }

    /**
     * Renders slide background image.
     * @param stream Writer the base64 encoded image is written to.
     * @param slide The content the background is rendered for.
     */
    private void renderBackgroundImage(TextWriter stream, Slide slide)
    {
        ShapeContext standardSize = ((SlideSize) slide.getPresentation().getSlideSize()).getSizeF();
        // The bitmap takes the slide size converted to whole units. For example, a 960 by 540
        // slide gives a 960 by 540 bitmap.
        Bitmap backgroundImage = new Bitmap(ValueConverter.convertToInt(standardSize.getWidth(), 13), ValueConverter.convertToInt(standardSize.getHeight(), 13), 139273);

        try
        {
            GraphicsRenderer2 g = new GraphicsRenderer2(backgroundImage, standardSize.getWidth(), standardSize.getHeight());
            try
            {
                // The frame starts at -1,-1 and is two units wider and taller than the slide, e.g.
                // 962 by 542 for the slide above. The filled path therefore overlaps every edge of
                // the bitmap by one unit.
                ShapeFrame frame = new ShapeFrame(-1.0f, -1.0f, standardSize.getWidth() + 2.0f,
                        standardSize.getHeight() + 2.0f, (byte) 0, (byte) 0, 0.0f);
                // A fresh render context with an empty image cache is built for each background.
                // No cached images are shared between slides.
                SlideRenderContext context = new SlideRenderContext(slide, new TypedDictionary<>(CacheKeyBuilder.class, ImageSource.class), new ChartSettings());
                FillFormatCore fill = slide.getSlideRenderer().createBackgroundFill((Background) slide.getBackground(), frame, null, context);
                g.drawPath(frame.getBounds().toPath(), null, fill);
                ImageCodecInfo imageCodec = findPngFormat();
                MemoryStream stream1 = new MemoryStream();
                try
                {
                    backgroundImage.save(stream1, imageCodec, null);
                    // Only the first getLength bytes are encoded, because the stream's backing
                    // buffer can be larger than the data written.
                    stream.write(ConvertHelper.toBase64String(stream1.getBuffer(), 0, (int) stream1.getLength()));
                }
                finally
                {
                    if (stream1 != null)
                    {
                        stream1.dispose();
                    }
                }
            }
            finally
            {
                // The nested finally blocks dispose the stream, the renderer and then the bitmap,
                // the reverse of their creation order. Each is released even if drawing or saving
                // throws.
                if (g != null)
                {
                    g.dispose();
                }
            }
        }
        finally
        {
            if (backgroundImage != null)
            {
                backgroundImage.dispose();
            }
        }
    }

    /**
     * Returns PNG image codec instance.
     */
    private ImageCodecInfo findPngFormat()
    {
        // Returns the first installed encoder whose MIME type is exactly "image/png". It returns
        // null when none exists, and that null is handed straight to Bitmap.save.
        for (ImageCodecInfo ic : ImageCodecInfo.getImageEncoders())
        {
            if ("image/png".equals(ic.getMimeType()))
            {
                return ic;
            }
        }

        return null;
    }
}
