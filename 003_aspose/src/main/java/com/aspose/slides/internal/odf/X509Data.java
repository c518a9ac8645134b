package com.aspose.slides.internal.odf;

import com.aspose.slides.internal.openxml.UriMappingXmlReader;
import com.aspose.slides.ms.System.StringExtensions;
import com.aspose.slides.ms.System.Xml.XmlNodeType;
import com.aspose.slides.ms.System.Xml.XmlReader;

/**
 * The X509Data of a signature's KeyInfo: the base64 text of its X509Certificate child. Other
 * X509 children are skipped.
 */
public class X509Data extends ElementReader
{
	private String certificate;

	public X509Data(XmlReader reader)
	{
		readChildren(reader, new ChildHandler2()
		{
			@Override
			public boolean handle(XmlReader current)
			{
				if (!"X509Certificate".equals(current.getLocalName()))
					return false;
				certificate = readText(current);
				return true;
			}
		});
	}

	public X509Data()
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
		if (certificate != null)
			writeStringElement("", writer, "X509Certificate", certificate, false);
		writer.writeEndElement();
	}

	public final String getCertificate()
	{
		return certificate;
	}

	public final void setCertificate(String value)
	{
		certificate = value;
	}
}
