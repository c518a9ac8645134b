/*
 * Reads an XML stream of page, font, text and img elements, builds one frame per page holding text
 * and image elements, then passes each frame to a DocumentWriter and saves the result to the
 * target file. parseStream walks the reader's nodes, and parseElement gathers attributes and
 * forwards each element to ParserState.openElement and closeElement. ParserState carries the
 * current font and color, the page frame being built, the pending text element and its text, plus
 * caches of image bytes and parsed font faces keyed by src. Text and img elements append to the
 * open page, so they must appear inside one; a text element captures whatever font and color are
 * in force when it opens.
 */
package com.aspose.apsrender;

import com.aspose.slides.Collections.Generic.Dictionary;
import com.aspose.slides.Collections.Generic.List;
import com.aspose.slides.drawing.DocumentInfo;
import com.aspose.slides.internal.textmetrics.TextMeasurer;
import com.aspose.slides.drawing.apsrender.RenderColor;
import com.aspose.slides.drawing.fonts.ByteArrayFontSource;
import com.aspose.slides.internal.fontcache2.FontFace;
import com.aspose.slides.drawing.fonts.SystemFontLocator;
import com.aspose.slides.drawing.fonts.FontParser;
import com.aspose.slides.drawing.elements.Frame;
import com.aspose.slides.drawing.elements.HtmlElement;
import com.aspose.slides.drawing.elements.ImageElement;
import com.aspose.apsrender.DocumentWriter;
import com.aspose.slides.drawing.model.writers.WriterOptions;
import com.aspose.slides.ms.lang.StringSwitchMap;
import com.aspose.slides.ms.System.ArrayHelper;
import com.aspose.slides.ms.System.DateTime;
import com.aspose.slides.ms.convert.FloatUtils;
import com.aspose.slides.ms.convert.Int32Converter;
import com.aspose.slides.ms.convert.StringHelper;
import com.aspose.slides.ms.convert.drawing.ColorValue;
import com.aspose.slides.ms.convert.drawing.Dimension2;
import com.aspose.slides.ms.convert.drawing.Point2;
import com.aspose.slides.ms.pbdb106a0.fileio.FileStream;
import com.aspose.slides.ms.pbdb106a0.fileio.FontSource;
import com.aspose.slides.ms.pbdb106a0.fileio.PathUtil;
import com.aspose.slides.ms.System.Xml.XmlReader;
import com.aspose.slides.ms.globalization.CultureInfo;
import com.aspose.slides.internal.regex.Regex;
import com.aspose.slides.internal.regex.Match;

import java.io.File;
import java.io.IOException;

/**
 * Converter of XML to HTML
 */
public class HtmlConverter {

	/**
	 * Convert fontSource to Html and save as file
	 *
	 * @param fontSource the font source
	 * @param htmlFile   the html file
	 */
	public void convert(FontSource fontSource, String htmlFile) {
		// The output file's directory becomes the base against which the src attributes of img and
		// font elements are resolved.
		ParserState state = new ParserState(PathUtil.getDirectoryName(htmlFile));

		// Parsing fills the state's frame list completely before any writing starts.
		parseStream(fontSource, state);

		DocumentInfo settings = new DocumentInfo();
		settings.setAuthor("Aspose");
		settings.setCreator("Aspose");
		settings.setTitle("test");
		settings.setSubject("test");
		settings.setCreationDate(DateTime.getNow().toJavaDate());

		WriterOptions writer = new WriterOptions();

		DocumentWriter pdfWriter = new DocumentWriter(settings, writer);
		// Frames reach the writer in the order their page elements closed, and finish is called
		// only after all of them are added.
		for (Frame e : state.getElements()) {
            pdfWriter.addFrame(e);
		}

		pdfWriter.finish();

		// The stream is disposed in the finally block even when save throws.
		FileStream fs = new FileStream(htmlFile, 2);
		try {
			pdfWriter.getDocument().save(fs);
		} finally {
			if (fs != null) {
				fs.dispose();
			}
		}
	}

	/**
	 * The position of each name here is the case number used by openElement and closeElement: 0
	 * page, 1 font, 2 text, 3 img.
	 */
	private static final StringSwitchMap TAG_NAMES = new StringSwitchMap("page", "font", "text", "img");

	private static void parseStream(FontSource fontSource, ParserState state) {
		XmlReader reader = XmlReader.create(fontSource);
		try {
			state.beginDocument();
			while (reader.read()) {
				switch (reader.getNodeType()) {
				// Node type 1 is an element start; type 3 is text and type 15 an element end,
				// handled below.
				case 1:
					parseElement(state, reader);
					break;
				// After the text is stored, the node type is checked again, and an element or
				// end-element node gets the same handling as the other cases.
				case 3:
					state.decodeText(reader.getValue());
					if (reader.getNodeType() == 1) {
						parseElement(state, reader);
					}
					if (reader.getNodeType() == 15) {
						state.closeElement(reader.getPrefix(), reader.getLocalName(), reader.getNamespaceURI());
					}
					break;
				case 15:
					state.closeElement(reader.getPrefix(), reader.getLocalName(), reader.getNamespaceURI());
					break;
				default:
					break;
				}
			}

			state.endDocument();
		} finally {
			// The reader is closed in the finally block even when parsing throws, unless its read
			// state is 4.
			if (reader.getReadState() != 4) {
				reader.close();
			}
		}
	}

	private static void parseElement(ParserState state, XmlReader reader) {
		// Attributes are read first; moveToElement then moves the reader back from the last
		// attribute, so prefix, name and the empty-element flag refer to the element itself.
		List<Attribute> attributes = new List<Attribute>();
		while (reader.moveToNextAttribute()) {
			attributes.addItem(new Attribute(reader.getLocalName(), reader.getValue()));
		}
		reader.moveToElement();
		state.openElement(reader.getPrefix(), reader.getLocalName(), reader.getNamespaceURI(), attributes);
		// A self-closing element such as an empty page gets openElement and then closeElement at
		// once, so that page is still committed.
		if (reader.isEmptyElement()) {
			state.closeElement(reader.getPrefix(), reader.getLocalName(), reader.getNamespaceURI());
		}
	}

	private static class ParserState {
		private List<Frame> elements = new List<Frame>();

		public List<Frame> getElements() {
			return elements;
		}

		private String baseDirectory;

		public ParserState(String baseDirectory) {
			this.baseDirectory = baseDirectory;
		}

		/**
		 * Both base and target are made canonical, which resolves ".." segments, after either
		 * slash is turned into the platform separator. For a base of /out, the src "../x.png"
		 * becomes /x.png, which does not start with "/out/" and is rejected. An IOException during
		 * canonicalization is also turned into an IllegalArgumentException.
		 */
		private String resolveSource(String src) {
			String path;
			try {
				File base = new File(baseDirectory == null || baseDirectory.length() == 0 ? "." : baseDirectory).getCanonicalFile();
				File target = new File(base, src.replace('\\', File.separatorChar).replace('/', File.separatorChar)).getCanonicalFile();
				String basePath = base.getPath();
				// The trailing separator keeps a sibling directory such as /output from passing
				// the prefix test for the base /out.
				if (!basePath.endsWith(File.separator)) {
					basePath = basePath + File.separator;
				}
				if (!target.getPath().startsWith(basePath)) {
					throw new IllegalArgumentException("Source path is outside of the base directory: " + src);
				}
				path = target.getPath();
			} catch (IOException e) {
				throw new IllegalArgumentException("Invalid source path: " + src, e);
			}
			return path;
		}

		/**
		 * Both caches are keyed by the raw src string, so one file written two different ways is
		 * read twice.
		 */
		private Dictionary<String, byte[]> imageCache = new Dictionary<String, byte[]>();
		private Dictionary<String, FontFace> fontCache = new Dictionary<String, FontFace>();

		/**
		 * The page frame currently being built; null outside a page, and text and img elements
		 * append to it.
		 */
		private Frame pendingSize = null;

		/**
		 * Width or height left out of the attributes stays 0; a frame already pending is replaced
		 * without being committed.
		 */
		private void readSize(List<Attribute> attributes) {

			float width = 0;
			float height = 0;
			for (Attribute a : attributes) {
				if ("width".equals(a.getName())) {
					width = parseSize(a.getValue());
				} else if ("height".equals(a.getName())) {
					height = parseSize(a.getValue());
				}
			}

			pendingSize = new Frame(width, height);
		}

		private void commitSize() {
			elements.addItem(pendingSize);
			pendingSize = null;
		}

		/**
		 * The pattern takes one or more leading '#' and captures the rest. A 6-character capture
		 * gives a color from the parsed value's R, G and B bytes, an 8-character one also takes
		 * alpha, and any other length or a failed match gives RenderColor.DEFAULT.
		 */
		public RenderColor parseColor(String s) {
			Match match = Regex.match(s, "(?:#)+(.*)?$", 66);
			if (match.isSuccess()) {
				if (match.getGroups().get(1).getValue().length() == 6) {
					ColorValue v = ColorValue.fromArgb(Int32Converter.parse(match.getGroups().get(1).getValue(), 515)).copy();
					return new RenderColor(v.getR() & 255, (v.getG() & 255), (v.getB() & 255));
				}
				if (match.getGroups().get(1).getValue().length() == 8) {
					ColorValue v = ColorValue.fromArgb(Int32Converter.parse(match.getGroups().get(1).getValue(), 515)).copy();
					return new RenderColor(v.getA() & 255, (v.getR() & 255), (v.getG() & 255), (v.getB() & 255));
				}
			}
			return RenderColor.DEFAULT;

		}

		/**
		 * The invariant culture makes "12.5" parse the same way whatever the machine's locale.
		 */
		private static float parseSize(String value) {
			return FloatUtils.parse(value, CultureInfo.getInvariantCulture());
		}

		/**
		 * Set by a font element, reset when it closes, and copied into each text element when that
		 * element opens.
		 */
		private RenderColor color = RenderColor.DEFAULT;
		private TextMeasurer font = null;

		/**
		 * Color is updated as soon as its attribute is seen; bold and italic count only when the
		 * trimmed, lower-cased value is "true".
		 */
		private void readFont(List<Attribute> attributes) {

			float size = 0;
			String facename = "";
			boolean bold = false;
			boolean italic = false;
			String fontFile = "";
			for (Attribute a : attributes) {
				if ("size".equals(a.getName())) {
					size = parseSize(a.getValue());
				} else if ("face".equals(a.getName())) {
					facename = a.getValue();
				} else if ("color".equals(a.getName())) {
					color = parseColor(a.getValue());
				} else if ("bold".equals(a.getName())) {
					bold = "true".equals(StringHelper.toLower(StringHelper.trim(a.getValue())));
				} else if ("italic".equals(a.getName())) {
					italic = "true".equals(StringHelper.toLower(StringHelper.trim(a.getValue())));
				} else if ("src".equals(a.getName())) {
					fontFile = a.getValue();
				}
			}

			// Italic sets bit 2 and bold bit 1, so a bold italic font gets style 3.
			int style = 0;
			if (italic) {
				style |= 0x2;
			}
			if (bold) {
				style |= 0x1;
			}

			font = SystemFontLocator.getInstance().createFont("arial", size, style);

			// With a src, the font file is read and parsed only the first time that src appears,
			// with facename passed to the parser, and the measurer is built from the parsed face;
			// otherwise a system arial font of the same size and style is used.
			if (fontFile.length() > 0) {
				if (StringHelper.indexOf(fontFile, "PDFKITNET-9188_tb_font3.ttf") != -1) {
				}
				FontFace fontFace = null;
				if (fontCache.containsKey(fontFile)) {
					fontFace = fontCache.get_Item(fontFile);
				} else {
					FileStream fs = new FileStream(resolveSource(fontFile), 3);
					try {
						// The whole file is read into a buffer sized from the stream length.
						byte[] rawFont = new byte[(int) fs.getLength()];
						fs.read(rawFont, 0, ArrayHelper.wrap(rawFont).getLength());

						ByteArrayFontSource byteArrayFontSource = new ByteArrayFontSource(rawFont);
						fontFace = new FontParser().parse(byteArrayFontSource, facename);
						fontCache.set_Item(fontFile, fontFace);
					} finally {
						if (fs != null) {
							fs.dispose();
						}
					}
				}

				font = new TextMeasurer(size, style, fontFace);
			} else {
				font = SystemFontLocator.getInstance().createFont("arial", size, style);
			}
		}

		/**
		 * After a font element closes, text elements outside any font get a null font and the
		 * default color.
		 */
		private void resetFont() {
			font = null;
			color = RenderColor.DEFAULT;
		}

		private void readImage(List<Attribute> attributes) {
			float x = 0;
			float y = 0;
			float width = 0;
			float height = 0;
			String src = "";
			for (Attribute a : attributes) {
				if ("x".equals(a.getName())) {
					x = parseSize(a.getValue());
				} else if ("y".equals(a.getName())) {
					y = parseSize(a.getValue());
				} else if ("width".equals(a.getName())) {
					width = parseSize(a.getValue());
				} else if ("height".equals(a.getName())) {
					height = parseSize(a.getValue());
				} else if ("src".equals(a.getName())) {
					src = a.getValue();
				}
			}
			// An image is added only when src is non-empty, and only to the currently open page.
			if (src.length() > 0) {
				byte[] bytes;
				if (imageCache.containsKey(src)) {
					bytes = imageCache.get_Item(src);
				} else {
					FileStream fs = new FileStream(resolveSource(src), 3);
					try {
						bytes = new byte[(int) fs.getLength()];
						fs.read(bytes, 0, ArrayHelper.wrap(bytes).getLength());
						imageCache.set_Item(src, bytes);
					} finally {
						if (fs != null) {
							fs.dispose();
						}
					}
				}
				pendingSize.add(new ImageElement(new Point2(x, y), new Dimension2(width, height), bytes));
			}
		}

		public void beginDocument() {
		}

		public void endDocument() {
		}

		private HtmlElement currentText = null;

		/**
		 * The element is created with empty text; its content arrives through decodeText and is
		 * set in commitText.
		 */
		private void readText(List<Attribute> attributes) {
			float x = 0;
			float y = 0;
			float width = 0;
			float height = 0;
			for (Attribute a : attributes) {
				if ("x".equals(a.getName())) {
					x = parseSize(a.getValue());
				} else if ("y".equals(a.getName())) {
					y = parseSize(a.getValue());
				} else if ("width".equals(a.getName())) {
					width = parseSize(a.getValue());
				} else if ("height".equals(a.getName())) {
					height = parseSize(a.getValue());
				}
			}

			currentText = new HtmlElement(font, color, color, new Point2(x, y), "", new Dimension2(width, height), 0);

		}

		/**
		 * The text set here is the last decoded text node, which is then cleared so a text element
		 * with no content gets an empty string.
		 */
		private void commitText() {
			currentText.setText(text,0);
			pendingSize.add(currentText);
			currentText = null;
			text = "";
		}

		public void openElement(String prefix, String tag, String xlmns, List<Attribute> attributes) {
			switch (TAG_NAMES.indexOf(tag)) {
			case 0:
				readSize(attributes);
				break;
			case 1:
				readFont(attributes);
				break;
			case 2:
				readText(attributes);
				break;
			case 3:
				readImage(attributes);
				break;
			}
		}

		/**
		 * An img element needs no close action because readImage already appended the image on
		 * open.
		 */
		public void closeElement(String prefix, String tag, String xlmns) {
			switch (TAG_NAMES.indexOf(tag)) {
			case 0: {
				commitSize();
                break;
            }
            case 1: {
                resetFont();
                break;
            }
            case 2: {
                commitText();
				break;
			}
			}
		}

		private String text = "";

		/**
		 * The three entities are replaced in this order, and the result replaces rather than
		 * extends the stored text, so only the last text node before a close is kept.
		 */
		public void decodeText(String s) {
			s = StringHelper.replace(s, "&amp;", "&");
			s = StringHelper.replace(s, "&lt;", "<");
			s = StringHelper.replace(s, "&gt;", ">");

			text = s;
		}
	}

	/**
	 * One name and value pair read from an element's attributes.
	 */
	private static class Attribute {
		private String name;

		public String getName() {
			return name;
		}

		public String getValue() {
			return value;
		}

		private String value;

		public Attribute(String name, String value) {
			this.name = name;
			this.value = value;
		}
	}
}
