/*
 * Holds the section properties of an ODF style. The constructor reads six known attributes and
 * three known child element kinds from an XmlReader, and keeps every other child element as an
 * AnyElement; writeTo emits them all again in a fixed order. Unset values are marked by null
 * strings, -1 in the tri-state byte and 0 in writingMode, and writeTo skips each of those, so an
 * absent value stays absent on the way back out, though protect is always written. Known children
 * are stored with their element names in children, and that name chooses both the cast and the
 * prefix used when writing.
 */
package com.aspose.slides.internal.odf;

import com.aspose.slides.Collections.Generic.List;
import com.aspose.slides.internal.conversion.NameIndex;
import com.aspose.slides.ms.lang.TypeConverter;
import com.aspose.slides.ms.System.IDisposable;
import com.aspose.slides.ms.System.Xml.XmlNodeType;

import java.util.Iterator;

public class SectionProperties extends ElementReader
{
	private String backgroundColor;

    private String marginLeft;

    private String marginRight;

    private boolean protect;

    /**
     * Tri-state flag: -1 means not set and 1 means true; any other value is written as false.
     */
    private byte dontBalanceTextColumns;

    private int writingMode;

    /**
     * Recognized child elements, in reading order; the stored name picks the class to cast to in
     * writeTo.
     */
    private List<NamedElement> children;

    /**
     * Child elements whose names are outside the table, written back after the known children.
     */
    private List<AnyElement> elements;

    /**
     * One lookup table serves both attributes (indexes 0 to 5) and child element names (6 to 8),
     * so each switch acts only on its own range; an attribute named columns, for example, hits
     * index 7 and falls to the default branch.
     */
    private static final NameIndex attributeNames = new NameIndex(
		"fo:background-color",
		"fo:margin-left",
		"fo:margin-right",
		"style:protect",
		"text:dont-balance-text-columns",
		"style:writing-mode",
		"background-image",
		"columns",
		"notes-configuration"
	);

		public SectionProperties(com.aspose.slides.ms.System.Xml.XmlReader reader)
	{
		// Defaults must be set before reading, because attributes absent from the XML leave their
		// fields untouched.
		initialize();

		readAttributes(reader, new AttributeHandler() {
			@Override
			public boolean handle(String name, String value)
			{
				// Unknown names return false, and the handler stores nothing for them.
				switch (attributeNames.indexOf(name))
				{
					case 0:
						backgroundColor = value;
						return true;
					case 1:
						marginLeft = value;
						return true;
					case 2:
						marginRight = value;
						return true;
					case 3:
						// protect is parsed by NumberParser into a plain boolean, while
						// dontBalanceTextColumns uses the inherited parseBoolean and keeps a byte
						// so that its absence stays visible.
						protect = com.aspose.slides.ms.System.Xml.NumberParser.parseBoolean(value);
						return true;
					case 4:
						dontBalanceTextColumns = parseBoolean(value);
						return true;
					case 5:
						writingMode = WritingMode.parse(value);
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
				switch (attributeNames.indexOf(reader.getName()))
				{
					case 6:
					{
						BackgroundImage backgroundImage = new BackgroundImage(reader);
						children.addItem(new NamedElement("background-image", backgroundImage));
						break;
					}
					case 7:
					{
						ColumnsProperties columnsProperties = new ColumnsProperties(reader);
						children.addItem(new NamedElement("columns", columnsProperties));
						break;
					}
					case 8:
					{
						FootnoteSettings footnoteSettings = new FootnoteSettings(reader);
						children.addItem(new NamedElement("notes-configuration", footnoteSettings));
						break;
					}
					default:
						AnyElement anyElement = new AnyElement(reader);
						elements.addItem(anyElement);
						pendingElement = true;
						break;
				}
			}
		}
	}

	public SectionProperties()
	{
		initialize();
	}

	private void initialize()
	{
		dontBalanceTextColumns = (byte)-1;
		writingMode = (0);
		children = new List<NamedElement>();
		elements = new List<AnyElement>();
	}

	@Override
	public void writeTo(String schemaPrefix, com.aspose.slides.internal.openxml.UriMappingXmlReader writer, String localName)
	{
		// Opens the output element, which the endElement call at the end of this method closes, so
		// all attributes must be written before any child.
		writer.writeAttribute(schemaPrefix, localName, null);
		if (backgroundColor != null)
			writer.writeUriAttribute("fo:background-color", backgroundColor);
		if (marginLeft != null)
			writer.writeUriAttribute("fo:margin-left", marginLeft);
		if (marginRight != null)
			writer.writeUriAttribute("fo:margin-right", marginRight);
		// Unlike the other attributes, protect has no unset state and is always written, as false
		// by default.
		writer.writeUriAttribute("style:protect", protect ? "true" : "false");
		if (dontBalanceTextColumns != -1)
			writer.writeUriAttribute("text:dont-balance-text-columns", dontBalanceTextColumns == 1 ? "true" : "false");
		if (writingMode != 0)
			writer.writeUriAttribute("style:writing-mode", WritingMode.format(writingMode));
		// Children are written in the order they were read; a name outside indexes 6 to 8 matches
		// no case and is skipped.
		Iterator iterator = children.iterator();
		try
		{
			while (iterator.hasNext())
			{
				NamedElement child = (NamedElement)iterator.next();
				switch (attributeNames.indexOf(child.getName()))
				{
					case 6:
						((BackgroundImage)child.getElement()).writeTo("style", writer, child.getName());
						break;
					case 7:
						((ColumnsProperties)child.getElement()).writeTo("style", writer, child.getName());
						break;
					case 8:
						((FootnoteSettings)child.getElement()).writeTo("text", writer, child.getName());
						break;
				}
			}
		}
		finally
		{
			// Disposes the iterator even when writing a child throws.
			if (TypeConverter.isInstanceOf(iterator, IDisposable.class))
				((IDisposable)iterator).dispose();
		}

		Iterator elementIterator = elements.iterator();
		try
		{
			// Unknown elements come after the known children and are passed an empty prefix and an
			// empty name.
			while (elementIterator.hasNext())
				((AnyElement)elementIterator.next()).writeTo("", writer, "");
		}
		finally
		{
			if (TypeConverter.isInstanceOf(elementIterator, IDisposable.class))
				((IDisposable)elementIterator).dispose();
		}

		writer.endElement();
	}
}
