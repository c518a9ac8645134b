/*
 * Holds the algorithm name and initialisation vector of an encryption entry, read from an
 * element's attributes or set in code, and writes them back as one element with no children.
 */
package com.aspose.slides.internal.odf;

import com.aspose.slides.internal.openxml.UriMappingXmlReader;

public class EncryptionData extends ElementReader
{
	private String algorithmName;
	private String initialisationVector;
	private final static com.aspose.slides.internal.conversion.NameIndex attributeNames;
	
	public EncryptionData(final com.aspose.slides.ms.System.Xml.XmlReader reader)
	{
		readAttributes(reader, new ElementReader.AttributeHandler()
		{
			@Override
			public boolean handle(String attributeName, String attributeValue)
			{
				// Indices follow the order of the names in attributeNames; returning false leaves
				// an unrecognised attribute to readAttributes.
				switch (EncryptionData.attributeNames.indexOf(attributeName))
				{
				case 0:
					algorithmName = attributeValue;
					return true;
				case 1:
					initialisationVector = attributeValue;
					return true;
				default:
					return false;
				}
			}
		});
		// Any child elements are skipped and not kept, so writeTo emits only the two attributes.
		skipChildren(reader);
	}
	
	/**
	 * Leaves both fields null until the setters fill them.
	 */
	public EncryptionData()
	{
	}
	
	@Override
	public void writeTo(String prefix, UriMappingXmlReader writer, String elementName)
	{
		writer.writeAttribute(prefix, elementName, null);
		writer.writeUriAttribute("manifest:algorithm-name", algorithmName);
		writer.writeUriAttribute("manifest:initialisation-vector", initialisationVector);
		writer.writeEndElement();
	}
	
	public final String getAlgorithmName()
	{
		return algorithmName;
	}
	
	public final void setAlgorithmName(String value)
	{
		algorithmName = value;
	}
	
	public final String getInitialisationVector()
	{
		return initialisationVector;
	}
	
	public final void setInitialisationVector(String value)
	{
		initialisationVector = value;
	}
	
	static
	{
		attributeNames = new com.aspose.slides.internal.conversion.NameIndex(new String[] {"manifest:algorithm-name", "manifest:initialisation-vector"});
	}
}
