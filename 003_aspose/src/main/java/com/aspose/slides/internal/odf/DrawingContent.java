package com.aspose.slides.internal.odf;

import com.aspose.slides.ms.System.Xml.XmlReader;

/**
 * The body of an ODF drawing, office:drawing: text and table declarations, pages and table
 * functions, the content of a presentation body without its presentation declarations and
 * settings. Reading and writing are those of SpreadsheetContent.
 */
public class DrawingContent extends SpreadsheetContent
{
	public DrawingContent(XmlReader reader)
	{
		super(reader);
	}

	public DrawingContent()
	{
	}
}
