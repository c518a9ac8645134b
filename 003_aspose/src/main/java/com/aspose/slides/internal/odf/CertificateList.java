/*
 * Holds an ordered list of Certificate entries. The reader constructor appends one Certificate for
 * each Cert child in document order, and addCertificate appends an empty one for the caller to
 * fill. writeTo writes every entry, with prefix xd and name Cert, inside the list element.
 */
package com.aspose.slides.internal.odf;

import com.aspose.slides.Collections.Generic.List;
import com.aspose.slides.ms.System.IDisposable;

import java.util.Iterator;

public class CertificateList extends ElementReader
{
	public CertificateList(com.aspose.slides.ms.System.Xml.XmlReader reader)
	{
		// The list has to exist before children are read, because the child callback adds to it.
		initCertificates();
		readChildren(reader, current -> {
			switch (childNames.indexOf(reader.getLocalName())) {
				case 0:
					Certificate certificate = new Certificate(reader);
					certificates.addItem(certificate);
					return true;
				default:
					return false;
			}
		});
	}

	public CertificateList()
	{
		initCertificates();
	}

	private void initCertificates()
	{
		certificates = new com.aspose.slides.Collections.Generic.List<Certificate>();
	}

	@Override public void writeTo(String prefix, com.aspose.slides.internal.openxml.UriMappingXmlReader writer, String elementName)
	{
		writer.writeAttribute(prefix, elementName, null);
		Iterator iterator = certificates.iterator();
		try
		{
			while (iterator.hasNext())
				((Certificate)iterator.next()).writeTo("xd", writer, "Cert");
		}
		finally
		{
			// The iterator is disposed in finally, and only when it implements IDisposable, so an
			// exception thrown by a child's writeTo still releases it.
			if (com.aspose.slides.internal.conversion.TypeCheck.isInstance(iterator, IDisposable.class))
				((IDisposable)iterator).dispose();
		}
		writer.writeEndElement();
	}

	private List<Certificate> certificates;

	public final Certificate addCertificate()
	{
		Certificate certificate = new Certificate();
		certificates.addItem(certificate);
		return certificate;
	}

	private static final com.aspose.slides.internal.conversion.NameIndex childNames = new com.aspose.slides.internal.conversion.NameIndex(
			"Cert")
	;
}
