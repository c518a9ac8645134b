package com.aspose.slides.ms.System.Xml;

import com.aspose.slides.exceptions.InvalidOperationException;
import com.aspose.slides.exceptions.XmlException;

/**
 * Forward-only, node-by-node XML reader: read() moves to the next node (element, text, end
 * element ...), and while on an element its attributes can be visited with the moveTo...Attribute
 * methods. The helpers (moveToContent, readString, readElementString, skip, readToFollowing ...)
 * are built on those few primitives the way the runtime's XmlReader builds them. The concrete
 * reader over a stream or text is XmlReaderOptions, obtained through create.
 */
public abstract class XmlReader implements com.aspose.slides.ms.System.IDisposable
{
	/** Read states, as returned by getReadState. */
	public static final int ReadStateInitial = 0;
	public static final int ReadStateInteractive = 1;
	public static final int ReadStateError = 2;
	public static final int ReadStateEndOfFile = 3;
	public static final int ReadStateClosed = 4;

	protected XmlReader()
	{
	}

	/** Creates a reader over a stream; the encoding is taken from the document. */
	public static XmlReader create(com.aspose.slides.internal.io.SeekableStream stream)
	{
		return new XmlReaderOptions(stream);
	}

	/** Creates a reader over a stream with the given settings. */
	public static XmlReader create(com.aspose.slides.internal.io.SeekableStream stream, ReaderTextOptions settings)
	{
		return new XmlReaderOptions(stream, settings);
	}

	/** Creates a reader over text. */
	public static XmlReader create(com.aspose.slides.internal.io.TextReader input)
	{
		return new XmlReaderOptions(input);
	}

	/** Creates a reader over text with the given settings. */
	public static XmlReader create(com.aspose.slides.internal.io.TextReader input, ReaderTextOptions settings)
	{
		return new XmlReaderOptions(input, settings);
	}

	/**
	 * Creates a reader over text with the given settings; the context gives the name table and the
	 * namespace manager that resolves the document's prefixes (its bindings are in scope).
	 */
	public static XmlReader create(com.aspose.slides.internal.io.TextReader input, ReaderTextOptions settings, ParserContext context)
	{
		return new XmlReaderOptions(input, settings, context);
	}

	// ---- primitives every reader supplies ----

	/** The kind of the current node, one of the XmlNodeType constants. */
	public abstract int getNodeType();

	/** The name of the current node without its prefix. */
	public abstract String getLocalName();

	/** The namespace URI of the current node, or "" when it has none. */
	public abstract String getNamespaceURI();

	/** The prefix of the current node, or "". */
	public abstract String getPrefix();

	/** The text value of the current node: text, attribute value, comment ...; "" for elements. */
	public abstract String getValue();

	/** Nesting depth of the current node; the document element is at depth 0. */
	public abstract int getDepth();

	/** True on an element written as a single empty tag (&lt;a/&gt;). */
	public abstract boolean isEmptyElement();

	/** True once the reader has passed the end of the input. */
	public abstract boolean isEof();

	/** One of the ReadState constants. */
	public abstract int getReadState();

	/** Number of attributes (namespace declarations included) of the current element. */
	public abstract int getAttributeCount();

	/** Value of the attribute at the given index of the current element. */
	public abstract String getAttribute(int i);

	/** Value of the attribute with the given qualified name, or null. */
	public abstract String getAttribute(String name);

	/** Value of the attribute with the given local name and namespace URI, or null. */
	public abstract String getAttribute(String localName, String namespaceURI);

	/** Moves to the attribute with the given qualified name; false (and no move) when absent. */
	public abstract boolean moveToAttribute(String name);

	/** Moves to the attribute with the given local name and namespace; false when absent. */
	public abstract boolean moveToAttribute(String localName, String namespaceURI);

	/** Moves to the attribute at the given index. */
	public abstract void moveToAttribute(int i);

	public abstract boolean moveToFirstAttribute();

	public abstract boolean moveToNextAttribute();

	/** Moves back from an attribute to the element that owns it; false when not on an attribute. */
	public abstract boolean moveToElement();

	/** Moves to the next node; false at the end of the input. */
	public abstract boolean read();

	/** Resolves a prefix in the scope of the current node; null when it is not declared. */
	public abstract String lookupNamespace(String prefix);

	/** The table the reader keeps its names in. */
	public abstract XmlNameTable getNameTable();

	public abstract void close();

	/**
	 * The settings the reader was created with (a copy), or null for a reader that was not
	 * created from settings; a reader that keeps none, as this base, has null.
	 */
	public ReaderTextOptions getSettings()
	{
		return null;
	}

	/**
	 * Splits an attribute value into a text node that the reader then sits on; true when it did
	 * so, false when the value was already read or the reader is not on an attribute.
	 */
	public abstract boolean readAttributeValue();

	// ---- members built on the primitives ----

	/** The qualified name of the current node (prefix:localName). */
	public String getName()
	{
		String prefix = getPrefix();
		if (prefix == null || prefix.length() == 0)
			return getLocalName();
		return prefix + ":" + getLocalName();
	}

	public boolean hasValue()
	{
		switch (getNodeType())
		{
			case XmlNodeType.Attribute:
			case XmlNodeType.Text:
			case XmlNodeType.CDATA:
			case XmlNodeType.ProcessingInstruction:
			case XmlNodeType.Comment:
			case XmlNodeType.DocumentType:
			case XmlNodeType.Whitespace:
			case XmlNodeType.SignificantWhitespace:
			case XmlNodeType.XmlDeclaration:
				return true;
			default:
				return false;
		}
	}

	public boolean hasAttributes()
	{
		return getAttributeCount() > 0;
	}

	/** Namespace declarations and attributes are not part of the content model. */
	public boolean isDefault()
	{
		return false;
	}

	/** Same as getAttribute(i). */
	public String getItem(int i)
	{
		return getAttribute(i);
	}

	/** Same as getAttribute(name). */
	public String getItem(String name)
	{
		return getAttribute(name);
	}

	/**
	 * Skips to the next content node (element, end element, text, CDATA, entity reference); from
	 * an attribute it moves back to the element. Returns the node type reached.
	 */
	public int moveToContent()
	{
		do
		{
			switch (getNodeType())
			{
				case XmlNodeType.Attribute:
					moveToElement();
					return getNodeType();
				case XmlNodeType.Element:
				case XmlNodeType.EndElement:
				case XmlNodeType.CDATA:
				case XmlNodeType.Text:
				case XmlNodeType.EntityReference:
				case XmlNodeType.EndEntity:
					return getNodeType();
			}
		}
		while (read());
		return getNodeType();
	}

	public boolean isStartElement()
	{
		return moveToContent() == XmlNodeType.Element;
	}

	public boolean isStartElement(String name)
	{
		return moveToContent() == XmlNodeType.Element && getName().equals(name);
	}

	public boolean isStartElement(String localName, String ns)
	{
		return moveToContent() == XmlNodeType.Element && getLocalName().equals(localName) && getNamespaceURI().equals(ns);
	}

	public void readEndElement()
	{
		if (moveToContent() != XmlNodeType.EndElement)
			throw unexpectedNode();
		read();
	}

	/**
	 * Reads the text content at the reader: on an element it steps inside first; then the text,
	 * CDATA and whitespace nodes that follow are joined. An empty element gives "" and the reader
	 * stays on it.
	 */
	public String readString()
	{
		if (getReadState() != ReadStateInteractive)
			return "";
		moveToElement();
		if (getNodeType() == XmlNodeType.Element)
		{
			if (isEmptyElement())
				return "";
			if (!read())
				throw new InvalidOperationException("The reader ended inside an element.");
			if (getNodeType() == XmlNodeType.EndElement)
				return "";
		}
		StringBuilder result = new StringBuilder();
		while (isTextual(getNodeType()))
		{
			result.append(getValue());
			if (!read())
				break;
		}
		return result.toString();
	}

	/**
	 * The callers' name for readString: every caller reads an element's text with it and then
	 * loops to the end tag itself, so it has readString's behaviour.
	 */
	public String readElementString()
	{
		return readString();
	}

	public String readElementString(String name)
	{
		if (moveToContent() != XmlNodeType.Element)
			throw unexpectedNode();
		if (!getName().equals(name))
			throw new XmlException("Element '" + name + "' was not found, the current element is '" + getName() + "'.");
		return readElementBody();
	}

	public String readElementString(String localName, String ns)
	{
		if (moveToContent() != XmlNodeType.Element)
			throw unexpectedNode();
		if (!getLocalName().equals(localName) || !getNamespaceURI().equals(ns))
			throw new XmlException("Element '" + localName + "' with namespace '" + ns + "' was not found.");
		return readElementBody();
	}

	private String readElementBody()
	{
		String result = "";
		if (!isEmptyElement())
		{
			read();
			result = readString();
			if (getNodeType() != XmlNodeType.EndElement)
				throw unexpectedNode();
			read();
		}
		else
		{
			read();
		}
		return result;
	}

	/**
	 * Reads the concatenated text of the current element (comments and processing instructions
	 * are passed over, child elements are not allowed) and moves past its end tag.
	 */
	public String readElementContentAsString()
	{
		if (moveToContent() != XmlNodeType.Element)
			throw unexpectedNode();
		if (isEmptyElement())
		{
			read();
			return "";
		}
		read();
		String value = readContentAsString();
		if (getNodeType() != XmlNodeType.EndElement)
			throw unexpectedNode();
		read();
		return value;
	}

	/**
	 * Joins the text of consecutive text, whitespace and CDATA nodes from the current one,
	 * passing over comments and processing instructions; stops on any other node. On an attribute
	 * it returns the attribute value.
	 */
	public String readContentAsString()
	{
		if (getNodeType() == XmlNodeType.Attribute)
			return getValue();
		StringBuilder sb = new StringBuilder();
		while (true)
		{
			int type = getNodeType();
			if (isTextual(type))
				sb.append(getValue());
			else if (type != XmlNodeType.Comment && type != XmlNodeType.ProcessingInstruction)
				break;
			if (!read())
				break;
		}
		return sb.toString();
	}

	/**
	 * Moves past the current node and all of its children; on an attribute it skips the owning
	 * element. Returns isEof() afterwards: the element loops test it as (unknown &amp;&amp;
	 * !reader.skip()) || reader.read(), so that after a skip the node reached is looked at
	 * without another read, unless the input has ended.
	 */
	public boolean skip()
	{
		if (getReadState() != ReadStateInteractive)
			return isEof();
		moveToElement();
		if (getNodeType() == XmlNodeType.Element && !isEmptyElement())
		{
			int depth = getDepth();
			while (read() && depth < getDepth())
			{
			}
			if (getNodeType() == XmlNodeType.EndElement)
				read();
		}
		else
		{
			read();
		}
		return isEof();
	}

	/** Reads forward until an element with the given qualified name; false at end of input. */
	public boolean readToFollowing(String name)
	{
		while (read())
		{
			if (getNodeType() == XmlNodeType.Element && name.equals(getName()))
				return true;
		}
		return false;
	}

	public boolean readToFollowing(String localName, String ns)
	{
		while (read())
		{
			if (getNodeType() == XmlNodeType.Element && localName.equals(getLocalName()) && ns.equals(getNamespaceURI()))
				return true;
		}
		return false;
	}

	/** Reads forward to a descendant element of the current element with the given name. */
	public boolean readToDescendant(String name)
	{
		int parentDepth = getDepth();
		if (getNodeType() != XmlNodeType.Element)
		{
			if (getReadState() != ReadStateInitial)
				return false;
			parentDepth--;
		}
		else if (isEmptyElement())
			return false;
		while (read() && getDepth() > parentDepth)
		{
			if (getNodeType() == XmlNodeType.Element && name.equals(getName()))
				return true;
		}
		return false;
	}

	/** Reads forward to a descendant element of the current element with the given local name and namespace. */
	public boolean readToDescendant(String localName, String ns)
	{
		int parentDepth = getDepth();
		if (getNodeType() != XmlNodeType.Element)
		{
			if (getReadState() != ReadStateInitial)
				return false;
			parentDepth--;
		}
		else if (isEmptyElement())
			return false;
		while (read() && getDepth() > parentDepth)
		{
			if (getNodeType() == XmlNodeType.Element && localName.equals(getLocalName()) && ns.equals(getNamespaceURI()))
				return true;
		}
		return false;
	}

	/** The markup of the children of the current element (or the value of an attribute). */
	public String readInnerXml()
	{
		if (getReadState() != ReadStateInteractive)
			return "";
		if (getNodeType() == XmlNodeType.Attribute)
			return getValue();
		if (getNodeType() != XmlNodeType.Element)
		{
			read();
			return "";
		}
		if (isEmptyElement())
		{
			read();
			return "";
		}
		StringBuilder sb = new StringBuilder();
		int depth = getDepth();
		read();
		while (!isEof() && getDepth() > depth)
			writeNode(sb, java.util.Collections.<String, String>emptyMap());
		if (getNodeType() == XmlNodeType.EndElement)
			read();
		return sb.toString();
	}

	/** The markup of the current node and its children. */
	public String readOuterXml()
	{
		if (getReadState() != ReadStateInteractive)
			return "";
		if (getNodeType() == XmlNodeType.Attribute)
		{
			return getName() + "=\"" + escape(getValue(), true) + "\"";
		}
		StringBuilder sb = new StringBuilder();
		writeNode(sb, java.util.Collections.<String, String>emptyMap());
		return sb.toString();
	}

	// Appends the current node (with its subtree for an element) and moves past it. Like the
	// runtime's ReadOuterXml, an element or attribute prefix that is declared outside the written
	// markup gets its namespace declaration on the element, so the markup stands on its own; scope
	// holds the prefixes already declared within the markup written so far.
	private void writeNode(StringBuilder sb, java.util.Map<String, String> scope)
	{
		switch (getNodeType())
		{
			case XmlNodeType.Element:
			{
				int depth = getDepth();
				boolean empty = isEmptyElement();
				java.util.Map<String, String> inner = new java.util.HashMap<String, String>(scope);
				sb.append('<').append(getName());
				for (int i = 0; i < getAttributeCount(); i++)
				{
					moveToAttribute(i);
					String name = getName();
					if (name.equals("xmlns"))
						inner.put("", getValue());
					else if (name.startsWith("xmlns:"))
						inner.put(name.substring(6), getValue());
					sb.append(' ').append(name).append("=\"").append(escape(getValue(), true)).append('"');
				}
				moveToElement();
				declareNamespace(sb, inner, getPrefix(), getNamespaceURI());
				for (int i = 0; i < getAttributeCount(); i++)
				{
					moveToAttribute(i);
					String prefix = getPrefix();
					if (prefix != null && prefix.length() > 0 && !prefix.equals("xmlns"))
						declareNamespace(sb, inner, prefix, getNamespaceURI());
				}
				moveToElement();
				if (empty)
				{
					sb.append(" />");
					read();
					return;
				}
				sb.append('>');
				read();
				while (!isEof() && getDepth() > depth)
					writeNode(sb, inner);
				if (getNodeType() == XmlNodeType.EndElement)
				{
					sb.append("</").append(getName()).append('>');
					read();
				}
				return;
			}
			case XmlNodeType.Text:
			case XmlNodeType.Whitespace:
			case XmlNodeType.SignificantWhitespace:
				sb.append(escape(getValue(), false));
				break;
			case XmlNodeType.CDATA:
				sb.append("<![CDATA[").append(getValue()).append("]]>");
				break;
			case XmlNodeType.Comment:
				sb.append("<!--").append(getValue()).append("-->");
				break;
			case XmlNodeType.ProcessingInstruction:
				sb.append("<?").append(getName());
				if (getValue().length() > 0)
					sb.append(' ').append(getValue());
				sb.append("?>");
				break;
			case XmlNodeType.EntityReference:
				sb.append('&').append(getName()).append(';');
				break;
			default:
				break;
		}
		read();
	}

	// Adds xmlns:prefix="uri" (or xmlns="uri") unless the prefix is already bound to that URI in
	// the markup written so far; the xml prefix is predeclared.
	private static void declareNamespace(StringBuilder sb, java.util.Map<String, String> scope, String prefix,
		String namespaceUri)
	{
		if (prefix == null)
			prefix = "";
		if (namespaceUri == null || namespaceUri.length() == 0 || prefix.equals("xml"))
			return;
		if (namespaceUri.equals(scope.get(prefix)))
			return;
		scope.put(prefix, namespaceUri);
		sb.append(" xmlns");
		if (prefix.length() > 0)
			sb.append(':').append(prefix);
		sb.append("=\"").append(escape(namespaceUri, true)).append('"');
	}

	private static String escape(String s, boolean attribute)
	{
		StringBuilder sb = new StringBuilder(s.length());
		for (int i = 0; i < s.length(); i++)
		{
			char c = s.charAt(i);
			switch (c)
			{
				case '<': sb.append("&lt;"); break;
				case '>': sb.append("&gt;"); break;
				case '&': sb.append("&amp;"); break;
				case '"':
					if (attribute) sb.append("&quot;"); else sb.append(c);
					break;
				default: sb.append(c);
			}
		}
		return sb.toString();
	}

	static boolean isTextual(int nodeType)
	{
		return nodeType == XmlNodeType.Text || nodeType == XmlNodeType.CDATA
			|| nodeType == XmlNodeType.Whitespace || nodeType == XmlNodeType.SignificantWhitespace;
	}

	private XmlException unexpectedNode()
	{
		return new XmlException("'" + getNodeType() + "' is an invalid XmlNodeType.");
	}

	// ---- other names the element readers use for the members above ----

	/** Same as read. */
	public boolean readNext() { return read(); }

	/** Same as read. */
	public boolean hasNext() { return read(); }

	/** Same as read. */
	public boolean moveNext() { return read(); }

	/** Same as read. */
	public boolean advance() { return read(); }

	/** Same as read. */
	public boolean hasNextNode() { return read(); }

	/** Same as read. */
	public boolean hasMoreContent() { return read(); }

	/** Same as read. */
	public boolean hasMore() { return read(); }

	/** Same as read. */
	public boolean hasMoreNodes() { return read(); }

	/** Same as read. */
	public boolean hasNextChild() { return read(); }

	/** Same as read. */
	public boolean hasMoreChildren() { return read(); }

	/** Same as read. */
	public boolean hasNextElement() { return read(); }

	/** Same as isEof: the element loops test it as (skipped and not at end) or read(). */
	public boolean isEndElement() { return isEof(); }

	/** Same as isEof. */
	public boolean isAtEnd() { return isEof(); }

	/** Same as isEof. */
	public boolean isEndOfElement() { return isEof(); }

	/** Same as isEof. */
	public boolean atEndOfElement() { return isEof(); }

	/** Same as isEof. */
	public boolean atEnd() { return isEof(); }

	/** Same as isEof. */
	public boolean isEnd() { return isEof(); }

	/** Same as isEof. */
	public boolean isDone() { return isEof(); }

	/** Same as isEof. */
	public boolean isEOF() { return isEof(); }

	/** Same as isEof. */
	public boolean isEndOfDocument() { return isEof(); }

	/** Same as isEof. */
	public boolean isSkipped() { return isEof(); }

	/** Same as readString. */
	public String readText() { return readString(); }

	/** Same as readString. */
	public String getText() { return readString(); }

	/** Same as readString. */
	public String readContent() { return readString(); }

	/** Same as readString. */
	public String readValue() { return readString(); }

	/** Same as readString. */
	public String readElementText() { return readString(); }

	/** Same as skip. */
	public boolean skipElement() { return skip(); }

	/** Same as getNodeType. */
	public int nodeType() { return getNodeType(); }

	/** Same as getNodeType. */
	public int readNodeType() { return getNodeType(); }

	/** Same as getNodeType. */
	public int getEventType() { return getNodeType(); }

	/** Same as isEmptyElement. */
	public boolean isEmpty() { return isEmptyElement(); }

	/** Same as isEmptyElement. */
	public boolean getIsEmptyElement() { return isEmptyElement(); }

	/** Same as getName. */
	public String name() { return getName(); }

	/** Same as getLocalName. */
	public String localName() { return getLocalName(); }

	/** Same as getNamespaceURI. */
	public String getNamespaceUri() { return getNamespaceURI(); }

	/** Same as getNamespaceURI. */
	public String getNamespace() { return getNamespaceURI(); }

	/** Same as getName, used while on an attribute. */
	public String getAttributeName() { return getName(); }

	/** Same as getValue, used while on an attribute. */
	public String getAttributeValue() { return getValue(); }

	/** Same as getPrefix, used while on an attribute. */
	public String getAttributePrefix() { return getPrefix(); }

	/** Same as moveToNextAttribute. */
	public boolean hasNextAttribute() { return moveToNextAttribute(); }

	/** Same as moveToNextAttribute. */
	public boolean nextAttribute() { return moveToNextAttribute(); }

	/** Same as moveToNextAttribute. */
	public boolean moveNextAttribute() { return moveToNextAttribute(); }

	/** Same as moveToElement, called after the attribute loop. */
	public boolean finishAttributes() { return moveToElement(); }

	/** Same as moveToElement, called after the attribute loop. */
	public boolean endAttributes() { return moveToElement(); }

	/** Same as readToFollowing(name): true when an element of that name follows. */
	public boolean hasElement(String name) { return readToFollowing(name); }

	/** Same as close. */
	public void dispose()
	{
		close();
	}
}
