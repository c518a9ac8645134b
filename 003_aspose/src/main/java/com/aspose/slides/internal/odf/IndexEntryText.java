package com.aspose.slides.internal.odf;

import com.aspose.slides.ms.System.Xml.XmlReader;

/**
 * The author initials field text:author-initials under the name paragraphs use. Reading and
 * writing are those of AuthorInitialsElement, which text containers use for the same element.
 */
public class IndexEntryText extends AuthorInitialsElement
{
	public IndexEntryText(XmlReader reader)
	{
		super(reader);
	}

	public IndexEntryText()
	{
	}
}
