/*
 * Builds an HTML document object with its CSS style context, then parses stream or string input
 * into it. The constructor registers the "LS" and "CORE" features in a NodeRegistry and picks a
 * default encoding. createDocument makes the root node, binds it as "document" in a fresh
 * DomDocument, and builds the StyleContext from the options' device settings. loadFromStream and
 * loadFromString reset the encoding, fill the shared LS settings object and call loadInput.
 * loadInput creates the document if it is missing, detects the encoding, parses the input, sets
 * the default and user style sheets and cascades styles. addStyles and insertStyles only have an
 * effect after a load has created the parser.
 */
package com.aspose.p7cce53cf.dom;

import com.aspose.css.DocumentContext;
import com.aspose.pf4dd765c.css.Resource;
import com.aspose.pf4dd765c.css.DeclarationWrapper;
import com.aspose.pf4dd765c.css.StyleContext;
import com.aspose.pf4dd765c.css.StyleValueFactory;
import com.aspose.xml.DocumentLoader;
import com.aspose.xml.Settings;
import com.aspose.css.util.CssErrorCollector;
import com.aspose.html.document.DefaultStylesheets;
import com.aspose.html.document.ResourceLoader;
import com.aspose.p7cce53cf.dom2.Node3;
import com.aspose.p7cce53cf.dom2.SchemaProvider;
import com.aspose.markup.w3c.dom2.loadsave.Context;
import com.aspose.markup.w3c.dom2.loadsave.Parser;
import com.aspose.html.dom.parser.HtmlParseContext;
import com.aspose.p7cce53cf.pa2137a2a.p6a2feef8.svgparse.HtmlTokenizer;
import com.aspose.p7cce53cf.pa2137a2a.p6a2feef8.svgparse.TextScanner;
import com.aspose.html.elements.HtmlDocument;
import com.aspose.pagesetup.PageSettings;
import com.aspose.p7cce53cf.p6a2feef8.dom.ProxyRegistry;
import com.aspose.javascript.DomDocument;
import com.aspose.p2cbca448.propertybridge.VariableDeclaration;
import com.aspose.slides.runtime.system.ArgumentException;
import com.aspose.slides.ms.convert.StringHelper;
import com.aspose.slides.ms.pbdb106a0.fileio.FontSource;
import com.aspose.slides.ms.convert.text.EncodingHolder;
import com.aspose.slides.ms.lang.TypeConverter;

/// <summary>
/// The document builder.
/// </summary>
public class HtmlDocumentLoader
{
	/// <summary>
	/// The factory to create styles.
	/// </summary>
	private static StyleValueFactory factory = new StyleValueFactory();
	
	/// <summary>
	/// The document.
	/// </summary>
	private Node3 document;
	
	/// <summary>
	/// The DOM implementation.
	/// </summary>
	private NodeRegistry features;
	
	/// <summary>
	/// The dom.
	/// </summary>
	private DomDocument dom;
	
	/// <summary>
	/// The style renderer.
	/// </summary>
	private StyleContext renderer;
	
	/// <summary>
	/// The parser.
	/// </summary>
	private Parser writer;
	
	/// <summary>
	/// The request.
	/// </summary>
	private DocumentLoader request;
	
	/// <summary>
	/// The current encoding.
	/// </summary>
	private EncodingHolder currentEncoding;
	
	/// <summary>
	/// The default encoding.
	/// </summary>
	private EncodingHolder defaultEncoding = DomConstants.defaultContext;
	
	/// <summary>
	/// The document options.
	/// </summary>
	private Settings options;
	
	/// <summary>
	/// The layout context.
	/// </summary>
	private PageSettings context;
	
	/// <summary>
	/// Initializes a new instance of the <see cref="HtmlDocumentLoader"/> class.
	/// </summary>
	/// <param name="request">The request.</param>
	/// <param name="options">The document options.</param>
	/// <param name="context">The layout context.</param>
	public HtmlDocumentLoader(DocumentLoader request, Settings options, PageSettings context)
	{
		// Kept for createDocument, which wraps it in a ResourceLoader so that the style context
		// can fetch resources through it.
		this.request = request;
		// The registry gets this loader and then a DomImplementation. getLsFeature and
		// getCoreFeature look up "LS" and "CORE" in it, so both depend on this registration being
		// done before any load.
		this.features = new NodeRegistry(this);
		this.features.addDomImplementation(new DomImplementation(this));
		// Placeholder only: createDocument replaces it with a new DomDocument that has the
		// document bound.
		this.dom = new DomDocument();
		this.options = options;
		this.context = context;
		// Only a non-empty output-file value is passed to EncodingHolder.getEncoding. An
		// ArgumentException is swallowed, so a value it rejects leaves DomConstants.defaultContext
		// as the default.
		if (!StringHelper.isNullOrEmpty(options.getOutputFile()))
		{
		    try {
                this.defaultEncoding = EncodingHolder.getEncoding(options.getOutputFile());
            } catch (ArgumentException ex) {
            }
		}
		
		// Loads start from this value, and each load resets currentEncoding to it before detection
		// runs.
		this.currentEncoding = this.defaultEncoding;
	}
	
	/// <summary>
	/// Gets the document.
	/// </summary>
	/// <value>The document.</value>
	public Node3 getDocument()
	{
		// Null until createDocument runs, either when called directly or lazily from the first
		// load.
		return this.document;
	}
	
	/// <summary>
	/// Gets the features.
	/// </summary>
	/// <value>The features.</value>
	public NodeRegistry getFeatures()
	{
		return this.features;
	}
	
	/// <summary>
	/// Gets the load and save feature.
	/// </summary>
	/// <value>The feature.</value>
	public Context getLsFeature()
	{
		// The cast assumes the "LS" entry is a Context. Its getSettings object is reused across
		// loads, and createParser is called on it.
		return (Context)this.features.getFirstNode("LS");
	}
	
	/// <summary>
	/// Gets the core feature.
	/// </summary>
	/// <value>The feature.</value>
	public SchemaProvider getCoreFeature()
	{
		// createDocument uses this feature's loadNode to build the root node.
		return this.features.getFirstNode("CORE");
	}
	
	/// <summary>
	/// Gets the document manager.
	/// </summary>
	/// <value>The dom.</value>
	public DomDocument getDom()
	{
		return this.dom;
	}
	
	/// <summary>
	/// Gets the renderer.
	/// </summary>
	/// <value>The renderer.</value>
	public StyleContext getRenderer()
	{
		// Null until createDocument runs. loadInput always calls createDocument first when no
		// document exists, so a load never reaches the renderer while it is null.
		return this.renderer;
	}
	
	/// <summary>
	/// Gets the request.
	/// </summary>
	/// <value>The request.</value>
	public DocumentLoader getRequest()
	{
		return this.request;
	}
	
	/// <summary>
	/// Gets the current encoding of the input data.
	/// </summary>
	/// <value>The encoding.</value>
	public EncodingHolder getEncoding()
	{
		// After a load this is either the default or the encoding found by the tokenizer.
		return this.currentEncoding;
	}
	
	/// <summary>
	/// Gets the document options.
	/// </summary>
	/// <returns>The document options.</returns>
	public Settings getOptions()
	{
		return this.options;
	}
	
	/// <summary>
	/// Gets the layout context.
	/// </summary>
	/// <returns>The context.</returns>
	public PageSettings getContext()
	{
		return this.context;
	}
	
	/// <summary>
	/// Creates the document.
	/// </summary>
	/// <returns>The document.</returns>
	public Node3 createDocument()
	{
		// Creates the root in the XHTML namespace with an empty name. Each call replaces the
		// document, the dom and the renderer, so nodes from an earlier call are no longer
		// reachable through this loader.
		this.document = getCoreFeature().loadNode("http://www.w3.org/1999/xhtml", StringHelper.EMPTY, null);
		// A fresh DomDocument holds a ProxyRegistry and a "document" variable that points at the
		// new root. Bindings from the dom set in the constructor are dropped.
		this.dom = new DomDocument();
		this.dom.register(new ProxyRegistry());
		this.dom.register(new VariableDeclaration("document", this.document));
		DocumentContext documentContext = new DocumentContext();
		// Screen size, color depth, resolution, media type and orientation are copied one by one
		// from the options' device settings into the CSS document context.
		documentContext.getSettings().setScreenWidth(this.options.getDeviceSettings().getScreenWidth());
		documentContext.getSettings().setScreenHeight(this.options.getDeviceSettings().getScreenHeight());
		documentContext.getSettings().setColorDepth(this.options.getDeviceSettings().getColorDepth());
		documentContext.getSettings().setResolution(this.options.getDeviceSettings().getResolution());
		documentContext.getSettings().setMediaType(this.options.getDeviceSettings().getMediaType());
		documentContext.getSettings().setOrientation(this.options.getDeviceSettings().getOrientation());
		// An empty country value falls back to "html", and the result is compared to "XHTML" with
		// comparison mode 5. The outcome decides whether the document context is enabled.
		documentContext.setEnabled(StringHelper.equals(StringHelper.isNullOrEmpty(this.options.getCountry()) ? "html" : this.options.getCountry(), "XHTML", (short) 5));
		// The document is viewed as a CssScope. The DeclarationWrapper pairs the request-backed
		// ResourceLoader with the device context just filled in.
		this.renderer = factory.create(TypeConverter.asType(this.document, com.aspose.css.CssScope.class), new DeclarationWrapper(new ResourceLoader(request), documentContext));
		((HtmlDocument)this.document).setWriter(this.renderer);
		// Attaches a CssErrorCollector to the new renderer through setOptions.
		this.renderer.setOptions(new CssErrorCollector());
		return this.document;
	}
	
	/// <summary>
	/// Loads the document from the input data.
	/// </summary>	
	/// <param name="stream">The input stream.</param>	
	/// <returns>The document.</returns>
	public Node3 loadFromStream(FontSource stream)
	{
		// Resets to the default so that an encoding detected by an earlier load does not carry
		// over.
		this.currentEncoding = this.defaultEncoding;
		com.aspose.markup.w3c.dom2.loadsave.Settings registry = this.getLsFeature().getSettings();
		// The default encoding name is set before detection, so the tokenizer's scanner starts
		// with it.
		registry.setEncoding(this.currentEncoding.getName());
		registry.setFontSource(stream);
		return this.loadInput(registry);
	}
	
	/// <summary>
	/// Loads the document from the input data.
	/// </summary>
	/// <param name="source">The input source.</param>
	/// <returns>The document.</returns>
	public Node3 loadFromString(String source)
	{
		// Unlike the stream path, no encoding is set here. loadInput sets the encoding name on the
		// settings after detection.
		this.currentEncoding = this.defaultEncoding;
		com.aspose.markup.w3c.dom2.loadsave.Settings registry = this.getLsFeature().getSettings();
		// With string data set, loadInput skips saving and restoring a stream position.
		registry.setStringData(source);
		return this.loadInput(registry);
	}
	
	/// <summary>
	/// Loads the document from the given input.
	/// </summary>
	/// <param name="registry">The input.</param>
	/// <returns>The document.</returns>
	private Node3 loadInput(com.aspose.markup.w3c.dom2.loadsave.Settings registry)
	{
		// Lazy creation ensures the renderer exists before it is used for the style sheets and the
		// cascade below.
		if (this.document == null)
		{
			this.createDocument();
		}
		
		// Remember the stream position so that it can be restored after encoding detection.
		long position = -1;
		// The value -1 means no position is saved. Only stream input, where string data is null,
		// records one, because detection reads ahead.
		if (registry.getStringData() == null)
		{
			position = registry.getFontSource().getPosition();
		}
		
		// The tokenizer reads the settings through a TextScanner and gets this loader, and it is
		// used here only to detect the encoding.
		HtmlTokenizer tokenizer = new HtmlTokenizer(new TextScanner(registry), this);
		EncodingHolder detectedEncoding = tokenizer.detectEncoding();
		// Rewinds the stream to where detection started, so the parser reads the input from the
		// same point.
		if (position != -1)
		{
			registry.getFontSource().setPosition(position);
		}
		
		// A null result keeps the current encoding, which is the default that the load set.
		if (detectedEncoding != null && detectedEncoding != this.currentEncoding)
		{
			this.currentEncoding = detectedEncoding;
		}
		
		// Final encoding name for the parser, either the default or the detected one.
		registry.setEncoding(this.currentEncoding.getName());
		// The parser is stored in writer, which addStyles and insertStyles cast to
		// HtmlParseContext. It is created with TypeConverter.toInt(1, 9) and an empty string.
		this.writer = this.getLsFeature().createParser(TypeConverter.toInt(1, 9), "");
		this.writer.parse(registry);
		// A document whose namespace is null gets DefaultStylesheets.defaultCssWithTable, and any
		// other gets the inline sheet below. Both are set as the before rule, so they come ahead
		// of user styles.
		if (getDocument().getNamespace() == null)
		{
			renderer.setBeforeRule(DefaultStylesheets.defaultCssWithTable);
		}
		else
		{
			// A built-in CSS sheet of element defaults, covering display, margins, fonts, table
			// layout and quotes.
			renderer.setBeforeRule("a\r\n{\r\n\tdisplay:inline;\r\n}\r\n:Link\r\n{\r\n    text-decoration:underline; \r\n\tcolor:Blue;\r\n}\r\naside\r\n{\r\n    display:block;\r\n}\r\naddress\r\n{\r\n    font-style: italic;\r\n\tdisplay: block;\r\n}\r\nabbr\r\n{\r\n    display:inline;\r\n}\r\nacronym\r\n{\r\n    display:inline;\r\n}\r\napplet\r\n{\r\n    display:inline;\r\n}\r\nbdo\r\n{\r\n    display:inline;\r\n}\r\nsection\r\n{\r\n    margin: 1.5em 0;\r\n    display: block;\r\n}\r\nblockquote\r\n{\r\n\tdisplay: block;\r\n\tmargin: 1.12em 40px;\r\n}\r\nmeter\r\n{\r\n    display:inline;\r\n}\r\nnav\r\n{\r\n    display:inline;\r\n}\r\nruby\r\n{\r\n    display:inline;\r\n}\r\nprogress\r\n{\r\n    display:inline;\r\n}\r\nfooter\r\n{\r\n    display:inline;\r\n}\r\nheader\r\n{\r\n    display:inline;\r\n}\r\nmark\r\n{\r\n    display:inline;\r\n    background-color:yellow;\r\n}\r\nbody\r\n{\r\n\tdisplay: block; \r\n    margin: 8px;\r\n\t/*color: black;*/\r\n\t/*background: white;*/\r\n}\r\ndd\r\n{\r\n\tmargin-left: 40px;\r\n\tdisplay: block;\r\n}\r\ndiv\r\n{\r\n\tdisplay: block;\r\n}\r\ndl\r\n{\r\n\tmargin: 1.12em 0;\r\n\tdisplay: block;\r\n}\r\ndt\r\n{\r\n\tdisplay: block;\r\n}\r\ndfn\r\n{\r\n    font-style: italic;\r\n    display:inline;\r\n}\r\nfieldset\r\n{\r\n    margin: 1.12em 0;\r\n\tdisplay: block;\r\n    border: solid 1px gray;\r\n}\r\nfigure\r\n{\r\n    margin-top: 1.12em;\r\n    margin-bottom: 1.12em;\r\n    margin-left: 2.12em;\r\n    margin-right: 2.12em;\r\n\tdisplay: block;\r\n}\r\nform\r\n{\r\n    margin: 1.12em 0;\r\n\tdisplay: block;\r\n}\r\nframe\r\n{\r\n\tdisplay: block;\r\n}\r\narticle\r\n{\r\n\tdisplay: block;\r\n}\r\nframeset\r\n{\r\n\tdisplay: block;\r\n}\r\ntime\r\n{\r\n    display:inline;\r\n}\r\nh1\r\n{\r\n    font-weight: bolder;\r\n    font-size: 2em;\r\n\tmargin: 0.67em 0;\t\r\n\tdisplay: block;\r\n}\r\nh2\r\n{\r\n    font-size: 1.5em;\r\n\tmargin: 0.75em 0;\r\n\tfont-weight: bolder;\r\n\tdisplay: block;\r\n}\r\nh3\r\n{\r\n    font-size: 1.17em;\r\n\tmargin: 0.83em 0;\r\n\tfont-weight: bolder;\r\n\tdisplay: block;\r\n}\r\nh4\r\n{\r\n    font-weight: bolder;\r\n\tdisplay: block;\r\n\tmargin: 1.12em 0;\r\n}\r\nh5\r\n{\r\n    font-weight: bolder;\r\n\tdisplay: block;\r\n\tfont-size: 0.83em;\r\n\tmargin: 1.5em 0;\r\n}\r\nh6\r\n{\r\n    font-weight: bolder;\r\n\tdisplay: block;\r\n\tfont-size:0.75em;\r\n\tmargin: 1.67em 0;\r\n}\r\nnoframes\r\n{\r\n\tdisplay: block;\r\n}\r\nol\r\n{\r\n    padding-left: 40px;\r\n\tdisplay: block;\r\n\tmargin: 1.12em 0;\r\n\tlist-style-type: decimal;\r\n}\r\np\r\n{\r\n\tdisplay: block;\r\n\tmargin: 1.12em 0;\r\n}\r\nul\r\n{\r\n    padding-left: 40px;\r\n\tdisplay: block;\r\n\tmargin: 1.12em 0;\r\n}\r\ncenter\r\n{\r\n\tdisplay: block;\r\n\ttext-align: center;\r\n}\r\ndir\r\n{\r\n    padding-left: 40px;\r\n    margin: 1.12em 0;\r\n\tdisplay: block;\r\n}\r\nhr\r\n{\r\n    /*border: 1px inset;*/\r\n    border: solid 1px gray;\r\n\tdisplay: block;\r\n\tmargin: 10px 0px;\r\n}\r\nmenu\r\n{\r\n    padding-left: 40px;\r\n    margin: 1.12em 0;\r\n\tdisplay: block;\r\n}\r\npre\r\n{\r\n    font-family: Courier New;\r\n    font-size: 0.87em;\r\n\twhite-space: pre;\r\n\tdisplay: block;\r\n}\r\nxmp\r\n{\r\n\tfont-family: Courier New;\r\n    font-size: 0.87em;\r\n\twhite-space: pre;\r\n\tdisplay: block;\r\n}\r\nplaintext\r\n{\r\n\tfont-family: Courier New;\r\n    font-size: 0.87em;\r\n\twhite-space: pre;\r\n\tdisplay: block;\r\n}\r\nspan\r\n{\r\n\tdisplay: inline;\r\n}\r\nli\r\n{\r\n\tdisplay: list-item;\r\n}\r\nhead\r\n{\r\n\tdisplay: none;\r\n}\r\ntable\r\n{\r\n   text-align: left; font-weight: normal;\r\n    /*display: block;*/\r\n\tbackground-position: top left;\r\n    border-collapse: separate;\r\n\twidth: auto;\r\n\theight: auto;\r\n    border-spacing: 2px;\r\n    border-style:none;\r\n\tdisplay: table;\r\n}\r\ntd, th\r\n{\r\n\tdisplay: table-cell;\r\n\tborder-style: none;\r\n    vertical-align: middle;\r\n\tvertical-align: inherit;\r\n}\r\nth\r\n{\r\n\tfont-weight: bolder;\r\n\ttext-align: center;\r\n}\r\ntr\r\n{\r\n    /*display: block;*/\r\n\tbackground-position: top left;\r\n\twidth: auto;\r\n\theight: auto;\r\n    vertical-align: inherit;\r\n    border-style:none;\r\n\tdisplay: table-row;\r\n}\r\nthead\r\n{\r\n    /*display: block;*/\r\n\tbackground-position: top left;\r\n\twidth: auto;\r\n\theight: auto;\r\n    vertical-align: middle;\r\n    border-style:solid;\r\n\tdisplay: table-header-group;\r\n}\r\ntbody\r\n{\r\n    /*display: block;*/\r\n\tbackground-position: top left;\r\n\twidth: auto;\r\n\theight: auto;\r\n\tborder-style:solid;\r\n    vertical-align: middle;\r\n\tdisplay: table-row-group;\r\n}\r\ntfoot\r\n{\r\n    /*display: block;*/\r\n\tbackground-position: top left;\r\n\twidth: auto;\r\n\theight: auto;\r\n    vertical-align: middle;\r\n    border-style:solid;\r\n\tdisplay: table-footer-group;\r\n}\r\ncol\r\n{\r\n\tdisplay: table-column;\r\n}\r\ncolgroup\r\n{\r\n\tdisplay: table-column-group;\r\n}\r\ncaption\r\n{\r\n\tdisplay: table-caption;\r\n\ttext-align: center;\r\n}\r\nb\r\n{\r\n\tfont-weight: bolder;\r\n\tdisplay:inline;\r\n}\r\nstrong\r\n{\r\n\tfont-weight: bolder;\r\n\tdisplay: inline;\r\n}\r\ni\r\n{\r\n\tfont-style: italic;\r\n\tdisplay:inline;\r\n}\r\ncite\r\n{\r\n\tfont-style: italic;\r\n\tdisplay:inline;\r\n}\r\nimg\r\n{\r\n    display:inline;\r\n}\r\nem\r\n{\r\n\tfont-style: italic;\r\n\tdisplay: inline;\r\n}\r\niframe\r\n{\r\n    display:inline;\r\n}\r\nvar\r\n{\r\n\tfont-style: italic;\r\n\tdisplay: inline;\r\n}\r\ntt\r\n{\r\n    font-family: monospace;\r\n    font-size: 0.87em;\r\n\tdisplay:inline;\r\n}\r\ncode\r\n{\r\n    font-family: monospace;\r\n    font-size: 0.87em;\r\n    display:inline;\r\n}\r\nq\r\n{\r\n    display:inline;\r\n    quotes: '\"' '\"';\r\n}\r\nq::before \r\n{\r\n    content: open-quote;\r\n}\r\nq::after \r\n{\r\n    content: close-quote;\r\n}\r\nlabel\r\n{\r\n    display:inline;\r\n}\r\nobject\r\n{\r\n    display:inline;\r\n}\r\nkbd\r\n{\r\n    font-family: monospace;\r\n    display:inline;\r\n    font-size: 0.87em;\r\n}\r\nsamp\r\n{\r\n    font-family: monospace;\r\n    font-size: 0.87em;\r\n    display:inline;\r\n}\r\nbutton\r\n{\r\n    display:inline;\r\n\tfont-style: italic;\r\n}\r\ntextarea\r\n{\r\n\tfont-style: italic;\r\n}\r\ninput\r\n{\r\n\tdisplay: inline-block;\r\n}\r\nselect\r\n{\r\n\tdisplay: inline-block;\r\n}\r\nbig\r\n{\r\n    font-size: larger;\r\n\t/*font-size: 1.333333em;*/\r\n\tdisplay:inline;\r\n}\r\nsmall\r\n{\r\n\tfont-size: smaller;\r\n\tdisplay:inline;\r\n}\r\ns\r\n{\r\n\ttext-decoration: line-through;\r\n\tdisplay: inline;\r\n}\r\nstrike\r\n{\r\n\ttext-decoration: line-through;\r\n\tdisplay:inline;\r\n}\r\ndel\r\n{\r\n    display:inline;\r\n\ttext-decoration: line-through;\r\n}\r\nol ul\r\n{\r\n\tmargin-top: 0;\r\n\tmargin-bottom: 0;\r\n}\r\nul ol\r\n{\r\n\tmargin-top: 0;\r\n\tmargin-bottom: 0;\r\n}\r\nul ul\r\n{\r\n\tmargin-top: 0;\r\n\tmargin-bottom: 0;\r\n}\r\nol ol\r\n{\r\n\tmargin-top: 0;\r\n\tmargin-bottom: 0;\r\n}\r\ntable, td, th \r\n{ \r\n    border-color: black;\r\n}\r\nu\r\n{\r\n\ttext-decoration: underline;\r\n\tdisplay: inline;\r\n}\r\nins\r\n{\r\n    display:inline;\r\n\ttext-decoration: underline;\r\n}\r\nfont\r\n{\r\n\tdisplay:inline;\r\n}\r\nsub\r\n{\r\n\tfont-size: 0.5em;\r\n\tvertical-align: sub;\r\n\tdisplay:inline;\r\n}\r\nsup\r\n{\r\n\tfont-size: 0.5em;\r\n\tvertical-align: super;\r\n\tdisplay:inline;\r\n}\r\noption\r\n{\r\n\tdisplay:inline;\r\n}\r\nselect\r\n{\r\n\tdisplay:inline;\r\n}\r\ncheckbox\r\n{\r\n\tdisplay:inline;\r\n}\r\n:root\r\n{\r\n    quotes: '\\201c' '\\201d' '\\2018' '\\2019';\r\n}\r\ntextarea\r\n{\r\n  \tdisplay:inline;\r\n}");
		}
		// Each link is checked in turn because the layout context may be null. The user sheet is
		// also skipped when the settings are null or the sheet is empty.
		if (this.getContext() != null && this.getContext().getSettings() != null && !StringHelper.isNullOrEmpty(this.getContext().getSettings().getUserStyleSheet()))
		{
			// Set as the after rule, so user declarations come after the default sheet.
			renderer.setAfterRule(this.context.getSettings().getUserStyleSheet());
		}
		
		// Styles are cascaded over the whole document only after both sheets are in place. Moving
		// this earlier would compute styles without them.
		this.getRenderer().cascadeScope(TypeConverter.asType(this.getDocument(), com.aspose.css.CssScope.class));
		return this.getDocument();
	}
	
	/// <summary>
	/// Adds custom styles.
	/// </summary>
	/// <param name="styles">The styles.</param>
	public void addStyles(String... styles)
	{
		// Does nothing until a load has created the parser. Before that, the styles are dropped
		// without notice.
		if (writer != null)
		{
			((HtmlParseContext)writer).appendAll(styles);
		}
	}
	
	/// <summary>
	/// Inserts styles.
	/// </summary>
	/// <param name="styles">The styles.</param>
	public void insertStyles(String... styles)
	{
		// Does nothing until a load has created the parser. Otherwise it forwards the lines to the
		// parser context's appendLines, while addStyles uses appendAll.
		if (writer != null)
		{
			((HtmlParseContext)writer).appendLines(styles);
		}
	}
}
