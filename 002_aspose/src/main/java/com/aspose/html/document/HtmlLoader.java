/*
 * Turns parsed HTML into a styled DOM document, then loads the fonts and framed pages it refers
 * to. Both public entry points run the parser, pass its node tree to buildDocument and hand the
 * result to finishDocument; only the stream path also merges borders. buildDocument creates the
 * document and adds doctype nodes. It installs a style writer with a default before-stylesheet and
 * an optional user after-stylesheet, copies parsed nodes through createNode and appendChildren,
 * cascades styles and moves some inline nodes into the body. finishDocument then caches fonts from
 * font-face rules and sets frame and iframe content from documents read through the shared
 * DocumentLoader and the subclass's loadDocument.
 */
package com.aspose.html.document;

import com.aspose.p6a2feef8.FontCache;
import com.aspose.html.document.nodes.ParsedAttribute;
import com.aspose.html.document.nodes.ParsedElement;
import com.aspose.html.document.nodes.ParsedNode;
import com.aspose.html.document.nodes.ParsedTextNode;
import com.aspose.p7cce53cf.dom.DocumentImpl;
import com.aspose.p7cce53cf.dom.HtmlDocumentLoader;
import com.aspose.p7cce53cf.dom2.DocumentNode;
import com.aspose.p7cce53cf.dom2.AttributeNode;
import com.aspose.p7cce53cf.dom2.NodeCollection;
import com.aspose.p7cce53cf.dom2.Node3;
import com.aspose.p7cce53cf.dom2.Node2;
import com.aspose.p7cce53cf.html.BorderMerger;
import com.aspose.p7cce53cf.html.HtmlElement;
import com.aspose.html.elements.HtmlDocument;
import com.aspose.html.elements.HtmlFrameElement;
import com.aspose.html.elements.HtmlFrameSetElement;
import com.aspose.html.elements.HtmlHeadElement;
import com.aspose.html.elements.HtmlIFrameElement;
import com.aspose.xml.DocumentLoader;
import com.aspose.xml.NamedResource;
import com.aspose.xml.ResourceData;
import com.aspose.xml.Settings;
import com.aspose.pagesetup.PageSettings;
import com.aspose.css.util.Preconditions;
import com.aspose.css.CssEvaluator;
import com.aspose.css.CssRule;
import com.aspose.css.DocumentContext;
import com.aspose.css.RuleNode;
import com.aspose.pf4dd765c.css.StyleSheet;
import com.aspose.css.converters.HandlerRegistry;
import com.aspose.css.prefix.DisplayType;
import com.aspose.css.prefix.FontFaceRule;
import com.aspose.css.prefix.FontStyle;
import com.aspose.css.prefix.KeywordSet12;
import com.aspose.css.prefix.ThemeRefHolder;
import com.aspose.css.prefix.handlers.values.FontIndex;
import com.aspose.pf4dd765c.css.DeclarationWrapper;
import com.aspose.pf4dd765c.css.StyleValueFactory;
import com.aspose.slides.ms.lang.Operators;
import com.aspose.slides.ms.lang.PublicIdTable;
import com.aspose.slides.ms.convert.StringHelper;
import com.aspose.slides.ms.system.StringScanner;
import com.aspose.slides.ms.pbdb106a0.fileio.ByteStream;
import com.aspose.slides.ms.pbdb106a0.fileio.PathUtil;
import com.aspose.slides.ms.pbdb106a0.fileio.FontSource;
import com.aspose.slides.ms.convert.text.EncodingHolder;
import com.aspose.slides.fonts.woff.WoffDecoder;

/**
* The actual loader class that will translate the HTML source code into DOM tree.
*/
public abstract class HtmlLoader {
    /** 
    The doctype identifier keywords, indexed for the switch in parseDoctype.
    */
    private static final PublicIdTable publicSystemIds = new PublicIdTable("PUBLIC", "SYSTEM");
    /**
     * Fetches every external resource: font files, frame sources and iframe sources; it is also
     * handed to HtmlDocumentLoader and the style writer.
     */
    private final DocumentLoader resourceLoading;
    /**
     * Supplies the output file to the parser, the country value that picks the doctype mode,
     * device settings for the style context, and the language value used as a base path for linked
     * documents.
     */
    private final Settings settings;
    /**
     * Null when the two-argument constructor is used; then mergeBorders receives null and no user
     * stylesheet is applied.
     */
    private final PageSettings converterOptions;
    
    /** 
     Initializes a new instance of the HtmlLoader class.
     
     
     @param settings The settings.
     @param resourceLoading The resource loading.
    */
    protected HtmlLoader(Settings settings, DocumentLoader resourceLoading) {
        // Both arguments are required; a null here fails at construction rather than later during
        // a load.
        Preconditions.throwIfNull(settings, "settings");
        Preconditions.throwIfNull(resourceLoading, "resourceLoading");
        this.resourceLoading = resourceLoading;
        this.settings = settings;
        // Leaves page options unset, which switches off the user-stylesheet step in buildDocument.
        this.converterOptions = null;
    }
    
    /** 
     Initializes a new instance of the HtmlLoader class.
     
     
     @param converterOptions The converterOptions to setup context for page.
     @param settings The settings.
     @param resourceLoading The resource loading.
    */
    protected HtmlLoader(PageSettings converterOptions, Settings settings, DocumentLoader resourceLoading) {
        // All three arguments must be non-null for this constructor, unlike the other one, which
        // takes no page options.
        Preconditions.throwIfNull(settings, "settings");
        Preconditions.throwIfNull(converterOptions, "converterOptions");
        Preconditions.throwIfNull(resourceLoading, "resourceLoading");
        this.settings = settings;
        this.resourceLoading = resourceLoading;
        this.converterOptions = converterOptions;
    }

    /** 
     Get the Settings object.
     
    */
    public Settings getSettings() { return this.settings; }
    
    /** 
     Loads a document from the given HTML content.
     
     
     @param url The HTML content.
     @return HtmlDocument.
    */
    protected abstract HtmlDocument loadDocument(String url);
    
    /** 
     Loads a source document from a Stream.
     
     
     @param stream The stream.
     @return HtmlDocument.
    */
    public HtmlDocument loadFromStream(FontSource stream) {
        // The stream is given to the parser, and the parser is built with a null source string
        // because the content comes from parseStream.
        Preconditions.throwIfNull(stream, "stream");
        
        com.aspose.html.document.parser.HtmlParser parser = 
                new com.aspose.html.document.parser.HtmlParser(null, settings.getOutputFile());
        ParsedNode node = parser.parseStream(stream);
        // buildDocument always creates an HtmlDocument through HtmlDocumentLoader, so this cast
        // matches what it returns.
        HtmlDocument doc = (HtmlDocument) buildDocument(node);

        // Runs before finishDocument so borders are merged on the built tree before fonts and
        // frames are processed; parseHtml skips this step entirely.
        BorderMerger.mergeBorders(doc, converterOptions);
        // Font embedding and frame loading depend on the style sheets and elements that
        // buildDocument has already attached.
        return finishDocument(doc);
    }
    
    /** 
     Only parse HTML string and returns HtmlDocument.
     
    */
    public HtmlDocument parseHtml(String raw) {
        // A null or empty string is rejected up front, so the parser always gets some source text.
        Preconditions.throwIfNullOrEmpty(raw, "rawHtml");
        com.aspose.html.document.parser.HtmlParser parser = 
                new com.aspose.html.document.parser.HtmlParser(raw, settings.getOutputFile());
        // The parser is constructed with the raw text and parse() takes no arguments, unlike the
        // stream path.
        DocumentImpl node = buildDocument(parser.parse());
        return finishDocument((HtmlDocument)node);
    }

    /**
     * Shared final stage for both entry points: walks the element tree, caches fonts, then loads
     * frameset frames and iframes, in that order.
     */
    private HtmlDocument finishDocument(HtmlDocument doc) {
        // The node from getNamespaceUri2 is cast to HtmlElement, and the recursive walk starts
        // from it.
        flattenElements(Operators.castTo(doc.getNamespaceUri2(), HtmlElement.class));
        embedFonts(doc);

        // Only documents with a frameset get their frames loaded; iframes are handled below either
        // way.
        if (doc.getFrameset() != null) {
            processLinkedStyles(doc.getFrameset());
        }

        // Replace each iframe's inner document with the one loaded from its URL
        processIframes(doc);

        return doc;
    }

    /**
     * For each style sheet, takes rules of kind 5 as font-face rules, finds the first .ttf or
     * .woff source, fetches it, converts WOFF to raw font bytes, and stores the result in
     * FontCache under family, formatted style and index.
     */
    private void embedFonts(HtmlDocument doc) {
        for (Object sheet : (Iterable) doc.getStyleSheets()) {
            for (CssRule rule : ((CssEvaluator) (StyleSheet) sheet).getParser()) {
                // Only rules of kind 5 are passed to FontFaceRule.fromRule; all other rules are
                // skipped.
                if (rule.getKind() != 5) {
                    continue;
                }
    
                FontFaceRule fontRule = FontFaceRule.fromRule((RuleNode) rule);
                String url = null;
                for (ThemeRefHolder source : fontRule.getSources()) {
                    // Either the src or the url of a source may end in .ttf or .woff to match, but
                    // the url is what gets kept. The first match ends the search, so later sources
                    // in the same rule are ignored.
                    if ((source.getSrc() != null &&
                            (StringHelper.endsWith(source.getSrc(), ".ttf", (short) 5) ||
                            StringHelper.endsWith(source.getSrc(), ".woff", (short) 5)))
                            || (source.getUrl() != null && (StringHelper.endsWith(source.getUrl(), ".ttf", (short) 5)
                            ||
                            StringHelper.endsWith(source.getUrl(), ".woff", (short) 5)))) {
                        url = source.getUrl();
                        break;
                    }
                }
    
                // A rule with no matching source leaves url null, and nothing is fetched or cached
                // for it.
                if (url != null) {
                    ResourceData data = resolveResource(url, rule);
                    // Bytes are used only when the loader returned data with no encoding set; a
                    // result with an encoding or with no data is ignored.
                    if (data.getEncoding() == null && data.getData() != null) {
                        byte[] fontBytes = data.getData();
                        // The extension test is run on the kept url, so a WOFF file is decoded
                        // into plain font bytes before it is cached, while .ttf bytes are stored
                        // as fetched.
                        if (StringHelper.endsWith(url, ".woff", (short) 5)) {
    
                            // The nested try/finally blocks dispose the output stream and then the
                            // input stream, even when decoding throws.
                            ByteStream inStream = new ByteStream(fontBytes);
                            try {
                                ByteStream outStream = new ByteStream();
                                try {
                                    WoffDecoder woffDecoder = new WoffDecoder();
                                    woffDecoder.decode(inStream, outStream);
                                    fontBytes = outStream.toByteArray();
                                } finally {
                                    outStream.dispose();
                                }
                            } finally {
                                inStream.dispose();
                            }
                        }
                        // The cache key combines the rule's family, its style formatted by the
                        // FontStyle handler, and the integer form of its index.
                        FontCache cache = FontCache.getInstance();
                        cache.put(fontRule.getFamily(),
                                         HandlerRegistry.getHandler(FontStyle.class).format(fontRule.getStyle()),
                                         getFontIndex(fontRule.getIndex()), fontBytes);
                    }
                }
            }
        }
    }

    /**
     * Absolute URLs are loaded as given. Relative URLs are resolved against the directory of the
     * rule body's name when the rule has a body. If that load comes back with an encoding set, the
     * same relative URL is tried again under the settings' language path and that result is
     * returned instead.
     */
    private ResourceData resolveResource(String url, CssRule rule) {
    	StringScanner scanner = new StringScanner(url, 0);
        if (scanner.isAbsolute()) {
            return resourceLoading.loadDocument(this, new NamedResource(url));
        } else if (rule.getBody() != null) {
            String baseUrl = PathUtil.getDirectoryName(rule.getBody().getName());
            // Backslashes produced by the path join are turned into forward slashes so the loader
            // receives a URL-style path.
            url = PathUtil.combine(baseUrl, url).replace('\\', '/');
        }
        ResourceData resourceData = resourceLoading.loadDocument(this, new NamedResource(url));
        // Per the check in embedFonts, a result with an encoding is not used as font data, which
        // is why a second location is tried here.
        if (resourceData.getEncoding() != null) {
            return resourceLoading.loadDocument(this, new NamedResource(PathUtil.combine(settings.getLanguage(), url)));
        }
        return resourceData;
    }

    /**
     * Unwraps FontIndex to the int the font cache key takes.
     */
    private static int getFontIndex(FontIndex fi) {
        return fi.getValue();
    }

    /**
     * Each IFRAME element gets its content document replaced; the result is null when src is
     * empty, escapes the base directory or loads no data.
     */
    private void processIframes(HtmlDocument doc) {
        for (Object node : doc.getElement("IFRAME")) {
            HtmlIFrameElement iframe = Operators.castTo((Node2) node, HtmlIFrameElement.class);
    
            // castTo can give null for a node that is not an HtmlIFrameElement, so such nodes are
            // skipped.
            if (iframe == null) {
                continue;
            }
    
            iframe.setContentDocument(loadLinkedDocument(iframe.getSrc()));
        }
    }

    /**
     * Each frame in the frameset receives a content document loaded from its src, under the same
     * rules as iframes.
     */
    private void processLinkedStyles(HtmlFrameSetElement frameset) {
        for (HtmlFrameElement node : frameset.getFrames()) {
            node.setContentDocument(loadLinkedDocument(node.getSrc()));
        }
    }

    /**
     * Rejects empty URLs and paths that leave the base directory, joins the rest onto the
     * settings' language path, decodes the fetched bytes with the default encoding, and passes the
     * text to the subclass's loadDocument. That method receives decoded content here, not a URL.
     */
    private HtmlDocument loadLinkedDocument(String url) {
        if (!StringHelper.isNullOrEmpty(url)) {
            String targetUrl = url;
            // The path check runs before any fetch, so a rejected src never reaches the resource
            // loader.
            if (!staysInsideBase(targetUrl)) {
                return null;
            }
            final String relPath = PathUtil.combine(settings.getLanguage(), targetUrl);
            ResourceData data = resourceLoading.loadDocument(this, new NamedResource(relPath));
            // Missing data yields null rather than an empty document.
            if (data.getData() != null) {
                String fileContent = EncodingHolder.getDefault().decode(data.getData());
                return loadDocument(fileContent);
            }
        }
        return null;
    }

    /**
     * Accepts only relative paths that never climb above their starting directory. Examples:
     * "a/../b" gives depth 1, 0, 1 and passes; "../x" drops to -1 and fails; "/etc" fails on the
     * leading slash; "C:/x" fails because its first segment contains a colon.
     */
    private static boolean staysInsideBase(String relative) {
        // Normalizing backslashes first means "..\\x" is split and counted the same way as "../x".
        String path = relative.replace('\\', '/');
        if (path.startsWith("/")) {
            return false;
        }
        int firstSlash = path.indexOf('/');
        String firstSegment = firstSlash == -1 ? path : path.substring(0, firstSlash);
        // A colon in the first segment marks a scheme or drive prefix such as "http:" or "C:",
        // which is refused.
        if (firstSegment.indexOf(':') != -1) {
            return false;
        }
        int depth = 0;
        for (String segment : path.split("/")) {
            if (segment.equals("..")) {
                // Depth is checked at each "..", so "a/../../b" fails at the second "..", even
                // though later segments would raise the depth again.
                if (--depth < 0) {
                    return false;
                }
            } else if (!segment.isEmpty() && !segment.equals(".")) {
                depth++;
            }
        }
        return true;
    }

    /**
     * Recursively visits element children (node type 1) of the given element and does not descend
     * into head elements.
     */
    private void flattenElements(HtmlElement htmlElement) {
        for (Node2 nn : htmlElement.getChildNodes()) {
            if (nn.getNodeType() != 1) {
                continue;
            }

            if (Operators.isInstanceOf(nn, HtmlHeadElement.class)) {
                continue;
            } else {
                flattenElements(Operators.<HtmlElement>castTo(nn, HtmlElement.class));
            }
        }
    }

    /** 
     Builds the document.
     
     
     @param root The root.
     @return DOMDocument.
    */
    protected DocumentImpl buildDocument(ParsedNode root) {
        // An empty country setting falls back to "html"; the value is only compared with "XHTML"
        // below to set the context flag.
        String html = StringHelper.isNullOrEmpty(settings.getCountry()) ? "html" : settings.getCountry();
        HtmlDocument htmlDocument = (HtmlDocument) new HtmlDocumentLoader(resourceLoading, settings,
                                                                                        converterOptions).createDocument();
        // Only nodes before the first element (type 1) are checked here, so doctype nodes that
        // appear after the root element are not added at this step.
        for (ParsedNode node : (Iterable<ParsedNode>) root.getChildren()) {
            if (node.getNodeType() == 1) {
                break;
            }
            if (node.getNodeType() == 2) {
                // The parsed tag text, such as <!DOCTYPE html>, is split by parseDoctype; a null
                // result adds nothing.
                DocumentNode dtdNode = parseDoctype(((ParsedElement) node).getTagName(), htmlDocument);
                if (dtdNode != null) {
                    htmlDocument.addChild(dtdNode);
                }
            }
        }

        // Copies the device settings into a fresh style context, field by field, before the style
        // writer is created from it.
        DocumentContext docContext = new DocumentContext();

        docContext.getSettings().setName(settings.getDeviceSettings().getName());
        docContext.getSettings().setMode(settings.getDeviceSettings().getMode());
        docContext.getSettings().setLayoutName(settings.getDeviceSettings().getLayoutName());
        docContext.getSettings().setEnabled(settings.getDeviceSettings().getPage().isEnabled());
        docContext.getSettings().setFormat(settings.getDeviceSettings().getFormat());
        docContext.getSettings().setSinglePage(settings.getDeviceSettings().getPageOptions().isSinglePage());
        // The comparison ignores case, so "xhtml" and "XHTML" both enable the context.
        docContext.setEnabled(StringHelper.equalsIgnoreCase(html, "XHTML", (short) 5));
        // The writer must be in place before nodes are added, since the before and after rules set
        // next are set on the document's values object.
        htmlDocument.setWriter(new StyleValueFactory().create(htmlDocument, new DeclarationWrapper(new ResourceLoader(resourceLoading), docContext)));
        // With no value from getNewValue the table-aware default sheet is used. Otherwise an
        // inline sheet is used that sets display, margin and font defaults per element.
        if (htmlDocument.getNewValue() == null) {
            htmlDocument.getValues2().setBeforeRule(DefaultStylesheets.defaultCssWithTable);
        } else {
        	htmlDocument.getValues2().setBeforeRule("a\r\n{\r\n\tdisplay:inline;\r\n}\r\n:Link\r\n{\r\n    text-decoration:underline; \r\n\tcolor:Blue;\r\n}\r\naside\r\n{\r\n    display:block;\r\n}\r\naddress\r\n{\r\n    font-style: italic;\r\n\tdisplay: block;\r\n}\r\nabbr\r\n{\r\n    display:inline;\r\n}\r\nacronym\r\n{\r\n    display:inline;\r\n}\r\napplet\r\n{\r\n    display:inline;\r\n}\r\nbdo\r\n{\r\n    display:inline;\r\n}\r\nsection\r\n{\r\n    margin: 1.5em 0;\r\n    display: block;\r\n}\r\nblockquote\r\n{\r\n\tdisplay: block;\r\n\tmargin: 1.12em 40px;\r\n}\r\nmeter\r\n{\r\n    display:inline;\r\n}\r\nnav\r\n{\r\n    display:inline;\r\n}\r\nruby\r\n{\r\n    display:inline;\r\n}\r\nprogress\r\n{\r\n    display:inline;\r\n}\r\nfooter\r\n{\r\n    display:inline;\r\n}\r\nheader\r\n{\r\n    display:inline;\r\n}\r\nmark\r\n{\r\n    display:inline;\r\n    background-color:yellow;\r\n}\r\nbody\r\n{\r\n\tdisplay: block; \r\n    margin: 8px;\r\n\t/*color: black;*/\r\n\t/*background: white;*/\r\n}\r\ndd\r\n{\r\n\tmargin-left: 40px;\r\n\tdisplay: block;\r\n}\r\ndiv\r\n{\r\n\tdisplay: block;\r\n}\r\ndl\r\n{\r\n\tmargin: 1.12em 0;\r\n\tdisplay: block;\r\n}\r\ndt\r\n{\r\n\tdisplay: block;\r\n}\r\ndfn\r\n{\r\n    font-style: italic;\r\n    display:inline;\r\n}\r\nfieldset\r\n{\r\n    margin: 1.12em 0;\r\n\tdisplay: block;\r\n    border: solid 1px gray;\r\n}\r\nfigure\r\n{\r\n    margin-top: 1.12em;\r\n    margin-bottom: 1.12em;\r\n    margin-left: 2.12em;\r\n    margin-right: 2.12em;\r\n\tdisplay: block;\r\n}\r\nform\r\n{\r\n    margin: 1.12em 0;\r\n\tdisplay: block;\r\n}\r\nframe\r\n{\r\n\tdisplay: block;\r\n}\r\narticle\r\n{\r\n\tdisplay: block;\r\n}\r\nframeset\r\n{\r\n\tdisplay: block;\r\n}\r\ntime\r\n{\r\n    display:inline;\r\n}\r\nh1\r\n{\r\n    font-weight: bolder;\r\n    font-size: 2em;\r\n\tmargin: 0.67em 0;\t\r\n\tdisplay: block;\r\n}\r\nh2\r\n{\r\n    font-size: 1.5em;\r\n\tmargin: 0.75em 0;\r\n\tfont-weight: bolder;\r\n\tdisplay: block;\r\n}\r\nh3\r\n{\r\n    font-size: 1.17em;\r\n\tmargin: 0.83em 0;\r\n\tfont-weight: bolder;\r\n\tdisplay: block;\r\n}\r\nh4\r\n{\r\n    font-weight: bolder;\r\n\tdisplay: block;\r\n\tmargin: 1.12em 0;\r\n}\r\nh5\r\n{\r\n    font-weight: bolder;\r\n\tdisplay: block;\r\n\tfont-size: 0.83em;\r\n\tmargin: 1.5em 0;\r\n}\r\nh6\r\n{\r\n    font-weight: bolder;\r\n\tdisplay: block;\r\n\tfont-size:0.75em;\r\n\tmargin: 1.67em 0;\r\n}\r\nnoframes\r\n{\r\n\tdisplay: block;\r\n}\r\nol\r\n{\r\n    padding-left: 40px;\r\n\tdisplay: block;\r\n\tmargin: 1.12em 0;\r\n\tlist-style-type: decimal;\r\n}\r\np\r\n{\r\n\tdisplay: block;\r\n\tmargin: 1.12em 0;\r\n}\r\nul\r\n{\r\n    padding-left: 40px;\r\n\tdisplay: block;\r\n\tmargin: 1.12em 0;\r\n}\r\ncenter\r\n{\r\n\tdisplay: block;\r\n\ttext-align: center;\r\n}\r\ndir\r\n{\r\n    padding-left: 40px;\r\n    margin: 1.12em 0;\r\n\tdisplay: block;\r\n}\r\nhr\r\n{\r\n    /*border: 1px inset;*/\r\n    border: solid 1px gray;\r\n\tdisplay: block;\r\n\tmargin: 10px 0px;\r\n}\r\nmenu\r\n{\r\n    padding-left: 40px;\r\n    margin: 1.12em 0;\r\n\tdisplay: block;\r\n}\r\npre\r\n{\r\n    font-family: Courier New;\r\n    font-size: 0.87em;\r\n\twhite-space: pre;\r\n\tdisplay: block;\r\n}\r\nxmp\r\n{\r\n\tfont-family: Courier New;\r\n    font-size: 0.87em;\r\n\twhite-space: pre;\r\n\tdisplay: block;\r\n}\r\nplaintext\r\n{\r\n\tfont-family: Courier New;\r\n    font-size: 0.87em;\r\n\twhite-space: pre;\r\n\tdisplay: block;\r\n}\r\nspan\r\n{\r\n\tdisplay: inline;\r\n}\r\nli\r\n{\r\n\tdisplay: list-item;\r\n}\r\nhead\r\n{\r\n\tdisplay: none;\r\n}\r\ntable\r\n{\r\n   text-align: left; font-weight: normal;\r\n    /*display: block;*/\r\n\tbackground-position: top left;\r\n    border-collapse: separate;\r\n\twidth: auto;\r\n\theight: auto;\r\n    border-spacing: 2px;\r\n    border-style:none;\r\n\tdisplay: table;\r\n}\r\ntd, th\r\n{\r\n\tdisplay: table-cell;\r\n\tborder-style: none;\r\n    vertical-align: middle;\r\n\tvertical-align: inherit;\r\n}\r\nth\r\n{\r\n\tfont-weight: bolder;\r\n\ttext-align: center;\r\n}\r\ntr\r\n{\r\n    /*display: block;*/\r\n\tbackground-position: top left;\r\n\twidth: auto;\r\n\theight: auto;\r\n    vertical-align: inherit;\r\n    border-style:none;\r\n\tdisplay: table-row;\r\n}\r\nthead\r\n{\r\n    /*display: block;*/\r\n\tbackground-position: top left;\r\n\twidth: auto;\r\n\theight: auto;\r\n    vertical-align: middle;\r\n    border-style:solid;\r\n\tdisplay: table-header-group;\r\n}\r\ntbody\r\n{\r\n    /*display: block;*/\r\n\tbackground-position: top left;\r\n\twidth: auto;\r\n\theight: auto;\r\n\tborder-style:solid;\r\n    vertical-align: middle;\r\n\tdisplay: table-row-group;\r\n}\r\ntfoot\r\n{\r\n    /*display: block;*/\r\n\tbackground-position: top left;\r\n\twidth: auto;\r\n\theight: auto;\r\n    vertical-align: middle;\r\n    border-style:solid;\r\n\tdisplay: table-footer-group;\r\n}\r\ncol\r\n{\r\n\tdisplay: table-column;\r\n}\r\ncolgroup\r\n{\r\n\tdisplay: table-column-group;\r\n}\r\ncaption\r\n{\r\n\tdisplay: table-caption;\r\n\ttext-align: center;\r\n}\r\nb\r\n{\r\n\tfont-weight: bolder;\r\n\tdisplay:inline;\r\n}\r\nstrong\r\n{\r\n\tfont-weight: bolder;\r\n\tdisplay: inline;\r\n}\r\ni\r\n{\r\n\tfont-style: italic;\r\n\tdisplay:inline;\r\n}\r\ncite\r\n{\r\n\tfont-style: italic;\r\n\tdisplay:inline;\r\n}\r\nimg\r\n{\r\n    display:inline;\r\n}\r\nem\r\n{\r\n\tfont-style: italic;\r\n\tdisplay: inline;\r\n}\r\niframe\r\n{\r\n    display:inline;\r\n}\r\nvar\r\n{\r\n\tfont-style: italic;\r\n\tdisplay: inline;\r\n}\r\ntt\r\n{\r\n    font-family: monospace;\r\n    font-size: 0.87em;\r\n\tdisplay:inline;\r\n}\r\ncode\r\n{\r\n    font-family: monospace;\r\n    font-size: 0.87em;\r\n    display:inline;\r\n}\r\nq\r\n{\r\n    display:inline;\r\n    quotes: '\"' '\"';\r\n}\r\nq::before \r\n{\r\n    content: open-quote;\r\n}\r\nq::after \r\n{\r\n    content: close-quote;\r\n}\r\nlabel\r\n{\r\n    display:inline;\r\n}\r\nobject\r\n{\r\n    display:inline;\r\n}\r\nkbd\r\n{\r\n    font-family: monospace;\r\n    display:inline;\r\n    font-size: 0.87em;\r\n}\r\nsamp\r\n{\r\n    font-family: monospace;\r\n    font-size: 0.87em;\r\n    display:inline;\r\n}\r\nbutton\r\n{\r\n    display:inline;\r\n\tfont-style: italic;\r\n}\r\ntextarea\r\n{\r\n\tfont-style: italic;\r\n}\r\ninput\r\n{\r\n\tdisplay: inline-block;\r\n}\r\nselect\r\n{\r\n\tdisplay: inline-block;\r\n}\r\nbig\r\n{\r\n    font-size: larger;\r\n\t/*font-size: 1.333333em;*/\r\n\tdisplay:inline;\r\n}\r\nsmall\r\n{\r\n\tfont-size: smaller;\r\n\tdisplay:inline;\r\n}\r\ns\r\n{\r\n\ttext-decoration: line-through;\r\n\tdisplay: inline;\r\n}\r\nstrike\r\n{\r\n\ttext-decoration: line-through;\r\n\tdisplay:inline;\r\n}\r\ndel\r\n{\r\n    display:inline;\r\n\ttext-decoration: line-through;\r\n}\r\nol ul\r\n{\r\n\tmargin-top: 0;\r\n\tmargin-bottom: 0;\r\n}\r\nul ol\r\n{\r\n\tmargin-top: 0;\r\n\tmargin-bottom: 0;\r\n}\r\nul ul\r\n{\r\n\tmargin-top: 0;\r\n\tmargin-bottom: 0;\r\n}\r\nol ol\r\n{\r\n\tmargin-top: 0;\r\n\tmargin-bottom: 0;\r\n}\r\ntable, td, th \r\n{ \r\n    border-color: black;\r\n}\r\nu\r\n{\r\n\ttext-decoration: underline;\r\n\tdisplay: inline;\r\n}\r\nins\r\n{\r\n    display:inline;\r\n\ttext-decoration: underline;\r\n}\r\nfont\r\n{\r\n\tdisplay:inline;\r\n}\r\nsub\r\n{\r\n\tfont-size: 0.5em;\r\n\tvertical-align: sub;\r\n\tdisplay:inline;\r\n}\r\nsup\r\n{\r\n\tfont-size: 0.5em;\r\n\tvertical-align: super;\r\n\tdisplay:inline;\r\n}\r\noption\r\n{\r\n\tdisplay:inline;\r\n}\r\nselect\r\n{\r\n\tdisplay:inline;\r\n}\r\ncheckbox\r\n{\r\n\tdisplay:inline;\r\n}\r\n:root\r\n{\r\n    quotes: '\\201c' '\\201d' '\\2018' '\\2019';\r\n}\r\ntextarea\r\n{\r\n  \tdisplay:inline;\r\n}");
        }

        // The user stylesheet is only set when page options were supplied and carry a non-empty
        // sheet, so the two-argument constructor never sets one.
        if (converterOptions != null && converterOptions.getSettings() != null && !StringHelper.isNullOrEmpty(converterOptions.getSettings().getUserStyleSheet())) {
            htmlDocument.getValues2().setAfterRule(converterOptions.getSettings().getUserStyleSheet());
        }

        // This second pass visits all top-level parsed nodes, including the ones read in the
        // doctype pass, and builds each subtree.
        for (ParsedNode node : (Iterable<ParsedNode>) root.getChildren()) {

            Node2 element = createNode(htmlDocument, node);
            if (element != null) {
                // The node returned by addChild, not the created one, becomes the parent for its
                // children.
                element = (Node2) htmlDocument.addChild(element);
                // The scope is pushed before descending and popped after, so each pushScope is
                // matched by one popScope even when the subtree is empty.
                htmlDocument.getNodeFactory().pushScope();
                appendChildren(htmlDocument, element, node);
                htmlDocument.getNodeFactory().popScope();
            }
        }

        // The tree is normalized and styles are cascaded before cleanBody, which reads computed
        // display values and needs them in place.
        htmlDocument.normalize2();
        htmlDocument.getValues2().cascadeScope(htmlDocument);
        cleanBody(htmlDocument);

        return htmlDocument;
    }

    /**
     * Does nothing when there is no BODY element; otherwise it starts the node walk at the first
     * BODY.
     */
    private void cleanBody(HtmlDocument doc) {
        NodeCollection nodes = doc.getElement("BODY");
        if (nodes.getCount() == 0) {
            return;
        }

        Node2 body = nodes.itemAt(0);
        // The body is passed both as the start node and as the target that matched nodes go into.
        unwrapNodes(body, body);
    }

    /**
     * Starts at the next sibling of node and walks backward through previous siblings. An inline
     * element met while node has display none is passed to body.replaceChild together with body's
     * first child. Every other sibling is walked the same way in its turn, and the loop stops when
     * no previous sibling remains.
     */
    private void unwrapNodes(Node2 node, Node2 body) {
        Node2 next = node.getNextSibling();
        if (next == null) {
            return;
        }

        Node2 cursor = next;
        // The cast is null for non-elements, and then the display-none test below can never match.
        HtmlElement parent = Operators.castTo(node, HtmlElement.class);

        while (cursor != null) {
            // Inline elements under a parent matching DisplayType.NONE are moved into the body
            if (cursor.getNodeType() == 1 && ((HtmlElement) cursor).getComputedStyle().getDisplay()
                    .getValue().equals(DisplayType.INLINE) && parent != null
                    && parent.getComputedStyle().getDisplay().getValue().equals(DisplayType.NONE)) {
                // The previous sibling is saved first because replaceChild moves the cursor, and
                // the walk resumes from the saved node.
                Node2 old = cursor.getPreviousSibling();

                body.replaceChild(cursor, body.getFirstChild());
                cursor = old;
            } else {
                unwrapNodes(cursor, body);
                cursor = cursor.getPreviousSibling();
            }
        }
    }

    /**
     * Splits a doctype tag on spaces into root name, keyword and quoted id. For <!DOCTYPE html>
     * the first space is at 9 and the last index is 14, so the second space becomes 14 and the
     * root is 4 characters from 10, "html"; no third space exists, so both ids stay empty.
     */
    private DocumentNode parseDoctype(String dtd, Node3 factory) {
        if (!StringHelper.startsWith(dtd, "<!DOCTYPE")) {
            return null; //Only DTD supported
        }
        // Code points 32 and 34 are the space and double-quote characters.
        char space = 32;
        char quote = 34;
        int firstspace = StringHelper.indexOf(dtd, space);
        if (firstspace == -1) {
            return null;
        }
        int last = dtd.length() - 1;
        int secondspace = StringHelper.indexOf(dtd, space, firstspace + 1);
        // With no second space, the last index stands in as the end of the root name, unless the
        // first space is itself the last character.
        if (secondspace == -1 && firstspace != last) {
            secondspace = last;
        }
        String root = StringHelper.substring(dtd, firstspace + 1, secondspace - firstspace - 1);
        int startOfName = secondspace;
        String publicId = StringHelper.EMPTY;
        String systemId = StringHelper.EMPTY;
        int third = StringHelper.indexOf(dtd, space, startOfName + 1);

        // The same rule finds the end of the keyword; a tag ending right after the root leaves
        // third at -1, and both ids stay empty.
        if (third == -1 && startOfName != last) {
            third = last;
        }

        if (third != -1) {
            String type = StringHelper.trim(StringHelper.substring(dtd, startOfName + 1, third - startOfName - 1));
            // Index 0 is PUBLIC and 1 is SYSTEM; any other keyword leaves both ids empty.
            switch (publicSystemIds.indexOf(type)) {
                case 0: {
                    int start = third;
                    // start + 2 skips the space and the opening quote. For <!DOCTYPE html PUBLIC
                    // "x"> the third space is at 21, the closing quote at 24, and the id is 1
                    // character from 23, "x".
                    int next = StringHelper.indexOf(dtd, quote, start + 2);
                    if (next != -1) {
                        publicId = StringHelper.substring(dtd, start + 2, next - start - 2);
                    }
                }
                    break;
                case 1: {
                    int start = third;
                    int next = StringHelper.indexOf(dtd, quote, start + 2);
                    if (next != -1) {
                        systemId = StringHelper.substring(dtd, start + 2, next - start - 2);
                    }
                }
                    break;
            }
        }
        // The document is used as the node factory, and the root name and any ids become its
        // doctype node.
        return factory.createElementNs(root, publicId, systemId, null);
    }

    /**
     * Maps a parsed node to a DOM node by type: 1 creates an element, 2 an attribute-style node
     * from the tag name, and 3 a text node. Whitespace-only text without a no-break space gives
     * null, and callers skip it. Any other type leaves the result null.
     */
    protected static Node2 createNode(DocumentImpl source, ParsedNode node) {
        Node2 parent = null;
    
        switch (node.getNodeType()) {
            case 1: {
                // Only the first attribute whose created node is named xmlns registers a
                // namespace, and it does so before the element is created.
                for (ParsedAttribute attr : (Iterable<ParsedAttribute>) node.getAttributes()) {
                    AttributeNode att = source.getElementById(attr.getName());
                    if (StringHelper.equals(att.getName(), "xmlns")) {
                        source.getNodeFactory().addNamespace(att.getValue(), attr.getValue());
                        break;
                    }
                }
                parent = source.createElement(node.getElementName());
            }
            break;
            case 2: {
                parent = source.getAttributeNode(((ParsedElement) node).getTagName());
            }
            break;
            case 3: {
                // Text keeps a no-break space even when everything else is whitespace, so "&nbsp;"
                // content is not dropped.
                if (node.getNodeType() == 3 &&
                        StringHelper.indexOf(node.getText(), '\u00a0') == -1 &&
                        StringHelper.isNullOrEmpty(StringHelper.normalizeWhitespace(node.getContent()))) {
                    return null;
                }
                parent = source.selectNode(((ParsedTextNode) node).getValue());
            }
            break;
        }
    
        // Attributes are copied for every node type that has them; each gets its parsed value and
        // is added through the new node's owner document.
        if (node.getAttributes() != null && node.getAttributes().size() != 0) {
            for (ParsedAttribute attr : (Iterable<ParsedAttribute>) node.getAttributes()) {
                AttributeNode att = source.getElementById(attr.getName());
                att.setValue(attr.getValue());
                parent.getOwnerDocument().addAttribute(att);
            }
        }
        return parent;
    }

    /** 
     Appends the children.
     
     
     @param owner The owner.
     @param node The node.
     @param parse The parse.
    */
    protected void appendChildren(DocumentImpl owner, Node2 node, ParsedNode parse) {
        // Mirrors the top-level loop in buildDocument: the appended child becomes the parent for
        // the next level, and a scope is pushed and popped around each subtree.
        for (ParsedNode element : (Iterable<ParsedNode>) parse.getChildren()) {
            Node2 child = createNode(owner, element);
            if (child != null) {
                child = node.appendChild(child);
                owner.getNodeFactory().pushScope();
                appendChildren(owner, child, element);
                owner.getNodeFactory().popScope();
            }
        }
    }

    /**
     * Gives subclasses the same loader this class uses for fonts and framed documents.
     */
    protected DocumentLoader getResourceLoading() {
        return this.resourceLoading;
    }
}
