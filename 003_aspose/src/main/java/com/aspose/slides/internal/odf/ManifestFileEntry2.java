/*
 * Models a manifest file entry with checksum attributes and three children: the algorithm, an
 * optional start-key-generation and the key derivation. The reading constructor fills these from
 * the element. The no-arg constructor creates the algorithm and key-derivation objects empty and
 * leaves start-key-generation to addStartKeyGeneration. writeTo emits the attributes and then the
 * children in a fixed order.
 */
package com.aspose.slides.internal.odf;

import com.aspose.slides.internal.openxml.UriMappingXmlReader;

public class ManifestFileEntry2 extends ElementReader
{
	private String checksumType;
	private String checksum;
	private EncryptionData encryptionData;
	private ManifestStartKeyGeneration startKeyGeneration;
	private ManifestKeyDerivation keyDerivation;
	private final static com.aspose.slides.internal.conversion.NameIndex attributeNames;
	
	public ManifestFileEntry2(final com.aspose.slides.ms.System.Xml.XmlReader reader)
	{
		readAttributes(reader, new ElementReader.AttributeHandler()
		{
			@Override
			public boolean handle(String attributeName, String attributeValue)
			{
				switch (ManifestFileEntry2.attributeNames.indexOf(attributeName))
				{
				case 0:
					checksumType = attributeValue;
					return true;
				case 1:
					checksum = attributeValue;
					return true;
				default:
					return false;
				}
			}
		});
		readChildren(reader, new ElementReader.ChildHandler2() {
			@Override
			public boolean handle(com.aspose.slides.ms.System.Xml.XmlReader element)
			{
				// Children are matched by local name against indices 2 to 4; a repeated child
				// replaces the earlier one.
				switch (ManifestFileEntry2.attributeNames.indexOf(reader.getLocalName()))
				{
				case 2:
					encryptionData = new EncryptionData(reader);
					break;
				case 3:
					startKeyGeneration = new ManifestStartKeyGeneration(reader);
					break;
				case 4:
					keyDerivation = new ManifestKeyDerivation(reader);
					break;
				default:
					return false;
				}
				return true;
			}
		});
	}
	
	public ManifestFileEntry2()
	{
		// writeTo calls these two without null checks, so an entry built in code needs both
		// objects from the start.
		encryptionData = new EncryptionData();
		keyDerivation = new ManifestKeyDerivation();
	}
	
	@Override
	public void writeTo(String prefix, UriMappingXmlReader writer, String elementName)
	{
		writer.writeAttribute(prefix, elementName, null);
		// Both checksum attributes are written on every call, whatever the fields hold.
		writer.writeUriAttribute("manifest:checksum-type", checksumType);
		writer.writeUriAttribute("manifest:checksum", checksum);
		// Children are written as algorithm, then start-key-generation when present, then
		// key-derivation.
		encryptionData.writeTo("manifest", writer, "algorithm");
		if (startKeyGeneration != null)
			startKeyGeneration.writeTo("manifest", writer, "start-key-generation");
		keyDerivation.writeTo("manifest", writer, "key-derivation");
		writer.writeEndElement();
	}
	
	/**
	 * Creates the optional child at most once; a second call throws instead of replacing the
	 * existing one.
	 */
	public final ManifestStartKeyGeneration addStartKeyGeneration()
	{
		if (startKeyGeneration != null)
		{
			throw new com.aspose.slides.exceptions.Exception("Only one <start_key_generation> element can be added.");
		}
		startKeyGeneration = new ManifestStartKeyGeneration();
		return startKeyGeneration;
	}
	
	public final String getChecksumType()
	{
		return checksumType;
	}
	
	public final void setChecksumType(String value)
	{
		checksumType = value;
	}
	
	public final String getChecksum()
	{
		return checksum;
	}
	
	public final void setChecksum(String value)
	{
		checksum = value;
	}
	
	public final EncryptionData getEncryptionData()
	{
		return encryptionData;
	}
	
	public final ManifestStartKeyGeneration getStartKeyGeneration()
	{
		return startKeyGeneration;
	}
	
	public final ManifestKeyDerivation getKeyDerivation()
	{
		return keyDerivation;
	}
	
	static
	{
		// Two attribute names are followed by three child local names, in the order the switch
		// cases use.
		attributeNames = new com.aspose.slides.internal.conversion.NameIndex(new String[] {"manifest:checksum-type", "manifest:checksum", "algorithm", "start-key-generation", "key-derivation"});
	}
}
