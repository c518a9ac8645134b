package com.aspose.slides.internal.odf;

import com.aspose.slides.ms.System.Xml.XmlReader;

/**
 * The note settings of ODF styles, text:notes-configuration, under the name style containers use.
 * Reading and writing are those of FootnoteSettings, the same element of section properties.
 */
public class NotesConfiguration extends FootnoteSettings
{
	public NotesConfiguration(XmlReader reader)
	{
		super(reader);
	}

	public NotesConfiguration()
	{
	}
}
