/*
 * Builds an HTML document with a bound style context, then loads markup text into it through the
 * LS feature of the resource loader. The constructor picks a default encoding from the options'
 * language. buildDocument creates the document, a node collection and the style context. parse
 * resets the encoding, detects any encoding declared in the input, writes the input, then writes
 * the rules into the style context and attaches it to the document. buildDocument runs lazily on
 * the first parse when no document exists yet, and addStyles and addRules do nothing until a parse
 * has created the writer.
 */
package com.aspose.slides.internal.dom2;

import com.aspose.slides.runtime.system.ArgumentException;
import com.aspose.slides.internal.css.ContextArgs;
import com.aspose.slides.internal.css.ContextFactory;
import com.aspose.slides.internal.cascade.StyleContext;
import com.aspose.slides.internal.document.CoreFeature;
import com.aspose.slides.internal.document.HtmlDocument;
import com.aspose.slides.internal.dom.Element;
import com.aspose.slides.internal.dom3.CssParser;
import com.aspose.slides.internal.dom3.SourceReader;
import com.aspose.slides.internal.html.StyleWriter;
import com.aspose.slides.internal.jsfunction.NodeCollection;
import com.aspose.slides.internal.ls.CssWriter;
import com.aspose.slides.internal.ls.LsFeature;
import com.aspose.slides.internal.ls.StyleSource;
import com.aspose.slides.internal.markup.DocType;
import com.aspose.slides.internal.nodes.DocumentNode;
import com.aspose.slides.internal.htmlconversion.PageSettings;
import com.aspose.slides.internal.render.FontContext;
import com.aspose.slides.internal.render.FontOptions;
import com.aspose.slides.internal.cssloading.CssResourceLoader;
import com.aspose.slides.internal.scripting.NamedObject;
import com.aspose.slides.internal.text.Encodings;
import com.aspose.slides.internal.typemap.TypeMapSettings;

public class HtmlRenderer {
    /**
     * Static, so every renderer creates its style contexts through this one factory.
     */
    private static final ContextFactory factory = new ContextFactory();
    /**
     * Null until buildDocument runs, so getDocument returns null before the first build or parse.
     */
    private HtmlDocument document;

    /**
     * Created in the constructor with this renderer as its owner; it supplies the "LS" and "CORE"
     * features that buildDocument and parse depend on.
     */
    private final ByteSource resourceLoader;

    /**
     * Replaced by a fresh collection on each buildDocument, so a reference taken earlier from
     * getNodes keeps pointing at the old collection.
     */
    private NodeCollection nodes;

    /**
     * Created in buildDocument; parseInput writes rules into it and attaches it to the document,
     * so it cannot be used before a document has been built.
     */
    private StyleContext styleSheet;

    /**
     * Null until parseInput creates it; addStyles and addRules test it, so calls made before any
     * parse are skipped.
     */
    private CssWriter cssWriter;

    private final FontContext context;

    /**
     * Encoding applied to the source in parseInput; it is reset to defaultStyle at the start of
     * each parse, so one input's declared encoding does not carry over to the next.
     */
    private Encodings currentStyle;

    /**
     * Starts as the default encoding and is replaced in the constructor only when the options give
     * a language that getEncoding accepts.
     */
    private Encodings defaultStyle = Encodings.getDefault();

    private FontOptions options;

    private PageSettings template;

    /**
     * The options are read right away, so they must not be null; a null template is allowed and
     * only skips the base text settings in parseInput.
     */
    public HtmlRenderer(FontContext context, FontOptions options, PageSettings template) {
        this.context = context;

        resourceLoader = new ByteSource(this);

        // Set before any feature lookup, because getLsFeature and getCoreFeature both go through
        // this loader.
        resourceLoader.setImplementation(new DomImplementation(this));

        this.nodes = new NodeCollection();
        this.options = options;
        this.template = template;

        // A language that getEncoding rejects throws ArgumentException, which is ignored, so the
        // default encoding stays in place.
        if (!com.aspose.slides.ms.System.StringExtensions.isNullOrEmpty(options.getLang())) {
            try {
                this.defaultStyle = Encodings.getEncoding(options.getLang());
            } catch (ArgumentException ignored) {}
        }
        
        currentStyle = defaultStyle;

    }

    public final HtmlDocument getDocument() {
        return document;
    }

    public final LsFeature getLsFeature() {
        return ((LsFeature)resourceLoader.getFeature("LS"));
    }

    public final CoreFeature getCoreFeature() {
        return resourceLoader.getFeature("CORE");
    }

    public final NodeCollection getNodes() {
        return nodes;
    }

    public final StyleContext getStyleSheet() {
        return styleSheet;
    }

    public final FontContext getContext() {
        return context;
    }


    public final Encodings getCurrentStyle() {
        return currentStyle;
    }

    public final FontOptions getOptions() {
        return options;
    }

    public final PageSettings getTemplate() {
        return template;
    }

    /**
     * Each call replaces the document, the node collection and the style context, so content
     * parsed earlier is no longer reachable from this renderer.
     */
    public final HtmlDocument buildDocument() {
        document = getCoreFeature().createElement("http://www.w3.org/1999/xhtml", com.aspose.slides.ms.System.StringExtensions.EMPTY, null);
        nodes = new NodeCollection();
        // The doctype node is added first, then the document itself is registered under the name
        // "document".
        nodes.addNode(new DocType());

        nodes.addNode(new NamedObject("document", document));

        // Copies the root, head, body, title, link and script mappings from the options so that
        // the style context built below receives them.
        TypeMapSettings settings = new TypeMapSettings();

        settings.getMappings().setRoot(options.getSettings().getRoot());
        settings.getMappings().setHead(options.getSettings().getHead());
        settings.getMappings().setBody(options.getSettings().getBody());
        settings.getMappings().setTitle(options.getSettings().getMeta().getTitle());
        settings.getMappings().setLink(options.getSettings().getLink());
        settings.getMappings().setScript(options.getSettings().getScript().getSource());

        // Uses "html" when the options give no document type, and sets the doc type from comparing
        // that value with "XHTML" using the comparison option 5.
        settings.setDocType(com.aspose.slides.ms.System.StringExtensions.equals(com.aspose.slides.ms.System.StringExtensions.isNullOrEmpty(options.getDocumentType()) ? "html" : options.getDocumentType(), "XHTML", (short) 5));

        // The style context is made from the document viewed as an Element, with a CSS loader over
        // the font context for external resources.
        styleSheet = factory.create(com.aspose.slides.internal.conversion.ValueConverter.castTo(document, Element.class), new ContextArgs(new CssResourceLoader(context), settings));

        ((DocumentNode)document).bind(styleSheet);

        return document;
    }

    /**
     * Resetting currentStyle first means only the encoding declared in this html, or the default,
     * applies to it.
     */
    public final HtmlDocument parse(String html) {
        currentStyle = defaultStyle;

        StyleSource source = getLsFeature().getSource();
        source.setText(html);

        return parseInput(source);
    }

    /**
     * The style context is written to below, so the document and its style context must exist
     * first, hence the lazy build.
     */
    private HtmlDocument parseInput(StyleSource source) {
        if (document == null) {
            buildDocument();
        }

        // -1 marks that no stream position was saved, which is the case when the source already
        // holds a buffer.
        long initialPosition = -1;

        // Without a buffer the source reads from its stream; remember the position to restore it after detection.
        if (source.getBuffer() == null) {
            initialPosition = source.getStream().getPosition();
        }

        // Detect the encoding declared in the input; null when none is found.
        Encodings style = new CssParser(new SourceReader(source), this).parse();

        // Restores the stream so the writer below reads the input from where detection started
        // instead of where the parser stopped.
        if (initialPosition != -1) {
            source.getStream().setPosition(initialPosition);
        }

        // A null result keeps the current encoding, which after parse is the default one.
        if ((style != null) && (style != currentStyle)) {
            currentStyle = style;
        }

        source.setEncoding(currentStyle);
        // The writer is kept in a field so addStyles and addRules can reach it after parsing.
        cssWriter = getLsFeature().createWriter(1, "");
        cssWriter.write(source);

        // With no custom CSS on the document the shared default rules are written; otherwise the
        // inline rule set below is written instead.
        if (getDocument().getCustomCss() == null) {
            styleSheet.write(com.aspose.slides.internal.resources.StyleConstants.DEFAULT_RULES);
        } else {
            styleSheet.write("a\r\n{\r\n\tdisplay:inline;\r\n}\r\n:Link\r\n{\r\n    text-decoration:underline; \r\n\tcolor:Blue;\r\n}\r\naside\r\n{\r\n    display:block;\r\n}\r\naddress\r\n{\r\n    font-style: italic;\r\n\tdisplay: block;\r\n}\r\nabbr\r\n{\r\n    display:inline;\r\n}\r\nacronym\r\n{\r\n    display:inline;\r\n}\r\napplet\r\n{\r\n    display:inline;\r\n}\r\nbdo\r\n{\r\n    display:inline;\r\n}\r\nsection\r\n{\r\n    margin: 1.5em 0;\r\n    display: block;\r\n}\r\nblockquote\r\n{\r\n\tdisplay: block;\r\n\tmargin: 1.12em 40px;\r\n}\r\nmeter\r\n{\r\n    display:inline;\r\n}\r\nnav\r\n{\r\n    display:inline;\r\n}\r\nruby\r\n{\r\n    display:inline;\r\n}\r\nprogress\r\n{\r\n    display:inline;\r\n}\r\nfooter\r\n{\r\n    display:inline;\r\n}\r\nheader\r\n{\r\n    display:inline;\r\n}\r\nmark\r\n{\r\n    display:inline;\r\n    background-color:yellow;\r\n}\r\nbody\r\n{\r\n\tdisplay: block; \r\n    margin: 8px;\r\n\t/*color: black;*/\r\n\t/*background: white;*/\r\n}\r\ndd\r\n{\r\n\tmargin-left: 40px;\r\n\tdisplay: block;\r\n}\r\ndiv\r\n{\r\n\tdisplay: block;\r\n}\r\ndl\r\n{\r\n\tmargin: 1.12em 0;\r\n\tdisplay: block;\r\n}\r\ndt\r\n{\r\n\tdisplay: block;\r\n}\r\ndfn\r\n{\r\n    font-style: italic;\r\n    display:inline;\r\n}\r\nfieldset\r\n{\r\n    margin: 1.12em 0;\r\n\tdisplay: block;\r\n    border: solid 1px gray;\r\n    padding-bottom: 10px;\r\n}\r\nfigure\r\n{\r\n    margin-top: 1.12em;\r\n    margin-bottom: 1.12em;\r\n    margin-left: 2.12em;\r\n    margin-right: 2.12em;\r\n\tdisplay: block;\r\n}\r\nform\r\n{\r\n    margin: 1.12em 0;\r\n\tdisplay: block;\r\n}\r\nframe\r\n{\r\n\tdisplay: block;\r\n}\r\narticle\r\n{\r\n\tdisplay: block;\r\n}\r\nframeset\r\n{\r\n\tdisplay: block;\r\n}\r\ntime\r\n{\r\n    display:inline;\r\n}\r\nh1\r\n{\r\n    font-weight: bolder;\r\n    font-size: 2em;\r\n\tmargin: 0.67em 0;\t\r\n\tdisplay: block;\r\n}\r\nh2\r\n{\r\n    font-size: 1.5em;\r\n\tmargin: 0.75em 0;\r\n\tfont-weight: bolder;\r\n\tdisplay: block;\r\n}\r\nh3\r\n{\r\n    font-size: 1.17em;\r\n\tmargin: 0.83em 0;\r\n\tfont-weight: bolder;\r\n\tdisplay: block;\r\n}\r\nh4\r\n{\r\n    font-weight: bolder;\r\n\tdisplay: block;\r\n\tmargin: 1.12em 0;\r\n}\r\nh5\r\n{\r\n    font-weight: bolder;\r\n\tdisplay: block;\r\n\tfont-size: 0.83em;\r\n\tmargin: 1.5em 0;\r\n}\r\nh6\r\n{\r\n    font-weight: bolder;\r\n\tdisplay: block;\r\n\tfont-size:0.75em;\r\n\tmargin: 1.67em 0;\r\n}\r\nnoframes\r\n{\r\n\tdisplay: block;\r\n}\r\nol\r\n{\r\n    padding-left: 40px;\r\n\tdisplay: block;\r\n\tmargin: 1.12em 0;\r\n\tlist-style-type: decimal;\r\n}\r\np\r\n{\r\n\tdisplay: block;\r\n\tmargin: 1.12em 0;\r\n}\r\nul\r\n{\r\n    padding-left: 40px;\r\n\tdisplay: block;\r\n\tmargin: 1.12em 0;\r\n}\r\ncenter\r\n{\r\n\tdisplay: block;\r\n\ttext-align: center;\r\n}\r\ndir\r\n{\r\n    padding-left: 40px;\r\n    margin: 1.12em 0;\r\n\tdisplay: block;\r\n}\r\nhr\r\n{\r\n    /*border: 1px inset;*/\r\n    border: solid 1px gray;\r\n\tdisplay: block;\r\n\tmargin: 10px 0px;\r\n}\r\nmenu\r\n{\r\n    padding-left: 40px;\r\n    margin: 1.12em 0;\r\n\tdisplay: block;\r\n}\r\npre\r\n{\r\n    font-family: Courier New;\r\n    font-size: 0.87em;\r\n\twhite-space: pre;\r\n\tdisplay: block;\r\n}\r\nxmp\r\n{\r\n\tfont-family: Courier New;\r\n    font-size: 0.87em;\r\n\twhite-space: pre;\r\n\tdisplay: block;\r\n}\r\nplaintext\r\n{\r\n\tfont-family: Courier New;\r\n    font-size: 0.87em;\r\n\twhite-space: pre;\r\n\tdisplay: block;\r\n}\r\nspan\r\n{\r\n\tdisplay: inline;\r\n}\r\nli\r\n{\r\n\tdisplay: list-item;\r\n}\r\nhead\r\n{\r\n\tdisplay: none;\r\n}\r\ntable\r\n{\r\n    text-align: left;\r\n    font-weight: normal;\r\n    /*display: block;*/\r\n\tbackground-position: top left;\r\n    border-collapse: separate;\r\n\twidth: auto;\r\n\theight: auto;\r\n    border-spacing: 2px;\r\n    border-style:none;\r\n\tdisplay: table;\r\n}\r\ntd, th\r\n{\r\n\tdisplay: table-cell;\r\n\tborder-style: none;\r\n    vertical-align: middle;\r\n\tvertical-align: inherit;\r\n}\r\nth\r\n{\r\n\tfont-weight: bolder;\r\n\ttext-align: center;\r\n}\r\ntr\r\n{\r\n    /*display: block;*/\r\n\tbackground-position: top left;\r\n\twidth: auto;\r\n\theight: auto;\r\n    vertical-align: inherit;\r\n    border-style:none;\r\n\tdisplay: table-row;\r\n}\r\nthead\r\n{\r\n    /*display: block;*/\r\n\tbackground-position: top left;\r\n\twidth: auto;\r\n\theight: auto;\r\n    vertical-align: middle;\r\n    border-style:solid;\r\n\tdisplay: table-header-group;\r\n}\r\ntbody\r\n{\r\n    /*display: block;*/\r\n\tbackground-position: top left;\r\n\twidth: auto;\r\n\theight: auto;\r\n\tborder-style:solid;\r\n    vertical-align: middle;\r\n\tdisplay: table-row-group;\r\n}\r\ntfoot\r\n{\r\n    /*display: block;*/\r\n\tbackground-position: top left;\r\n\twidth: auto;\r\n\theight: auto;\r\n    vertical-align: middle;\r\n    border-style:solid;\r\n\tdisplay: table-footer-group;\r\n}\r\ncol\r\n{\r\n\tdisplay: table-column;\r\n}\r\ncolgroup\r\n{\r\n\tdisplay: table-column-group;\r\n}\r\ncaption\r\n{\r\n\tdisplay: table-caption;\r\n\ttext-align: center;\r\n}\r\nb\r\n{\r\n\tfont-weight: bolder;\r\n\tdisplay:inline;\r\n}\r\nstrong\r\n{\r\n\tfont-weight: bolder;\r\n\tdisplay: inline;\r\n}\r\ni\r\n{\r\n\tfont-style: italic;\r\n\tdisplay:inline;\r\n}\r\ncite\r\n{\r\n\tfont-style: italic;\r\n\tdisplay:inline;\r\n}\r\nimg\r\n{\r\n    display:inline;\r\n}\r\nem\r\n{\r\n\tfont-style: italic;\r\n\tdisplay: inline;\r\n}\r\niframe\r\n{\r\n    display:inline;\r\n}\r\nvar\r\n{\r\n\tfont-style: italic;\r\n\tdisplay: inline;\r\n}\r\ntt\r\n{\r\n    font-family: monospace;\r\n    font-size: 0.87em;\r\n\tdisplay:inline;\r\n}\r\ncode\r\n{\r\n    font-family: monospace;\r\n    font-size: 0.87em;\r\n    display:inline;\r\n}\r\nq\r\n{\r\n    display:inline;\r\n    quotes: '\"' '\"';\r\n}\r\nq::before \r\n{\r\n    content: open-quote;\r\n}\r\nq::after \r\n{\r\n    content: close-quote;\r\n}\r\nlabel\r\n{\r\n    display:inline;\r\n}\r\nobject\r\n{\r\n    display:inline;\r\n}\r\nkbd\r\n{\r\n    font-family: monospace;\r\n    display:inline;\r\n    font-size: 0.87em;\r\n}\r\nsamp\r\n{\r\n    font-family: monospace;\r\n    font-size: 0.87em;\r\n    display:inline;\r\n}\r\nbutton\r\n{\r\n    display:inline;\r\n\tfont-style: italic;\r\n}\r\ntextarea\r\n{\r\n\tfont-style: italic;\r\n}\r\ninput\r\n{\r\n\tdisplay: inline-block;\r\n}\r\nselect\r\n{\r\n\tdisplay: inline-block;\r\n}\r\nbig\r\n{\r\n    font-size: larger;\r\n\t/*font-size: 1.333333em;*/\r\n\tdisplay:inline;\r\n}\r\nsmall\r\n{\r\n\tfont-size: smaller;\r\n\tdisplay:inline;\r\n}\r\ns\r\n{\r\n\ttext-decoration: line-through;\r\n\tdisplay: inline;\r\n}\r\nstrike\r\n{\r\n\ttext-decoration: line-through;\r\n\tdisplay:inline;\r\n}\r\ndel\r\n{\r\n    display:inline;\r\n\ttext-decoration: line-through;\r\n}\r\nol ul\r\n{\r\n\tmargin-top: 0;\r\n\tmargin-bottom: 0;\r\n}\r\nul ol\r\n{\r\n\tmargin-top: 0;\r\n\tmargin-bottom: 0;\r\n}\r\nul ul\r\n{\r\n\tmargin-top: 0;\r\n\tmargin-bottom: 0;\r\n}\r\nol ol\r\n{\r\n\tmargin-top: 0;\r\n\tmargin-bottom: 0;\r\n}\r\ntable, td, th \r\n{ \r\n    border-color: black;\r\n}\r\nu\r\n{\r\n\ttext-decoration: underline;\r\n\tdisplay: inline;\r\n}\r\nins\r\n{\r\n    display:inline;\r\n\ttext-decoration: underline;\r\n}\r\nfont\r\n{\r\n\tdisplay:inline;\r\n}\r\nsub\r\n{\r\n\tfont-size: 0.5em;\r\n\tvertical-align: sub;\r\n\tdisplay:inline;\r\n}\r\nsup\r\n{\r\n\tfont-size: 0.5em;\r\n\tvertical-align: super;\r\n\tdisplay:inline;\r\n}\r\noption\r\n{\r\n\tdisplay:inline;\r\n}\r\nselect\r\n{\r\n\tdisplay:inline;\r\n}\r\ncheckbox\r\n{\r\n\tdisplay:inline;\r\n}\r\n:root\r\n{\r\n    quotes: '\\201c' '\\201d' '\\2018' '\\2019';\r\n}\r\ntextarea\r\n{\r\n  \tdisplay:inline;\r\n}");
        }

        // Each link of the chain is checked, so a missing template, a missing page setup or empty
        // text settings leaves the style context's base unchanged.
        if (template != null && template.getPageSetup() != null && !com.aspose.slides.ms.System.StringExtensions.isNullOrEmpty(template.getPageSetup().getTextSettings())) {
            styleSheet.setBase(template.getPageSetup().getTextSettings());
        }

        // Attaching happens last, after the input and every rule have been written.
        getStyleSheet().attach(com.aspose.slides.internal.conversion.ValueConverter.castTo(getDocument(), Element.class));
        return getDocument();
    }

    /**
     * Does nothing before the first parse; afterwards the cast requires the writer created in
     * parseInput to be a StyleWriter.
     */
    public final void addStyles(String... rules) {
        if (cssWriter != null) {
            ((StyleWriter) cssWriter).writeStyles(rules);
        }
    }

    /**
     * Same guard and cast as addStyles, but the strings go to writeRules.
     */
    public final void addRules(String... rules) {
        if (cssWriter != null) {
            ((StyleWriter) cssWriter).writeRules(rules);
        }
    }
}
