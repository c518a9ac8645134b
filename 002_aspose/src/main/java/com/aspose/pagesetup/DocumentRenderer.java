/*
 * Turns an HTML document into page frames. The document is loaded from a stream or a string, or
 * taken as given. Its @font-face fonts are put into the shared FontCache, and block elements under
 * statically positioned parents are moved into the body's first-child slot. Borders are merged and
 * HtmlRenderer writes the content as XML into a memory stream, which FontLoader reads back into
 * pages that become the roots of a NodeIndex wrapped in a RenderResult. FontCache and the
 * NodeCursor counter are process-wide state filled during a render and reset in a finally block,
 * so renders that overlap share and clear that state.
 */
package com.aspose.pagesetup;

import com.aspose.p6a2feef8.FontCache;
import com.aspose.p6a2feef8.FontLoader;
import com.aspose.p6a2feef8.RenderOptions;
import com.aspose.xml.DocumentLoader;
import com.aspose.xml.NamedResource;
import com.aspose.xml.ResourceData;
import com.aspose.xml.Settings;
import com.aspose.p7cce53cf.dom.HtmlDocumentLoader;
import com.aspose.html.dom.nodes.Document;
import com.aspose.html.dom.nodes.Node;
import com.aspose.p7cce53cf.dom2.NodeCollection;
import com.aspose.p7cce53cf.html.BorderMerger;
import com.aspose.p7cce53cf.html.HtmlElement;
import com.aspose.html.elements.HtmlDocument;
import com.aspose.fo.style.HtmlRenderer;
import com.aspose.fo.style.SafeXmlWriter;
import com.aspose.p7cce53cf.p2cbca448.pa2137a2a.nodes.NodeIndex;
import com.aspose.p7cce53cf.p2cbca448.pa2137a2a.nodes.keys.CounterKeyExtractor;
import com.aspose.svg.model.adapters.ProxyHandler;
import com.aspose.css.CssDeclaration;
import com.aspose.css.CssRule;
import com.aspose.css.CssScope;
import com.aspose.css.converters.HandlerRegistry;
import com.aspose.css.model.CssNode;
import com.aspose.css.properties.DisplayValues;
import com.aspose.css.properties.FontFaceRule;
import com.aspose.css.properties.FontSourceEntry;
import com.aspose.css.prefix.FontStyle;
import com.aspose.css.prefix.NodeCursor;
import com.aspose.css.properties.PositionValues;
import com.aspose.css.properties.drawing.model.FontWeight;
import com.aspose.slides.Collections.Generic.Dictionary;
import com.aspose.slides.Collections.Generic.List;
import com.aspose.slides.ms.convert.StringHelper;
import com.aspose.slides.ms.System.Uri;
import com.aspose.slides.ms.pbdb106a0.fileio.ByteStream;
import com.aspose.slides.ms.pbdb106a0.fileio.PathUtil;
import com.aspose.slides.ms.pbdb106a0.fileio.FontSource;
import com.aspose.slides.ms.lang.TypeConverter;
import com.aspose.slides.drawing.fonts.WoffConverter;
import com.aspose.slides.drawing.elements.Frame;

import java.util.Iterator;

public class DocumentRenderer {
    /**
     * Receives the output file name and device settings at the start of each render, and supplies
     * the getLanguage prefix used when a relative font load is retried.
     */
    private Settings context;
    /**
     * Loads the HTML document and font files; it is also handed to HtmlRenderer and, through a
     * ProxyHandler, to FontLoader.
     */
    private DocumentLoader fontSource;
    /**
     * Public copy of the rendered XML content; each renderDocument replaces it with a new stream,
     * and it stays readable after the working stream is disposed.
     */
    public ByteStream output;

    private static final String defaultFontName = "Times New Roman";

    public DocumentRenderer(Settings context, DocumentLoader fontSource) {
        this.context = context;
        this.fontSource = fontSource;
    }

    public RenderResult render(FontSource source, PageSettings settings) {
        // Both values are written onto the shared Settings before the loader is built, and they
        // stay set until the next render overwrites them.
        this.context.setOutputFile(settings.getLayoutName());
        this.context.setDeviceSettings(settings.getDefaultSettings());

        Document document = new HtmlDocumentLoader(this.fontSource, this.context, settings).loadFromStream(source);
        return renderDocument(document, settings);
    }

    @Deprecated
    public RenderResult renderFromString(String source, PageSettings settings) {
        this.context.setOutputFile(settings.getLayoutName());
        this.context.setDeviceSettings(settings.getDefaultSettings());

        // Same steps as render, reading the markup from a string instead of a FontSource.
        Document document = new HtmlDocumentLoader(this.fontSource, this.context, settings).loadFromString(source);
        return renderDocument(document, settings);
    }

    public RenderResult renderDocument(Document source, PageSettings settings) {
        // The font cache is filled and the body rearranged before the NodeIndex and renderer are
        // built over the document; the cache is cleared again in the outer finally.
        CssScope scope = TypeConverter.<CssScope>asType(source, CssScope.class);
        embedFonts(scope);

        processBodyNodes(source);

        try {
            ByteStream contentStream = new ByteStream();
            try {
                SafeXmlWriter contentWriter = new SafeXmlWriter(contentStream);
                try {
                    NodeIndex index = new NodeIndex(source, new CounterKeyExtractor());

                    BorderMerger.mergeBorders((HtmlDocument) source, settings);

                    HtmlRenderer renderer = new HtmlRenderer(this.context, contentWriter, settings, this.fontSource, index);
                    renderer.render(TypeConverter.<HtmlDocument>asType(source, HtmlDocument.class));
                    contentWriter.flush();

                    // Rewind before copying so output gets the whole content, then rewind again
                    // because FontLoader reads the same stream from its start.
                    contentStream.seek(0, 0);
                    output = new ByteStream();
                    contentStream.copyTo(output);
                    contentStream.seek(0, 0);

                    RenderOptions options = new RenderOptions();
                    options.setOutputPath(defaultFontName);

                    // The same map object is later given to index.setSymbols, so anything added to
                    // it while fonts load ends up in the result.
                    Dictionary fontMap = new Dictionary<>();
                    options.setFontMap(fontMap);
                    options.setConfig(new ProxyHandler(this.fontSource));
                    // isUseDefault, true unless changed, decides whether fonts are embedded.
                    options.setEmbedFonts(settings.isUseDefault());
                    options.setHinting(true);

                    List pages = FontLoader.loadFonts(contentStream, options);

                    // Each list item is cast to Frame, so an item of another type throws
                    // ClassCastException here.
                    Frame[] frames = new Frame[pages.size()];
                    for (int i = 0; i < pages.size(); i++) {
                        frames[i] = (Frame) pages.get_Item(i);
                    }

                    // In single-page mode each frame is wrapped and clipped to the horizontal
                    // content area; building the UnitConverter throws ImageOutputException when
                    // the settings have no AnyPage layout.
                    if (settings.isSinglePage()) {
                        frames = new UnitConverter(settings).adjustPages(frames);
                    }

                    index.setRoots(frames);
                    index.setSymbols(fontMap);
                    return new RenderResult(index);
                } finally {
                    // Cleanup runs innermost first, writer, then stream, then the global resets,
                    // whether rendering returned or threw.
                    contentWriter.dispose();
                }
            } finally {
                contentStream.dispose();
            }
        }
        finally {
            // Drops the fonts put there by embedFonts and restarts the NodeCursor counter at 0 so
            // the next render begins from the same state.
            FontCache.getInstance().reset();
            NodeCursor.setCounter(0);
        }
    }

    /**
     * Walks every rule of every declaration in the scope. For each font-face rule with a .ttf or
     * .woff source, it loads the file, runs WOFF data through WoffConverter, and stores the bytes
     * in FontCache under family, formatted style and numeric weight.
     */
    private void embedFonts(CssScope scope) {
        Iterator iterator = scope.getValues().iterator();
        while (iterator.hasNext()) {
            CssDeclaration declaration = (CssDeclaration) iterator.next();
            for (CssRule node : declaration.getRules()) {
                // only rules of kind 5 are read as font-face rules
                if (node.getKind() != 5)
                    continue;

                FontFaceRule rule = FontFaceRule.create((CssNode) node);
                String value = null;
                // The first source whose local name or URL ends in .ttf or .woff is chosen, but
                // value always takes that source's URL, so a match found only through the local
                // name with a null URL leaves value null and the rule is skipped.
                for (FontSourceEntry source : rule.getSources()) {
                    if ((source.getLocal() != null && (StringHelper.endsWith(source.getLocal(), ".ttf", (short) 5) || StringHelper.endsWith(source.getLocal(), ".woff", (short) 5))) ||
                        (source.getUrl() != null && (StringHelper.endsWith(source.getUrl(), ".ttf", (short) 5) || StringHelper.endsWith(source.getUrl(), ".woff", (short) 5)))) {
                        value = source.getUrl();
                        break;
                    }
                }

                if (value == null)
                    continue;

                ResourceData res = resolveFontFile(value, node);
                // A non-null encoding or null data skips the rule, and nothing is cached for it.
                if (res.getEncoding() != null || res.getData() == null)
                    continue;

                byte[] data = res.getData();
                // Conversion is chosen by the URL's extension alone; .ttf data is cached as
                // loaded.
                if (StringHelper.endsWith(value, ".woff", (short) 5)) {
                    ByteStream inputStream = new ByteStream(data);
                    try {
                        ByteStream contentStream = new ByteStream();
                        try {
                            new WoffConverter().convert(inputStream, contentStream);
                            byte[] outputBytes = contentStream.toArray();
                            data = outputBytes;
                        } finally {
                            contentStream.dispose();
                        }
                    } finally {
                        inputStream.dispose();
                    }
                }

                FontCache.getInstance().put(rule.getFamily(), HandlerRegistry.getHandler(FontStyle.class).format(rule.getStyle()), getUnitCode(rule.getWeight()), data);
            }
        }
    }

    /**
     * Absolute URIs are loaded as given. A relative path is first joined to the directory of the
     * rule's body location, when there is a body, and loaded. If that result has a non-null
     * encoding, a second load is made with the path combined under context.getLanguage(), and that
     * result is returned unchecked.
     */
    private ResourceData resolveFontFile(String path, CssRule node) {
        if (new Uri(path, 0).isAbsoluteUri()) {
            return fontSource.loadDocument(this, new NamedResource(path));
        }

        if (node.getBody() != null) {
            path = StringHelper.concat(
                PathUtil.getDirectoryName(node.getBody().getLocation()), "/", path);
        }

        ResourceData res = fontSource.loadDocument(this, new NamedResource(path));

        return res.getEncoding() == null
            ? res
            : fontSource.loadDocument(this, new NamedResource(PathUtil.combine(context.getLanguage(), path)));
    }

    /**
     * Supplies the weight's int value as the weight part of the FontCache key.
     */
    private static int getUnitCode(FontWeight weight) {
        return weight.getValue();
    }

    /**
     * Only the first BODY item is processed, and with none the document is left as is. The body is
     * both where the walk starts and the parent whose first child is replaced.
     */
    private void processBodyNodes(Document document) {
        NodeCollection collection = document.getNamedItem("BODY");
        if (collection.getCount() == 0)
            return;

        Node body = collection.itemAt(0);
        flattenNodes(body, body);
    }

    /**
     * Starts at the last child of previous, then steps to earlier siblings. When previous is a
     * statically positioned element, each block-display element child replaces current's first
     * child. Any other child is recursed into with the same current.
     */
    private void flattenNodes(Node previous, Node current) {
        Node child = previous.getLastChild();
        if (child == null)
            return;

        HtmlElement ep = TypeConverter.<HtmlElement>asType(previous, HtmlElement.class);
        while (child != null) {
            // Node type 1 is an element, so the HtmlElement cast happens only for elements.
            if (child.getNodeType() == 1 && ((HtmlElement) child).getComputedStyle().getDisplay().equals(DisplayValues.BLOCK) &&
                ep != null && ep.getComputedStyle().getPosition().getType().equals(PositionValues.STATIC)) {
                // The previous sibling is read before replaceChild moves child out of previous, so
                // the walk can still step backwards from where child was.
                Node next = child.getPreviousSibling();
                current.replaceChild(child, current.getFirstChild());
                child = next;

            } else {
                // Other children are walked with the same current, so every move in the subtree
                // targets the body's first child.
                flattenNodes(child, current);
                child = child.getPreviousSibling();
            }
        }
    }
}
