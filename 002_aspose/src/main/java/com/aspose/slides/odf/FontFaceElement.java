/*
 * Models a font-face element: readElement copies its attributes into typed fields and builds at
 * most the two known child elements, and writeElement writes them back out. Child names and
 * attribute names share one lookup table, ATTRIBUTE_NAMES, and the table index picks the field in
 * both readElement and readAttributes, so the table order must match the switch cases. Integer
 * fields use 0 to mean absent: reading leaves them 0 when the attribute is missing, and writing
 * omits any field that is 0, just as it omits null strings. initCallbacks builds factory and
 * callback objects that outside code can use to create or attach the two children. Three nested
 * delegate types run a create, handler or action call through AsyncInvoker.
 */
package com.aspose.slides.odf;
import com.aspose.slides.ms.core.System.convert.AsyncCall;

import com.aspose.slides.ms.lang.StringSwitchMap;
import com.aspose.slides.ms.convert.AsyncResult;
import com.aspose.slides.ms.convert.MulticastDelegate;
import com.aspose.slides.ms.convert.StreamContext;
import com.aspose.slides.ms.convert.StringHelper;
import com.aspose.slides.ms.convert.SystemException;
import com.aspose.slides.ms.System.Xml.NumberParser;
import com.aspose.slides.ms.System.Xml.XmlNodeType;
import com.aspose.slides.ms.System.Xml.XmlReader;
import com.aspose.slides.ms.System.Xml.XmlWriter;
import com.aspose.slides.ms.core.System.convert.AsyncInvoker;
import com.aspose.slides.internal.odf.FontPitch;
import com.aspose.slides.internal.odf.FontStretches;
import com.aspose.slides.internal.odf.FontStyle;
import com.aspose.slides.internal.odf.FontVariant;

public class FontFaceElement extends ElementBase2
{
	/**
	 * Delegate that produces a FontFaceElement. beginCreate runs create() through AsyncInvoker and
	 * stores the result with pushResult; endCreate waits with endInvoke and then reads the result
	 * back with peekResult. endCreate must therefore get the AsyncResult that beginCreate returned
	 * on the same instance.
	 */
	public abstract static class FontFaceFactory extends MulticastDelegate
	{
		public abstract FontFaceElement create();

		public final AsyncResult beginCreate(StreamContext context, Object state)
		{
			return AsyncInvoker.beginInvoke(new AsyncCall(this, context, state)
			{
				@Override
				public void invoke()
				{
					// invoke() returns nothing, so the created element is pushed onto the delegate
					// instead of returned, and endCreate retrieves it from there.
					FontFaceFactory.this.pushResult(FontFaceFactory.this.create());
				}
			});
		}

		public final FontFaceElement endCreate(AsyncResult result)
		{
			// endInvoke has to finish before peekResult so that the pushed element is present; the
			// cast expects the stored value to be the one create() produced.
			AsyncInvoker.endInvoke(this, result);
			return (FontFaceElement) peekResult();
		}
	}

	/**
	 * Delegate that runs an action on a FontFaceElement. beginRun captures the element in the
	 * AsyncCall and calls run(element) through AsyncInvoker; endRun only waits for completion
	 * because run returns nothing.
	 */
	public abstract static class FontFaceHandler extends MulticastDelegate
	{
		public abstract void run(FontFaceElement element);

		public final AsyncResult beginRun(FontFaceElement element, StreamContext context, Object state)
		{
			return AsyncInvoker.beginInvoke(new AsyncCall(this, context, state)
			{
				@Override
				public void invoke()
				{
					FontFaceHandler.this.run(element);
				}
			});
		}

		public final void endRun(AsyncResult result)
		{
			AsyncInvoker.endInvoke(this, result);
		}
	}

	/**
	 * Follows the same pattern as FontFaceHandler, with invoke as the abstract method: beginInvoke
	 * schedules it and endInvoke waits for it to finish.
	 */
	public abstract static class FontFaceAction extends MulticastDelegate
	{
		public abstract void invoke(FontFaceElement element);

		public final AsyncResult beginInvoke(FontFaceElement element, StreamContext context, Object state)
		{
			return AsyncInvoker.beginInvoke(new AsyncCall(this, context, state)
			{
				@Override
				public void invoke()
				{
					FontFaceAction.this.invoke(element);
				}
			});
		}

		public final void endInvoke(AsyncResult result)
		{
			AsyncInvoker.endInvoke(this, result);
		}
	}

	/**
	 * Parsed attribute values. A string field stays null when its attribute is absent, and an int
	 * field stays 0; writeElement uses exactly these values to decide what to leave out.
	 */
	private String fontFamily;
	/**
	 * Holds an int code produced by the parse method of FontStyle, FontVariant, FontWeight or
	 * FontStretches; writeElement turns it back into text with the matching format method.
	 */
	private int fontStyle;
	private int fontVariant;
	private int fontWeight;
	private int fontStretch;
	private String fontSize;
	private String unicodeRange;
	/**
	 * Plain integers are read with NumberParser.toInt32 and written with NumberParser.toString.
	 * For example, svg:ascent="800" gives ascent 800 and is written back as "800", while "0" gives
	 * 0 and is then left out of the output.
	 */
	private int unitsPerEm;
	private String panose1;
	private int stemV;
	private int stemH;
	private int slope;
	private int capHeight;
	private int xHeight;
	private int accentHeight;
	private int ascent;
	private int descent;
	private String widths;
	private String bbox;
	private int ideographic;
	private int alphabetic;
	private int mathematical;
	private int hanging;
	private int vIdeographic;
	private int vAlphabetic;
	private int vMathematical;
	private int vHanging;
	private int underlinePosition;
	private int underlineThickness;
	private int strikethroughPosition;
	private int strikethroughThickness;
	private int overlinePosition;
	private int overlineThickness;

	/**
	 * writeElement emits this attribute without a null check, unlike every other field, so its
	 * current value is passed to the writer whether or not it was set.
	 */
	private String styleName;
	private String fontAdornments;
	private int fontFamilyGeneric;
	private int fontPitch;
	private String fontCharset;

	/**
	 * The two optional children. Each is set by readElement while parsing, by a create method, or
	 * by an assign callback.
	 */
	private FontFaceElement2 fontFaceSrc;
	private UseElement definitionSrc;

	/**
	 * Built in initCallbacks and returned by public getters, so code outside this class can reach
	 * the private create and assign methods through them.
	 */
	private FontFaceElement2.CreateAction fontFaceSrcFactory;
	private FontFaceElement2.ReadAction fontFaceSrcCallback;

	private UseElement.CreateAction definitionSrcFactory;
	private UseElement.ReadAction definitionSrcCallback;


	// Default values of the integer attributes.
	public static final int DEFAULT_FONT_STYLE = 0;
	/**
	 * Every default is 0, which is the value reset assigns and the value writeElement treats as
	 * absent.
	 */
	public static final int DEFAULT_FONT_VARIANT = 0;
	public static final int DEFAULT_FONT_WEIGHT = 0;
	public static final int DEFAULT_FONT_STRETCH = 0;
	public static final int DEFAULT_UNITS_PER_EM = 0;
	public static final int DEFAULT_STEM_V = 0;
	public static final int DEFAULT_STEM_H = 0;
	public static final int DEFAULT_SLOPE = 0;
	public static final int DEFAULT_CAP_HEIGHT = 0;
	public static final int DEFAULT_X_HEIGHT = 0;
	public static final int DEFAULT_ACCENT_HEIGHT = 0;
	public static final int DEFAULT_ASCENT = 0;
	public static final int DEFAULT_DESCENT = 0;
	public static final int DEFAULT_IDEOGRAPHIC = 0;
	public static final int DEFAULT_ALPHABETIC = 0;
	public static final int DEFAULT_MATHEMATICAL = 0;
	public static final int DEFAULT_HANGING = 0;
	public static final int DEFAULT_V_IDEOGRAPHIC = 0;
	public static final int DEFAULT_V_ALPHABETIC = 0;
	public static final int DEFAULT_V_MATHEMATICAL = 0;
	public static final int DEFAULT_V_HANGING = 0;
	public static final int DEFAULT_UNDERLINE_POSITION = 0;
	public static final int DEFAULT_UNDERLINE_THICKNESS = 0;
	public static final int DEFAULT_STRIKETHROUGH_POSITION = 0;
	public static final int DEFAULT_STRIKETHROUGH_THICKNESS = 0;
	public static final int DEFAULT_OVERLINE_POSITION = 0;
	public static final int DEFAULT_OVERLINE_THICKNESS = 0;
	public static final int DEFAULT_FONT_FAMILY_GENERIC = 0;
	public static final int DEFAULT_FONT_PITCH = 0;

	/**
	 * One table serves both child element names (indices 0 and 1, matched in readElement) and
	 * attribute names (indices 2 to 39, matched in readAttributes). Inserting or reordering an
	 * entry shifts the indices and breaks both switches unless their case numbers move with it.
	 */
	private static final StringSwitchMap ATTRIBUTE_NAMES = new StringSwitchMap(
			"font-face-src",
			"definition-src",
			"svg:font-family",
			"svg:font-style",
			"svg:font-variant",
			"svg:font-weight",
			"svg:font-stretch",
			"svg:font-size",
			"svg:unicode-range",
			"svg:units-per-em",
			"svg:panose-1",
			"svg:stemv",
			"svg:stemh",
			"svg:slope",
			"svg:cap-height",
			"svg:x-height",
			"svg:accent-height",
			"svg:ascent",
			"svg:descent",
			"svg:widths",
			"svg:bbox",
			"svg:ideographic",
			"svg:alphabetic",
			"svg:mathematical",
			"svg:hanging",
			"svg:v-ideographic",
			"svg:v-alphabetic",
			"svg:v-mathematical",
			"svg:v-hanging",
			"svg:underline-position",
			"svg:underline-thickness",
			"svg:strikethrough-position",
			"svg:strikethrough-thickness",
			"svg:overline-position",
			"svg:overline-thickness",
			"style:name",
			"style:font-adornments",
			"style:font-family-generic",
			"style:font-pitch",
			"style:font-charset");

	/**
	 * Reads this element's attributes. Unless the element is empty, it then walks the child nodes
	 * up to the end tag with the same local name, building the known children and skipping the
	 * rest.
	 */
	@Override
	protected void readElement(XmlReader reader)
	{
		String elementName;
		boolean ignore;

		// Captured before readAttributes moves the reader onto attribute nodes, so the loop can
		// recognize this element's own end tag.
		elementName = reader.getLocalName();
		readAttributes(reader);
		// An empty element has no children and no end tag to wait for, so reading stops here;
		// without this check the loop would read past the element.
		if (reader.isEmptyElement())
			return;

		// ignore records whether the current child is unknown, so the next loop test skips that
		// child's subtree instead of reading into it.
		ignore = false;

		// Reads child nodes until the end element (node type 15) of this element; unknown children are skipped.
		while ((ignore && !reader.skip() || reader.read()) && (reader.getNodeType() != XmlNodeType.EndElement || !StringHelper.equals(reader.getLocalName(), elementName)))
		{
			// Cleared on each pass so that only the child just examined can trigger a skip.
			// Because of short-circuit evaluation, reader.read() in the loop test runs only when
			// ignore is false or reader.skip() returned true.
			ignore = false;
			if (reader.getNodeType() == XmlNodeType.Element)
			{
				// Child local names are looked up in the same table as attributes. Only indices 0
				// and 1 are children here; any other name, including an attribute name, falls to
				// default.
				switch (ATTRIBUTE_NAMES.indexOf(reader.getLocalName()))
				{
					case 0:
						// The child is built from the reader positioned at its start tag. The
						// field is assigned directly, without the one-child check in
						// createFontFaceSrc, so a second font-face-src child replaces the first.
						fontFaceSrc = new FontFaceElement2(reader);
						break;
					case 1:
						definitionSrc = new UseElement(reader);
						break;
					default:
						// Unknown children are not parsed; the next loop test calls reader.skip()
						// to step over them.
						ignore = true;
						break;
				}
			}
		}
	}

	/**
	 * Visits every attribute of the current element and stores the recognized ones. A name whose
	 * index falls outside 2 to 39 matches no case and is dropped.
	 */
	private void readAttributes(XmlReader reader)
	{
		while (reader.moveToNextAttribute())
		{
			// Namespace declarations use the xmlns prefix and carry no font data, so they are
			// passed over before the name lookup.
			if ("xmlns".equals(reader.getPrefix()))
				continue;

			// For a case to fire, the inherited getAttributeName must return a prefixed name
			// exactly as stored in ATTRIBUTE_NAMES, such as svg:font-family.
			switch (ATTRIBUTE_NAMES.indexOf(getAttributeName(reader)))
			{
				case 2:
					fontFamily = reader.getValue();
					break;
				case 3:
					// Enumerated attributes are converted to int codes here, and the same enum
					// class formats them back in writeElement.
					fontStyle = FontStyle.parse(reader.getValue());
					break;
				case 4:
					fontVariant = FontVariant.parse(reader.getValue());
					break;
				case 5:
					fontWeight = com.aspose.slides.internal.odf.FontWeight.parse(reader.getValue());
					break;
				case 6:
					fontStretch = FontStretches.parse(reader.getValue());
					break;
				case 7:
					fontSize = reader.getValue();
					break;
				case 8:
					unicodeRange = reader.getValue();
					break;
				case 9:
					// Numeric attributes are parsed as 32-bit integers. A value that parses to 0
					// cannot be told apart from an absent one afterwards and will not be written
					// back.
					unitsPerEm = NumberParser.toInt32(reader.getValue());
					break;
				case 10:
					// panose-1, widths and bbox keep their raw text, so they are written back
					// exactly as they were read.
					panose1 = reader.getValue();
					break;
				case 11:
					stemV = NumberParser.toInt32(reader.getValue());
					break;
				case 12:
					stemH = NumberParser.toInt32(reader.getValue());
					break;
				case 13:
					slope = NumberParser.toInt32(reader.getValue());
					break;
				case 14:
					capHeight = NumberParser.toInt32(reader.getValue());
					break;
				case 15:
					xHeight = NumberParser.toInt32(reader.getValue());
					break;
				case 16:
					accentHeight = NumberParser.toInt32(reader.getValue());
					break;
				case 17:
					ascent = NumberParser.toInt32(reader.getValue());
					break;
				case 18:
					descent = NumberParser.toInt32(reader.getValue());
					break;
				case 19:
					widths = reader.getValue();
					break;
				case 20:
					bbox = reader.getValue();
					break;
				case 21:
					ideographic = NumberParser.toInt32(reader.getValue());
					break;
				case 22:
					alphabetic = NumberParser.toInt32(reader.getValue());
					break;
				case 23:
					mathematical = NumberParser.toInt32(reader.getValue());
					break;
				case 24:
					hanging = NumberParser.toInt32(reader.getValue());
					break;
				case 25:
					vIdeographic = NumberParser.toInt32(reader.getValue());
					break;
				case 26:
					vAlphabetic = NumberParser.toInt32(reader.getValue());
					break;
				case 27:
					vMathematical = NumberParser.toInt32(reader.getValue());
					break;
				case 28:
					vHanging = NumberParser.toInt32(reader.getValue());
					break;
				case 29:
					underlinePosition = NumberParser.toInt32(reader.getValue());
					break;
				case 30:
					underlineThickness = NumberParser.toInt32(reader.getValue());
					break;
				case 31:
					strikethroughPosition = NumberParser.toInt32(reader.getValue());
					break;
				case 32:
					strikethroughThickness = NumberParser.toInt32(reader.getValue());
					break;
				case 33:
					overlinePosition = NumberParser.toInt32(reader.getValue());
					break;
				case 34:
					overlineThickness = NumberParser.toInt32(reader.getValue());
					break;
				case 35:
					styleName = reader.getValue();
					break;
				case 36:
					fontAdornments = reader.getValue();
					break;
				case 37:
					fontFamilyGeneric = com.aspose.slides.internal.odf.FontFamilyGeneric.parse(reader.getValue());
					break;
				case 38:
					fontPitch = FontPitch.parse(reader.getValue());
					break;
				case 39:
					fontCharset = reader.getValue();
					break;
			}
		}

		// Returns the reader from the last attribute to the element node, so the isEmptyElement
		// check and the child loop in readElement start from the element itself.
		reader.moveToElement();
	}

	public FontFaceElement(XmlReader reader)
	{
		super(reader);
	}

	/**
	 * Creates an element with no attributes or children set, for building one in code and writing
	 * it with writeElement.
	 */
	public FontFaceElement()
	{
	}

	/**
	 * Sets every integer field back to 0, the value writeElement reads as absent; the string
	 * fields and the two children keep their current values.
	 */
	@Override
	protected void reset()
	{
		fontStyle = 0;
		fontVariant = 0;
		fontWeight = 0;
		fontStretch = 0;
		unitsPerEm = 0;
		stemV = 0;
		stemH = 0;
		slope = 0;
		capHeight = 0;
		xHeight = 0;
		accentHeight = 0;
		ascent = 0;
		descent = 0;
		ideographic = 0;
		alphabetic = 0;
		mathematical = 0;
		hanging = 0;
		vIdeographic = 0;
		vAlphabetic = 0;
		vMathematical = 0;
		vHanging = 0;
		underlinePosition = 0;
		underlineThickness = 0;
		strikethroughPosition = 0;
		strikethroughThickness = 0;
		overlinePosition = 0;
		overlineThickness = 0;
		fontFamilyGeneric = 0;
		fontPitch = 0;
	}

	/**
	 * Each anonymous object forwards to a private method of this instance, so whoever holds the
	 * factory or callback can create or attach children without direct access to the fields.
	 */
	@Override
	protected void initCallbacks()
	{
		fontFaceSrcFactory = new FontFaceElement2.CreateAction()
		{
			@Override
			public FontFaceElement2 create()
			{
				// Throws if a font-face-src child already exists; the one-child rule is enforced
				// in createFontFaceSrc.
				return FontFaceElement.this.createFontFaceSrc();
			}
		};

		fontFaceSrcCallback = new FontFaceElement2.ReadAction()
		{
			@Override
			public void run(FontFaceElement2 element)
			{
				FontFaceElement.this.assignFontFaceSrc(element);
			}
		};

		definitionSrcFactory = new UseElement.CreateAction()
		{
			@Override
			public UseElement create()
			{
				return FontFaceElement.this.createDefinitionSrc();
			}
		};

		definitionSrcCallback = new UseElement.ReadAction()
		{
			@Override
			public void run(UseElement element)
			{
				FontFaceElement.this.assignDefinitionSrc(element);
			}
		};
	}

	@Override
	protected void finish()
	{
	}

	/**
	 * Writes the start tag, then each attribute that holds a non-default value, then the children,
	 * then the end tag. All attributes must come before the children, because a writer cannot add
	 * attributes once element content has been written.
	 */
	@Override
	public void writeElement(String prefix, XmlWriter writer, String name)
	{
		// The caller chooses the prefix and local name of this element, while the children below
		// always use the svg prefix.
		writer.writeStartElement(prefix, name, null);

		if (fontFamily != null)
			writer.writeAttributeString("svg:font-family", fontFamily);

		// For int fields 0 means unset, so a stored 0 is never written; for string fields null
		// means unset.
		if (fontStyle != 0)
			writer.writeAttributeString("svg:font-style", FontStyle.format(fontStyle));

		if (fontVariant != 0)
			writer.writeAttributeString("svg:font-variant", FontVariant.format(fontVariant));

		if (fontWeight != 0)
			writer.writeAttributeString("svg:font-weight", com.aspose.slides.internal.odf.FontWeight.format(fontWeight));

		if (fontStretch != 0)
			writer.writeAttributeString("svg:font-stretch", FontStretches.format(fontStretch));

		if (fontSize != null)
			writer.writeAttributeString("svg:font-size", fontSize);

		if (unicodeRange != null)
			writer.writeAttributeString("svg:unicode-range", unicodeRange);

		if (unitsPerEm != 0)
			writer.writeAttributeString("svg:units-per-em", NumberParser.toString(unitsPerEm));

		if (panose1 != null)
			writer.writeAttributeString("svg:panose-1", panose1);

		if (stemV != 0)
			writer.writeAttributeString("svg:stemv", NumberParser.toString(stemV));

		if (stemH != 0)
			writer.writeAttributeString("svg:stemh", NumberParser.toString(stemH));

		if (slope != 0)
			writer.writeAttributeString("svg:slope", NumberParser.toString(slope));

		if (capHeight != 0)
			writer.writeAttributeString("svg:cap-height", NumberParser.toString(capHeight));

		if (xHeight != 0)
			writer.writeAttributeString("svg:x-height", NumberParser.toString(xHeight));

		if (accentHeight != 0)
			writer.writeAttributeString("svg:accent-height", NumberParser.toString(accentHeight));

		if (ascent != 0)
			writer.writeAttributeString("svg:ascent", NumberParser.toString(ascent));

		if (descent != 0)
			writer.writeAttributeString("svg:descent", NumberParser.toString(descent));

		if (widths != null)
			writer.writeAttributeString("svg:widths", widths);

		if (bbox != null)
			writer.writeAttributeString("svg:bbox", bbox);

		if (ideographic != 0)
			writer.writeAttributeString("svg:ideographic", NumberParser.toString(ideographic));

		if (alphabetic != 0)
			writer.writeAttributeString("svg:alphabetic", NumberParser.toString(alphabetic));

		if (mathematical != 0)
			writer.writeAttributeString("svg:mathematical", NumberParser.toString(mathematical));

		if (hanging != 0)
			writer.writeAttributeString("svg:hanging", NumberParser.toString(hanging));

		if (vIdeographic != 0)
			writer.writeAttributeString("svg:v-ideographic", NumberParser.toString(vIdeographic));

		if (vAlphabetic != 0)
			writer.writeAttributeString("svg:v-alphabetic", NumberParser.toString(vAlphabetic));

		if (vMathematical != 0)
			writer.writeAttributeString("svg:v-mathematical", NumberParser.toString(vMathematical));

		if (vHanging != 0)
			writer.writeAttributeString("svg:v-hanging", NumberParser.toString(vHanging));

		if (underlinePosition != 0)
			writer.writeAttributeString("svg:underline-position", NumberParser.toString(underlinePosition));

		if (underlineThickness != 0)
			writer.writeAttributeString("svg:underline-thickness", NumberParser.toString(underlineThickness));

		if (strikethroughPosition != 0)
			writer.writeAttributeString("svg:strikethrough-position", NumberParser.toString(strikethroughPosition));

		if (strikethroughThickness != 0)
			writer.writeAttributeString("svg:strikethrough-thickness", NumberParser.toString(strikethroughThickness));

		if (overlinePosition != 0)
			writer.writeAttributeString("svg:overline-position", NumberParser.toString(overlinePosition));

		if (overlineThickness != 0)
			writer.writeAttributeString("svg:overline-thickness", NumberParser.toString(overlineThickness));

		// Written unconditionally, unlike every other attribute.
		writer.writeAttributeString("style:name", styleName);

		if (fontAdornments != null)
			writer.writeAttributeString("style:font-adornments", fontAdornments);

		if (fontFamilyGeneric != 0)
			writer.writeAttributeString("style:font-family-generic", com.aspose.slides.internal.odf.FontFamilyGeneric.format(fontFamilyGeneric));

		if (fontPitch != 0)
			writer.writeAttributeString("style:font-pitch", FontPitch.format(fontPitch));

		if (this.fontCharset != null)
			writer.writeAttributeString("style:font-charset", this.fontCharset);

		// The children come last, after all attributes, each with a fixed svg prefix and name.
		// Those local names match indices 0 and 1 of ATTRIBUTE_NAMES, so readElement recognizes
		// them when the output is read back.
		if (fontFaceSrc != null)
			fontFaceSrc.writeElement("svg", writer, "font-face-src");

		if (definitionSrc != null)
			definitionSrc.writeElement("svg", writer, "definition-src");

		// Closes the element opened by writeStartElement, so each start call is paired with one
		// end call.
		writer.writeEndElement();
	}

	public FontFaceElement2.CreateAction getFontFaceSrcFactory()
	{
		return fontFaceSrcFactory;
	}

	public FontFaceElement2.ReadAction getFontFaceSrcCallback()
	{
		return fontFaceSrcCallback;
	}

	/**
	 * Allows one font-face-src per element. The first call creates and stores an empty
	 * FontFaceElement2 and returns it; a second call throws SystemException. For example, calling
	 * the factory's create twice on the same element yields one child and then an exception.
	 */
	private FontFaceElement2 createFontFaceSrc()
	{
		if (fontFaceSrc != null)
			throw new SystemException("Only one <font_face_src> element can be added.");
		fontFaceSrc = new FontFaceElement2();
		return fontFaceSrc;
	}

	/**
	 * Replaces any existing child without the check that createFontFaceSrc applies, so a callback
	 * can attach an element after it has been filled.
	 */
	private void assignFontFaceSrc(FontFaceElement2 fontFaceSrc)
	{
		this.fontFaceSrc = fontFaceSrc;
	}

	public UseElement.CreateAction getDefinitionSrcFactory()
	{
		return definitionSrcFactory;
	}

	public UseElement.ReadAction getDefinitionSrcCallback()
	{
		return definitionSrcCallback;
	}

	/**
	 * Applies the same one-child rule as createFontFaceSrc to definition-src, storing a new
	 * UseElement.
	 */
	private UseElement createDefinitionSrc()
	{
		if (definitionSrc != null)
			throw new SystemException("Only one <definition_src> element can be added.");
		definitionSrc = new UseElement();
		return definitionSrc;
	}

	/**
	 * Like assignFontFaceSrc, this overwrites any existing definition-src without checking.
	 */
	private void assignDefinitionSrc(UseElement definitionSrc)
	{
		this.definitionSrc = definitionSrc;
	}

	public String getFontFamily()
	{
		return fontFamily;
	}

	public void setFontFamily(String fontFamily)
	{
		this.fontFamily = fontFamily;
	}

	public int getFontStyle()
	{
		return fontStyle;
	}

	/**
	 * Takes a FontStyle code; a value of 0 leaves svg:font-style out of the output.
	 */
	public void setFontStyle(int fontStyle)
	{
		this.fontStyle = fontStyle;
	}

	public int getFontVariant()
	{
		return fontVariant;
	}

	public void setFontVariant(int fontVariant)
	{
		this.fontVariant = fontVariant;
	}

	public int getFontWeight()
	{
		return fontWeight;
	}

	public void setFontWeight(int fontWeight)
	{
		this.fontWeight = fontWeight;
	}

	public int getFontStretch()
	{
		return fontStretch;
	}

	public void setFontStretch(int fontStretch)
	{
		this.fontStretch = fontStretch;
	}

	public String getFontSize()
	{
		return fontSize;
	}

	public void setFontSize(String fontSize)
	{
		this.fontSize = fontSize;
	}

	public String getUnicodeRange()
	{
		return unicodeRange;
	}

	public void setUnicodeRange(String unicodeRange)
	{
		this.unicodeRange = unicodeRange;
	}

	public int getUnitsPerEm()
	{
		return unitsPerEm;
	}

	/**
	 * A value of 0 drops svg:units-per-em on write; any other value is written as its decimal
	 * text.
	 */
	public void setUnitsPerEm(int unitsPerEm)
	{
		this.unitsPerEm = unitsPerEm;
	}

	public String getPanose1()
	{
		return panose1;
	}

	public void setPanose1(String panose1)
	{
		this.panose1 = panose1;
	}

	public int getStemV()
	{
		return stemV;
	}

	public void setStemV(int stemV)
	{
		this.stemV = stemV;
	}

	public int getStemH()
	{
		return stemH;
	}

	public void setStemH(int stemH)
	{
		this.stemH = stemH;
	}

	public int getSlope()
	{
		return slope;
	}

	public void setSlope(int slope)
	{
		this.slope = slope;
	}

	public int getCapHeight()
	{
		return capHeight;
	}

	public void setCapHeight(int capHeight)
	{
		this.capHeight = capHeight;
	}

	public int getXHeight()
	{
		return xHeight;
	}

	public void setXHeight(int xHeight)
	{
		this.xHeight = xHeight;
	}

	public int getAccentHeight()
	{
		return accentHeight;
	}

	public void setAccentHeight(int accentHeight)
	{
		this.accentHeight = accentHeight;
	}

	public int getAscent()
	{
		return ascent;
	}

	public void setAscent(int ascent)
	{
		this.ascent = ascent;
	}

	public int getDescent()
	{
		return descent;
	}

	public void setDescent(int descent)
	{
		this.descent = descent;
	}

	public String getWidths()
	{
		return widths;
	}

	public void setWidths(String widths)
	{
		this.widths = widths;
	}

	public String getBbox()
	{
		return bbox;
	}

	public void setBbox(String bbox)
	{
		this.bbox = bbox;
	}

	public int getIdeographic()
	{
		return ideographic;
	}

	public void setIdeographic(int ideographic)
	{
		this.ideographic = ideographic;
	}

	public int getAlphabetic()
	{
		return alphabetic;
	}

	public void setAlphabetic(int alphabetic)
	{
		this.alphabetic = alphabetic;
	}

	public int getMathematical()
	{
		return mathematical;
	}

	public void setMathematical(int mathematical)
	{
		this.mathematical = mathematical;
	}

	public int getHanging()
	{
		return hanging;
	}

	public void setHanging(int hanging)
	{
		this.hanging = hanging;
	}

	public int getVIdeographic()
	{
		return vIdeographic;
	}

	public void setVIdeographic(int vIdeographic)
	{
		this.vIdeographic = vIdeographic;
	}

	public int getVAlphabetic()
	{
		return vAlphabetic;
	}

	public void setVAlphabetic(int vAlphabetic)
	{
		this.vAlphabetic = vAlphabetic;
	}

	public int getVMathematical()
	{
		return vMathematical;
	}

	public void setVMathematical(int vMathematical)
	{
		this.vMathematical = vMathematical;
	}

	public int getVHanging()
	{
		return vHanging;
	}

	public void setVHanging(int vHanging)
	{
		this.vHanging = vHanging;
	}

	public int getUnderlinePosition()
	{
		return underlinePosition;
	}

	public void setUnderlinePosition(int underlinePosition)
	{
		this.underlinePosition = underlinePosition;
	}

	public int getUnderlineThickness()
	{
		return underlineThickness;
	}

	public void setUnderlineThickness(int underlineThickness)
	{
		this.underlineThickness = underlineThickness;
	}

	public int getStrikethroughPosition()
	{
		return strikethroughPosition;
	}

	public void setStrikethroughPosition(int strikethroughPosition)
	{
		this.strikethroughPosition = strikethroughPosition;
	}

	public int getStrikethroughThickness()
	{
		return strikethroughThickness;
	}

	public void setStrikethroughThickness(int strikethroughThickness)
	{
		this.strikethroughThickness = strikethroughThickness;
	}

	public int getOverlinePosition()
	{
		return overlinePosition;
	}

	public void setOverlinePosition(int overlinePosition)
	{
		this.overlinePosition = overlinePosition;
	}

	public int getOverlineThickness()
	{
		return overlineThickness;
	}

	public void setOverlineThickness(int overlineThickness)
	{
		this.overlineThickness = overlineThickness;
	}

	public String getStyleName()
	{
		return styleName;
	}

	/**
	 * Whatever this holds, including null, is what writeElement passes for style:name.
	 */
	public void setStyleName(String styleName)
	{
		this.styleName = styleName;
	}

	public String getFontAdornments()
	{
		return fontAdornments;
	}

	public void setFontAdornments(String fontAdornments)
	{
		this.fontAdornments = fontAdornments;
	}

	public int getFontFamilyGeneric()
	{
		return fontFamilyGeneric;
	}

	/**
	 * Takes a FontFamilyGeneric code; 0 means no style:font-family-generic attribute is written.
	 */
	public void setFontFamilyGeneric(int fontFamilyGeneric)
	{
		this.fontFamilyGeneric = fontFamilyGeneric;
	}

	public int getFontPitch()
	{
		return fontPitch;
	}

	/**
	 * Takes a FontPitch code; 0 means no style:font-pitch attribute is written.
	 */
	public void setFontPitch(int fontPitch)
	{
		this.fontPitch = fontPitch;
	}

	public String getFontCharset()
	{
		return fontCharset;
	}

	public void setFontCharset(String fontCharset)
	{
		this.fontCharset = fontCharset;
	}

	/**
	 * Returns the held child itself, so changes made to it appear in the next writeElement. It is
	 * null if no child was read, created or assigned.
	 */
	public FontFaceElement2 getFontFaceSrc()
	{
		return fontFaceSrc;
	}

	/**
	 * Returns the held UseElement itself, or null if none was read, created or assigned; changes
	 * made to it are written by writeElement.
	 */
	public UseElement getDefinitionSrc()
	{
		return definitionSrc;
	}
}
