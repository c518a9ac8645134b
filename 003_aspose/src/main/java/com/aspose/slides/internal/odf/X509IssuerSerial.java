/*
 * Reads the text of the two children into fields through readText, and writes them back as
 * unprefixed children in a fixed order: issuer name first, then serial number. Children with other
 * names are left to ElementReader, because the handler returns false for them. The setters fill
 * the fields when a new element is built for writing.
 */
package com.aspose.slides.internal.odf;

import com.aspose.slides.internal.conversion.NameIndex;
import com.aspose.slides.internal.openxml.UriMappingXmlReader;
import com.aspose.slides.ms.System.StringExtensions;
import com.aspose.slides.ms.System.Xml.XmlNodeType;
import com.aspose.slides.ms.System.Xml.XmlReader;

/**
 * The issuer and serial number of a signing certificate (xd:IssuerSerial): the texts of its
 * X509IssuerName and X509SerialNumber children.
 */
public class X509IssuerSerial extends ElementReader
{
	private String issuerName;
	private String serialNumber;

	private static final NameIndex CHILD_NAMES = new NameIndex("X509IssuerName", "X509SerialNumber");

	public X509IssuerSerial(XmlReader reader)
	{
		readChildren(reader, new ChildHandler2()
		{
			@Override
			public boolean handle(XmlReader current)
			{
				// Index 0 selects the issuer name and index 1 the serial number; any other local
				// name falls to default.
				switch (CHILD_NAMES.indexOf(reader.getLocalName()))
				{
					case 0:
						issuerName = readText(reader);
						return true;
					case 1:
						serialNumber = readText(reader);
						return true;
					default:
						return false;
				}
			}
		});
	}

	public X509IssuerSerial()
	{
	}

	/**
	 * The text of the element the reader is on; the reader is left on its end element.
	 */
	private static String readText(XmlReader reader)
	{
		String text = reader.readString();
		if (reader.isEmptyElement())
			return text;
		// If readString stops before the end tag, the loop steps past the node it stopped at and
		// appends any further text, until the reader is on an end element.
		while (reader.getNodeType() != XmlNodeType.EndElement)
		{
			reader.read();
			text = StringExtensions.concat(text, reader.readString());
		}
		return text;
	}

	@Override
	public void writeTo(String prefix, UriMappingXmlReader writer, String localName)
	{
		writer.writeAttribute(prefix, localName, null);
		writeStringElement("", writer, "X509IssuerName", issuerName, false);
		writeStringElement("", writer, "X509SerialNumber", serialNumber, false);
		writer.writeEndElement();
	}

	public final void setIssuerName(String value)
	{
		issuerName = value;
	}

	public final void setSerialNumber(String value)
	{
		serialNumber = value;
	}
}
