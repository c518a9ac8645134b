/*
 * Holds header and footer settings: three boolean flags read from attributes and six optional
 * header and footer texts read from child elements. The reading constructor sets defaults first,
 * then overwrites them from attributes, then collects each text child by joining its text pieces.
 * writeTo writes a flag only when it differs from its default, and a text as a "cx" child only
 * when it is set.
 */
package com.aspose.slides.internal.odf;

import com.aspose.slides.internal.conversion.NameIndex;
import com.aspose.slides.internal.openxml.UriMappingXmlReader;
import com.aspose.slides.ms.System.StringExtensions;
import com.aspose.slides.ms.System.Xml.NumberParser;
import com.aspose.slides.ms.System.Xml.XmlNodeType;
import com.aspose.slides.ms.System.Xml.XmlReader;

public class HeaderFooter3 extends ElementReader
{
	/**
	 * Defaults to true in initDefaults and is written out only when false.
	 */
	private boolean alignWithMargins;
	private boolean differentOddEven;
	private boolean differentFirst;
	/**
	 * The six texts stay null unless their child element is present, and a null text is left out
	 * on write.
	 */
	private String oddHeader;
	private String oddFooter;
	private String evenHeader;
	private String evenFooter;
	private String firstHeader;
	private String firstFooter;

	public HeaderFooter3(final XmlReader reader)
	{
		// Defaults must be set before attributes are read, because an absent attribute leaves its
		// field untouched.
		initDefaults();

		readAttributes(reader, new AttributeHandler()
		{
			@Override public boolean handle(String name, String value1)
			{
				// Indices 0 to 2 of the shared name table are the attribute names; indices 3 to 8
				// are the children handled below.
				switch (childNames.indexOf(name))
				{
					case 0:
						HeaderFooter3.this.alignWithMargins = NumberParser.toBoolean(value1);
						return true;

					case 1:
						HeaderFooter3.this.differentOddEven = NumberParser.toBoolean(value1);
						return true;

					case 2:
						HeaderFooter3.this.differentFirst = NumberParser.toBoolean(value1);
						return true;

				}

				return false;
			}

		});

		readChildren(reader, new ChildHandler2()
		{
			@Override public boolean handle(XmlReader child1)
			{
				// Matches the current element's local name against the shared table; an unknown
				// child returns false and is left to readChildren.
				switch (childNames.indexOf(reader.getLocalName()))
				{
					case 3:
						// readString supplies the first text piece. For a non-empty element, the
						// loop then advances and appends each further readString result until the
						// reader sits on an end element, so text split into several pieces is
						// joined into one string.
						HeaderFooter3.this.oddHeader = reader.readString();
						// An empty element has no end element to reach, so the value is just what
						// readString returned.
						if (reader.isEmptyElement() == false)
						{
							// gather text up to the end-element node (type 15)
							while (reader.getNodeType() != XmlNodeType.EndElement)
							{
								reader.read();
								HeaderFooter3.this.oddHeader = StringExtensions.concat(HeaderFooter3.this.oddHeader, reader.readString());
							}
						}

						break;

					// Uses the same gathering as oddHeader; cases 5 to 8 repeat it for the other
					// texts.
					case 4:
						HeaderFooter3.this.oddFooter = reader.readString();
						if (reader.isEmptyElement() == false)
						{
							while (reader.getNodeType() != XmlNodeType.EndElement)
							{
								reader.read();
								HeaderFooter3.this.oddFooter = StringExtensions.concat(HeaderFooter3.this.oddFooter, reader.readString());
							}
						}

						break;

					case 5:
						HeaderFooter3.this.evenHeader = reader.readString();
						if (reader.isEmptyElement() == false)
						{
							while (reader.getNodeType() != XmlNodeType.EndElement)
							{
								reader.read();
								HeaderFooter3.this.evenHeader = StringExtensions.concat(HeaderFooter3.this.evenHeader, reader.readString());
							}
						}

						break;

					case 6:
						HeaderFooter3.this.evenFooter = reader.readString();
						if (reader.isEmptyElement() == false)
						{
							while (reader.getNodeType() != XmlNodeType.EndElement)
							{
								reader.read();
								HeaderFooter3.this.evenFooter = StringExtensions.concat(HeaderFooter3.this.evenFooter, reader.readString());
							}
						}

						break;

					case 7:
						HeaderFooter3.this.firstHeader = reader.readString();
						if (reader.isEmptyElement() == false)
						{
							while (reader.getNodeType() != XmlNodeType.EndElement)
							{
								reader.read();
								HeaderFooter3.this.firstHeader = StringExtensions.concat(HeaderFooter3.this.firstHeader, reader.readString());
							}
						}

						break;

					case 8:
						HeaderFooter3.this.firstFooter = reader.readString();
						if (reader.isEmptyElement() == false)
						{
							while (reader.getNodeType() != XmlNodeType.EndElement)
							{
								reader.read();
								HeaderFooter3.this.firstFooter = StringExtensions.concat(HeaderFooter3.this.firstFooter, reader.readString());
							}
						}

						break;

					default:
						return false;
				}

				// Returning true tells readChildren this child has been consumed.
				return true;
			}

		});
	}

	public HeaderFooter3()
	{
		initDefaults();
	}

	/**
	 * Defaults shared by both constructors: aligning with margins is on, and the odd/even and
	 * first-page variants are off.
	 */
	private void initDefaults()
	{
		alignWithMargins = true;
		differentOddEven = false;
		differentFirst = false;
	}

	@Override public void writeTo(String prefix, UriMappingXmlReader writer, String namespaceUri1)
	{
		writer.writeStartElement(prefix, namespaceUri1, null);

		// A flag at its default value is left out. For example, alignWithMargins set to true
		// writes nothing, while false writes "0".
		if (alignWithMargins != true)
			writer.writeAttribute("alignWithMargins", alignWithMargins ? "1" : "0");

		if (differentOddEven != false)
			writer.writeAttribute("differentOddEven", differentOddEven ? "1" : "0");

		if (differentFirst != false)
			writer.writeAttribute("differentFirst", differentFirst ? "1" : "0");

		// Output order is fixed as odd, even, then first, with the header before the footer,
		// whatever order the input used.
		if (oddHeader != null)
			writeStringElement("cx", writer, "oddHeader", oddHeader, false);
		if (oddFooter != null)
			writeStringElement("cx", writer, "oddFooter", oddFooter, false);
		if (evenHeader != null)
			writeStringElement("cx", writer, "evenHeader", evenHeader, false);
		if (evenFooter != null)
			writeStringElement("cx", writer, "evenFooter", evenFooter, false);
		if (firstHeader != null)
			writeStringElement("cx", writer, "firstHeader", firstHeader, false);
		if (firstFooter != null)
			writeStringElement("cx", writer, "firstFooter", firstFooter, false);
		writer.writeEndElement(); // HeaderFooter3
	}
	/**
	 * One table serves both the attributes and the child elements, so the case numbers in both
	 * handlers depend on this order.
	 */
	private static final NameIndex childNames = new NameIndex("alignWithMargins", "differentOddEven", "differentFirst", "oddHeader", "oddFooter", "evenHeader", "evenFooter", "firstHeader", "firstFooter");

}
