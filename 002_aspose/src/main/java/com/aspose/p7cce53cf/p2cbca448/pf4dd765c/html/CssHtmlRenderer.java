/*
 * Turns a sequence of render callbacks (pages, layers, text frames and runs, images, vector
 * shapes, hyperlinks and list anchors) into HTML markup plus CSS. Markup goes through an
 * HtmlWriter into an in-memory HTML stream, and style rules go through a CssWriter into a second
 * in-memory stream; both are handed to the ResourceCallback when a document is finished. In
 * compact output each beginShape/endShape pair opens and writes its own document; otherwise
 * startRender opens one document and finishRender closes it. Fonts, images and SVG files are
 * looked up in the callback by a key built from a content hash and length before they are saved
 * again.
 */
package com.aspose.p7cce53cf.p2cbca448.pf4dd765c.html;

import com.aspose.rendering.export.web.ResourceCallback;
import com.aspose.rendering.export.web.FileCallback;
import com.aspose.rendering.export.web.PathResolver;
import com.aspose.rendering.export.web.StyleSet;
import com.aspose.html.markup.HtmlBuilder;
import com.aspose.html.markup.ImageWriter2;
import com.aspose.html.markup.HtmlWriter;
import com.aspose.html.markup.HtmlHelper;
import com.aspose.html.markup.EncodedHtmlWriter;
import com.aspose.p7cce53cf.p2cbca448.pf4dd765c.pa2137a2a.css.CssStyle;
import com.aspose.p7cce53cf.p2cbca448.pf4dd765c.pa2137a2a.css.CssWriter;
import com.aspose.xml.rendering.output.imagetypes.ImageEncoder;
import com.aspose.xml.rendering.output.html.pagecatalog.PageCatalog;
import com.aspose.xml.rendering.output.html.pagecatalog.PageKey;
import com.aspose.css.util.Preconditions;
import com.aspose.document.nodes.AttributeMap;
import com.aspose.document.nodes.BidiText;
import com.aspose.svg.export.SvgExporter;
import com.aspose.svg.export.SvgStyleState;
import com.aspose.svg.export.ImageDecoder;
import com.aspose.slides.Collections.Generic.Dictionary;
import com.aspose.slides.Collections.Generic.List;
import com.aspose.slides.Collections.Hashtable;
import com.aspose.slides.ms.System.GcHelper;
import com.aspose.slides.ms.convert.Int32Converter;
import com.aspose.slides.ms.convert.FloatUtils;
import com.aspose.slides.ms.System.StringExtensions;
import com.aspose.slides.ms.convert.MathHelper;
import com.aspose.slides.runtime.system.ArgumentException;
import com.aspose.slides.ms.System.ArrayBase;
import com.aspose.slides.ms.convert.InvalidStateException;
import com.aspose.slides.ms.System.ValueFormatter;
import com.aspose.slides.ms.convert.drawing.Point2;
import com.aspose.slides.ms.convert.drawing.ColorValue;
import com.aspose.slides.ms.convert.drawing.Bounds;
import com.aspose.slides.ms.convert.drawing.Dimension2;
import com.aspose.slides.ms.pbdb106a0.fileio.ByteStream;
import com.aspose.slides.ms.pbdb106a0.fileio.PathUtil;
import com.aspose.slides.ms.pbdb106a0.fileio.FontSource;
import com.aspose.slides.ms.pbdb106a0.fileio.FileUtil;
import com.aspose.slides.ms.System.Xml.XmlDocument;
import com.aspose.slides.ms.System.Xml.XmlNode;
import com.aspose.slides.ms.System.Xml.XmlElement;
import com.aspose.slides.ms.System.Xml.XmlNamespaceManager;
import com.aspose.slides.ms.System.Xml.XmlReaderOptions;
import com.aspose.slides.ms.convert.text.StringBuilder;
import com.aspose.slides.ms.convert.text.EncodingHolder;
import com.aspose.slides.ms.globalization.CultureInfo;
import com.aspose.slides.ms.lang.TypeConverter;
import com.aspose.slides.graphics.shapes.HtmlNode;
import com.aspose.slides.graphics.shapes.Frame;
import com.aspose.slides.graphics.shapes.Directive;
import com.aspose.slides.graphics.shapes.Link;
import com.aspose.slides.graphics.shapes.ProgressListener;
import com.aspose.slides.graphics.shapes.ProgressEventArgs;
import com.aspose.slides.graphics.shapes.ShapeAdjustValue;
import com.aspose.slides.graphics.shapes.BoundsCalculator;
import com.aspose.slides.graphics.compression.GzipCodec;
import com.aspose.slides.graphics.StreamContext;
import com.aspose.slides.graphics.Units;
import com.aspose.slides.graphics.hashing.FontHasher;
import com.aspose.slides.graphics.fonts.SystemFonts;
import com.aspose.slides.graphics.model.FontInstance;
import com.aspose.slides.graphics.model.PathBuilder;
import com.aspose.slides.graphics.fonts.formats.web.converters.impl.WoffConverter;
import com.aspose.slides.graphics.fonts.formats.web.converters.impl.EotConverter;
import com.aspose.slides.graphics.fonts.formats.web.converters.eot.model.data.EotFontData;

/**
 * Contains base functionality of html renderers that use css.
 *
 */
public abstract class CssHtmlRenderer implements RenderSink
{
	/**
	 * Built anew by initCssStyles over the current HTML and CSS streams, flushed by
	 * writeHtmlDocument and then released, so each output document gets its own instance.
	 */
	private HtmlBuilder styleSheet;
	/**
	 * Built on the resource folder derived from the output path; the code uses it to detect image
	 * formats and to produce image file names.
	 */
	private ImageWriter2 fontParser;
	/**
	 * Created on the first initCssStyles call and only rebound to a new style sheet after that, so
	 * settings such as em units and em size carry over from one document to the next.
	 */
	private HtmlWriter htmlBuilder;
	/**
	 * Passed to writeTitle when the head of each document is written.
	 */
	private String cssClassName;
	/**
	 * Paragraph/list state: 0 before any text, 1 after a plain paragraph (markSimple), 2 after
	 * writeBookmark opened a list (markLayered); writeShapeContent closes the open list when it
	 * leaves state 2.
	 */
	private int state;
	/**
	 * Created lazily by addPendingAnchor; setAnchorAttribute adds page keys to its last entry and
	 * findPendingAnchor searches it by page name.
	 */
	private List<PageCatalog> pendingAnchors;
	private WriterOptions options;
	/**
	 * Width and height of the current page as passed to beginShape; they clamp vector shape sizes
	 * and size the view wrappers.
	 */
	private float offsetX;
	private float offsetY;
	/**
	 * Largest page width and height seen so far, written as min-width and min-height by
	 * writeInlineStyle.
	 */
	private float totalOffsetX;
	private float totalOffsetY;
	/**
	 * Keeps increasing across nextCssFileName calls, so numbered names never repeat within one
	 * renderer.
	 */
	private int fileIndex;
	private ResourceCallback callback;
	/**
	 * File name part of the output path; used as the document name in non-compact mode and as the
	 * base for numbered names.
	 */
	private String sourcePath;
	/**
	 * CSS writer over cssStream; set to null by releaseCssStreams, which makes the next
	 * initCssStyles create a fresh pair.
	 */
	private CssWriter cssStreams;
	private ByteStream cssStream;
	private ByteStream htmlStream;
	private PathResolver pathResolver;
	/**
	 * Name or name pattern for the style sheet taken from the callback; a pattern may contain {0},
	 * which is filled with cssPartIndex.
	 */
	private String cssFileName;
	/**
	 * Style sheet name for the current document, computed in initCssStyles; null means the
	 * fallback name style.css is used.
	 */
	private String importFileName;
	/**
	 * Counts the CSS streams started so far; it fills {0} in style sheet names and is passed on as
	 * the part index for split sheets.
	 */
	private int cssPartIndex = 0;
	/**
	 * Page counter, incremented in beginShape before progress is reported, so the first page is 1.
	 */
	private int sectionIndex = 0;
	public static final float DEFAULT_FONT_SIZE = 12.0f;
	/**
	 * Display value for the page div, chosen from the style sheet's inline-block setting in
	 * initCssStyles.
	 */
	private String displayValue;
	/**
	 * Class string produced by writeBaseStyles and prepended to the class of every positioned text
	 * div in writeShapeContent.
	 */
	private String inlineStyle = StringExtensions.Empty;
	/**
	 * True from beginShape until the first positioned text content writes the view wrappers;
	 * endShape checks it to know whether those two extra divs must be closed.
	 */
	private boolean viewOpen;
	/**
	 * Both caches are keyed by the hex hash of an image: one holds the bytes for a collision
	 * check, the other the saved path returned for a match.
	 */
	private Hashtable imageDataCache = new Hashtable();
	private Hashtable imageNameCache = new Hashtable();
	/**
	 * Initializes new instance of class <see cref="CssHtmlRenderer"/>.
	 * 
	 * @param options Options of writing.
	 * @param path Path to output root directory of resourses.
	 * @param cssClassName Css class of root element.
	 */
	protected CssHtmlRenderer(WriterOptions options, String path, String cssClassName)
	{
		// Defaults to a file-based callback on the same path and no progress listener.
		this(options, path, cssClassName, new FileCallback(path), null);
	}
	/**
	 * Initializes new instance of class <see cref="CssHtmlRenderer"/>.
	 * 
	 * @param options Options of writing.
	 * @param path Path to output root directory of resourses.
	 * @param cssClassName Css class of root element.
	 * @param callback Provides access to resources.
	 */
	protected CssHtmlRenderer(WriterOptions options, String path, String cssClassName, ResourceCallback callback, ProgressListener progressListener)
	{
		// Checked first because the path resolver and the CSS file name below are read from the
		// callback.
		Preconditions.throwIfNull(callback, "callback");
		sourcePath = PathUtil.getFileName(path);
		this.cssClassName = cssClassName;
		this.options = options;
		fontParser = new ImageWriter2(HtmlHelper.getResourceFolder(path));
		fileIndex = 0;
		this.callback = callback;
		this.progressListener = progressListener;
		pathResolver = this.callback.getPathResolver();
		cssFileName = this.callback.getCssFileName();
		// When the space-writing format is on and the callback gives no name, a numbered pattern
		// is used, e.g. part index 2 becomes style2.css.
		if (options.getFormatState().writeSpace() && cssFileName == null)
		{
			cssFileName = "style{0}.css";
		}
		// A CSS stream exists from construction on; initCssStyles may replace it before the first
		// document is written.
		cssStream = new ByteStream();
		cssStreams = new CssWriter(cssStream, options.getCssOptions());
		// Resets the exporter's static counter for this renderer; disposeInternal resets it again.
		SvgExporter.resetCounter();
	}
	/**
	 * Initializes new instance of class <see cref="CssHtmlRenderer"/>.
	 * 
	 * @param options Options of writing.
	 * @param path Path to output root directory of resourses.
	 */
	protected CssHtmlRenderer(WriterOptions options, String path)
	{
		// Delegates with an empty root CSS class name.
		this(options, path, StringExtensions.Empty);
	}
	private int getState()
	{
		return state;
	}
	private void markLayered()
	{
		state = 2;
	}
	private void markSimple()
	{
		state = 1;
	}
	protected abstract void openSection();
	protected abstract void closeSection();
	protected abstract String getElementId();
	/**
	 * Gets the object wich build html document.
	 */
	protected HtmlWriter getHtmlBuilder()
	{
		return htmlBuilder;
	}
	/**
	 * Linear search by page name; with duplicate names the first match wins, and a name that is
	 * not found raises ArgumentException carrying that name.
	 */
	private PageCatalog findPendingAnchor(String pageName)
	{
		for (PageCatalog anchor : pendingAnchors)
		{
			if (StringExtensions.equals(anchor.getPageName(), pageName))
			{
				return anchor;
			}
		}
		throw new ArgumentException(pageName);
	}
	@Override
	public void startRender()
	{
		// Non-compact output uses a single document opened here; in compact mode beginShape opens
		// one document per page instead.
		if (!options.getCompactOutput())
		{
			renderPage();
		}
	}
	/**
	 * Builds a numbered name from sourcePath and increments fileIndex until the name is free in
	 * the resolver's base directory, e.g. "doc.html" gives doc1.html, then doc2.html;
	 * writeHtmlDocument uses it as the document name in compact mode.
	 */
	private String nextCssFileName()
	{
		String ext = PathUtil.getExtension(sourcePath);
		String baseName = PathUtil.getFileNameWithoutExtension(sourcePath);
		String result;
		do
		{
			fileIndex++;
			result = StringExtensions.concat(baseName, Int32Converter.format(fileIndex, CultureInfo.getInvariant()), ext);
		}
		while (FileUtil.exists(PathUtil.combine(pathResolver.getBaseDir(), result)));
		return result;
	}
	/**
	 * Prepares the streams for a new document and must run before any markup is written, since
	 * styleSheet and htmlBuilder are created or rebound here.
	 */
	public void initCssStyles()
	{
		displayValue = options.getStyleSheet().isInlineBlock() ? "inline-block" : "block";
		htmlStream = new ByteStream();
		// A new CSS stream starts when escaped or space-writing output is compact (each document
		// then gets its own CSS) or after the previous one was released; otherwise the first call
		// only moves the part index from 0 to 1. Example: compact space-writing output with two
		// pages yields style1.css and style2.css.
		if (((options.getFormatState().isEscaped() || options.getFormatState().writeSpace()) && options.getCompactOutput()) || cssStreams == null)
		{
			cssStream = new ByteStream();
			cssStreams = new CssWriter(cssStream, options.getCssOptions());
			cssPartIndex++;
		}
		else if (cssPartIndex == 0)
		{
			cssPartIndex++;
		}
		// Only the space-writing format fills the part index into the pattern; otherwise the
		// callback's name is used unchanged.
		importFileName = options.getFormatState().writeSpace() && cssFileName != null ? StringExtensions.format(cssFileName, cssPartIndex) : cssFileName;
		// The resolved style sheet reference handed to the writer falls back to style.css when no
		// name is known.
		styleSheet = new EncodedHtmlWriter(htmlStream, cssStreams, pathResolver, importFileName != null ? pathResolver.resolve(importFileName) : pathResolver.resolve("style.css"));
		// Em units are set only once, when the writer is first created.
		if (htmlBuilder == null)
		{
			htmlBuilder = new HtmlWriter(styleSheet);
			htmlBuilder.setEmUnits(options.getInlineCss());
		}
		else
		{
			htmlBuilder.setBuilder(styleSheet);
		}
	}
	/**
	 * The order matters: streams first, then the html element and head, with the subclass section
	 * hooks running inside the head, then the title, the body and the base style rules.
	 */
	private void renderPage()
	{
		initCssStyles();
		openSection();
		htmlBuilder.writeHtml(getElementId(), options.getInlineCss()).openHead();
		closeSection();
		htmlBuilder.writeTitle(cssClassName).endTag().openBody();
		writeBaseStyles();
	}
	/**
	 * Writes rules every document needs and stores the class used for positioned text.
	 */
	private void writeBaseStyles()
	{
		// sup {vertical-align: baseline; position: relative; top: -0.4em;}
		// sub {vertical-align: baseline; position: relative; top: 0.4em;}
		CssStyle superScriptStyle = new CssStyle();
		superScriptStyle.setVerticalAlign("baseline");
		superScriptStyle.setPosition("relative");
		superScriptStyle.setTop("-0.4em");
		CssStyle subScriptStyle = new CssStyle();
		subScriptStyle.setVerticalAlign("baseline");
		subScriptStyle.setPosition("relative");
		subScriptStyle.setTop("0.4em");
		// Raised and lowered text keep the baseline and move by 0.4em instead, so line height is
		// not changed by sub- and superscripts.
		htmlBuilder.writeStyled("sup", superScriptStyle).writeStyled("sub", subScriptStyle);
		// The extra rules for links, scaled views, layers and the .ie selectors are written only
		// when inline CSS is on.
		if (options.getInlineCss())
		{
			StringBuilder sb = new StringBuilder();
			// a:link {text-decoration: none; }
			// a:visited {text-decoration: none; }
			sb.append("a:link {text-decoration:none;}\na:visited {text-decoration:none;}\n");
			sb.append("@media screen and (min-device-pixel-ratio:0), (-webkit-min-device-pixel-ratio:0), (min--moz-device-pixel-ratio: 0) {");
			sb.append(" .view { font-size:10em; transform:scale(0.1); -moz-transform:scale(0.1); -webkit-transform:scale(0.1); -moz-transform-origin:top left;");
			sb.append(" -webkit-transform-origin:top left; }");
			sb.append(" }").append("\n");
			sb.append(".layer { }");
			// .ie { font-size: 1pt; }
			// .ie body { font-size: 12em; }
			sb.append(".ie { font-size: 1pt; }\n");
			sb.append(".ie body { font-size: 12em; }\n");
			cssStreams.writeText(sb.toString(), 2);
		}
		// formatFlags reports a flag through this one-element array; only the returned class
		// string is kept.
		boolean[] inlineFh = { false };
		// The values queued here become the class stored in inlineStyle and reused by every
		// positioned text div.
		htmlBuilder.startHead().writeValue(41, "absolute").writeValue(47, "nowrap");
		inlineStyle = htmlBuilder.formatFlags(inlineFh);
	}
	// Outputs body/html tags end.
	private void finishDocument()
	{
		htmlBuilder.endTag().endTag();
		writeHtmlDocument();
	}
	/**
	 * Writes materials to the disk.
	 */
	public void writeHtmlDocument()
	{
		// Flushed first so all markup has reached htmlStream before it is rewound and read.
		styleSheet.flush();
		htmlStream.seek(0L, 0);
		// In escaped mode the markup is parsed as XML, the collected CSS is placed in a new style
		// element in head, and the document is serialized again into a new HTML stream.
		if (options.getFormatState().isEscaped())
		{
			XmlDocument newDocument = new XmlDocument();
			XmlReaderOptions reader = new XmlReaderOptions(htmlStream);
			reader.setNormalization(false);
			// Normalization is off and a dedicated entity resolver is set so XHTML entities in the
			// markup can be parsed.
			reader.setXmlResolver(new XhtmlEntityResolver());
			newDocument.load(reader);
			XmlNode head;
			XmlElement style;
			// A non-empty element id is the document's namespace, so the XPath query needs a
			// prefix bound to it; without one plain element names are used.
			if (!StringExtensions.isNullOrEmpty(getElementId()))
			{
				XmlNamespaceManager manager = new XmlNamespaceManager(newDocument.getNameTable());
				manager.addNamespace("htmlns", getElementId());
				head = newDocument.selectSingleNode("/htmlns:html/htmlns:head", manager);
				style = newDocument.createElement("style", getElementId());
			}
			else
			{
				head = newDocument.selectSingleNode("/html/head");
				style = newDocument.createElement("style");
			}
			// Without a head there is nowhere to put the CSS, so this fails with
			// InvalidStateException.
			if (head == null)
			{
				throw new InvalidStateException("Head element not resolved.");
			}
			style.setAttribute("type", "text/css");
			// Flushed and rewound so the whole CSS text is decoded into the style element.
			cssStreams.flushStream();
			cssStream.seek(0L, 0);
			style.setInnerText(EncodingHolder.getEncoding().decode(cssStream.toByteArray()));
			head.appendChild(style);
			htmlStream = new ByteStream();
			newDocument.save(htmlStream);
			htmlStream.seek(0L, 0);
			// The CSS now lives inside the document, so the CSS writer is released here and
			// finishRender does not write a separate style sheet in this mode.
			releaseCssStreams();
		}
		else if (options.getFormatState().writeSpace() && options.getCompactOutput())
		{
			writeCssImports();
		}
		// Compact mode gives each page document a new numbered name; otherwise the source file
		// name is used.
		callback.writeDocument(htmlStream, options.getCompactOutput() ? nextCssFileName() : sourcePath);
		// The style sheet is released after every document; the next initCssStyles builds a new
		// one.
		releaseStyleSheet();
	}
	private void writeCssImports()
	{
		cssStreams.flushStream();
		cssStream.seek(0L, 0);
		// One file is enough when there are no block positions, or when there is exactly one and
		// it lies at or past the end of the stream. Example: positions [500] with length 500 give
		// one file; [500] with length 800, or any two positions, split the sheet.
		if (cssStreams.getBlockPositions().size() <= 1 && (cssStreams.getBlockPositions().size() != 1 || cssStreams.getBlockPositions().get_Item(0) >= cssStream.getLength()))
		{
			callback.writeStylesheet(cssStream, importFileName != null ? importFileName : "style.css");
		}
		else
		{
			writeSplitStyleSheet(importFileName != null ? importFileName : "style.css", cssPartIndex, cssStreams, cssStream, callback);
		}
		releaseCssStreams();
	}
	/**
	 * Splits large css document to several files.
	 */
	public static void writeSplitStyleSheet(String fileName, int partIndex, CssWriter cssStreams, FontSource cssStream, ResourceCallback callback)
	{
		int i = 0;
		StringBuilder sbImports = new StringBuilder();
		String[] partName = new String[cssStreams.getBlockPositions().size()];
		// Only blocks after the first get a separate name; the first block stays in fileName.
		for (; i < cssStreams.getBlockPositions().size(); i++)
		{
			if (i > 0)
			{
				appendImportRule(i, partName, callback, partIndex, sbImports);
			}
		}
		// One more part is named when bytes remain after the last block position. Example:
		// positions [100, 250] and length 400 name two parts, for bytes 100 to 250 and 250 to 400.
		if (cssStreams.getBlockPositions().get_Item(cssStreams.getBlockPositions().size() - 1) + 1 < cssStream.getLength())
		{
			appendImportRule(i, partName, callback, partIndex, sbImports);
		}
		byte[] imports = EncodingHolder.getEncoding().encode(sbImports.toString());
		int index = 0;
		// Each part holds the bytes from the previous position up to this one, so in the example
		// part 0 has bytes 0 to 100 and part 1 has bytes 100 to 250.
		for (int i2 = 0; i2 < cssStreams.getBlockPositions().size(); ++i2)
		{
			byte[] part = new byte[cssStreams.getBlockPositions().get_Item(i2) - index];
			cssStream.read(part, 0, ArrayBase.wrap(part).getLength());
			index = cssStreams.getBlockPositions().get_Item(i2);
			ByteStream partStream;
			if (i2 == 0)
			{
				partStream = new ByteStream();
				partStream.write(imports, 0, ArrayBase.wrap(imports).getLength());
				partStream.write(part, 0, ArrayBase.wrap(part).getLength());
				partStream.seek(0L, 0);
			}
			else
			{
				partStream = new ByteStream(part);
			}
			callback.writeStylesheet(partStream, i2 == 0 ? fileName : partName[i2 - 1]);
		}
		if (index + 1 < cssStream.getLength())
		{
			// only the bytes that follow the last block remain to be read
			byte[] part = new byte[(int) (cssStream.getLength() - index)];
			cssStream.read(part, 0, ArrayBase.wrap(part).getLength());
			// partName[i - 1] is the name added after the first loop, since i equals the number of
			// block positions there.
			callback.writeStylesheet(new ByteStream(part), partName[i - 1]);
		}
	}
	private static void appendImportRule(int i, String[] partName, ResourceCallback callback, int partIndex, StringBuilder sbImports)
	{
		partName[i - 1] = callback.getImportName(partIndex, i);
		if (partName[i - 1] == null)
		{
			partName[i - 1] = StringExtensions.format("style{0}p{1}.css", partIndex, i);
		}
		sbImports.append("@import ").append("'").append(partName[i - 1]).append("';\n");
	}
	/**
	 * Only the inline-block layout gets these rules; they keep the page wrapper at least as large
	 * as the largest page seen.
	 */
	private void writeInlineStyle()
	{
		if (!options.getStyleSheet().isInlineBlock())
		{
			return;
		}
		StringBuilder sb = new StringBuilder();
		sb.appendLine("body > div {");
		sb.appendLine(StringExtensions.concat("min-width: ", htmlBuilder.formatSize(totalOffsetX), ";"));
		sb.appendLine(StringExtensions.concat("min-height: ", htmlBuilder.formatSize(totalOffsetY), ";"));
		sb.appendLine("}");
		cssStreams.writeText(sb.toString(), 1);
	}
	/**
	 * Outputs closing tags for html and body, flushes underlying stream and frees the resources.
	 */
	@Override
	public void finishRender()
	{
		// Non-compact output closes its single document here; compact documents were already
		// closed in endShape.
		if (!options.getCompactOutput())
		{
			writeInlineStyle();
			finishDocument();
		}
		// The CSS is written separately unless it was embedded (escaped mode) or already written
		// per document (compact space-writing output).
		if (!options.getFormatState().isEscaped() && !(options.getFormatState().writeSpace() && options.getCompactOutput()))
		{
			writeCssImports();
		}
	}
	/**
	 * Opens two nested divs (the view div and a relatively positioned div as wide as the page) and
	 * attaches the collected classes to the inner one; endShape closes both.
	 */
	private void writeViewStyles()
	{
		htmlBuilder.openDiv().writeAttribute(9, "view");
		htmlBuilder.openDiv().startHead().writeValue(41, "relative").writeValue(17, htmlBuilder.formatSize(offsetX));
		boolean[] fh = { false };
		StringBuilder viewStyles = new StringBuilder();
		viewStyles.append(htmlBuilder.formatFlags(fh)).appendChar(' ');
		// The regular class gets one tenth of the page height, while the full height is registered
		// under a selector built from "ie ." plus that class, e.g. page height 800 gives 80 and
		// 800.
		htmlBuilder.startHead().writeValue(15, htmlBuilder.formatSize(offsetY / 10));
		String divClass = htmlBuilder.formatFlags(fh);
		viewStyles.append(divClass);
		htmlBuilder.startHead().writeValue(15, htmlBuilder.formatSize(offsetY));
		htmlBuilder.formatWithFlags(StringExtensions.concat("ie .", divClass), fh);
		htmlBuilder.writeRaw(viewStyles.toString());
	}
	/**
	 * Started writing new page.
	 * 
	 * @param frameWidth Page width
	 * @param frameHeight Page height
	 */
	@Override
	public void beginShape(float frameWidth, float frameHeight)
	{
		// Marks the view wrappers as still to be written, then reports this page at 50 percent.
		viewOpen = true;
		sectionIndex++;
		reportProgress(sectionIndex, 0);
		// In compact mode every page starts a new document.
		if (options.getCompactOutput())
		{
			renderPage();
		}
		// With inline CSS each page gets a div carrying its width and height and a base font size
		// of 1em.
		if (options.getInlineCss())
		{
			htmlBuilder.openDiv().startHead().writeValue(12, "1em").writeValue(26, "0.0em").writeValue(17, htmlBuilder.formatSize(frameWidth)).writeValue(15, htmlBuilder.formatSize(frameHeight));
			StyleSet styleSet = options.getStyleSheet();
			// With indented output the four style units are set to the default font size of 12 and
			// written; otherwise a single value of "none" is written.
			if (options.getIndentOutput())
			{
				styleSet.getFirst().getUnits().setValue(DEFAULT_FONT_SIZE);
				styleSet.getSecond().getUnits().setValue(DEFAULT_FONT_SIZE);
				styleSet.getThird().getUnits().setValue(DEFAULT_FONT_SIZE);
				styleSet.getFourth().getUnits().setValue(DEFAULT_FONT_SIZE);
				htmlBuilder.writeValue(6, styleSet.getFirst().toString()).writeValue(7, styleSet.getSecond().toString()).writeValue(8, styleSet.getThird().toString()).writeValue(9, styleSet.getFourth().toString());
			}
			else
			{
				htmlBuilder.writeValue(4, "none");
			}

			styleSet.getDefault().setValue(DEFAULT_FONT_SIZE);
			htmlBuilder.writeValue(22, displayValue).writeValue(27, styleSet.getDefault().toString()).endElement();
		}
		// Recorded after the page div so vector shapes and the view wrappers use this page's size;
		// the totals only grow.
		offsetX = frameWidth;
		offsetY = frameHeight;
		totalOffsetX = MathHelper.max(totalOffsetX, offsetX);
		totalOffsetY = MathHelper.max(totalOffsetY, offsetY);
	}
	/**
	 * Started writing new layered page.
	 * 
	 * @param x Horizontal shift
	 * @param y Vertical shift
	 * @param attributes Aggregate attributes of shape
	 */
	@Override
	public void beginPositionedShape(float x, float y, AttributeMap attributes)
	{
		// With embedded fonts, attribute 5 is subtracted from y and attribute 4 added back when
		// present, e.g. y 100, attribute 5 of 20 and attribute 4 of 5 give 85; x and the adjusted
		// y are then passed to beginShape as its width and height.
		if (attributes != null && attributes.hasAttribute(5) && options.getEmbedFonts())
		{
			y -= (Float) attributes.getAttribute(5);
			if (attributes.hasAttribute(4))
			{
				y += (Float) attributes.getAttribute(4);
			}
		}
		beginShape(x, y);
	}
	/**
	 * Ended writing page.
	 */
	@Override
	public void endShape()
	{
		// Closes the page div; when writeViewStyles already ran (viewOpen is false) its two nested
		// divs are closed as well.
		if (options.getInlineCss())
		{
			htmlBuilder.endTag();
			if (!viewOpen)
			{
				htmlBuilder.endTag();
				htmlBuilder.endTag();
			}
		}
		// Compact mode finishes and writes the page document, then progress for the page is
		// reported as complete.
		if (options.getCompactOutput())
		{
			finishDocument();
		}
		reportProgress(sectionIndex, 1);
	}
	/**
	 * Set the clip rectangle
	 * 
	 * @param left Left of rectangle
	 * @param right Right of rectangle
	 * @param top Top of rectangle
	 * @param bottom Bottom of rectangle
	 */
	@Override
	public void setClip(float left, float right, float top, float bottom)
	{
		// Only sets the writer's flag to false; the rectangle values are not written.
		boolean fh;
		fh = false;
		htmlBuilder.setFlagSet(fh);
	}
	/**
	 * Started writing text runs.
	 * 
	 * @param attributes TextRanges attributes.
	 */
	@Override
	public void writeShapeContent(AttributeMap attributes)
	{
		// With no attributes a plain paragraph is opened and the state becomes simple.
		if (attributes.getCount() == 0)
		{
			markSimple();
			htmlBuilder.openParagraph();
			return;
		}
		// With inline CSS text is placed in an absolutely positioned div; the view wrappers are
		// written once per page, before its first such div.
		if (options.getInlineCss())
		{
			if (viewOpen)
			{
				writeViewStyles();
				viewOpen = false;
			}
			htmlBuilder.openDiv();
			StringBuilder style = new StringBuilder();
			style.append(inlineStyle);
			// Attribute 32 is a vertical scale factor; attribute 13 adds a matrix whose last value
			// is minus a tenth of it, e.g. scale 0.8 and 50 give "matrix(1,0,0,0.8,0,-5)".
			if (attributes.hasAttribute(32))
			{
				String transform = StringExtensions.format("scale(1,{0})", FloatUtils.formatWithCulture((float)TypeConverter.convertTo(attributes.getAttribute(32), float.class), CultureInfo.getInvariant()));
				htmlBuilder.startHead().writeValue(54, transform).writeValue(51, transform).writeValue(52, transform).writeValue(55, transform);
				if (attributes.hasAttribute(13))
				{
					htmlBuilder.writeValue(53, StringExtensions.format("matrix(1,0,0,{0},0,-{1})", FloatUtils.formatWithCulture((float)TypeConverter.convertTo(attributes.getAttribute(32), float.class), CultureInfo.getInvariant()), FloatUtils.formatWithCulture((float)TypeConverter.convertTo(attributes.getAttribute(13), float.class) * 0.1f, CultureInfo.getInvariant())));
				}
				style.append(" ");
				boolean[] fh = { false };
				style.append(htmlBuilder.formatFlags(fh));
			}
			htmlBuilder.writeRaw(style.toString());

			StringBuilder sb = new StringBuilder();
			// Attributes 1 and 0 are divided by the current em size and written as em with up to
			// four decimals, e.g. top 24 at em size 12 gives "top:2em;".
			sb.appendFormat("top:{0}em; ", FloatUtils.formatWithPatternAndCulture((float)TypeConverter.convertTo(attributes.getAttribute(1), float.class) / htmlBuilder.getEmSize(), "0.####", HtmlHelper.getCulture())).appendFormat("left:{0}em;", FloatUtils.formatWithPatternAndCulture((float)TypeConverter.convertTo(attributes.getAttribute(0), float.class) / htmlBuilder.getEmSize(), "0.####", HtmlHelper.getCulture()));
			htmlBuilder.writeAttribute(30, sb.toString());
		}
		else if (attributes.hasAttribute(19))
		{
			writeBookmark(attributes);
			htmlBuilder.openListItem();
		}
		else
		{
			// A list left open by earlier list items is closed before a plain paragraph starts.
			if (getState() == 2)
			{
				closeElement();
			}
			if (getState() != 1)
			{
				markSimple();
			}
			htmlBuilder.openParagraph();
			if (attributes.hasAttribute(11))
			{
				// Only case 3 with a width (attribute 6) changes output: the paragraph gets
				// justified text with that width in pt, and escaping is turned on until endFrame.
				switch ((Integer) attributes.getAttribute(11))
				{
					case 3:
						if (attributes.hasAttribute(6))
						{
							String alignStyle = StringExtensions.format("text-align:justify; width:{0}pt", FloatUtils.formatWithCulture((Float) attributes.getAttribute(6), CultureInfo.getInvariant()));
							htmlBuilder.writeAttribute(30, alignStyle);
							htmlBuilder.setEscaped(true);
						}
						break;
					default:
						break;
				}
			}
		}
		// The flag is cleared for whatever content follows until endFrame sets it again.
		htmlBuilder.setFlagSet(false);
	}
	/**
	 * Opens a list only when not already in list state, so consecutive items share one list; an
	 * anchor with index 0 gives an unordered list, any other an ordered one.
	 */
	private void writeBookmark(AttributeMap attributes)
	{
		if (getState() != 2)
		{
			markLayered();
			if (findPendingAnchor((String)attributes.getAttribute(19)).getIndex() == 0)
			{
				htmlBuilder.openUnorderedList();
			}
			else
			{
				htmlBuilder.openOrderedList();
			}
		}
	}
	// Closes text bookmark.
	private void closeElement()
	{
		htmlBuilder.endTag();
	}
	/**
	 * Ended writing text runs.
	 */
	@Override
	public void endFrame()
	{
		// Closes the element opened by writeShapeContent, then restores the flag to true and turns
		// off the escaping a justified paragraph may have set.
		htmlBuilder.endTag();
		boolean fh;
		fh = true;
		htmlBuilder.setFlagSet(fh);
		htmlBuilder.setEscaped(false);
	}
	/**
	 * Apply borders.
	 * 
	 * @param borders Borders.
	 */
	@Override
	public void applyTableStyle(Bounds borders)
	{
	}
	/**
	 * Renders an empty line.
	 */
	@Override
	public void onSpecialBlock()
	{
	}
	/**
	 * Addes pending anchors.
	 * 
	 * @param anchorId AnchorId
	 */
	@Override
	public void addPendingAnchor(int anchorId, String bookmarkName)
	{
		// The list is created on first use; duplicates are kept, and findPendingAnchor returns the
		// first one.
		if (pendingAnchors == null)
		{
			pendingAnchors = new List<PageCatalog>();
		}
		pendingAnchors.addItem(new PageCatalog(anchorId, bookmarkName));
	}
	/**
	 * Set AnchorAttribute.
	 * 
	 * @param pageIndex Anchored Page index in document.
	 * @param attributes Attributes.
	 */
	@Override
	public void setAnchorAttribute(int pageIndex, AttributeMap attributes)
	{
		// Attaches the page to the most recently added anchor, so addPendingAnchor must have been
		// called first.
		pendingAnchors.get_Item(pendingAnchors.size() - 1).addEntry(new PageKey(pageIndex));
	}
	/**
	 * Called at the beginning of writing glyphs.
	 */
	@Override
	public void onPlaceholder()
	{
	}
	/**
	 * Called at the end of writing text line.
	 */
	@Override
	public void endTextRange(AttributeMap attributes)
	{
		// Opens a table despite the method's name; writeTextLine adds rows and writeIndent cells,
		// and endBlock closes the element.
		htmlBuilder.openTable();
	}
	/**
	 * Called at the end of writing text block.
	 */
	@Override
	public void endBlock()
	{
		htmlBuilder.endTag();
	}
	/**
	 * Called at the end of writing text line.
	 */
	@Override
	public void writeTextLine(float lineHeight, AttributeMap attributes)
	{
		// Each row gets the line height as its height value and top alignment.
		htmlBuilder.openTableRow().startHead().writeValue(15, htmlBuilder.formatSize(lineHeight)).writeValue(43, "top").endElement();
	}
	/**
	 * Called at the end of writing text line.
	 */
	@Override
	public void writeBreak()
	{
		htmlBuilder.writeSpace();
	}
	/**
	 * Called at the end of writing text line.
	 */
	@Override
	public void writeIndent(float charSpacing, AttributeMap attributes, boolean first)
	{
		// Each cell gets the given spacing as its width value.
		htmlBuilder.openTableCell().startHead().writeValue(17, htmlBuilder.formatSize(charSpacing)).endElement();
	}
	/**
	 * Called at the beginning of writing run.
	 */
	@Override
	public void writeEndBreak()
	{
		htmlBuilder.writeSpace();
	}
	/**
	 * read Font rule.
	 * 
	 * @param text Text.
	 * @param attributes Attributes.
	 */
	@Override
	public void writeFontRule(String text, AttributeMap attributes)
	{
		// Runs without a font (attribute 23) write nothing.
		FontInstance font = (FontInstance)attributes.getAttribute(23);
		if (font == null)
		{
			return;
		}
		// The font face is registered before any text that uses it is written.
		embedFont(font);
		// Position 2 is the default and opens no element; 0 opens a subscript and 1 a superscript,
		// and only those two are closed at the end.
		int position = 2;
		if (attributes.hasAttribute(27))
		{
			position = (Integer) attributes.getAttribute(27);
		}
		switch (position)
		{
			case 0:
				htmlBuilder.openSubscript();
				break;
			case 1:
				htmlBuilder.openSuperscript();
				break;
			default:
				break;
		}
		// The default color is copied so attribute 21 can be copied into it without changing the
		// shared default.
		ColorValue textColor = ColorValue.getDefault().copy();
		if (attributes.hasAttribute(21))
		{
			((ColorValue)attributes.getAttribute(21)).copyTo(textColor);
		}
		// The styled path with spacing compensation is used only when inline CSS and pretty
		// printing are both on.
		if (options.getInlineCss() && options.getPrettyPrint())
		{
			writeStyledTextRuns(text, font, textColor.copy(), attributes);
		}
		else
		{
			writeTextRuns(text, font, textColor.copy(), attributes);
		}
		if (position != 2)
		{
			htmlBuilder.endTag();
		}
	}
	private void embedFont(FontInstance font)
	{
		// System fonts are referenced by name only, never saved or declared.
		if (SystemFonts.isSystemFont(font.getKey()))
		{
			return;
		}
		String url = PathUtil.getFileName(font.getSource().getFileName());
		String directory = PathUtil.getDirectoryName(url);
		FontSource fontSource = font.getSource().getStorage().openStream();

		// write separate web font files
		if (options.getDepth() != 0)
		{
			writeFontFiles(font.getKey(), url, fontSource);
			return;
		}
		// A font name without a directory becomes .woff under auto flush, and the data is
		// converted to WOFF only when it has to be saved.
		if (StringExtensions.isNullOrEmpty(directory) && options.getAutoFlush())
		{
			url = StringExtensions.replace(url, ".ttf", ".woff");
		}
		// return if font face already written
		if (cssStreams.hasFontFace(font.getKey(), url))
		{
			return;
		}
		// key from font file hash and length
		String keyName = StringExtensions.format("{0}_{1}", hashToHex(fontSource), TypeConverter.toText(fontSource.getLength()));
		String[] fontPath = new String[] { url };
		boolean fontMissing = !callback.tryGetFile(StringExtensions.format("{0}_{1}", keyName, PathUtil.getExtension(fontPath[0])), fontPath);
		String fontUrl = fontPath[0];
		if (fontMissing)
		{
			// convert to woff if AutoFlush
			if (StringExtensions.isNullOrEmpty(directory) && options.getAutoFlush())
			{
				// Rewound before conversion because hashToHex left the stream at 0 but the
				// converter reads from the current position, and again so the WOFF output is saved
				// from its start.
				fontSource.seek(TypeConverter.seekPosition(0, 9), 0);
				FontSource ms = new ByteStream();
				WoffConverter.convert(fontSource, ms);
				fontSource = ms;
				fontSource.seek(TypeConverter.seekPosition(0, 9), 0);
			}
			// The callback may return a different URL than requested, so the face is declared with
			// the returned one.
			fontUrl = callback.saveFile(fontSource, fontUrl);
			callback.storeFile(StringExtensions.format("{0}_{1}", keyName, PathUtil.getExtension(fontUrl)), fontUrl);
		}
		if (!cssStreams.hasFontFace(font.getKey(), fontUrl))
		{
			cssStreams.addFontFace(font.getKey(), fontUrl);
		}
	}
	/**
	 * Computes a hash of the stream and returns it as a hex string.
	 */
	public static String hashToHex(FontSource fontSource)
	{
		fontSource.seek(TypeConverter.seekPosition(0, 9), 0);
		FontHasher hasher = new FontHasher();
		byte[] hash = hasher.computeHash(fontSource);
		fontSource.seek(TypeConverter.seekPosition(0, 9), 0);
		StringBuilder fontHash = new StringBuilder();
		for (int i = 0; i < ArrayBase.wrap(hash).getLength(); i++)
		{
			fontHash.append(ValueFormatter.format(hash[i], "x2"));
		}
		return fontHash.toString();
	}
	/**
	 * Depth bits select formats: 1 TrueType, 4 WOFF, 2 EOT, e.g. depth 5 writes TrueType and WOFF;
	 * formats not selected keep an empty path.
	 */
	private void writeFontFiles(String property, String fontUrl, FontSource fontSource)
	{
		String eotPath = "";
		String woffPath = "";
		String ttfPath = "";
		if (!cssStreams.hasFontFace(property, fontUrl))
		{
			// The copy ignores close, so calls that close the stream they receive leave it usable
			// for the next format; the finally block really closes it.
			NonClosingStream ms = new NonClosingStream();
			try
			{
				StreamContext.copy(fontSource, ms);

				// key from font file hash and length
				String keyName = StringExtensions.format("{0}_{1}", hashToHex(ms), TypeConverter.toText(ms.getLength()));
				// check exists ttf
				if ((options.getDepth() & 1) == 1)
				{
					String[] url = new String[] { fontUrl };
					boolean exists = callback.tryGetFile(StringExtensions.format("{0}_{1}", keyName, "ttf"), url);
					if (exists)
					{
						ttfPath = url[0];
					}
					else
					{
						// The copy is rewound before every save or conversion because each one
						// reads from the current position.
						ms.seek(TypeConverter.seekPosition(0, 9), 0);
						ttfPath = callback.saveFile(ms, url[0]);
						callback.storeFile(StringExtensions.format("{0}_{1}", keyName, "ttf"), ttfPath);
					}
				}
				// check exists woff
				if ((options.getDepth() & 4) == 4)
				{
					// WOFF and EOT file names are derived from the font URL by swapping the .ttf
					// extension.
					String[] url = new String[] { StringExtensions.replace(fontUrl, ".ttf", ".woff") };
					boolean exists = callback.tryGetFile(StringExtensions.format("{0}_{1}", keyName, "woff"), url);
					if (exists)
					{
						woffPath = url[0];
					}
					else
					{
						// convert to woff
						ms.seek(TypeConverter.seekPosition(0, 9), 0);
						ByteStream f = new ByteStream();
						ms.seek(TypeConverter.seekPosition(0, 9), 0);
						WoffConverter.convert(ms, f);
						f.seek(TypeConverter.seekPosition(0, 9), 0);
						woffPath = callback.saveFile(f, url[0]);
						callback.storeFile(StringExtensions.format("{0}_{1}", keyName, "woff"), woffPath);
					}
				}
				// check exists eot
				if ((options.getDepth() & 2) == 2)
				{
					String[] url = new String[] { StringExtensions.replace(fontUrl, ".ttf", ".eot") };
					boolean exists = callback.tryGetFile(StringExtensions.format("{0}_{1}", keyName, "eot"), url);
					if (exists)
					{
						eotPath = url[0];
					}
					else
					{
						// convert to eot
						ms.seek(TypeConverter.seekPosition(0, 9), 0);
						ByteStream f = new ByteStream();
						ms.seek(TypeConverter.seekPosition(0, 9), 0);
						EotFontData[] eotFontData = new EotFontData[] { null };
						EotConverter.convert(ms, f, true, eotFontData);
						f.seek(TypeConverter.seekPosition(0, 9), 0);
						eotPath = callback.saveFile(f, url[0]);
						callback.storeFile(StringExtensions.format("{0}_{1}", keyName, "eot"), eotPath);
					}
				}
				// add to style
				cssStreams.addFontFaceSources(property, eotPath, woffPath, ttfPath);
				cssStreams.addFontFaceRecord(property, fontUrl);
			}
			finally
			{
				ms.closeBase();
			}
		}
	}
	/**
	 * Separates text to lines and compensates spaces.
	 * 
	 * @param text Input text
	 * @param length Number of characters line must contain
	 * @param spacing Original spacing value
	 * @param endSpacing Required spacing for redundant word
	 * @param spacingValues Receives the spacing values of the lines
	 * @return Text lines
	 */
	private static String[] splitTextLines(String text, int length, float spacing, float endSpacing, float[][] spacingValues)
	{
		float[] sp1;
		sp1 = new float[2];
		spacingValues[0] = sp1;
		float diff = endSpacing - spacing;
		float rel = diff - (float)MathHelper.floor(diff);
		float relSpacing = (float)MathHelper.ceil(diff) - diff;
		float floor = (float)MathHelper.floor(diff) / 100;
		float ceil = (float)MathHelper.ceil(diff) / 100;
		if (relSpacing > rel)
		{
			rel = relSpacing;
			spacingValues[0][0] = floor;
			spacingValues[0][1] = ceil;
		}
		else
		{
			spacingValues[0][0] = ceil;
			spacingValues[0][1] = floor;
		}
		rel *= length;
		int splitIndex = (int)MathHelper.ceil(rel);
		String[] st;
		// No split happens when the split point falls on the last character or just before a
		// trailing '\r'; only one piece is returned then, while spacingValues still holds two
		// entries.
		if (splitIndex + 1 != text.length() && (splitIndex + 1 != text.length() - 1 || text.charAt(text.length() - 1) != '\r'))
		{
			st = new String[] { StringExtensions.substring(text, 0, splitIndex + 1), StringExtensions.substring(text, splitIndex + 1) };
		}
		else
		{
			st = new String[] { text };
		}
		return st;
	}
	/// <summary>
	/// Calculates compensate spacing.
	/// </summary>
	/// <param name="text">Text.</param>
	/// <param name="fontSize">Font size.</param>
	/// <param name="fontSpacing">Base font spacing.</param>
	/// <param name="attributes">Attributes.</param>
	/// <param name="rem">Calculated spacing value.</param>
	/// <param name="length">Length without redundant word.</param>
	/// <param name="count">Space count.</param>
	/// <param name="diff">Spacing compensation.</param>
	/// <param name="spacing">Spacing relative to the font size, multiplied by 100.</param>
	/// <returns>Compensate spacing is right.</returns>
	private static boolean computeWordSpacing(String text, float fontSize, float fontSpacing, AttributeMap attributes, float[] rem, int[] length, int[] count, float[] diff, float[] spacing)
	{
		boolean success = true;
		spacing[0] = 0;
		rem[0] = 0;
		length[0] = 0;
		count[0] = 0;
		diff[0] = 0;
		if (attributes.hasAttribute(29))
		{
			rem[0] = (Float) attributes.getAttribute(29) / fontSize;
			spacing[0] = rem[0] * 100;
			float floor = (float)MathHelper.floor(spacing[0]);
			// ignore last '\r'
			length[0] = text.length() > 1 && text.charAt(text.length() - 1) == '\r' ? text.length() - 2 : text.length() - 1;
			diff[0] = ((spacing[0] - floor) - fontSpacing) * length[0] / 100;
			for (int i = 0; i < text.length(); i++)
			{
				if (text.charAt(i) == ' ')
				{
					count[0]++;
				}
			}
			// With no spaces the difference cannot be spread over word spacing, so false makes the
			// caller split the text.
			if (count[0] == 0)
			{
				return false;
			}
			float baseSpacing = 0;
			if (attributes.hasAttribute(28))
			{
				baseSpacing = (Float) attributes.getAttribute(28) / fontSize;
			}
			if (!FloatUtils.areEqual(diff[0], 0))
			{
				// The difference per space must stay within 0.1, e.g. font spacing 50 and length 4
				// give diff -2, which with one space fails; it also fails when base plus expected
				// word spacing is below 0.01 in magnitude.
				float expectedWordSpacing = diff[0] / count[0];
				if (MathHelper.abs(expectedWordSpacing) > 0.1f)
				{
					return false;
				}
				if (MathHelper.abs(baseSpacing + expectedWordSpacing) < 0.01f)
				{
					return false;
				}
			}
			rem[0] = floor / 100;
		}
		return success;
	}
	/**
	 * Each bidirectional segment becomes one span, split into nested spans when word spacing alone
	 * cannot absorb the spacing difference; right-to-left segments are wrapped in an inline div.
	 */
	private void writeStyledTextRuns(String text, FontInstance font, ColorValue textColor, AttributeMap attributes)
	{
		Iterable<BidiText.TextSegment> segments = BidiText.segment(text);
		boolean fh;
		fh = false;
		String fontFamily = CssHtmlRenderer.getFontFamily(font);
		for (BidiText.TextSegment nextSegment : segments)
		{
			if (nextSegment.getText().length() == 0)
			{
				continue;
			}
			if (nextSegment.isRtl())
			{
				htmlBuilder.openDiv();
				htmlBuilder.writeAttribute(42, "ltr");
				htmlBuilder.startHead().writeValue(22, "inline").endElement();
			}
			float diff = 0, rem = 0, spacing = 0;
			int count = 0, length = 0;
			String[] st = new String[] { nextSegment.getText() };
			float[][] spacingValues = new float[][] { null };
			// Emsize similar to CSS emsize.
			float emSize = (float)Math.floor(htmlBuilder.toEm(font.getSize()) * 100);
			float emSpacing = htmlBuilder.fromEm(emSize / 100);
			float charSpacing = (font.getSource().measureWidth(text, font.getSize()) - font.getSource().measureWidth(text, emSpacing)) / text.length() / emSpacing * 100;

			float[] remOut = new float[] { rem };
			int[] lengthOut = new int[] { length };
			int[] countOut = new int[] { count };
			float[] diffOut = new float[] { diff };
			float[] spacingOut = new float[] { spacing };
			boolean split = !computeWordSpacing(nextSegment.getText(), font.getSize(), charSpacing, attributes, remOut, lengthOut, countOut, diffOut, spacingOut);
			rem = remOut[0];
			length = lengthOut[0];
			count = countOut[0];
			diff = diffOut[0];
			spacing = spacingOut[0];

			float[] spacings1;
			// When splitting, the word spacing difference is dropped because the pieces' own
			// spacing values take its place.
			if (split)
			{
				st = splitTextLines(nextSegment.getText(), length, charSpacing, spacing, spacingValues);
				spacings1 = spacingValues[0];
				diff = 0;
			}
			else
			{
				spacings1 = new float[] { rem };
			}
			htmlBuilder.openSpan();
			float fontSpacing = 0;
			for (int i = 0; i < ArrayBase.wrap(st).getLength(); ++i)
			{
				String str = st[i];
				if (StringExtensions.isNullOrEmpty(str))
				{
					continue;
				}
				StringBuilder fh1 = new StringBuilder(); // FontFlags
				StringBuilder fh2 = new StringBuilder(); // CssFlags
				// Only the first piece carries the font size, family, color, offset and font style
				// rules; later pieces are nested spans inside it.
				if (i == 0)
				{
					htmlBuilder.startHead().writeValue(12, htmlBuilder.formatEm(font.getSize())).writeValue(11, fontFamily).writeValue(10, HtmlHelper.formatFontFamily(textColor.copy()));
					// Set emSize to current fontSize.
					htmlBuilder.setEmSize(emSpacing);
					float offset = font.getSpacing() + font.getOffset();
					if (!FloatUtils.areEqual(offset, 0))
					{
						htmlBuilder.writeValue(26, htmlBuilder.formatSize(offset));
					}
					boolean[] flags = new boolean[] { fh };
					fh1.append(htmlBuilder.formatFlags(flags)).append(" "); // FontSize + FontFamily + Top
					fh = flags[0];
					if (font.isBold())
					{
						fh2.appendFormat("font-weight:{0}; ", "bold");
					}
					if (font.isItalic())
					{
						fh2.appendFormat("font-style:{0}; ", "italic");
					}
					if ((TypeConverter.toInt(font.getDecoration(), 7) & TypeConverter.toInt((short)4, 7)) != 0)
					{
						fh2.appendFormat("text-decoration:{0}; ", "underline");
					}

					if ((TypeConverter.toInt(font.getDecoration(), 7) & TypeConverter.toInt((short)8, 7)) != 0)
					{
						fh2.appendFormat("text-decoration:{0}; ", "line-through");
					}
					if (attributes.hasAttribute(31))
					{
						if (TypeConverter.convertTo(attributes.getAttribute(31), boolean.class))
						{
							fh2.append("visibility:hidden; ");
						}
					}
				}
				else
				{
					htmlBuilder.openSpan();
				}
				// The spacing value is written when there are several pieces or the piece's value
				// is non-zero.
				if (st.length > 1 || !FloatUtils.areEqual(spacings1[i], 0))
				{
					htmlBuilder.startHead().writeValue(50, FloatUtils.formatWithPatternAndCulture(spacings1[i], "0.##em", HtmlHelper.getCulture()));
					fh1.appendChar(' ');
					boolean[] flags = new boolean[] { fh };
					String fontFlag = htmlBuilder.formatFlags(flags); // LineHeight
					fh = flags[0];
					fh1.append(fontFlag);
				}
				if (fh1.length() > 0)
				{
					htmlBuilder.writeRaw(fh1.toString()); // FontSize + FontFamily + Top + LineHeight
				}
				// Word spacing is attribute 28 in ems plus the per-space share of diff, and it is
				// written only when it differs from the first piece's value.
				if (attributes.hasAttribute(28))
				{
					float spacing1 = (Float) attributes.getAttribute(28) / htmlBuilder.getEmSize();
					if (count != 0)
					{
						spacing1 += diff / count;
					}
					if (!FloatUtils.areEqual(fontSpacing, spacing1))
					{
						fh2.appendFormat("word-spacing:{0}em; ", FloatUtils.formatWithPatternAndCulture(spacing1, "0.##", HtmlHelper.getCulture()));
					}
					if (i == 0)
					{
						fontSpacing = spacing1;
					}
				}
				if (fh2.length() > 0)
				{
					htmlBuilder.writeAttribute(30, StringExtensions.trimEnd(fh2.toString()));
				}
				// A single space, or a decorated segment that is only a space, is written as a
				// non-breaking space so it is not collapsed.
				if ((font.getDecoration() != 0 && " ".equals(nextSegment.getText())) || " ".equals(str))
				{
					htmlBuilder.writeNbsp();
				}
				else
				{
					htmlBuilder.writeEncodedText(str, true, !options.getFinished() || font.getDecoration() == 0);
				}
				// Nested pieces close here; the outer span closes after the loop.
				if (i > 0)
				{
					htmlBuilder.endTag();
				}
			}
			htmlBuilder.endTag();
			htmlBuilder.setEmSize(DEFAULT_FONT_SIZE);
			if (nextSegment.isRtl())
			{
				htmlBuilder.endTag();
			}
		}
	}
	/**
	 * Writes each bidirectional segment as one span, or as an inline div for right-to-left text,
	 * with its font classes and inline rules.
	 */
	private void writeTextRuns(String text, FontInstance font, ColorValue textColor, AttributeMap attributes)
	{
		List<BidiText.TextSegment> segments = BidiText.segment(text);
		boolean fh;
		fh = false;
		String fontFamily = CssHtmlRenderer.getFontFamily(font);
		for (BidiText.TextSegment nextSegment : segments)
		{
			if (nextSegment.getText() == null || nextSegment.getText().isEmpty())
			{
				continue;
			}
			StringBuilder fh1 = new StringBuilder(); // FontFlags
			StringBuilder fh2 = new StringBuilder(); // CssFlags
			if (nextSegment.isRtl())
			{
				htmlBuilder.openDiv();
				fh2.append("display:inline; ");
			}
			else
			{
				htmlBuilder.openSpan();
			}
			htmlBuilder.startHead().writeValue(12, htmlBuilder.formatSize(font.getSize())).writeValue(11, fontFamily).writeValue(10, HtmlHelper.formatFontFamily(textColor.copy()));
			boolean[] flags = new boolean[] { fh };
			fh1.append(htmlBuilder.formatFlags(flags)).append(" "); // FontSize + FontFamily
			fh = flags[0];
			// The em size follows the font size while the segment is written, and the finally
			// block resets it even if writing fails.
			try
			{
				htmlBuilder.setEmSize(font.getSize());
				if (font.isBold())
				{
					fh2.appendFormat("font-weight:{0}; ", "bold");
				}
				if (font.isItalic())
				{
					fh2.appendFormat("font-style:{0}; ", "italic");
				}
				if ((TypeConverter.toInt(font.getDecoration(), 7) & TypeConverter.toInt((short)4, 7)) != 0)
				{
					fh2.appendFormat("text-decoration:{0}; ", "underline");
				}

				if ((TypeConverter.toInt(font.getDecoration(), 7) & TypeConverter.toInt((short)8, 7)) != 0)
				{
					fh2.appendFormat("text-decoration:{0}; ", "line-through");
				}
				if (attributes.hasAttribute(31))
				{
					if (TypeConverter.convertTo(attributes.getAttribute(31), boolean.class))
					{
						fh2.append("visibility:hidden; ");
					}
				}
				// Word spacing goes into ems of the font size, e.g. 6 at size 12 gives "0.5em".
				if (options.getInlineCss() && attributes.hasAttribute(28))
				{
					float spacing = (Float) attributes.getAttribute(28);
					if (spacing != 0)
					{
						fh2.appendFormat("word-spacing:{0}em; ", FloatUtils.formatWithPatternAndCulture(spacing / htmlBuilder.getEmSize(), "0.####", HtmlHelper.getCulture()));
					}
				}
				if (options.getInlineCss())
				{
					float fontOffset = font.getSpacing() + font.getOffset();
					if (fontOffset != 0)
					{
						htmlBuilder.startHead().writeValue(26, htmlBuilder.formatSize(fontOffset));
						flags[0] = fh;
						fh1.append(htmlBuilder.formatFlags(flags)).append(" "); // FontSize + FontFamily + Top
						fh = flags[0];
					}
				}
				if (nextSegment.isRtl())
				{
					htmlBuilder.writeAttribute(42, "ltr");
				}
				if (options.getInlineCss() && attributes.hasAttribute(29))
				{
					float space = (Float) attributes.getAttribute(29);
					htmlBuilder.startHead().writeValue(50, FloatUtils.formatWithPatternAndCulture(space / htmlBuilder.getEmSize(), "0.####em", HtmlHelper.getCulture()));
					fh1.appendChar(' ');
					flags[0] = fh;
					String fontFlag = htmlBuilder.formatFlags(flags); // LineHeight
					fh = flags[0];
					fh1.append(fontFlag);
					// When formatFlags reports the flag unset, an extra rule for the .ie selector
					// gives the spacing in px as the value times 4/3, e.g. 3 gives 4px.
					if (!fh)
					{
						StringBuilder styleName = new StringBuilder();
						styleName.appendFormat("\n.ie .{0} ", fontFlag).append("{\n").appendFormat("\tletter-spacing: {0}px;\n", FloatUtils.formatWithPatternAndCulture(space * 1.3333333f, "0.####", HtmlHelper.getCulture())).append("}\n");
						cssStreams.writeText(styleName.toString(), 1);
					}
				}
				if (fh1.length() > 0)
				{
					htmlBuilder.writeRaw(fh1.toString()); // FontSize + FontFamily + Top + LineHeight
				}
				if (fh2.length() > 0)
				{
					htmlBuilder.writeAttribute(30, StringExtensions.trimEnd(fh2.toString()));
				}
				// A segment that is a single space becomes a non-breaking space so it is not
				// collapsed.
				if (" ".equals(nextSegment.getText()))
				{
					htmlBuilder.writeNbsp().endTag();
				}
				else
				{
					htmlBuilder.writeEncodedText(nextSegment.getText(), true, !options.getFinished() || font.getDecoration() == 0).endTag();
				}
			}
			finally
			{
				htmlBuilder.setEmSize(DEFAULT_FONT_SIZE);
			}
		}
	}
	private static String getFontFamily(FontInstance font)
	{
		// A fallback family is added when the font's character map has no glyph for a space.
		return font != null && font.getSource().getCharacterMap().mapChar(' ') == null ? StringExtensions.format("\"{0}\", \"Times New Roman\"", font.getKey()) : StringExtensions.format("\"{0}\"", font.getKey());
	}
	@Override
	public void writeImage(Point2 location, Dimension2 size, byte[] image, boolean flipHorizontal, boolean flipVertical, boolean portrait, AttributeMap attributes)
	{
		writeImageData(image, location.copy(), size.copy(), null);
	}
	/**
	 * Escaped output embeds the bytes in the markup with their detected format; otherwise the
	 * callback saves them under a resolved name and the returned URL is referenced.
	 */
	private void writeImageData(byte[] image, Point2 location, Dimension2 size, Integer imageParameters)
	{
		String imageUrl, imageName;

		int imageNameOff = 0;
		
		if (options.getFormatState().isEscaped())
		{
			int fmt = fontParser.detectFormat(image, 0);
			htmlBuilder.writeEmbeddedImageStyled(image, fmt, size.copy(), StringExtensions.Empty, location.copy(), imageParameters);
		}
		else
		{
			int[] imageNameOffOut = new int[] { imageNameOff };
			String imageNameOut = fontParser.resolveImageName(image, 0, imageNameOffOut);
			imageNameOff = imageNameOffOut[0];
			imageName = imageNameOut;

			imageUrl = callback.saveImage(image, imageNameOff, imageName);
			htmlBuilder.writeImage(imageUrl, size.copy(), StringExtensions.Empty, location.copy(), imageParameters);
		}
	}
	private int getImageFlag()
	{
		// Passed as the format hint when SVG names are resolved; the same option makes
		// ResourceWriter write .svgz files.
		return options.getPreserveWhitespace() ? 2 : 1;
	}
	/**
	 * The format is passed on as the image parameters of the written image.
	 */
	public void writeImageWithFormat(Point2 location, Dimension2 size, byte[] image, int format)
	{
		writeImageData(image, location.copy(), size.copy(), format);
	}
	@Override
	public void writeVectorShape(Link link, Dictionary<Directive, Integer> directiveData)
	{
		// Groups that contain only nested groups produce no output.
		if (!containsNonGroupChild(link))
		{
			return;
		}

		htmlBuilder.openDiv().startHead().writeValue(41, "relative");
		if (!options.getInlineCss())
		{
			htmlBuilder.writeValue(48, "-1");
		}
		htmlBuilder.endElement();
		Bounds linkBounds = new BoundsCalculator().forLink(link).getBounds();
		// The rounded bounds are clamped to the page and a zero size falls back to the page size,
		// e.g. page 600 by 800 and bounds 700 by 0 give 600 by 800.
		float shapeWidth = (float)Units.round(linkBounds.getWidth()), shapeHeight = (float)Units.round(linkBounds.getHeight());
		float width = shapeWidth > offsetX ? offsetX : shapeWidth == 0 ? offsetX : shapeWidth;
		float height = shapeHeight > offsetY ? offsetY : shapeHeight == 0 ? offsetY : shapeHeight;
		Frame svg;
		// With the end-tag format the frame covers the whole page and its size is copied to the
		// writer's style.
		if (options.getFormatState().endTag())
		{
			svg = new Frame(offsetX, offsetY);
			htmlBuilder.copyStyleTo(new Dimension2(offsetX, offsetY));
		}
		else
		{
			svg = new Frame(width, height);
		}
		// For SVG output the shape is scaled by rounded over actual size so it fills the rounded
		// frame; a zero dimension keeps scale 1 and avoids dividing by zero.
		if (options.getIndentLevel() == 4)
		{
			PathBuilder pb = new PathBuilder();
			pb.setScale(linkBounds.getWidth() == 0 ? 1 : shapeWidth / linkBounds.getWidth(), linkBounds.getHeight() == 0 ? 1 : shapeHeight / linkBounds.getHeight());
			link.setTransform(pb);
		}
		svg.applyTo(link);

		if (options.getIndentLevel() == 4)
		{
			// Export to svg
			ResourceWriter svgWriter = null;
			byte[] svgBytes;
			// Escaped output writes the SVG inline; the end-tag format exports through SvgExporter
			// with a ResourceWriter, so embedded images go through the callback and the saved file
			// is linked; otherwise the rendered SVG is saved as a file.
			if (options.getFormatState().isEscaped())
			{
				// Export and write as native svg
				svgBytes = ImageEncoder.renderSvg(svg);
				htmlBuilder.writeSvg(svgBytes, options.getFormatState().createPlaceholder());
			}
			else if (options.getFormatState().endTag())
			{
				// Export and write as svg(z) files with Export
				svgWriter = new ResourceWriter(callback, this, options.getPreserveWhitespace());
				SvgStyleState svgStyle = new SvgStyleState();
				svgStyle.setVisible(false);
				svgStyle.setDecoder(svgWriter);
				svgStyle.setEnabled(true);
				Frame[] frames = new Frame[] { svg };
				SvgExporter.convertWithOptions(frames, svgStyle);
				htmlBuilder.writeSvgLink(svgWriter.getLastResult(), options.getFormatState().createPlaceholder());
			}
			else
			{
				// Export as direct vector shape and write as svg(z) files
				svgBytes = ImageEncoder.renderSvg(svg);
				int[] offIn = new int[] { 0 };
				String fileNameOut = fontParser.resolveImageName(svgBytes, getImageFlag(), offIn);
				int off = offIn[0];
				// A format offset of 6 marks gzip data, which is decompressed before saving.
				String path = callback.saveImage(ResourceWriter.decompressIfNeeded(svgBytes, off), off, fileNameOut);
				htmlBuilder.writeSvgLink(path, options.getFormatState().createPlaceholder());
			}
		}
		else
		{
			String path;
			// Any other indent level is passed as the raster format for encoding the frame.
			byte[] data = ImageEncoder.encodeImage(svg, options.getIndentLevel());
			if (options.getFormatState().isEscaped())
			{
				// Write as embedded image
				int imageNameOff = ImageEncoder.toNativeFormat(options.getIndentLevel());
				htmlBuilder.writeEmbeddedImage(data, imageNameOff, StringExtensions.Empty, null);
			}
			else
			{
				int[] off = new int[] { 0 };
				String fileName = fontParser.resolveImageName(data, 0, off);
				int imageIndex = off[0];
				path = callback.saveImage(data, imageIndex, fileName);
				htmlBuilder.writeImageUrl(path, StringExtensions.Empty, null);
			}
		}
		// Closes the relative div and resets the copied style size.
		htmlBuilder.endTag();
		htmlBuilder.copyStyleTo(Dimension2.EMPTY.getSize());
	}
	/**
	 * Writes layers page and indent elements.
	 * 
	 * @param attributes Attributes.
	 */
	@Override
	public void beginLayer(AttributeMap attributes)
	{
		// Attribute 33, when present, is written as a further attribute of the layer div.
		htmlBuilder.openDiv().writeAttribute(9, "layer");
		if (attributes.hasAttribute(33))
		{
			htmlBuilder.writeAttribute(43, (String)attributes.getAttribute(33));
		}
	}
	/**
	 * Writes layers page and indents elements.
	 */
	@Override
	public void endLayer()
	{
		htmlBuilder.endTag();
	}
	/**
	 * Called at the beginning of writing text line.
	 * 
	 * @param link Describes the shape bound to the link.
	 */
	@Override
	public void writeHyperlink(ShapeAdjustValue link)
	{
		// Cleared first so a link that opens no anchor also leaves nothing for endAnchor to close.
		linkTarget = null;
		if (link.getLinkType() == 0)
		{
			linkTarget = link.getHref();
			if (StringExtensions.isNullOrEmpty(linkTarget))
			{
				linkTarget = StringExtensions.Empty;
			}
			else if (StringExtensions.startsWith(linkTarget, "www.", (short)3))
			{
				linkTarget = StringExtensions.format("http://{0}", linkTarget);
			}
		}
		else if (link.getLinkType() == 1 && link.getTargetKind() == 7)
		{
			linkTarget = StringExtensions.concat("#", Int32Converter.toHexString(link.getAnchorId()));
		}
		if (linkTarget != null)
		{
			htmlBuilder.openAnchor(linkTarget);
			if (link.getLinkType() == 0)
			{
				htmlBuilder.writeAttribute(32, "_blank");
			}
		}
	}
	@Override
	public void endAnchor()
	{
		// Closes only an anchor opened by writeHyperlink and clears the target, so a second call
		// writes nothing.
		if (linkTarget != null)
		{
			htmlBuilder.endTag();
			linkTarget = null;
		}
	}
	/**
	 * Target of the currently open anchor, or null when none is open.
	 */
	private String linkTarget;
	/**
	 * Depth-first search that returns true at the first child that is not a Link; empty groups
	 * give false.
	 */
	private static boolean containsNonGroupChild(Link link)
	{
		for (int i = 0; i < link.getChildCount(); ++i)
		{
			HtmlNode child = link.getChild(i);
			if (!(child instanceof Link))
			{
				return true;
			}
			if (containsNonGroupChild(TypeConverter.cast(child, Link.class)))
			{
				return true;
			}
		}
		return false;
	}
	/**
	 * Safe to call twice because the field is set to null after closing.
	 */
	private void releaseStyleSheet()
	{
		if (styleSheet != null)
		{
			styleSheet.close();
			styleSheet.dispose();
			styleSheet = null;
		}
	}
	/**
	 * Setting the writer to null also tells initCssStyles to start a new CSS stream.
	 */
	private void releaseCssStreams()
	{
		if (cssStreams != null)
		{
			cssStreams.finish();
			cssStreams.dispose();
			cssStreams = null;
		}
	}
	/**
	 * Free the resources
	 */
	public void releaseResources()
	{
		releaseStyleSheet();
		releaseCssStreams();
	}
	/**
	 * Releases the resources used by this renderer.
	 * 
	 * @param disposing <b>true</b> to release the resources; <b>false</b> to do nothing.
	 */
	protected void disposeInternal(boolean disposing)
	{
		// With false nothing is released.
		if (disposing)
		{
			releaseResources();
			SvgExporter.resetCounter();
		}
	}
	@Override
	public void dispose()
	{
		disposeInternal(true);
		GcHelper.suppressFinalize(this);
	}
	/**
	 * Decoder handed to SvgExporter; it saves images and SVG files through the callback and keeps
	 * the last SVG path for writeVectorShape.
	 */
	public static class ResourceWriter implements ImageDecoder
	{
		private ResourceCallback callback;
		private String lastResult;
		private CssHtmlRenderer owner;
		private final boolean useSvgz;
		public ResourceWriter(ResourceCallback callback, CssHtmlRenderer owner, boolean useSvgz)
		{
			this.callback = callback;
			this.owner = owner;
			this.useSvgz = useSvgz;
		}
		public String getLastResult()
		{
			return lastResult;
		}
		/**
		 * Compares lengths first, then byte by byte.
		 */
		static boolean bytesEqual(byte[] b1, byte[] b2)
		{
			if (ArrayBase.wrap(b1).getLength() != ArrayBase.wrap(b2).getLength())
			{
				return false;
			}
			for (int i = 0; i < ArrayBase.wrap(b1).getLength(); i++)
			{
				if (b1[i] != b2[i])
				{
					return false;
				}
			}
			return true;
		}
		@Override
		public String decodeAt(byte[] image, int format, String name)
		{
			// detect similar
			String imageHash = hashToHex(new ByteStream(image));
			byte[] similar = TypeConverter.cast(owner.imageDataCache.get_Item(imageHash), byte[].class);

			// compare the bytes to rule out hash collisions
			if (similar != null)
			{
				if (bytesEqual(image, similar))
				{
					return TypeConverter.cast(owner.imageNameCache.get_Item(imageHash), String.class);
				}
			}

			// Format 0 gives .jpg, 2 .bmp, 3 .gif and 4 .tiff; format 1 and all others keep the
			// .png extension, and unknown formats also use format 7.
			int format1 = 7;
			String extension = ".png";

			switch (format)
			{
				case 0:
					format1 = 0;
					extension = ".jpg";
					break;
				case 1:
					format1 = 1;
					break;
				case 2:
					format1 = 2;
					extension = ".bmp";
					break;
				case 3:
					format1 = 3;
					extension = ".gif";
					break;
				case 4:
					format1 = 4;
					extension = ".tiff";
					break;
				default:
					break;
			}
			name = StringExtensions.concat(owner.fontParser.nextImageName(), extension);
			String path = callback.storeImage(image, format1, name);

			// add cache
			owner.imageDataCache.set_Item(imageHash, image);
			owner.imageNameCache.set_Item(imageHash, path);
			return path;
		}

		@Override
		public String decode(byte[] svg, String fileName)
		{
			// SVG data is saved only when no file is stored under its hash, length and extension
			// key; otherwise the stored path is returned.
			String keyName = StringExtensions.format("{0}_{1}", hashToHex(new ByteStream(svg)), TypeConverter.toText(ArrayBase.wrap(svg).getLength()));
			String[] path = new String[] { fileName };
			boolean missing = !callback.tryGetFile(StringExtensions.format("{0}_{1}", keyName, PathUtil.getExtension(fileName)), path);
			String result = path[0];
			if (missing)
			{
				result = callback.saveFile(new ByteStream(svg), fileName);
				callback.storeFile(StringExtensions.format("{0}_{1}", keyName, PathUtil.getExtension(fileName)), result);
			}
			return result;
		}
		public static byte[] decompressIfNeeded(byte[] svg, int format)
		{
			// Format 6 marks gzip-compressed data, which is decompressed; any other format is
			// returned unchanged.
			return format == 6 ? GzipCodec.decompress(svg) : svg;
		}
		@Override
		public String decodeWithEncoding(byte[] svg, String fileName)
		{
			int format = useSvgz ? 6 : 5;
			String extension = useSvgz ? ".svgz" : ".svg";
			svg = decompressIfNeeded(ImageEncoder.svgToBytes(EncodingHolder.getEncoding().decode(svg)), format);
			fileName = StringExtensions.concat(owner.fontParser.nextImageName(), extension);
			// Stored so writeVectorShape can link the file after the export returns.
			lastResult = callback.saveImage(svg, format, fileName);
			return lastResult;
		}
	}
	/**
	 * A byte stream whose close does nothing; closeBase performs the real close.
	 */
	private static class NonClosingStream extends ByteStream
	{
		@Override
		public void close()
		{
		}
		public void closeBase()
		{
			super.close();
		}
	}
	/**
	 * Optional; when null no progress is reported.
	 */
	private ProgressListener progressListener;
	private void reportProgress(int partIndex, int code)
	{
		if (progressListener == null)
		{
			return;
		}
		// Code 0 marks a page start at 50 percent, any other code its end at 100 percent.
		int percent = code == 0 ? 50 : 100;
		progressListener.onProgress(new ProgressEventArgs(partIndex, percent, code));
	}
}
