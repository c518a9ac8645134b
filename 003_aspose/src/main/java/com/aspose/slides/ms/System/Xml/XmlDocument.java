package com.aspose.slides.ms.System.Xml;

import com.aspose.slides.exceptions.XmlException;

import java.util.ArrayList;

/**
 * An XML document held in memory as a tree of nodes (the runtime's XmlDocument): it is loaded from
 * a stream, file, text or reader, built and changed through the create and append members, and
 * saved back as markup. Subclasses can make their own element classes by overriding
 * createElement(prefix, localName, namespaceURI), which loading uses for every element.
 */
public class XmlDocument extends XmlNode
{
	private static final String XMLNS_URI = "http://www.w3.org/2000/xmlns/";

	private final XmlNameTable nameTable;
	private XmlResolver resolver;
	private boolean preserveWhitespace;

	public XmlDocument()
	{
		this(new NameTable());
	}

	public XmlDocument(XmlNameTable nameTable)
	{
		super(null);
		this.nameTable = nameTable;
	}

	@Override
	public int getNodeType()
	{
		return XmlNodeType.Document;
	}

	@Override
	public String getName()
	{
		return "#document";
	}

	@Override
	public XmlDocument getOwnerDocument()
	{
		return null;
	}

	public XmlNameTable getNameTable()
	{
		return nameTable;
	}

	/** The resolver for external resources; null (what callers set) resolves none. */
	public void setXmlResolver(XmlResolver value)
	{
		resolver = value;
	}

	/** The root element, or null. */
	public XmlElement getDocumentElement()
	{
		for (XmlNode n : children)
		{
			if (n.getNodeType() == XmlNodeType.Element)
				return (XmlElement) n;
		}
		return null;
	}

	@Override
	boolean canHold(XmlNode child)
	{
		switch (child.getNodeType())
		{
			case XmlNodeType.Element:
				return getDocumentElement() == null;
			case XmlNodeType.XmlDeclaration:
				return children.isEmpty();
			case XmlNodeType.Comment:
			case XmlNodeType.ProcessingInstruction:
			case XmlNodeType.Whitespace:
			case XmlNodeType.SignificantWhitespace:
			case XmlNodeType.DocumentType:
				return true;
			default:
				return false;
		}
	}

	// ---- node creation ----

	private static String[] split(String qualifiedName)
	{
		int colon = qualifiedName.indexOf(':');
		if (colon < 0)
			return new String[] { "", qualifiedName };
		return new String[] { qualifiedName.substring(0, colon), qualifiedName.substring(colon + 1) };
	}

	/** An element with the qualified name and no namespace. */
	public XmlElement createElement(String name)
	{
		String[] p = split(name);
		return createElement(p[0], p[1], "");
	}

	public XmlElement createElement(String qualifiedName, String namespaceURI)
	{
		String[] p = split(qualifiedName);
		return createElement(p[0], p[1], namespaceURI);
	}

	/** Makes every element of the document, loaded ones included. */
	public XmlElement createElement(String prefix, String localName, String namespaceURI)
	{
		return new XmlElement(prefix, nameTable.add(localName), namespaceURI, this);
	}

	/** An attribute with the qualified name; xmlns and xmlns:p are put in the xmlns namespace. */
	public XmlAttribute createAttribute(String name)
	{
		String[] p = split(name);
		String ns = "";
		if ("xmlns".equals(p[0]) || (p[0].length() == 0 && "xmlns".equals(p[1])))
			ns = XMLNS_URI;
		else if ("xml".equals(p[0]))
			ns = "http://www.w3.org/XML/1998/namespace";
		return createAttribute(p[0], p[1], ns);
	}

	public XmlAttribute createAttribute(String qualifiedName, String namespaceURI)
	{
		String[] p = split(qualifiedName);
		return createAttribute(p[0], p[1], namespaceURI);
	}

	public XmlAttribute createAttribute(String prefix, String localName, String namespaceURI)
	{
		return new XmlAttribute(prefix, nameTable.add(localName), namespaceURI, this);
	}

	public XmlText createTextNode(String text)
	{
		return new XmlText(text, this);
	}

	public XmlCharacterData createCDataSection(String data)
	{
		return new XmlCharacterData(XmlNodeType.CDATA, null, data, this);
	}

	public XmlCharacterData createComment(String data)
	{
		return new XmlCharacterData(XmlNodeType.Comment, null, data, this);
	}

	public XmlCharacterData createWhitespace(String text)
	{
		return new XmlCharacterData(XmlNodeType.Whitespace, null, text, this);
	}

	public XmlCharacterData createSignificantWhitespace(String text)
	{
		return new XmlCharacterData(XmlNodeType.SignificantWhitespace, null, text, this);
	}

	public XmlCharacterData createProcessingInstruction(String target, String data)
	{
		return new XmlCharacterData(XmlNodeType.ProcessingInstruction, target, data, this);
	}

	/** The XML declaration node; a null or empty encoding or standalone is left out. */
	public XmlCharacterData createXmlDeclaration(String version, String encoding, String standalone)
	{
		if (!"1.0".equals(version))
			throw new com.aspose.slides.runtime.system.ArgumentException("Wrong XML version information. The XML must match production \"VersionNum ::= '1.' [0-9]+\".");
		StringBuilder sb = new StringBuilder("version=\"").append(version).append('"');
		if (encoding != null && encoding.length() > 0)
			sb.append(" encoding=\"").append(encoding).append('"');
		if (standalone != null && standalone.length() > 0)
			sb.append(" standalone=\"").append(standalone).append('"');
		return new XmlCharacterData(XmlNodeType.XmlDeclaration, "xml", sb.toString(), this);
	}

	public XmlDocumentFragment createDocumentFragment()
	{
		return new XmlDocumentFragment(this);
	}

	/** A copy of a node of any document that belongs to this one (with its subtree when deep). */
	public XmlNode importNode(XmlNode node, boolean deep)
	{
		switch (node.getNodeType())
		{
			case XmlNodeType.Element:
			{
				XmlElement src = (XmlElement) node;
				XmlElement copy = createElement(src.getPrefix(), src.getLocalName(), src.getNamespaceURI());
				for (XmlAttribute a : src.getAttributes())
					copy.getAttributes().append((XmlAttribute) importNode(a, true));
				if (deep)
				{
					for (XmlNode c : src.children)
						copy.appendChild(importNode(c, true));
				}
				if (!src.isEmpty())
					copy.setEmpty(false);
				return copy;
			}
			case XmlNodeType.Attribute:
			{
				XmlAttribute copy = createAttribute(node.getPrefix(), node.getLocalName(), node.getNamespaceURI());
				copy.setValue(node.getValue());
				return copy;
			}
			case XmlNodeType.DocumentFragment:
			{
				XmlDocumentFragment copy = createDocumentFragment();
				if (deep)
				{
					for (XmlNode c : node.children)
						copy.appendChild(importNode(c, true));
				}
				return copy;
			}
			case XmlNodeType.Document:
				throw new com.aspose.slides.exceptions.InvalidOperationException("Cannot import nodes of type 'Document'.");
			default:
			{
				XmlCharacterData src = (XmlCharacterData) node;
				if (src.getNodeType() == XmlNodeType.Text)
					return createTextNode(src.getValue());
				return new XmlCharacterData(src.getNodeType(), src.getNodeType() == XmlNodeType.ProcessingInstruction ? src.getName() : null, src.getValue(), this);
			}
		}
	}

	/** The elements of the document with the qualified name ("*" for all), in document order. */
	public XmlNodeList getElementsByTagName(String name)
	{
		ArrayList<XmlNode> found = new ArrayList<XmlNode>();
		collectElements(found, name, null, null);
		return new XmlNodeList(found);
	}

	public XmlNodeList getElementsByTagName(String localName, String namespaceURI)
	{
		ArrayList<XmlNode> found = new ArrayList<XmlNode>();
		collectElements(found, null, localName, namespaceURI);
		return new XmlNodeList(found);
	}

	// ---- loading ----

	/** Replaces the content by the document read from the stream. */
	public void load(com.aspose.slides.internal.io.SeekableStream stream)
	{
		load(new XmlReaderOptions(stream));
	}

	/** Replaces the content by the document in the file. */
	public void load(String filename)
	{
		java.io.InputStream in;
		try
		{
			in = new java.io.BufferedInputStream(new java.io.FileInputStream(filename));
		}
		catch (java.io.FileNotFoundException e)
		{
			throw new com.aspose.slides.exceptions.FileNotFoundException("Could not find file '" + filename + "'.");
		}
		load(new XmlReaderOptions(in, filename));
	}

	public void load(com.aspose.slides.internal.io.TextReader input)
	{
		load(new XmlReaderOptions(input));
	}

	/** Replaces the content by the nodes the reader gives from where it is to its end. */
	public void load(XmlReader reader)
	{
		removeAll();
		try
		{
			readChildren(reader, this, false);
		}
		finally
		{
			reader.close();
		}
		if (getDocumentElement() == null)
			throw new XmlException("Root element is missing.");
	}

	/** Replaces the content by the document in the text. */
	public void loadXml(String xml)
	{
		load(new XmlReaderOptions(xml, nameTable));
	}

	// Builds nodes from the reader under the given parent until the reader ends.
	void readChildren(XmlReader reader, XmlNode parent, boolean fragment)
	{
		ArrayList<XmlNode> stack = new ArrayList<XmlNode>();
		XmlNode current = parent;
		while (reader.read())
		{
			XmlNode node;
			switch (reader.getNodeType())
			{
				case XmlNodeType.Element:
				{
					XmlElement e = createElement(reader.getPrefix(), reader.getLocalName(), reader.getNamespaceURI());
					boolean empty = reader.isEmptyElement();
					while (reader.moveToNextAttribute())
					{
						XmlAttribute a = createAttribute(reader.getPrefix(), reader.getLocalName(), reader.getNamespaceURI());
						a.setValue(reader.getValue());
						e.getAttributes().append(a);
					}
					reader.moveToElement();
					current.appendChild(e);
					if (!empty)
					{
						e.setEmpty(false);
						stack.add(current);
						current = e;
					}
					continue;
				}
				case XmlNodeType.EndElement:
					if (!stack.isEmpty())
						current = stack.remove(stack.size() - 1);
					continue;
				case XmlNodeType.Text:
					node = createTextNode(reader.getValue());
					break;
				case XmlNodeType.CDATA:
					node = createCDataSection(reader.getValue());
					break;
				case XmlNodeType.Whitespace:
					if (!preserveWhitespace || (current == this && !fragment))
						continue;
					node = createWhitespace(reader.getValue());
					break;
				case XmlNodeType.SignificantWhitespace:
					node = createSignificantWhitespace(reader.getValue());
					break;
				case XmlNodeType.Comment:
					node = createComment(reader.getValue());
					break;
				case XmlNodeType.ProcessingInstruction:
					node = createProcessingInstruction(reader.getName(), reader.getValue());
					break;
				case XmlNodeType.XmlDeclaration:
				{
					String version = reader.getAttribute("version");
					String encoding = reader.getAttribute("encoding");
					String standalone = reader.getAttribute("standalone");
					node = createXmlDeclaration(version == null ? "1.0" : version, encoding, standalone);
					break;
				}
				default:
					continue;
			}
			current.appendChild(node);
		}
	}

	// ---- saving ----

	/** Writes the document to the stream (UTF-8 unless the declaration names another encoding). */
	public void save(com.aspose.slides.internal.io.SeekableStream stream)
	{
		XmlTextWriter w = new XmlTextWriter(stream, declaredEncoding());
		writeTo(w);
		w.flush();
	}

	public void save(com.aspose.slides.internal.io.TextWriter writer)
	{
		XmlTextWriter w = new XmlTextWriter(writer);
		writeTo(w);
		w.flush();
	}

	public void save(XmlWriter w)
	{
		writeTo(w);
		w.flush();
	}

	private com.aspose.slides.internal.text.Encodings declaredEncoding()
	{
		XmlNode first = getFirstChild();
		if (first != null && first.getNodeType() == XmlNodeType.XmlDeclaration)
		{
			java.util.regex.Matcher m = java.util.regex.Pattern.compile("encoding=\"([^\"]*)\"").matcher(first.getValue());
			if (m.find())
				return com.aspose.slides.internal.text.Encodings.getEncoding(m.group(1));
		}
		return com.aspose.slides.internal.text.Encodings.getUtf8();
	}

	@Override
	public void writeTo(XmlWriter w)
	{
		writeContentTo(w);
	}

	@Override
	public void setInnerText(String value)
	{
		throw new com.aspose.slides.exceptions.InvalidOperationException("The 'InnerText' of a 'Document' node is read-only and cannot be set.");
	}

	// A writer that appends the markup to the builder, as the runtime's string writer does.
	static XmlTextWriter stringWriter(final StringBuilder sb)
	{
		return new XmlTextWriter(new com.aspose.slides.internal.io.TextWriter()
		{
			@Override
			public com.aspose.slides.internal.text.Encodings getEncoding()
			{
				return com.aspose.slides.internal.text.Encodings.getUnicode();
			}

			@Override
			public void write(char value)
			{
				sb.append(value);
			}

			@Override
			public void write(String value)
			{
				if (value != null)
					sb.append(value);
			}
		});
	}
}
