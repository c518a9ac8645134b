package com.aspose.slides.internal.xml;

import com.aspose.slides.internal.io.SeekableStream;
import com.aspose.slides.internal.text.Encodings;
import com.aspose.slides.ms.System.Xml.XmlTextWriter;

/**
 * A text writer for small XML parts written to a stream: startDocument (or writeRootElement)
 * writes the declaration and opens the root element, endDocument closes every open element and
 * flushes, so the stream holds the whole document. Optionally indented.
 */
public class XmlWriter extends XmlTextWriter
{
	/** Writes UTF-8 to the stream, indented when indent is true. */
	public XmlWriter(SeekableStream stream, boolean indent)
	{
		this(stream, null, indent);
	}

	/** Writes in the given encoding (UTF-8 when null), indented when indent is true. */
	public XmlWriter(SeekableStream stream, Encodings encoding, boolean indent)
	{
		super(stream, encoding);
		setIndent(indent);
	}

	/** Writes the XML declaration and opens the root element. */
	public void startDocument(String rootName)
	{
		writeStartDocument();
		writeStartElement(rootName);
	}

	/** Closes every element still open, the root included, and flushes to the stream. */
	public void endDocument()
	{
		writeEndDocument();
		flush();
	}

}
