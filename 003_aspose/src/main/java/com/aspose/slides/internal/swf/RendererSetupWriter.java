package com.aspose.slides.internal.swf;

import com.aspose.slides.internal.document.DocumentInfo;

import java.util.Date;

/**
 * Writes the Metadata tag (77): the document's descriptive data as an RDF description with Dublin
 * Core properties, in a zero-terminated UTF-8 string. Properties without a value are left out.
 */
public class RendererSetupWriter extends WriterBase
{
	public RendererSetupWriter(OutputStream2 document)
	{
		super(document);
	}

	public final void write(DocumentInfo info)
	{
		StringBuilder xml = new StringBuilder();
		xml.append("<rdf:RDF xmlns:rdf=\"http://www.w3.org/1999/02/22-rdf-syntax-ns#\">");
		xml.append("<rdf:Description rdf:about=\"\" xmlns:dc=\"http://purl.org/dc/elements/1.1/\">");
		appendProperty(xml, "title", info.getTitle());
		appendProperty(xml, "creator", info.getAuthor());
		appendProperty(xml, "description", info.getSubject());
		appendProperty(xml, "subject", info.getKeywords());
		appendProperty(xml, "date", formatDate(info.getCreationDate()));
		appendProperty(xml, "date", formatDate(info.getModificationDate()));
		xml.append("</rdf:Description></rdf:RDF>");

		BlockWriter block = new BlockWriter(getDocument());
		block.beginBlock();
		getWriter().writeString(xml.toString());
		block.endBlock(77);
	}

	private static void appendProperty(StringBuilder xml, String name, String value)
	{
		if (value == null || value.length() == 0)
		{
			return;
		}

		xml.append("<dc:").append(name).append('>');
		for (int i = 0; i < value.length(); i++)
		{
			char c = value.charAt(i);
			switch (c)
			{
				case '<': xml.append("&lt;"); break;
				case '>': xml.append("&gt;"); break;
				case '&': xml.append("&amp;"); break;
				default: xml.append(c); break;
			}
		}

		xml.append("</dc:").append(name).append('>');
	}

	/**
	 * ISO 8601 in UTC, for example 2024-05-01T10:20:30Z; null stays null.
	 */
	private static String formatDate(Date date)
	{
		return date == null ? null : date.toInstant().toString();
	}
}
