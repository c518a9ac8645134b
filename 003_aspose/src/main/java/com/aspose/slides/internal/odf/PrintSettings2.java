/*
 * Groups header/footer, page margin and page setup settings, each read from the child element of
 * that name. Each part is optional and is written back under "cx" when present. No accessors are
 * defined, so these parts only pass from reading to writing.
 */
package com.aspose.slides.internal.odf;

import com.aspose.slides.internal.conversion.NameIndex;
import com.aspose.slides.internal.openxml.UriMappingXmlReader;
import com.aspose.slides.ms.System.Xml.XmlReader;

public class PrintSettings2 extends ElementReader
{
	private HeaderFooter3 headerFooter;
	private PageMargins2 pageMargins;
	private PrintSettings pageSetup;

	public PrintSettings2(final XmlReader reader)
	{
		readChildren(reader, new ChildHandler2()
		{
			@Override public boolean handle(XmlReader child1)
			{
				switch (childNames.indexOf(reader.getLocalName()))
				{
					case 0:
						PrintSettings2.this.headerFooter = new HeaderFooter3(reader);
						break;

					case 1:
						PrintSettings2.this.pageMargins = new PageMargins2(reader);
						break;

					case 2:
						PrintSettings2.this.pageSetup = new PrintSettings(reader);
						break;

					default:
						// An unknown child returns false and is left to readChildren.
						return false;
				}

				return true;
			}

		});
	}

	public PrintSettings2()
	{
	}

	@Override public void writeTo(String prefix, UriMappingXmlReader writer, String namespaceUri1)
	{
		writer.writeStartElement(prefix, namespaceUri1, null);

		// Output order is headerFooter, pageMargins, then pageSetup, whatever order the input
		// used.
		if (headerFooter != null)
			headerFooter.writeTo("cx", writer, "headerFooter");
		if (pageMargins != null)
			pageMargins.writeTo("cx", writer, "pageMargins");
		if (pageSetup != null)
			pageSetup.writeTo("cx", writer, "pageSetup");

		writer.writeEndElement(); // PrintSettings2
	}
	private static final NameIndex childNames = new NameIndex("headerFooter", "pageMargins", "pageSetup");

}
