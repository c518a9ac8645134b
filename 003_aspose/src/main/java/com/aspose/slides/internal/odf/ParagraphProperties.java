/*
 * Holds the paragraph formatting properties of an OpenDocument-style properties element. It reads
 * them from an XmlReader and writes them back out. The reading constructor fills fields from
 * attributes through knownAttributes, whose positions double as the switch labels. It then walks
 * the child nodes: tab-stops, drop-cap and background-image become typed objects kept in elements,
 * and every other child element is kept as an AnyElement in children. Text properties are raw
 * strings, flags are tri-state bytes and enumerated properties are int codes from per-property
 * codecs. writeTo emits only values that differ from the absent markers set by initFields, then
 * the typed children, then the other children.
 */
package com.aspose.slides.internal.odf;

import com.aspose.slides.Collections.Generic.List;
import com.aspose.slides.internal.conversion.NameIndex;
import com.aspose.slides.internal.conversion.TypeCheck;
import com.aspose.slides.internal.openxml.UriMappingXmlReader;
import com.aspose.slides.ms.System.IDisposable;
import com.aspose.slides.ms.convert.StringHelper;
import com.aspose.slides.ms.System.Xml.NumberParser;
import com.aspose.slides.ms.System.Xml.XmlNodeType;
import com.aspose.slides.ms.System.Xml.XmlReader;

import java.util.Iterator;

public class ParagraphProperties extends ElementReader
{
	/**
	 * Text-valued properties such as lengths, colors and borders are stored as the raw attribute
	 * strings, unparsed; null means the attribute was absent, and writeTo skips it.
	 */
	private String lineHeight;
	private String lineHeightAtLeast;
	private String lineSpacing;
	/**
	 * Tri-state flag holding what ElementReader.parseBoolean returns: initFields sets -1 for
	 * absent, and writeTo prints "true" for 1 and "false" for any other value.
	 */
	private byte fontIndependentLineSpacing;
	/**
	 * Enumerated properties hold int codes from their codec's parse method; 0 is the initFields
	 * default, and writeTo leaves out a property whose code is 0.
	 */
	private int textAlign;
	private int textAlignLast;
	private byte justifySingleWord;
	private int keepTogether;
	/**
	 * Counts use 0xFFFFFFFFL as the absent marker, and writeTo compares only the low 32 bits, so
	 * both 0xFFFFFFFFL and -1L (whose low 32 bits are all ones) count as absent.
	 */
	private long widows;
	private long orphans;
	private String tabStopDistance;
	private int hyphenationKeep;
	private String hyphenationLadderCount;
	private byte registerTrue;
	private String marginLeft;
	private String marginRight;
	private String textIndent;
	private byte autoTextIndent;
	private String marginTop;
	private String marginBottom;
	private String margin;
	private int breakBefore;
	private int breakAfter;
	private String backgroundColor;
	private String border;
	private String borderTop;
	private String borderBottom;
	private String borderLeft;
	private String borderRight;
	private String borderLineWidth;
	private String borderLineWidthTop;
	private String borderLineWidthBottom;
	private String borderLineWidthLeft;
	private String borderLineWidthRight;
	private String padding;
	private String paddingTop;
	private String paddingBottom;
	private String paddingLeft;
	private String paddingRight;
	private String shadow;
	private int keepWithNext;
	/**
	 * Plain boolean with false as its default, so writeTo emits text:number-lines only when it is
	 * true; a parsed "false" is not written back.
	 */
	private boolean numberLines;
	private long lineNumber;
	private int textAutospace;
	private int punctuationWrap;
	private int lineBreak;
	private int verticalAlign;
	private int writingMode;
	private byte writingModeAutomatic;
	private byte snapToLayoutGrid;
	private String pageNumber;
	private String backgroundTransparency;
    /**
     * Typed child objects (TabStops, LineNumbering, BackgroundImage) paired with their short
     * element name; filled by the reading constructor and createElement, and written in insertion
     * order.
     */
    private List<NamedElement> elements;
    /**
     * Child elements whose names miss entries 52 to 54, kept whole as AnyElement and written after
     * the typed children.
     */
    private List<AnyElement> children;

    /**
     * Each name's position is the case label used in the constructor, writeTo and createElement:
     * entries 0 to 51 are attributes and 52 to 54 are child element names. Inserting or reordering
     * names shifts every later label, and all three switches must be changed to match.
     */
    private static final NameIndex knownAttributes = new NameIndex(
        "fo:line-height",
        "style:line-height-at-least",
        "style:line-spacing",
        "style:font-independent-line-spacing",
        "fo:text-align",
        "fo:text-align-last",
        "style:justify-single-word",
        "fo:keep-together",
        "fo:widows",
        "fo:orphans",
        "style:tab-stop-distance",
        "fo:hyphenation-keep",
        "fo:hyphenation-ladder-count",
        "style:register-true",
        "fo:margin-left",
        "fo:margin-right",
        "fo:text-indent",
        "style:auto-text-indent",
        "fo:margin-top",
        "fo:margin-bottom",
        "fo:margin",
        "fo:break-before",
        "fo:break-after",
        "fo:background-color",
        "fo:border",
        "fo:border-top",
        "fo:border-bottom",
        "fo:border-left",
        "fo:border-right",
        "style:border-line-width",
        "style:border-line-width-top",
        "style:border-line-width-bottom",
        "style:border-line-width-left",
        "style:border-line-width-right",
        "fo:padding",
        "fo:padding-top",
        "fo:padding-bottom",
        "fo:padding-left",
        "fo:padding-right",
        "style:shadow",
        "fo:keep-with-next",
        "text:number-lines",
        "text:line-number",
        "style:text-autospace",
        "style:punctuation-wrap",
        "style:line-break",
        "style:vertical-align",
        "style:writing-mode",
        "style:writing-mode-automatic",
        "style:snap-to-layout-grid",
        "style:page-number",
        "style:background-transparency",
        "tab-stops",
        "drop-cap",
        "background-image");

	/**
	 * Reads attributes first, then child nodes until the end element that carries this element's
	 * name.
	 */
	public ParagraphProperties(XmlReader reader)
	{
		// Defaults must be set before reading so that absent attributes keep their absent markers
		// rather than Java's zero. For the byte flags, zero would be written out as "false", and
		// for widows it would be written as "0".
		initFields();

		readAttributes(reader, new ElementReader.AttributeHandler() {
		@Override
		public boolean handle(String localName, String value) 
		{

    // Indexes 52 to 54 and names not in the index fall to default and return false, signalling
    // that this handler did not take the attribute.
    switch (knownAttributes.indexOf(localName))
    {
        case 0:
            lineHeight = value;
            return true;

        case 1:
            lineHeightAtLeast = value;
            return true;

        case 2:
            lineSpacing = value;
            return true;

        case 3:
            fontIndependentLineSpacing = ElementReader.parseBoolean(value);
            return true;

        case 4:
            // Each codec turns the attribute text into the int code that the matching format call
            // in writeTo turns back into text.
            textAlign = TextAlignCodec.parse(value);
            return true;

        case 5:
            textAlignLast = TextAlignLastCodec.parse(value);
            return true;

        case 6:
            justifySingleWord = ElementReader.parseBoolean(value);
            return true;

        case 7:
            keepTogether = KeepTogetherCodec.parse(value);
            return true;

        case 8:
            widows = ElementReader.parseLong(value);
            return true;

        case 9:
            orphans = ElementReader.parseLong(value);
            return true;

        case 10:
            tabStopDistance = value;
            return true;

        case 11:
            hyphenationKeep = HyphenationKeepCodec.parse(value);
            return true;

        case 12:
            hyphenationLadderCount = value;
            return true;

        case 13:
            registerTrue = ElementReader.parseBoolean(value);
            return true;

        case 14:
            marginLeft = value;
            return true;

        case 15:
            marginRight = value;
            return true;

        case 16:
            textIndent = value;
            return true;

        case 17:
            autoTextIndent = ElementReader.parseBoolean(value);
            return true;

        case 18:
            marginTop = value;
            return true;

        case 19:
            marginBottom = value;
            return true;

        case 20:
            margin = value;
            return true;

        case 21:
            breakBefore = BreakBeforeValues.parse(value);
            return true;

        case 22:
            breakAfter = BreakAfterValues.parse(value);
            return true;

        case 23:
            backgroundColor = value;
            return true;

        case 24:
            border = value;
            return true;

        case 25:
            borderTop = value;
            return true;

        case 26:
            borderBottom = value;
            return true;

        case 27:
            borderLeft = value;
            return true;

        case 28:
            borderRight = value;
            return true;

        case 29:
            borderLineWidth = value;
            return true;

        case 30:
            borderLineWidthTop = value;
            return true;

        case 31:
            borderLineWidthBottom = value;
            return true;

        case 32:
            borderLineWidthLeft = value;
            return true;

        case 33:
            borderLineWidthRight = value;
            return true;

        case 34:
            padding = value;
            return true;

        case 35:
            paddingTop = value;
            return true;

        case 36:
            paddingBottom = value;
            return true;

        case 37:
            paddingLeft = value;
            return true;

        case 38:
            paddingRight = value;
            return true;

        case 39:
            shadow = value;
            return true;

        case 40:
            keepWithNext = KeepWithNextValues.parse(value);
            return true;

        case 41:
            // Unlike the byte flags, this one goes through NumberParser.parseBoolean and is stored
            // as a plain boolean, so it has no absent state.
            numberLines = NumberParser.parseBoolean(value);
            return true;

        case 42:
            lineNumber = ElementReader.parseLong(value);
            return true;

        case 43:
            textAutospace = TextAutospaceCodec.parse(value);
            return true;

        case 44:
            punctuationWrap = PunctuationWrapCodec.parse(value);
            return true;

        case 45:
            // The style:line-break code is both parsed here and formatted in writeTo by
            // OuterShadowConverter.
            lineBreak = OuterShadowConverter.parse(value);
            return true;

        case 46:
            verticalAlign = VerticalAlignCodec.parse(value);
            return true;

        case 47:
            writingMode = WritingMode.parse(value);
            return true;

        case 48:
            writingModeAutomatic = ElementReader.parseBoolean(value);
            return true;

        case 49:
            snapToLayoutGrid = ElementReader.parseBoolean(value);
            return true;

        case 50:
            pageNumber = value;
            return true;

        case 51:
            backgroundTransparency = value;
            return true;

        default:
            return false;
    }
}
});

// A self-closing element has no children and no end tag, so reading on would consume nodes that
// belong to the parent.
if (reader.isEmptyElement())
    return;

// Remembered so the loop can recognize this element's own end tag, which ends it.
String name = reader.getName();
// Once an AnyElement has been built, the reader is treated as already on the next node. The flag
// makes the next pass examine that node instead of calling read() and skipping it, and the isEof
// check stops the loop if input has ended.
boolean nextIsAlreadyRead = false;
while ((nextIsAlreadyRead && !reader.isEof()) || reader.read())
{
    // Cleared at once, so only the pass right after an AnyElement skips read().
    nextIsAlreadyRead = false;

    // node type 15 is an end element
    if (reader.getNodeType() == XmlNodeType.EndElement && StringHelper.equals(reader.getName(), name))
        break;

    // node type 1 is a start element
    if (reader.getNodeType() != XmlNodeType.Element)
        continue;

    // Element names are looked up in the same index. A hit at 52 to 54 builds the typed object
    // from the reader, while a miss, or a hit on an attribute name, falls to default.
    switch (knownAttributes.indexOf(reader.getName()))
    {
        case 52:
            TabStops tabStops = new TabStops(reader);
            // Stored under the short name, which writeTo later looks up in the same index to
            // choose the cast.
            elements.addItem(new NamedElement("tab-stops", tabStops));
            break;

        case 53:
            LineNumbering lineNumbering = new LineNumbering(reader);
            elements.addItem(new NamedElement("drop-cap", lineNumbering));
            break;

        case 54:
            BackgroundImage backgroundImage = new BackgroundImage(reader);
            elements.addItem(new NamedElement("background-image", backgroundImage));
            break;

        default:
            // Any other element is captured whole, so writeTo can write it out again after the
            // typed children.
            AnyElement anyElement = new AnyElement(reader);
            children.addItem(anyElement);

            nextIsAlreadyRead = true;
            break;
    }
}
	}
		
		/**
		 * Builds an object with every property absent, to be filled through setters and
		 * createElement.
		 */
		public ParagraphProperties()
		{
		    initFields();
		}

		/**
		 * Resets every non-string property to its absent marker and gives both lists fresh empty
		 * instances; the string fields are not touched, so they stay null on a new object.
		 */
		private void initFields()
		{
		    fontIndependentLineSpacing = -1;
		    textAlign = 0;
		    textAlignLast = 0;
		    justifySingleWord = -1;
		    keepTogether = 0;
		    // 0xFFFFFFFFL is the absent marker for the count fields; writeTo masks to 32 bits
		    // before comparing.
		    widows = 0xFFFFFFFFL;
		    orphans = 0xFFFFFFFFL;
		    hyphenationKeep = 0;
		    registerTrue = -1;
		    autoTextIndent = -1;
		    breakBefore = 0;
		    breakAfter = 0;
		    keepWithNext = 0;
		    numberLines = false;
		    lineNumber = 0xFFFFFFFFL;
		    textAutospace = 0;
		    punctuationWrap = 0;
		    lineBreak = 0;
		    verticalAlign = 0;
		    writingMode = 0;
		    writingModeAutomatic = -1;
		    snapToLayoutGrid = -1;
		    elements = new List<NamedElement>();
		    children = new List<AnyElement>();
		}

		/**
		 * Writes the element named by prefix and name, then its attributes, then typed children,
		 * then other children. Attributes come before any child content, because an XML writer
		 * cannot add attributes to an element once its child content has started.
		 */
		@Override
		public void writeTo(String prefix, UriMappingXmlReader writer, String name)
		{
		    // Paired with the writeEndElement call at the end of this method.
		    writer.writeAttribute(prefix, name, null);

		    if (lineHeight != null)
		        writer.writeUriAttribute("fo:line-height", lineHeight);

		    if (lineHeightAtLeast != null)
		        writer.writeUriAttribute("style:line-height-at-least", lineHeightAtLeast);

		    if (lineSpacing != null)
		        writer.writeUriAttribute("style:line-spacing", lineSpacing);

		    // Example: a parsed "true" stored as 1 is written as "true", while the -1 set by
		    // initFields is skipped.
		    if (fontIndependentLineSpacing != -1)
		        writer.writeUriAttribute(
		            "style:font-independent-line-spacing",
		            fontIndependentLineSpacing == 1 ? "true" : "false");

		    if (textAlign != 0)
		        writer.writeUriAttribute("fo:text-align", TextAlignCodec.format(textAlign));

		    if (textAlignLast != 0)
		        writer.writeUriAttribute("fo:text-align-last", TextAlignLastCodec.format(textAlignLast));

		    if (justifySingleWord != -1)
		        writer.writeUriAttribute("style:justify-single-word", justifySingleWord == 1 ? "true" : "false");

		    if (keepTogether != 0)
		        writer.writeUriAttribute("fo:keep-together", KeepTogetherCodec.format(keepTogether));

		    // Example: widows parsed as 2 gives 2 & 0xFFFFFFFFL = 2, which is not the marker, so
		    // "2" is written; the initFields value is skipped.
		    if ((widows & 0xFFFFFFFFL) != 0xFFFFFFFFL)
		        writer.writeUriAttribute("fo:widows", NumberParser.formatLong(widows));

		    if ((orphans & 0xFFFFFFFFL) != 0xFFFFFFFFL)
		        writer.writeUriAttribute("fo:orphans", NumberParser.formatLong(orphans));

		    if (tabStopDistance != null)
		        writer.writeUriAttribute("style:tab-stop-distance", tabStopDistance);

		    if (hyphenationKeep != 0)
		        writer.writeUriAttribute("fo:hyphenation-keep", HyphenationKeepCodec.format(hyphenationKeep));

		    if (hyphenationLadderCount != null)
		        writer.writeUriAttribute("fo:hyphenation-ladder-count", hyphenationLadderCount);

		    if (registerTrue != -1)
		        writer.writeUriAttribute("style:register-true", registerTrue == 1 ? "true" : "false");

		    if (marginLeft != null)
		        writer.writeUriAttribute("fo:margin-left", marginLeft);

		    if (marginRight != null)
		        writer.writeUriAttribute("fo:margin-right", marginRight);

		    if (textIndent != null)
		        writer.writeUriAttribute("fo:text-indent", textIndent);

		    if (autoTextIndent != -1)
		        writer.writeUriAttribute("style:auto-text-indent", autoTextIndent == 1 ? "true" : "false");

		    if (marginTop != null)
		        writer.writeUriAttribute("fo:margin-top", marginTop);

		    if (marginBottom != null)
		        writer.writeUriAttribute("fo:margin-bottom", marginBottom);

		    if (margin != null)
		        writer.writeUriAttribute("fo:margin", margin);

		    if (breakBefore != 0)
		        writer.writeUriAttribute("fo:break-before", BreakBeforeValues.format(breakBefore));

		    if (breakAfter != 0)
		        writer.writeUriAttribute("fo:break-after", BreakAfterValues.format(breakAfter));

		    if (backgroundColor != null)
		        writer.writeUriAttribute("fo:background-color", backgroundColor);

		    if (border != null)
		        writer.writeUriAttribute("fo:border", border);

		    if (borderTop != null)
		        writer.writeUriAttribute("fo:border-top", borderTop);

		    if (borderBottom != null)
		        writer.writeUriAttribute("fo:border-bottom", borderBottom);

		    if (borderLeft != null)
		        writer.writeUriAttribute("fo:border-left", borderLeft);

		    if (borderRight != null)
		        writer.writeUriAttribute("fo:border-right", borderRight);

		    if (borderLineWidth != null)
		        writer.writeUriAttribute("style:border-line-width", borderLineWidth);

		    if (borderLineWidthTop != null)
		        writer.writeUriAttribute("style:border-line-width-top", borderLineWidthTop);

		    if (borderLineWidthBottom != null)
		        writer.writeUriAttribute("style:border-line-width-bottom", borderLineWidthBottom);

		    if (borderLineWidthLeft != null)
		        writer.writeUriAttribute("style:border-line-width-left", borderLineWidthLeft);

		    if (borderLineWidthRight != null)
		        writer.writeUriAttribute("style:border-line-width-right", borderLineWidthRight);

		    if (padding != null)
		        writer.writeUriAttribute("fo:padding", padding);

		    if (paddingTop != null)
		        writer.writeUriAttribute("fo:padding-top", paddingTop);

		    if (paddingBottom != null)
		        writer.writeUriAttribute("fo:padding-bottom", paddingBottom);

		    if (paddingLeft != null)
		        writer.writeUriAttribute("fo:padding-left", paddingLeft);

		    if (paddingRight != null)
		        writer.writeUriAttribute("fo:padding-right", paddingRight);

		    if (shadow != null)
		        writer.writeUriAttribute("style:shadow", shadow);

		    if (keepWithNext != 0)
		        writer.writeUriAttribute("fo:keep-with-next", KeepWithNextValues.format(keepWithNext));

		    // Reached only when numberLines is true, so the value written here is "true".
		    if (numberLines)
		        writer.writeUriAttribute("text:number-lines", numberLines ? "true" : "false");

		    if ((lineNumber & 0xFFFFFFFFL) != 0xFFFFFFFFL)
		        writer.writeUriAttribute("text:line-number", NumberParser.formatLong(lineNumber));

		    if (textAutospace != 0)
		        writer.writeUriAttribute("style:text-autospace", TextAutospaceCodec.format(textAutospace));

		    if (punctuationWrap != 0)
		        writer.writeUriAttribute("style:punctuation-wrap", PunctuationWrapCodec.format(punctuationWrap));

		    if (lineBreak != 0)
		        writer.writeUriAttribute("style:line-break", OuterShadowConverter.format(lineBreak));

		    if (verticalAlign != 0)
		        writer.writeUriAttribute("style:vertical-align", VerticalAlignCodec.format(verticalAlign));

		    if (writingMode != 0)
		        writer.writeUriAttribute("style:writing-mode", WritingMode.format(writingMode));

		    if (writingModeAutomatic != -1)
		        writer.writeUriAttribute(
		            "style:writing-mode-automatic",
		            writingModeAutomatic == 1 ? "true" : "false");

		    if (snapToLayoutGrid != -1)
		        writer.writeUriAttribute("style:snap-to-layout-grid", snapToLayoutGrid == 1 ? "true" : "false");

		    if (pageNumber != null)
		        writer.writeUriAttribute("style:page-number", pageNumber);

		    if (backgroundTransparency != null)
		        writer.writeUriAttribute("style:background-transparency", backgroundTransparency);

		    // Typed children follow the attributes and are written with the "style" prefix and
		    // their stored short name, for example style and tab-stops.
		    Iterator iterator = elements.iterator();
		    try
		    {
		        while (iterator.hasNext())
		        {
		            NamedElement item = (NamedElement) iterator.next();
		            // The stored name selects the cast; any name outside 52 to 54 is skipped
		            // without output.
		            switch (knownAttributes.indexOf(item.getName()))
		            {
		                case 52:
		                    ((TabStops)item.getValue()).writeTo("style", writer, item.getName());
		                    continue;

		                case 53:
		                    ((LineNumbering)item.getValue()).writeTo("style", writer, item.getName());
		                    continue;

		                case 54:
		                    ((BackgroundImage)item.getValue()).writeTo("style", writer, item.getName());
		                    continue;

		                default:
		                    continue;
		            }
		        }
		    }
		    finally
		    {
		        // release the iterator if it holds resources
		        if (TypeCheck.isInstance(iterator, IDisposable.class))
		            ((IDisposable) iterator).dispose();
		    }

		    // Other children are written after the typed ones, with an empty prefix and name,
		    // which leaves their naming to AnyElement.
		    Iterator childIterator = children.iterator();
		    try
		    {
		        while (childIterator.hasNext())
		            ((AnyElement) childIterator.next()).writeTo("", writer, "");
		    }
		    finally
		    {
		        if (TypeCheck.isInstance(childIterator, IDisposable.class))
		            ((IDisposable) childIterator).dispose();
		    }

		    writer.writeEndElement();
		}

		/**
		 * Creates an empty typed child for tab-stops, drop-cap or background-image, appends it to
		 * elements so writeTo will emit it, and returns it for the caller to fill. Each call
		 * appends a new entry, so the same name twice yields two children. Any other name,
		 * including an attribute name in the index, throws an exception reading "Wrong element: "
		 * followed by the name.
		 */
		public final NamedElement createElement(String name)
		{
		    NamedElement element;
		    switch (knownAttributes.indexOf(name))
		    {
		        case 52:
		            element = new NamedElement("tab-stops", new TabStops());
		            break;

		        case 53:
		            element = new NamedElement("drop-cap", new LineNumbering());
		            break;

		        case 54:
		            element = new NamedElement("background-image", new BackgroundImage());
		            break;

		        default:
		            throw new com.aspose.slides.exceptions.Exception(StringHelper.concat("Wrong element: ", name));
		    }

		    elements.addItem(element);
		    return element;
		}

		public final String getLineHeight()
		{
		    return lineHeight;
		}

		public final void setLineHeight(String value)
		{
		    lineHeight = value;
		}

		/**
		 * Returns the tri-state byte: -1 means absent, 1 means true, and any other value is
		 * written as false.
		 */
		public final byte getFontIndependentLineSpacing()
		{
		    return fontIndependentLineSpacing;
		}

		/**
		 * Takes the same tri-state encoding; -1 drops the attribute from output.
		 */
		public final void setFontIndependentLineSpacing(byte value)
		{
		    fontIndependentLineSpacing = value;
		}

		/**
		 * Returns the TextAlignCodec int code; 0 means absent.
		 */
		public final int getTextAlign()
		{
		    return textAlign;
		}

		public final void setTextAlign(int value)
		{
		    textAlign = value;
		}

		/**
		 * Setting null removes style:tab-stop-distance from the output.
		 */
		public final void setTabStopDistance(String value)
		{
		    tabStopDistance = value;
		}

		public final String getMarginLeft()
		{
		    return marginLeft;
		}

		public final void setMarginLeft(String value)
		{
		    marginLeft = value;
		}

		public final String getMarginRight()
		{
		    return marginRight;
		}

		public final void setMarginRight(String value)
		{
		    marginRight = value;
		}

		public final String getTextIndent()
		{
		    return textIndent;
		}

		public final void setTextIndent(String value)
		{
		    textIndent = value;
		}

		public final String getMarginTop()
		{
		    return marginTop;
		}

		public final void setMarginTop(String value)
		{
		    marginTop = value;
		}

		public final String getMarginBottom()
		{
		    return marginBottom;
		}

		public final void setMarginBottom(String value)
		{
		    marginBottom = value;
		}

		/**
		 * border has a getter but no setter, so its value comes only from parsed input.
		 */
		public final String getBorder()
		{
		    return border;
		}

		public final void setBorderTop(String value)
		{
		    borderTop = value;
		}

		public final String getBorderTop()
		{
		    return borderTop;
		}

		public final void setBorderBottom(String value)
		{
		    borderBottom = value;
		}

		public final String getBorderBottom()
		{
		    return borderBottom;
		}

		public final void setBorderLeft(String value)
		{
		    borderLeft = value;
		}

		public final String getBorderLeft()
		{
		    return borderLeft;
		}

		public final void setBorderRight(String value)
		{
		    borderRight = value;
		}

		public final String getBorderRight()
		{
		    return borderRight;
		}

		/**
		 * The padding values have getters only; they come from the parsed attributes.
		 */
		public final String getPaddingTop()
		{
		    return paddingTop;
		}

		public final String getPaddingBottom()
		{
		    return paddingBottom;
		}

		public final String getPaddingLeft()
		{
		    return paddingLeft;
		}

		public final String getPaddingRight()
		{
		    return paddingRight;
		}


		public final int getPunctuationWrap()
		{
		    return punctuationWrap;
		}

		public final void setPunctuationWrap(int value)
		{
		    punctuationWrap = value;
		}

		/**
		 * The style:line-break code as OuterShadowConverter parses it; 0 leaves it out.
		 */
		public final void setLineBreak(int value)
		{
		    lineBreak = value;
		}

		/**
		 * Returns the VerticalAlignCodec code; 0 means absent and is not written.
		 */
		public final int getVerticalAlign()
		{
		    return verticalAlign;
		}

		public final void setVerticalAlign(int value)
		{
		    verticalAlign = value;
		}

		/**
		 * Returns the WritingMode code; 0 means absent and is not written.
		 */
		public final int getWritingMode()
		{
		    return writingMode;
		}

		public final void setWritingMode(int value)
		{
		    writingMode = value;
		}
	}
