/*
 * Renders laid-out pages as one HTML document plus a stylesheet, acting as a LayoutVisitor that is
 * driven by layout callbacks. The constructor wraps an EncodedHtmlWriter in an HtmlWriter; markup
 * goes to one in-memory stream and CSS rules go to another through a CssWriter. moveTo starts each
 * page and writes the prologue before the first one, beginLine and endLine wrap paragraphs, and
 * drawRun, drawSegment and drawText emit spans, anchors and image boxes, embedding each font in
 * the stylesheet on first use. flush, also reached through dispose, ends the markup and hands both
 * streams to the RenderCallback, document first.
 */
package com.aspose.p7cce53cf.p2cbca448.pf4dd765c.html;

import com.aspose.css.rendering.writer.DefaultRenderCallback;
import com.aspose.css.rendering.writer.DefaultWriterOptions;
import com.aspose.css.rendering.writer.RenderCallback;
import com.aspose.css.rendering.writer.StylePathResolver;
import com.aspose.html.markup.EncodedHtmlWriter;
import com.aspose.html.markup.HtmlBuilder;
import com.aspose.html.markup.HtmlHelper;
import com.aspose.html.markup.HtmlWriter;
import com.aspose.html.markup.ImageWriter2;
import com.aspose.p7cce53cf.p2cbca448.pf4dd765c.pa2137a2a.css.CssWriter;
import com.aspose.css.util.Preconditions;
import com.aspose.slides.drawing.fonts.FontFace;
import com.aspose.slides.layout.model.ImageElement;
import com.aspose.slides.layout.model.ProgressEvent;
import com.aspose.slides.layout.model.ProgressListener;
import com.aspose.slides.layout.style.RunStyle;
import com.aspose.slides.layout.text.FontNames;
import com.aspose.slides.ms.System.IDisposable;
import com.aspose.slides.ms.convert.ObjectRegistry;
import com.aspose.slides.ms.convert.StringHelper;
import com.aspose.slides.ms.pbdb106a0.fileio.ByteStream;
import com.aspose.slides.ms.pbdb106a0.fileio.FontSource;
import com.aspose.slides.ms.pbdb106a0.fileio.PathUtil;
import com.aspose.slides.ms.lang.TypeConverter;

/**
 * Contains a method for rendering an HTML document.
 */
public class HtmlRenderer implements com.aspose.apsrender.LayoutVisitor, IDisposable
{
    /**
     * These are public because XhtmlEntityResolver compares requested system ids against DTD_URL
     * to serve its embedded DTD, besides the prologue using them here.
     */
    public static final String DTD_URL = "http://www.w3.org/TR/xhtml1/DTD/xhtml1-transitional.dtd";
    public static final String PUBLIC_ID = "-//W3C//DTD XHTML 1.0 Transitional//EN";
    public static final String XHTML_NAMESPACE = "http://www.w3.org/1999/xhtml";

    /**
     * Counts the pages begun. moveTo increments it before reporting progress, so the first page
     * reports 1; the split-stylesheet writer also receives it.
     */
    private int pageNumber = 0;
    /**
     * closeDocument sets this to null once the markup has been handed to the callback, so any
     * later close does nothing.
     */
    private HtmlBuilder htmlDocument;
    private ImageWriter2 fontResolver;
    private HtmlWriter htmlWriter;
    private String baseUri;
    private RenderCallback callback;
    private String documentId;
    /**
     * Collects CSS rules and font faces into cssStream; writeStylesheet sets it to null after
     * writing, so the stylesheet is written at most once.
     */
    private CssWriter resourceStore;
    private ByteStream cssStream;
    private ByteStream htmlStream;
    private StylePathResolver stylePaths;
    private String cssHref;
    private ProgressListener progressListener;
    /**
     * Stays true until moveTo has written the prologue, which must appear exactly once, before the
     * first page's div.
     */
    private boolean firstPage;

    /**
     * Uses a DefaultRenderCallback built from the document path, default writer options and no
     * progress listener.
     */
    public HtmlRenderer(String documentPath, String baseUri)
    {
        this(documentPath, baseUri, new DefaultRenderCallback(documentPath), new DefaultWriterOptions(), null);
    }

    /**
     * Initializes a new instance of the <see cref="HtmlRenderer" /> class.
     *
     * @param documentPath The path to the document to be used to resolve
     *            document resource files.
     * @param baseUri the base URI.
     * @param options the writer options.
     */
    public HtmlRenderer(String documentPath, String baseUri, WriterOptions options)
    {
        this(documentPath, baseUri, new DefaultRenderCallback(documentPath), options, null);
    }

    /**
     * Initializes a new instance of the {@link HtmlRenderer} class.
     *
     * @param documentPath The path to the document to be used to resolve
     *            document resource files.
     * @param baseUri The base URI.
     * @param callback The callback used to create output HTML files
     * @param progressListener Progress.
     */
    public HtmlRenderer(String documentPath, String baseUri, RenderCallback callback, ProgressListener progressListener)
    {
        this(documentPath, baseUri, callback, new DefaultWriterOptions(), progressListener);
    }

    /**
     * Initializes a new instance of the {@link HtmlRenderer} class.
     *
     * @param documentPath The path to the document to be used to resolve
     *            document resource files.
     * @param baseUri The base URI.
     * @param callback The callback used to create output HTML files.
     * @param options the writer options.
     * @param progressListener Progress.
     */
    public HtmlRenderer(String documentPath, String baseUri, RenderCallback callback, WriterOptions options, ProgressListener progressListener)
    {

        // The callback is checked first because the constructor immediately asks it for style
        // paths and the stylesheet name.
        Preconditions.throwIfNull(callback, "callback");

        // This normalized path identifies the document when closeDocument passes the markup to
        // writeDocument.
        documentId = PathUtil.normalize(documentPath);
        this.baseUri = baseUri;
        fontResolver = new ImageWriter2(HtmlHelper.getResourceFolder(documentPath));
        this.callback = callback;
        this.progressListener = progressListener;
        stylePaths = this.callback.getStylePaths();
        cssHref = this.callback.getStyleSheetName();
        cssStream = new ByteStream();
        resourceStore = new CssWriter(cssStream, options.getCssOptions());
        htmlStream = new ByteStream();
        // With no stylesheet name from the callback, the markup links to style.css resolved
        // through the callback's style paths, and writeStylesheet writes under the plain name
        // style.css.
        htmlDocument = new EncodedHtmlWriter(htmlStream, resourceStore, stylePaths, cssHref == null ? stylePaths.resolve("style.css") : cssHref);
        htmlWriter = new HtmlWriter(htmlDocument);
        firstPage = true;
    }

    public HtmlRenderer(String documentPath)
    {
        this(documentPath, StringHelper.DEFAULT_BASE_URI);
    }

    @Override
    public void beginGroup()
    {
    }

    @Override
    public void endGroup(float opacity)
    {
    }

    /**
     * Begins a page: it reports 50 percent progress, writes the prologue only before the first
     * page, then opens a div styled with relative, the formatted width and 100%.
     */
    @Override
    public void moveTo(float width, float height)
    {
        ++pageNumber;

        reportProgress(pageNumber, 0);

        // Document prologue is written before the first page only
        if (firstPage)
        {
            // The prologue order is fixed: the html rule with public id and DTD, the root element
            // in the XHTML namespace, head, the content-type meta element, the title taken from
            // baseUri, then body; every page div follows it.
            htmlWriter.addStyleRule("html", PUBLIC_ID, DTD_URL, null);

            htmlWriter.writeHtml(XHTML_NAMESPACE, false).openHead();

            htmlWriter.startElement(24)
                .writeAttribute(39, "content-type")
                .writeAttribute(40, StringHelper.format("text/html;charset={0}", htmlWriter.createPlaceholder().getName()))
                .endTag();

            htmlWriter.writeTitle(baseUri).endTag().openBody();

            firstPage = false;
        }

        htmlWriter.openDiv().startHead()
            .writeValue(41, "relative")
            .writeValue(32, HtmlHelper.formatPoints(width))
            .writeValue(17, "100%").endElement();
    }

    @Override
    public void finish()
    {
        // Closes one open element and reports the last page number with state 1, which maps to 100
        // percent.
        htmlWriter.endTag();

        reportProgress(pageNumber, 1);
    }

    /**
     * Opens a paragraph for one line with its width, zero, justify and countStops formatted as
     * points.
     */
    @Override
    public void beginLine(float width, float countStops, float lineHeight)
    {
        htmlWriter.openParagraph().startHead()
            .writeValue(31, HtmlHelper.formatPoints(width))
            .writeValue(28, "0")
            .writeValue(42, "justify")
            .writeValue(32, HtmlHelper.formatPoints(countStops));

        // The line height is written only when it is positive; 0 or a negative value leaves it out
        // of the style.
        if (lineHeight > 0)
        {
            htmlWriter.writeValue(26, HtmlHelper.formatPoints(lineHeight));
        }

        htmlWriter.endElement();
    }

    @Override
    public void endLine()
    {
        htmlWriter.endTag();
    }

    /**
     * Registers a font face in the stylesheet once per family and normalized location, and skips
     * blank family names. The resource name is looked up by a key built from the source hash in
     * hex, the data length and the file name: a hash of 3f, a length of 120 and a file Arial.ttf
     * give the key 3f_120_Arial.ttf. A name already known under that key is reused; otherwise the
     * callback generates one from the font source and registers it under the same key.
     */
    private void embedFont(FontFace fontFace)
    {
        if (FontNames.isBlank(fontFace.getFamilyName()))
        {
            return;
        }

        String fontId = PathUtil.normalize(fontFace.getLocation());

        // Check whether the font resource is already registered
        if (!resourceStore.hasFontFace(fontFace.getFamilyName(), fontId))
        {
            FontSource source = fontFace.getFontData().getSource();
            String baseName = StringHelper.format("{0}_{1}", CssHtmlRenderer.hashToHex(source), TypeConverter.toText(source.getLength()));

            // Check whether the font name is already used in this document
            String[] name = new String[] { fontId };
            if (!callback.tryResolveName(StringHelper.format("{0}_{1}", baseName, PathUtil.getFileName(name[0])), name))
            {
                name[0] = callback.generateName(fontFace.getFontData().getSource(), name[0]);
                callback.registerName(StringHelper.format("{0}_{1}", baseName, PathUtil.getFileName(fontId)), name[0]);
            }

            resourceStore.addFontFace(fontFace.getFamilyName(), name[0]);
        }
    }

    /**
     * Embeds the font first so its face rule exists, then writes a span whose style holds
     * countStops in points, the quoted face family, the run style's font family and the line
     * height.
     */
    @Override
    public void drawRun(FontFace fontFace, String text, float countStops, int strength, RunStyle style, float lineHeight, String className)
    {
        embedFont(fontFace);

        htmlWriter.openSpan();

        htmlWriter.startHead()
            .writeValue(12, HtmlHelper.formatPoints(countStops))
            .writeValue(11, StringHelper.concat("\"", fontFace.getFamilyName(), "\""))
            .writeValue(10, HtmlHelper.formatFontFamily(style.getFont().getFontFamily()))
            .writeValue(29, HtmlHelper.formatPoints(lineHeight));

        // strength is a bit set: bit value 1 adds bold and 2 adds italic, so 3 writes both and 0
        // writes neither.
        if ((strength & 1) == 1)
        {
            htmlWriter.writeValue(14, "bold");
        }

        if ((strength & 2) == 2)
        {
            htmlWriter.writeValue(13, "italic");
        }

        htmlWriter
            .endElement()
            .writeText(className)
            .endTag();
    }

    /**
     * Wraps a single run in an anchor pointing to reference; the run is drawn with line height 0,
     * so no lineHeight-based value applies to it.
     */
    @Override
    public void drawSegment(FontFace fontFace, String text, float countStops, int strength, RunStyle style, String className, String reference)
    {
        htmlWriter.openAnchor(reference);
        drawRun(fontFace, text, countStops, strength, style, 0, className);
        htmlWriter.endTag();
    }

    /**
     * Gets an image file name and page index from fontResolver, lets the callback map them to the
     * final path, then writes a box sized from the image style's box and closes it.
     */
    @Override
    public void drawText(float countStops, float lineHeight, ImageElement image, String text)
    {
        // Setup reference to image.
        int[] pageIdx = new int[] { 0 };

        String filePath = fontResolver.resolveImageName(image.getData(), 0, pageIdx);
        int page = pageIdx[0];

        filePath = callback.resolveText(image.getData(), page, filePath);

        htmlWriter
            .writeRelativeBox(filePath, image.getStyle().getBox(), countStops, lineHeight)
            .endTag();
    }

    /**
     * Runs at most once because htmlDocument is set to null at the end. Two more elements are
     * closed before endDocument, and the stream is rewound to 0 so the callback receives the
     * markup from its start.
     */
    private void closeDocument()
    {
        if (htmlDocument != null)
        {
            htmlWriter.endTag().endTag();
            htmlDocument.endDocument();

            // Write HTML to underlying stream
            htmlStream.seek(0L, 0);

            callback.writeDocument(htmlStream, documentId);

            htmlDocument.close();
            htmlDocument.dispose();

            htmlDocument = null;
        }
    }

    /**
     * A single file is written when there are no block positions, or exactly one that starts at or
     * past the stream end. For example, positions [] or [500] with length 500 give one file.
     * Positions [0] with length 500, or any two positions, split the sheet across pages.
     */
    private void writeStylesheet()
    {
        if (resourceStore != null)
        {
            resourceStore.flushStream();

            cssStream.seek(0L, 0);

            if (resourceStore.getBlockPositions().size() <= 1
                && (resourceStore.getBlockPositions().size() != 1
                    || resourceStore.getBlockPositions().get_Item(0) >= cssStream.getLength()))
            {
                callback.writeStyleSheet(cssStream, cssHref == null ? "style.css" : cssHref);
            }
            else
            {
                CssHtmlRenderer.writeSplitStyleSheet(cssHref == null ? "style.css" : cssHref, pageNumber, resourceStore, cssStream, callback);
            }

            resourceStore.resetStream();
            resourceStore.dispose();
            resourceStore = null;
        }
    }

    /**
     * The document is written before the stylesheet. Each step checks its own field for null, so a
     * repeated flush writes nothing again.
     */
    public void flush()
    {
        closeDocument();
        writeStylesheet();
    }

    /**
     * Writes out the document and its stylesheet when <c>close</c> is <c>true</c>.
     * @param close <c>true</c> to write out the document and its stylesheet.
     */
    protected void closeIfRequested(boolean close)
    {
        if (close)
        {
            flush();
        }
    }

    /**
     * Flushes unconditionally, then removes this instance from ObjectRegistry.
     */
    @Override
    public void dispose()
    {
        closeIfRequested(true);

        ObjectRegistry.unregister(this);
    }

    /**
     * Does nothing without a listener. State 0 (page begun) maps to 50 percent, and any other
     * state maps to 100.
     */
    private void reportProgress(int pageNumber, int state)
    {
        if (progressListener == null)
        {
            return;
        }

        int percent = state == 0 ? 50 : 100;
        progressListener.onProgress(new ProgressEvent(pageNumber, percent, state));
    }
}
