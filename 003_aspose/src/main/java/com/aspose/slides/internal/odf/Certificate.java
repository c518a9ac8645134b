/*
 * Reads and writes one certificate entry: an optional URI attribute plus a DigestInfo child and an
 * X509IssuerSerial child. Each child is built by its own reader constructor and later written by
 * its own writeTo with prefix xd.
 */
package com.aspose.slides.internal.odf;

public class Certificate extends ElementReader
{
	public Certificate(com.aspose.slides.ms.System.Xml.XmlReader reader)
	{
		readAttributes(reader, (name, value) -> {
			switch (attributeNames.indexOf(name)) {
				case 0:
					uri = value;
					return true;
				default:
					return false;
			}
		});
		readChildren(reader, current -> {
			// Children are looked up in attributeNames, where index 0 is the URI attribute, so
			// only entries 1 and 2 match here.
			switch (attributeNames.indexOf(reader.getLocalName())) {
				case 1:
					certDigest = new DigestInfo(reader);
					return true;
				case 2:
					issuerSerial = new X509IssuerSerial(reader);
					return true;
				default:
					return false;
			}
		});
	}

	public Certificate()
	{
		// Both children are created up front because writeTo always writes CertDigest and
		// IssuerSerial, with no null check.
		certDigest = new DigestInfo();
		issuerSerial = new X509IssuerSerial();
	}

	@Override public void writeTo(String prefix, com.aspose.slides.internal.openxml.UriMappingXmlReader writer, String elementName)
	{
		writer.writeAttribute(prefix, elementName, null);
		if (uri != null)
			writer.writeUriAttribute("URI", uri);
		certDigest.writeTo("xd", writer, "CertDigest");
		issuerSerial.writeTo("xd", writer, "IssuerSerial");
		writer.writeEndElement();
	}

	private String uri;
	private DigestInfo certDigest;

	public final DigestInfo getCertDigest()
	{
		return certDigest;
	}

	private X509IssuerSerial issuerSerial;

	public final X509IssuerSerial getIssuerSerial()
	{
		return issuerSerial;
	}

	private static final com.aspose.slides.internal.conversion.NameIndex attributeNames = new com.aspose.slides.internal.conversion.NameIndex(
			"URI",
			"CertDigest",
			"IssuerSerial")
	;
}
