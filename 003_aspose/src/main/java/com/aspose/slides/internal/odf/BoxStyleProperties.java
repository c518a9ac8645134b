/*
 * Reads one ODF style-properties element into fields and writes it back out. The reader
 * constructor matches each attribute against ATTRIBUTE_NAMES and stores it in a field: most as the
 * raw text, and style:dynamic-spacing as a byte flag. It then walks the element's children up to
 * its own end tag. A background-image child becomes a BackgroundImage, and any other child element
 * is kept as an AnyElement. writeTo emits the attributes, then the background image, then the kept
 * children in the order they were read, and finally the end element.
 */
package com.aspose.slides.internal.odf;

import com.aspose.slides.Collections.Generic.List;
import com.aspose.slides.internal.conversion.NameIndex;
import com.aspose.slides.internal.conversion.ValueConverter;
import com.aspose.slides.internal.openxml.UriMappingXmlReader;
import com.aspose.slides.ms.System.IDisposable;
import com.aspose.slides.ms.System.StringExtensions;
import com.aspose.slides.ms.System.Xml.XmlNodeType;
import com.aspose.slides.ms.System.Xml.XmlReader;

import java.util.Iterator;

public class BoxStyleProperties extends ElementReader
{
	/**
	 * Each string field holds the attribute text exactly as read, and stays null when the
	 * attribute was absent.
	 */
	private String height;
	private String minHeight;
	private String marginLeft;
	private String marginRight;
	private String marginTop;
	private String marginBottom;
	private String margin;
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
	private String backgroundColor;
	private String shadow;
	/**
	 * Tri-state flag for style:dynamic-spacing: -1 means unset and is not written; when set, 1 is
	 * written as "true" and any other value as "false".
	 */
	private byte dynamicSpacing;
	private BackgroundImage backgroundImage;
	/**
	 * Child elements with no field of their own, kept so writeTo can emit them again in the order
	 * they were read.
	 */
	private List<AnyElement> children;

	public BoxStyleProperties()
	{
		resetFields();
	}

	/**
	 * Holds the defaults both constructors need, including a new children list for each instance,
	 * so no two instances share one list.
	 */
	private void resetFields()
	{
		dynamicSpacing = (byte)-1;
		children = new List<AnyElement>();
	}

	public BoxStyleProperties(XmlReader reader)
	{
		resetFields();
		// The attribute name is looked up in ATTRIBUTE_NAMES and indexes 0 to 24 fill a field. Any
		// other result falls to default and returns false, which reports the attribute as not
		// handled here. That includes an unknown name and background-image at 25, which is a child
		// element name.
		readAttributes(reader, new AttributeHandler() 	{
			@Override
			public boolean handle(String name, String value) 			{
				switch (ATTRIBUTE_NAMES.indexOf(name))
				{
				case 0:
					height = value;
					return true;

				case 1:
					minHeight = value;
					return true;

				case 2:
					marginLeft = value;
					return true;

				case 3:
					marginRight = value;
					return true;

				case 4:
					marginTop = value;
					return true;

				case 5:
					marginBottom = value;
					return true;

				case 6:
					margin = value;
					return true;

				case 7:
					border = value;
					return true;

				case 8:
					borderTop = value;
					return true;

				case 9:
					borderBottom = value;
					return true;

				case 10:
					borderLeft = value;
					return true;

				case 11:
					borderRight = value;
					return true;

				case 12:
					borderLineWidth = value;
					return true;

				case 13:
					borderLineWidthTop = value;
					return true;

				case 14:
					borderLineWidthBottom = value;
					return true;

				case 15:
					borderLineWidthLeft = value;
					return true;

				case 16:
					borderLineWidthRight = value;
					return true;

				case 17:
					padding = value;
					return true;

				case 18:
					paddingTop = value;
					return true;

				case 19:
					paddingBottom = value;
					return true;

				case 20:
					paddingLeft = value;
					return true;

				case 21:
					paddingRight = value;
					return true;

				case 22:
					backgroundColor = value;
					return true;

				case 23:
					shadow = value;
					return true;

				case 24:
					// parseBoolean gives the byte flag; writeTo turns a stored 1 back into "true".
					dynamicSpacing = parseBoolean(value);
					return true;

				default:
					return false;
				}
			}
		}
		);

		// A self-closing element has no end tag, so the loop below would never see its matching
		// EndElement and would read on into the parent's content.
		if (reader.isEmptyElement())
			return;

		String elemName = reader.getName();
		boolean skipRead = false;
		// After an AnyElement has consumed a child, the reader already stands on the node after
		// that child. The skipRead flag makes the next pass use that node instead of calling
		// read() and passing over it. The loop also ends when read() returns false at the end of
		// input.
		while (skipRead || reader.read())
		{
			skipRead = false;
			// Stops at the end tag whose name exactly matches the element's own name, captured
			// before the loop.
			if (reader.getNodeType() == XmlNodeType.EndElement && StringExtensions.isEqual(reader.getName(), elemName))
				break;

			if (reader.getNodeType() == XmlNodeType.Element)
			{
				// Child names are looked up in the same table as attributes, so only index 25,
				// background-image, is special. A child named like an attribute, for example
				// fo:margin at 6, still goes to the default case.
				switch (ATTRIBUTE_NAMES.indexOf(reader.getName()))
				{
				case 25:
					// BackgroundImage does not set skipRead, so the next pass calls read() as
					// usual.
					backgroundImage = new BackgroundImage(reader);
					continue;

				default:
					AnyElement element = new AnyElement(reader);
					children.addItem(element);
					skipRead = true;
					continue;
				}
			}
		}
	}

	/**
	 * Attributes come out in the fixed order of the checks below, not in the order they appeared
	 * in the input; the background image and the kept children follow them.
	 */
	@Override
	public void writeTo(String prefix, final UriMappingXmlReader writer, String name)
	{
		writer.writeAttribute(prefix, name, null);
		if (height != null)
			writer.writeUriAttribute("svg:height", height);

		writer.writeUriAttribute("fo:min-height", minHeight);
		if (marginLeft != null)
			writer.writeUriAttribute("fo:margin-left", marginLeft);

		if (marginRight != null)
			writer.writeUriAttribute("fo:margin-right", marginRight);

		if (marginTop != null)
			writer.writeUriAttribute("fo:margin-top", marginTop);

		if (marginBottom != null)
			writer.writeUriAttribute("fo:margin-bottom", marginBottom);

		if (margin != null)
			writer.writeUriAttribute("fo:margin", margin);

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

		if (backgroundColor != null)
			writer.writeUriAttribute("fo:background-color", backgroundColor);

		if (shadow != null)
			writer.writeUriAttribute("style:shadow", shadow);

		// -1 leaves style:dynamic-spacing out of the output, and any set value other than 1 writes
		// "false".
		if (dynamicSpacing != (byte)-1)
			writer.writeUriAttribute("style:dynamic-spacing", dynamicSpacing == 1 ? "true" : "false");

		if (backgroundImage != null)
			backgroundImage.writeTo("style", writer, "background-image");

		// Children are written with an empty prefix and name. The finally block disposes the
		// iterator when it implements IDisposable, even if a child's writeTo throws.
		Iterator<AnyElement> enumerator = children.iterator();
		try
		{ while (enumerator.hasNext())
		{
			AnyElement child = enumerator.next();
			child.writeTo("", writer, "");
		}
		}
		finally
		{ if (ValueConverter.isDisposableIterator(enumerator, IDisposable.class)) { { IDisposable disposable = (IDisposable) enumerator; disposable.dispose(); } } }
		writer.writeEndElement();
	}

	/**
	 * Positions must match the case labels in both switches: 0 to 24 are attribute names and 25 is
	 * the background-image child element name. Inserting a name shifts every later index.
	 */
	private static final NameIndex ATTRIBUTE_NAMES = new NameIndex(
		"svg:height",
		"fo:min-height",
		"fo:margin-left",
		"fo:margin-right",
		"fo:margin-top",
		"fo:margin-bottom",
		"fo:margin",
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
		"fo:background-color",
		"style:shadow",
		"style:dynamic-spacing",
		"background-image");
}
