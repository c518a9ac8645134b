package com.aspose.slides.internal.odf;

import com.aspose.slides.ms.System.Xml.XmlReader;

/**
 * The author initials field text:author-initials under the name text spans use. Reading and
 * writing are those of AuthorInitialsElement, which text containers use for the same element.
 */
public class IndexEntryPageNumberVariant2 extends AuthorInitialsElement
{
	public IndexEntryPageNumberVariant2(XmlReader reader)
	{
		super(reader);
	}

	public IndexEntryPageNumberVariant2()
	{
	}
}
