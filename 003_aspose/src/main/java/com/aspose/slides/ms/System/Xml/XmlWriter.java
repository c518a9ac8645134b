package com.aspose.slides.ms.System.Xml;

/**
 * Forward-only XML writer: start and end tags, attributes, text and the other node kinds are
 * written in document order, with namespace prefixes declared where the names need them. The
 * overloads that take fewer names (writeStartElement(localName), writeAttributeString(localName,
 * value) ...) and the typed writeValue overloads are built on the primitives, as in the runtime's
 * XmlWriter. XmlTextWriter is the concrete writer; create makes one from settings.
 */
public abstract class XmlWriter implements com.aspose.slides.ms.System.IDisposable
{
	/** Write states, as returned by getWriteState. */
	public static final int WriteStateStart = 0;
	public static final int WriteStatePrologue = 1;
	public static final int WriteStateElement = 2;
	public static final int WriteStateAttribute = 3;
	public static final int WriteStateContent = 4;
	public static final int WriteStateClosed = 5;
	public static final int WriteStateError = 6;

	protected XmlWriter()
	{
	}

	/** Creates a writer over a stream with the given settings. */
	public static XmlWriter create(com.aspose.slides.internal.io.SeekableStream output, XmlWriterSettings settings)
	{
		return new XmlTextWriter(output, settings);
	}

	/** Creates a writer over a text writer with the given settings. */
	public static XmlWriter create(com.aspose.slides.internal.io.TextWriter output, XmlWriterSettings settings)
	{
		return new XmlTextWriter(output, settings);
	}

	// ---- primitives ----

	public abstract void writeStartDocument();

	public abstract void writeStartDocument(boolean standalone);

	/** Closes every open element. */
	public abstract void writeEndDocument();

	public abstract void writeDocType(String name, String pubid, String sysid, String subset);

	public abstract void writeStartElement(String prefix, String localName, String ns);

	/** Closes the innermost element, as &lt;a /&gt; when nothing was written inside it. */
	public abstract void writeEndElement();

	/** Closes the innermost element always with a full end tag. */
	public abstract void writeFullEndElement();

	public abstract void writeStartAttribute(String prefix, String localName, String ns);

	public abstract void writeEndAttribute();

	public abstract void writeCData(String text);

	public abstract void writeComment(String text);

	public abstract void writeProcessingInstruction(String name, String text);

	public abstract void writeEntityRef(String name);

	public abstract void writeCharEntity(char ch);

	public abstract void writeWhitespace(String ws);

	/** Writes text, escaped for the place it goes (element content or attribute value). */
	public abstract void writeString(String text);

	public abstract void writeSurrogateCharEntity(char lowChar, char highChar);

	public abstract void writeChars(char[] buffer, int index, int count);

	public abstract void writeRaw(char[] buffer, int index, int count);

	/** Writes markup as given, without escaping. */
	public abstract void writeRaw(String data);

	public abstract void writeBase64(byte[] buffer, int index, int count);

	public abstract int getWriteState();

	public abstract void flush();

	public abstract void close();

	/** The closest prefix bound to the namespace URI, or null. */
	public abstract String lookupPrefix(String ns);

	// ---- overloads built on the primitives ----

	public void writeStartElement(String localName)
	{
		writeStartElement(null, localName, null);
	}

	public void writeStartElement(String localName, String ns)
	{
		writeStartElement(null, localName, ns);
	}

	public void writeStartAttribute(String localName)
	{
		writeStartAttribute(null, localName, null);
	}

	public void writeStartAttribute(String localName, String ns)
	{
		writeStartAttribute(null, localName, ns);
	}

	public void writeAttributeString(String localName, String value)
	{
		writeStartAttribute(null, localName, null);
		writeString(value);
		writeEndAttribute();
	}

	public void writeAttributeString(String localName, String ns, String value)
	{
		writeStartAttribute(null, localName, ns);
		writeString(value);
		writeEndAttribute();
	}

	public void writeAttributeString(String prefix, String localName, String ns, String value)
	{
		writeStartAttribute(prefix, localName, ns);
		writeString(value);
		writeEndAttribute();
	}

	public void writeElementString(String localName, String value)
	{
		writeElementString(localName, null, value);
	}

	public void writeElementString(String localName, String ns, String value)
	{
		writeStartElement(null, localName, ns);
		if (value != null && value.length() != 0)
			writeString(value);
		writeEndElement();
	}

	public void writeElementString(String prefix, String localName, String ns, String value)
	{
		writeStartElement(prefix, localName, ns);
		if (value != null && value.length() != 0)
			writeString(value);
		writeEndElement();
	}

	public void writeValue(String value)
	{
		if (value != null)
			writeString(value);
	}

	public void writeValue(boolean value)
	{
		writeString(NumberParser.toString(value));
	}

	public void writeValue(int value)
	{
		writeString(NumberParser.toString(value));
	}

	public void writeValue(long value)
	{
		writeString(NumberParser.toString(value));
	}

	public void writeValue(float value)
	{
		writeString(NumberParser.toString(value));
	}

	public void writeValue(double value)
	{
		writeString(NumberParser.toString(value));
	}

	/** Copies the current node of the reader, with its subtree, and moves the reader past it. */
	public void writeNode(XmlReader reader, boolean defattr)
	{
		if (reader.getReadState() == XmlReader.ReadStateInitial)
			reader.read();
		int depth = reader.getNodeType() == XmlNodeType.None ? -1 : reader.getDepth();
		do
		{
			switch (reader.getNodeType())
			{
				case XmlNodeType.Element:
					writeStartElement(reader.getPrefix(), reader.getLocalName(), reader.getNamespaceURI());
					boolean empty = reader.isEmptyElement();
					writeAttributes(reader, defattr);
					if (empty)
						writeEndElement();
					break;
				case XmlNodeType.Text:
					writeString(reader.getValue());
					break;
				case XmlNodeType.Whitespace:
				case XmlNodeType.SignificantWhitespace:
					writeWhitespace(reader.getValue());
					break;
				case XmlNodeType.CDATA:
					writeCData(reader.getValue());
					break;
				case XmlNodeType.EntityReference:
					writeEntityRef(reader.getName());
					break;
				case XmlNodeType.XmlDeclaration:
				case XmlNodeType.ProcessingInstruction:
					writeProcessingInstruction(reader.getName(), reader.getValue());
					break;
				case XmlNodeType.Comment:
					writeComment(reader.getValue());
					break;
				case XmlNodeType.EndElement:
					writeFullEndElement();
					break;
				default:
					break;
			}
		}
		while (reader.read() && (depth < reader.getDepth() || (depth == reader.getDepth() && reader.getNodeType() == XmlNodeType.EndElement)));
	}

	/** Copies every attribute of the reader's current element. */
	public void writeAttributes(XmlReader reader, boolean defattr)
	{
		if (reader.getNodeType() == XmlNodeType.Element || reader.getNodeType() == XmlNodeType.XmlDeclaration)
		{
			if (reader.moveToFirstAttribute())
			{
				writeAttributes(reader, defattr);
				reader.moveToElement();
			}
		}
		else if (reader.getNodeType() == XmlNodeType.Attribute)
		{
			do
			{
				writeAttributeString(reader.getPrefix(), reader.getLocalName(), reader.getNamespaceURI(), reader.getValue());
			}
			while (reader.moveToNextAttribute());
		}
	}

	// ---- forms used by the element writers ----

	/**
	 * Starts an element: the same as writeStartElement(prefix, localName, ns). The URI-mapping
	 * writer overrides this form to map the namespace it is given.
	 */
	public void writeAttribute(String prefix, String localName, String ns)
	{
		writeStartElement(prefix, localName, ns);
	}

	/** Same as writeAttributeString(localName, value). */
	public void writeAttribute(String localName, String value)
	{
		writeAttributeString(localName, value);
	}

	/** Same as writeAttributeString(prefix, localName, ns, value). */
	public void writeAttribute(String prefix, String localName, String ns, String value)
	{
		writeAttributeString(prefix, localName, ns, value);
	}

	/** Same as writeAttributeString(localName, value). */
	public void writeAttributeValue(String localName, String value)
	{
		writeAttributeString(localName, value);
	}

	/** Same as lookupPrefix: the prefix bound to a namespace URI, or null. */
	public String resolveValue(String ns)
	{
		return lookupPrefix(ns);
	}

	/** Same as writeStartElement(prefix, localName, ns). */
	public void startElement(String prefix, String localName, String ns)
	{
		writeStartElement(prefix, localName, ns);
	}

	/** Same as writeStartElement(prefix, localName, ns). */
	public void writeStartElementNs(String prefix, String localName, String ns)
	{
		writeStartElement(prefix, localName, ns);
	}

	/** Same as writeAttributeString(localName, value). */
	public void addAttribute(String localName, String value)
	{
		writeAttributeString(localName, value);
	}

	/** Same as writeEndElement. */
	public void writeEnd()
	{
		writeEndElement();
	}

	/** Same as writeEndElement. */
	public void endElement()
	{
		writeEndElement();
	}

	/** Same as writeString. */
	public void writeText(String text)
	{
		writeString(text);
	}

	/** Same as close. */
	public void dispose()
	{
		close();
	}
}
