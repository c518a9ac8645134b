/*
 * Turns a parsed HTML document into a ConversionOutput that carries the font files it uses.
 * convertDocument first registers font files named by kind-5 font entries into FontCache.current()
 * and moves certain body descendants. It then renders the document through FoRenderer into an
 * in-memory buffer, extracts font files from that buffer with FontExtractor, and subsets them when
 * the page settings define an any-page. The cache filled at the start is disposed, and
 * ConversionState is reset to 0, in a finally block at the end of every convertDocument call.
 */
package com.aspose.slides.internal.htmlconversion;

import com.aspose.slides.Collections.Generic.Dictionary;
import com.aspose.slides.internal.typemap.TypeDispatch;
import com.aspose.slides.internal.css.FoRenderer;
import com.aspose.slides.internal.css.OutputStreamWrapper;
import com.aspose.slides.internal.cssom.FontDocument;
import com.aspose.slides.internal.cssom.FontEntry;
import com.aspose.slides.internal.cssom.FontObject;
import com.aspose.slides.internal.cssom.FontPage;
import com.aspose.slides.internal.document.SourceDocument;
import com.aspose.slides.internal.dom.DocumentNode;
import com.aspose.slides.internal.dom.DocumentPasswordInfo;
import com.aspose.slides.internal.dom.NodeCollection;
import com.aspose.slides.internal.fontextraction.ConversionOptions;
import com.aspose.slides.internal.fontextraction.FontCache;
import com.aspose.slides.internal.fontextraction.FontExtractor;
import com.aspose.slides.internal.fontfaces.ConversionState;
import com.aspose.slides.internal.fontfaces.FontDescriptor;
import com.aspose.slides.internal.fontfaces.FontFace;
import com.aspose.slides.internal.fonthandling.ResourceFontHandler;
import com.aspose.slides.internal.fontinfo.FontTableType;
import com.aspose.slides.internal.fontnames.FontNameResolver;
import com.aspose.slides.internal.fontstate.FontStateStore;
import com.aspose.slides.internal.fontstate.ResourceFetcher;
import com.aspose.slides.internal.fontstate.ResourceKey;
import com.aspose.slides.internal.fontstate.ResourceResponse;
import com.aspose.slides.internal.formats.FormatInfo;
import com.aspose.slides.internal.dom2.HtmlRenderer;
import com.aspose.slides.internal.io.MemoryStream;
import com.aspose.slides.internal.io.PathHelper;
import com.aspose.slides.internal.output.ConversionOutput;
import com.aspose.slides.internal.path2.FontFile;
import com.aspose.slides.internal.conversion.ValueConverter;
import com.aspose.slides.internal.settings.SettingsApplier;
import com.aspose.slides.internal.visitor.HtmlElement;
import com.aspose.slides.internal.woff.WoffWriter;
import com.aspose.slides.ms.System.IDisposable;
import com.aspose.slides.ms.System.StringExtensions;
import com.aspose.slides.ms.System.Uri;

import java.util.Iterator;

public class FontEmbedder {
    private ResourceFetcher resourceLoader;
    private FontStateStore fontSource;
    /**
     * Receives the rendered output so FontExtractor can read it back; a new stream is assigned on
     * each convertDocument call.
     */
    private MemoryStream buffer;

    public FontEmbedder(FontStateStore fontSource, ResourceFetcher resourceLoader) {
        this.fontSource = fontSource;
        this.resourceLoader = resourceLoader;
    }

    /**
     * The page name and text settings are stored on fontSource before HtmlRenderer, which is
     * handed the same store, parses the html. The parsed document then goes through the normal
     * convertDocument path.
     */
    @Deprecated
    public final EmbedResult embed(String html, PageSettings pageSettings) {
        fontSource.setPageName(pageSettings.getPageName());
        fontSource.setTextSettings(pageSettings.getTextSettings());
        DocumentPasswordInfo document = new HtmlRenderer(resourceLoader, fontSource, pageSettings).parse(html);
        return convertDocument(document, pageSettings);
    }

    /**
     * loadFontFiles runs before rendering so the fonts it fetches are already in
     * FontCache.current(). The outer finally disposes that cache even when rendering or extraction
     * throws, so registrations never outlive one call.
     */
    public final EmbedResult convertDocument(DocumentPasswordInfo document, PageSettings pageSettings) {
        loadFontFiles(ValueConverter.castTo(document, FontDocument.class));
        processBody(document);

        try {
            buffer = new MemoryStream();

            OutputStreamWrapper outputStream = new OutputStreamWrapper(buffer);
            try {
                ConversionOutput output = new ConversionOutput(document, new FontNameResolver());

                SettingsApplier.apply((SourceDocument) document, pageSettings);
                new FoRenderer(fontSource, outputStream, pageSettings, resourceLoader, output).renderDocument(ValueConverter.castTo(document, SourceDocument.class));

                outputStream.flush();

                // Rewinds to the start so FontExtractor reads the rendered output from its first
                // byte instead of from the end where writing stopped.
                buffer.seek(0L, 0);

                ConversionOptions options = new ConversionOptions();
                options.setDefaultFontName("Times New Roman");
                // The same map object goes to the extractor and later to output.setFontMap, so any
                // entries added to it during extraction appear in the output.
                Dictionary map = new Dictionary<>();
                options.setFontMap(map);
                options.setFontHandler(new ResourceFontHandler(resourceLoader));
                options.setEnabled(pageSettings.isEnabled());
                options.setEmbedAll(true);

                FontFile[] fonts = FontExtractor.extract(buffer, options).toArray(new FontFile[0]);
                // Subsetting happens only when the page setup has an any-page; otherwise every
                // extracted font is kept whole.
                if (pageSettings.hasAnyPage()) {
                    FontSubsetter subsetter = new FontSubsetter(pageSettings);
                    fonts = subsetter.subset(fonts);
                }
                output.setFonts(fonts);
                output.setFontMap(map);

                return new EmbedResult(output);
            } finally {
                if (outputStream != null) outputStream.dispose();
            }
        } finally {
            FontCache.current().dispose();
            ConversionState.setState(0);
        }
    }

    /**
     * Walks each page's font entries. For a kind-5 entry it takes the file name of the first face
     * whose source name or file name ends in .ttf or .woff, and fetches that file. The bytes pass
     * through WoffWriter when the name ends in .woff, and the result is registered in
     * FontCache.current(). Entries with no matching face, a fetch error or null data are skipped
     * without raising anything. Each iterator is disposed in a finally block when it implements
     * IDisposable.
     */
    private void loadFontFiles(FontDocument document) {
        Iterator pages = document.getPages().iterator();
        try {
            while (pages.hasNext()) {
                Iterator entries = ((FontPage) pages.next()).getFontEntries().iterator();
                try {
                    while (entries.hasNext()) {
                        FontEntry entry = (FontEntry) entries.next();
                        // Only entries of kind 5 carry font-face sources.
                        if (entry.getKind() != 5) continue;

                        FontDescriptor descriptor = FontDescriptor.from((FontObject) entry);
                        String fileName = null;
                        Iterator faces = descriptor.getFaces().iterator();
                        try {
                            while (faces.hasNext()) {
                                FontFace face = (FontFace) faces.next();
                                if (face.getSourceName() != null &&
                                        (StringExtensions.endsWith(face.getSourceName(), ".ttf", (short) 5) ||
                                                StringExtensions.endsWith(face.getSourceName(), ".woff", (short) 5)) ||
                                        face.getFileName() != null &&
                                                (StringExtensions.endsWith(face.getFileName(), ".ttf", (short) 5) ||
                                                        StringExtensions.endsWith(face.getFileName(), ".woff", (short) 5))) {
                                    // The file name is taken even when only the source name
                                    // matched. If that file name is null, the entry is dropped by
                                    // the null check after the loop.
                                    fileName = face.getFileName();
                                    break;
                                }
                            }
                        } finally {
                            if (ValueConverter.isInstance(faces, IDisposable.class)) ((IDisposable) faces).dispose();
                        }
                        if (fileName == null) continue;

                        ResourceResponse response = findFontData(fileName, entry);
                        if (response.getError() == null && response.getData() != null) {
                            byte[] fontData = response.getData();

                            // For .woff names the fetched bytes are fed to WoffWriter, and the
                            // bytes it writes replace fontData. Files ending in .ttf are
                            // registered exactly as fetched.
                            if (StringExtensions.endsWith(fileName, ".woff", (short) 5)) {
                                MemoryStream input = new MemoryStream(fontData);
                                try {
                                    MemoryStream output = new MemoryStream();
                                    try {
                                        new WoffWriter().writeWoff(input, output);
                                        fontData = output.toArray();
                                    } finally {
                                        if (output != null) output.dispose();
                                    }
                                } finally {
                                    if (input != null) input.dispose();
                                }
                            }

                            // Registers the bytes under the descriptor's family name, the
                            // FontTableType name looked up for its table id, and the format code
                            // from getFontType.
                            FontCache.current().registerFont(
                                    descriptor.getFamilyName(),
                                    TypeDispatch.lookupName(ValueConverter.getTypeInfo(FontTableType.class), descriptor.getTableId()),
                                    getFontType(descriptor.getFormatInfo()),
                                    fontData
                            );
                        }
                    }
                } finally {
                    if (ValueConverter.isInstance(entries, IDisposable.class)) ((IDisposable) entries).dispose();
                }
            }
        } finally {
            if (ValueConverter.isInstance(pages, IDisposable.class)) ((IDisposable) pages).dispose();
        }
    }

    /**
     * Resolves a font file name in up to three fetches. An absolute URI is fetched as given, and
     * that response is returned whether or not it failed. A relative name is first placed in the
     * directory of the entry source's base URI, or used bare when the entry has no source. If that
     * fetch reports an error, the name is retried under fontSource's font directory, and the last
     * response is returned even if it also fails. Example: base URI styles/main.css and name a.ttf
     * try a.ttf under styles, then a.ttf under the font directory.
     */
    private ResourceResponse findFontData(String fileName, FontEntry entry) {
        if (new Uri(fileName, 0).isAbsoluteUri()) {
            return resourceLoader.fetch(this, new ResourceKey(fileName));
        }

        String path = fileName;
        if (entry.getSource() != null) {
            path = PathHelper.combine(PathHelper.getDirectoryName(entry.getSource().getBaseUri()), fileName);
        }

        ResourceResponse response = resourceLoader.fetch(this, new ResourceKey(path));
        if (response.getError() == null) return response;

        return resourceLoader.fetch(this, new com.aspose.slides.internal.fontstate.ResourceKey(
                PathHelper.combine(fontSource.getFontDirectory(), fileName)));
    }

    private static int getFontType(FormatInfo formatInfo) {
        return formatInfo.getFormatCode();
    }

    /**
     * Only the first BODY element is processed, and a document without one is left untouched. The
     * body is both where the walk starts and the destination node for moves.
     */
    private void processBody(DocumentPasswordInfo document) {
        NodeCollection collection = document.getElementsByTagName("BODY");
        if (collection.getLength() == 0) return;

        DocumentNode node = collection.get(0);
        processFontNodes(node, node);
    }

    /**
     * Depth-first walk over node's children; a node with no children ends the recursion. The move
     * test checks the child's node type (1) and style type (2), and also the current node's style
     * property code (14). Because the last check is on the parent and does not change inside the
     * loop, either every qualifying child of a node is moved or none is.
     */
    private void processFontNodes(DocumentNode node, DocumentNode destNode) {
        DocumentNode child = node.getFirstChild();
        if (child == null) return;

        HtmlElement element = ValueConverter.castTo(node, HtmlElement.class);

        // Matching children are moved to destNode, all others are searched recursively.
        while (child != null) {
            if (child.getNodeType() == 1 &&
                    ((HtmlElement) child).getStyleInfo().getType() == 2 &&
                    element != null && element.getStyleInfo().getProperty().getCode() == 14) {
                // The next sibling is read before the move because, after moveChild, the child's
                // own sibling link may no longer lead through this node's children.
                DocumentNode next = child.getNextSibling();

                // moveChild is called on destNode with destNode's parent as the second argument.
                // Non-matching children are searched recursively with the same destNode.
                destNode.moveChild(child, destNode.getParentNode());
                child = next;
            } else {
                processFontNodes(child, destNode);

                child = child.getNextSibling();
            }
        }
    }
}
