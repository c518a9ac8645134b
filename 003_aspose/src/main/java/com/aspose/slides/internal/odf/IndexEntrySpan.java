package com.aspose.slides.internal.odf;

import com.aspose.slides.ms.System.Xml.XmlReader;

/**
 * The text span of an ODF table of contents entry template, text:index-entry-span, under the
 * name those templates use. Reading and writing are those of TextStyleContent, the same element
 * of index entry templates.
 */
public class IndexEntrySpan extends TextStyleContent
{
	public IndexEntrySpan(XmlReader reader)
	{
		super(reader);
	}
}
