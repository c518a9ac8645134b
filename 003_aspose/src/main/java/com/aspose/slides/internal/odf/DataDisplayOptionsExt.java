/*
 * Finds an extension part by a fixed URI in the given extension source and reads its
 * dataDisplayOptions16 child into a VaryColors value, which the getter and setter expose. The
 * constructor walks the children of the part's document element and re-parses each matching node's
 * outer XML through a fresh reader. It stops quietly when the source or the part is absent.
 */
package com.aspose.slides.internal.odf;

public class DataDisplayOptionsExt extends UriElementLocator
{

	public DataDisplayOptionsExt(final com.aspose.slides.internal.odf.Extension xmlSource)
	{
		if (xmlSource == null) return;

		// When no part carries this URI, findElementByUri yields null and dataDisplayOptions stays
		// null.
		extensionPart = findElementByUri(xmlSource, "{56B9EC1D-385E-4148-901F-78D8002777C0}");
		if (extensionPart == null) return;

		try
		{
			// Each matching node overwrites the earlier result, so with duplicates the last one
			// wins.
			for (com.aspose.slides.ms.System.Xml.XmlNode node : (Iterable<com.aspose.slides.ms.System.Xml.XmlNode>) extensionPart.getDocument().getDocumentElement())
			{
				switch (elementNames.indexOf(node.getLocalName()))
				{
					case 0:
						com.aspose.slides.ms.convert.fileio.StringReader textReader = new com.aspose.slides.ms.convert.fileio.StringReader(node.getOuterXml());
						try
						{
							com.aspose.slides.ms.System.Xml.XmlReaderOptions readerOptions = new com.aspose.slides.ms.System.Xml.XmlReaderOptions(textReader);
							try
							{
								readerOptions.setIgnoreWhitespace(true);
								// skip to the first element node
								while (!readerOptions.eof() && readerOptions.nodeType() != 1)
									readerOptions.read();
								// When the fragment holds no element node, nothing is set.
								if (!readerOptions.eof())
									setDataDisplayOptions(new VaryColors(readerOptions));

							}
							finally
							{
								// The nested finally blocks dispose the XML reader before the
								// string reader it wraps, even when the VaryColors constructor
								// throws.
								if (readerOptions != null) readerOptions.dispose();
							}
						}
						finally
						{
							if (textReader != null) textReader.dispose();
						}
						break;
				}
			}
		}
		catch (RuntimeException exception)
		{
			// A RuntimeException thrown while parsing goes to ValueHelper.swallow, and any value
			// set before the failure is kept.
			com.aspose.slides.internal.openxml.ValueHelper.swallow(exception);
		}
	}

	private ExtensionPart2 extensionPart;

	public final VaryColors getDataDisplayOptions()
	{
		return dataDisplayOptions;
	}

	public final void setDataDisplayOptions(VaryColors value)
	{
		dataDisplayOptions = value;
	}

	private VaryColors dataDisplayOptions;

	private static final com.aspose.slides.internal.conversion.NameIndex elementNames;

	static
	{
		elementNames = new com.aspose.slides.internal.conversion.NameIndex("dataDisplayOptions16");
	}
}
