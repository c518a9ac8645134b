package com.aspose.slides.drawing;

import com.aspose.slides.internal.io.SeekableStream;
import com.aspose.slides.ms.System.Xml.XmlTextWriter;
import com.aspose.slides.ms.convert.text.EncodingHolder;

/**
 * Writes an XML document of the drawing layer to a stream: the document is opened with its root
 * element, elements nest by start and end calls, and finish closes what is still open and flushes
 * the stream.
 */
public class XmlWriter extends XmlTextWriter
{
	/**
	 * A writer of the stream in the encoding; indent true puts each child element on its own
	 * indented line.
	 */
	public XmlWriter(SeekableStream stream, EncodingHolder encoding, boolean indent)
	{
		super(stream, encoding);
		setIndent(indent);
	}

	/**
	 * Opens an element inside the current one.
	 */
	public void startElement(String name)
	{
		writeStartElement(name);
	}

	/**
	 * Closes every element still open, ends the document and flushes the stream.
	 */
	public void finish()
	{
		writeEndDocument();
		flush();
	}
}
