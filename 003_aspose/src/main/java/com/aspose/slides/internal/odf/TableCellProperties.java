/*
 * Holds ODF table cell properties. The constructor maps 33 attributes into typed fields and reads
 * one known child, the background image, while keeping any other child element as an AnyElement.
 * writeTo emits everything back in a fixed order: first the attributes, then the background image,
 * then the unknown elements, and finally it closes the element. Each field has its own unset
 * marker: null for strings, 0 for enum codes, -1 for tri-state bytes and the largest 32-bit
 * unsigned value for the two numeric fields. writeTo leaves out any field that still holds its
 * marker, apart from verticalAlign, which is always written. Getters and setters expose a subset
 * of the fields for other code to read or adjust.
 */
package com.aspose.slides.internal.odf;

import com.aspose.slides.Collections.Generic.List;
import com.aspose.slides.internal.conversion.NameIndex;
import com.aspose.slides.ms.lang.TypeConverter;
import com.aspose.slides.ms.System.IDisposable;
import com.aspose.slides.ms.System.Xml.XmlNodeType;

import java.util.Iterator;

public class TableCellProperties extends ElementReader
{
	/**
	 * Enum code from VerticalAlignMode; it is 0 by default yet always written, so a cell that
	 * never set it still emits VerticalAlignMode.format(0).
	 */
	private int verticalAlign;

	public final int getVerticalAlign()
	{
		return this.verticalAlign;
	}

    /**
     * Stores any int; writeTo passes it to VerticalAlignMode.format without checking it.
     */
    public final void setVerticalAlign(int value)
	{
		this.verticalAlign = value;
	}

    /**
     * Enum codes from their Mode classes; 0 means unset, and writeTo omits these attributes in
     * that case.
     */
    private int textAlignSource;

    private int direction;

    private int glyphOrientationVertical;

    private String shadow;

    /**
     * Raw attribute text, written back verbatim; null means absent.
     */
    private String backgroundColor;

	public final String getBackgroundColor()
	{
		return this.backgroundColor;
	}

    public final void setBackgroundColor(String value)
	{
		this.backgroundColor = value;
	}

    /**
     * fo:border and the four side borders are kept separately, and each is written only when
     * non-null; nothing here merges or splits them.
     */
    private String border;

	public final String getBorder()
	{
		return this.border;
	}

    private String borderTop;

	public final String getBorderTop()
	{
		return this.borderTop;
	}

    public final void setBorderTop(String value)
	{
		this.borderTop = value;
	}

    private String borderBottom;

	public final String getBorderBottom()
	{
		return this.borderBottom;
	}

    public final void setBorderBottom(String value)
	{
		this.borderBottom = value;
	}

    private String borderLeft;

	public final String getBorderLeft()
	{
		return this.borderLeft;
	}

    public final void setBorderLeft(String value)
	{
		this.borderLeft = value;
	}

    private String borderRight;

	public final String getBorderRight()
	{
		return this.borderRight;
	}

    public final void setBorderRight(String value)
	{
		this.borderRight = value;
	}

    private String diagonalTlBr;

    private String diagonalTlBrWidths;

    private String diagonalBlTr;

    private String diagonalBlTrWidths;

    private String borderLineWidth;

    private String borderLineWidthTop;

    private String borderLineWidthBottom;

    private String borderLineWidthLeft;

    private String borderLineWidthRight;

    private String padding;

    private String paddingTop;

	public final String getPaddingTop()
	{
		return this.paddingTop;
	}

    public final void setPaddingTop(String value)
	{
		this.paddingTop = value;
	}

    private String paddingBottom;

	public final String getPaddingBottom()
	{
		return this.paddingBottom;
	}

    public final void setPaddingBottom(String value)
	{
		this.paddingBottom = value;
	}

    private String paddingLeft;

	public final String getPaddingLeft()
	{
		return this.paddingLeft;
	}

    public final void setPaddingLeft(String value)
	{
		this.paddingLeft = value;
	}

    private String paddingRight;

	public final String getPaddingRight()
	{
		return this.paddingRight;
	}

    public final void setPaddingRight(String value)
	{
		this.paddingRight = value;
	}

    private int wrapOption;

    /**
     * Unsigned 32-bit value held in a long; 4294967295 (all 32 bits set) marks it as unset.
     */
    private long rotationAngle;

    private int rotationAlign;

    /**
     * cellProtect is raw text rather than a flag, and it is written verbatim when non-null.
     */
    private String cellProtect;

    /**
     * Tri-state bytes: -1 means unset and 1 means true; any other value is written as false.
     */
    private byte printContent;

    /**
     * Uses the same 4294967295 unset marker as rotationAngle.
     */
    private long decimalPlaces;

    private byte repeatContent;

    private byte shrinkToFit;

    /**
     * Only one background image is kept, so a second background-image child replaces the first.
     */
    private BackgroundImage backgroundImage;

	public final BackgroundImage getBackgroundImage()
	{
		return this.backgroundImage;
	}

    /**
     * Child elements not in the table, written back after the background image.
     */
    private List<AnyElement> elements;

    /**
     * Indexes 0 to 32 are attribute names and 33 is the only child element name, so
     * background-image appearing as an attribute, or any attribute name appearing as an element,
     * falls to the default branches.
     */
    private static final NameIndex attributeNames = new NameIndex(
		"style:vertical-align",
		"style:text-align-source",
		"style:direction",
		"style:glyph-orientation-vertical",
		"style:shadow",
		"fo:background-color",
		"fo:border",
		"fo:border-top",
		"fo:border-bottom",
		"fo:border-left",
		"fo:border-right",
		"style:diagonal-tl-br",
		"style:diagonal-tl-br-widths",
		"style:diagonal-bl-tr",
		"style:diagonal-bl-tr-widths",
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
		"fo:wrap-option",
		"style:rotation-angle",
		"style:rotation-align",
		"style:cell-protect",
		"style:print-content",
		"style:decimal-places",
		"style:repeat-content",
		"style:shrink-to-fit",
		"background-image"
	);

		public TableCellProperties(com.aspose.slides.ms.System.Xml.XmlReader reader)
	{
		// Defaults must be set before reading, because attributes absent from the XML leave their
		// fields untouched.
		initialize();

		readAttributes(reader, new AttributeHandler() {
			@Override
			public boolean handle(String name, String value)
			{
				switch (attributeNames.indexOf(name))
				{
					case 0:
						verticalAlign = VerticalAlignMode.parse(value);
						return true;
					case 1:
						textAlignSource = TextAlignSourceMode.parse(value);
						return true;
					case 2:
						direction = DirectionMode.parse(value);
						return true;
					case 3:
						glyphOrientationVertical = GlyphOrientationMode.parse(value);
						return true;
					case 4:
						shadow = value;
						return true;
					case 5:
						backgroundColor = value;
						return true;
					case 6:
						border = value;
						return true;
					case 7:
						borderTop = value;
						return true;
					case 8:
						borderBottom = value;
						return true;
					case 9:
						borderLeft = value;
						return true;
					case 10:
						borderRight = value;
						return true;
					case 11:
						diagonalTlBr = value;
						return true;
					case 12:
						diagonalTlBrWidths = value;
						return true;
					case 13:
						diagonalBlTr = value;
						return true;
					case 14:
						diagonalBlTrWidths = value;
						return true;
					case 15:
						borderLineWidth = value;
						return true;
					case 16:
						borderLineWidthTop = value;
						return true;
					case 17:
						borderLineWidthBottom = value;
						return true;
					case 18:
						borderLineWidthLeft = value;
						return true;
					case 19:
						borderLineWidthRight = value;
						return true;
					case 20:
						padding = value;
						return true;
					case 21:
						paddingTop = value;
						return true;
					case 22:
						paddingBottom = value;
						return true;
					case 23:
						paddingLeft = value;
						return true;
					case 24:
						paddingRight = value;
						return true;
					case 25:
						wrapOption = WrapOptionMode.parse(value);
						return true;
					case 26:
						// Example: style:rotation-angle="90" stores 90, which differs from the
						// unset marker, so writeTo writes it back through formatUInt32.
						rotationAngle = parseUnsignedInt(value);
						return true;
					case 27:
						rotationAlign = RotationAlignMode.parse(value);
						return true;
					case 28:
						cellProtect = value;
						return true;
					case 29:
						// The inherited parseBoolean returns a byte, which keeps the tri-state
						// form of these flags.
						printContent = parseBoolean(value);
						return true;
					case 30:
						decimalPlaces = parseUnsignedInt(value);
						return true;
					case 31:
						repeatContent = parseBoolean(value);
						return true;
					case 32:
						shrinkToFit = parseBoolean(value);
						return true;
					default:
						return false;
				}
			}
		});

		// A self-closing element has no children and no end tag to look for, so the loop must not
		// run.
		if (reader.isEmptyElement())
			return;

		// Name of this element, compared against end tags so the loop stops at this element's own
		// end.
		String elementName = reader.getName();
		boolean pendingElement = false;
		// node type 1 is a start element, 15 an end element; after an unknown
		// element the current node is examined again before reading further
		while ((pendingElement && !reader.isEndOfElement() || reader.readNext())
			&& (reader.getNodeType() != XmlNodeType.EndElement
				|| !com.aspose.slides.ms.System.StringExtensions.isSameName((reader.getName()), elementName)))
		{
			pendingElement = false;
			if (reader.getNodeType() == XmlNodeType.Element)
			{
				// Child names are looked up in the same table as the attributes.
				switch (attributeNames.indexOf(reader.getName()))
				{
					case 33:
						// The BackgroundImage constructor reads the child from the reader; unlike
						// the default branch, pendingElement stays false here, so the loop moves
						// on to the next node.
						backgroundImage = new BackgroundImage(reader);
						break;
					default:
						AnyElement anyElement = new AnyElement(reader);
						elements.addItem(anyElement);
						pendingElement = true;
						break;
				}
			}
		}
	}

	public TableCellProperties()
	{
		initialize();
	}

	private void initialize()
	{
		verticalAlign = (0);
		textAlignSource = (0);
		direction = (0);
		glyphOrientationVertical = (0);
		wrapOption = (0);
		// 4294967295 is the largest 32-bit unsigned value; writeTo treats it as unset and leaves
		// the attribute out.
		rotationAngle = (4294967295L);
		rotationAlign = (0);
		// -1 marks each tri-state flag as unset.
		printContent = (byte)-1;
		decimalPlaces = (4294967295L);
		repeatContent = (byte)-1;
		shrinkToFit = (byte)-1;
		elements = new List<AnyElement>();
	}

	@Override
	public void writeTo(String schemaPrefix, com.aspose.slides.internal.openxml.UriMappingXmlReader writer, String localName)
	{
		writer.writeAttribute(schemaPrefix, localName, null);
		// Written even when verticalAlign is still 0, unlike the other enum fields below.
		writer.writeUriAttribute("style:vertical-align", VerticalAlignMode.format(verticalAlign));
		if (textAlignSource != 0)
			writer.writeUriAttribute("style:text-align-source", TextAlignSourceMode.format(textAlignSource));
		if (direction != 0)
			writer.writeUriAttribute("style:direction", DirectionMode.format(direction));
		if (glyphOrientationVertical != 0)
			writer.writeUriAttribute("style:glyph-orientation-vertical", GlyphOrientationMode.format(glyphOrientationVertical));
		if (shadow != null)
			writer.writeUriAttribute("style:shadow", shadow);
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
		if (diagonalTlBr != null)
			writer.writeUriAttribute("style:diagonal-tl-br", diagonalTlBr);
		if (diagonalTlBrWidths != null)
			writer.writeUriAttribute("style:diagonal-tl-br-widths", diagonalTlBrWidths);
		if (diagonalBlTr != null)
			writer.writeUriAttribute("style:diagonal-bl-tr", diagonalBlTr);
		if (diagonalBlTrWidths != null)
			writer.writeUriAttribute("style:diagonal-bl-tr-widths", diagonalBlTrWidths);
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
		if (wrapOption != 0)
			writer.writeUriAttribute("fo:wrap-option", WrapOptionMode.format(wrapOption));
		// The mask keeps the low 32 bits, so only a value equal to the marker there counts as
		// unset; for example, 4294967295 is skipped while 0 is written.
		if ((rotationAngle & 4294967295L) != 4294967295L)
			writer.writeUriAttribute("style:rotation-angle", com.aspose.slides.ms.System.Xml.NumberParser.formatUInt32(rotationAngle));
		if (rotationAlign != 0)
			writer.writeUriAttribute("style:rotation-align", RotationAlignMode.format(rotationAlign));
		if (cellProtect != null)
			writer.writeUriAttribute("style:cell-protect", cellProtect);
		// -1 skips the attribute; 1 writes true, and any other value, such as 0, writes false.
		if (printContent != -1)
			writer.writeUriAttribute("style:print-content", printContent == 1 ? "true" : "false");
		if ((decimalPlaces & 4294967295L) != 4294967295L)
			writer.writeUriAttribute("style:decimal-places", com.aspose.slides.ms.System.Xml.NumberParser.formatUInt32(decimalPlaces));
		if (repeatContent != -1)
			writer.writeUriAttribute("style:repeat-content", repeatContent == 1 ? "true" : "false");
		if (shrinkToFit != -1)
			writer.writeUriAttribute("style:shrink-to-fit", shrinkToFit == 1 ? "true" : "false");
		// The background image is written as a child element with the style prefix, after all
		// attributes and before the unknown elements.
		if (this.backgroundImage != null)
			this.backgroundImage.writeTo("style", writer, "background-image");

		Iterator iterator = elements.iterator();
		try
		{
			// Unknown elements are passed an empty prefix and an empty name.
			while (iterator.hasNext())
				((AnyElement)iterator.next()).writeTo("", writer, "");
		}
		finally
		{
			// Disposes the iterator even when writing an element throws.
			if (TypeConverter.isInstanceOf(iterator, IDisposable.class))
				((IDisposable)iterator).dispose();
		}

		// Closes the element opened at the start of writeTo.
		writer.endElement();
	}
}
