package com.aspose.slides.internal.odf;

import com.aspose.slides.internal.conversion.NameIndex;
import com.aspose.slides.internal.openxml.UriMappingXmlReader;
import com.aspose.slides.ms.System.Xml.XmlReader;

/**
 * A relationship reference of a package signature's relationship transform
 * (mdssi:RelationshipReference): the id of one signed relationship, in its SourceId attribute.
 */
public class DigitalSignatureSource extends ElementReader
{
	private static final String PACKAGE_SIGNATURE_NAMESPACE = "http://schemas.openxmlformats.org/package/2006/digital-signature";

	private String sourceId;

	private static final NameIndex NAMES = new NameIndex("SourceId");

	public DigitalSignatureSource(XmlReader reader)
	{
		readAttributes(reader, new AttributeHandler()
		{
			@Override
			public boolean handle(String name, String value)
			{
				if (NAMES.indexOf(name) != 0)
					return false;
				sourceId = value;
				return true;
			}
		});
		skipChildren(reader);
	}

	public DigitalSignatureSource()
	{
	}

	@Override
	public void writeTo(String prefix, UriMappingXmlReader writer, String localName)
	{
		// The element belongs to the package signature namespace whatever prefix the parent gives;
		// the signature root declares mdssi for it.
		writer.writeAttribute("mdssi", localName, PACKAGE_SIGNATURE_NAMESPACE);
		writer.writeUriAttribute("SourceId", sourceId);
		writer.writeEndElement();
	}

	public final String getSourceId()
	{
		return sourceId;
	}

	public final void setSourceId(String value)
	{
		sourceId = value;
	}
}
