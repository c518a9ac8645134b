package com.aspose.slides.internal.odf;

import com.aspose.slides.ms.System.Xml.XmlReader;

/**
 * The bibliography settings of ODF styles, text:bibliography-configuration (prefix, suffix,
 * numbering, sort order, language and sort keys), under the name style containers use. Reading
 * and writing are those of AlphabeticalIndexSource2.
 */
public class BibliographyConfiguration extends AlphabeticalIndexSource2
{
	public BibliographyConfiguration(XmlReader reader)
	{
		super(reader);
	}

	public BibliographyConfiguration()
	{
	}
}
