package com.aspose.slides.ms.System.Xml;

import com.aspose.slides.exceptions.XmlException;

import javax.xml.stream.XMLInputFactory;
import javax.xml.stream.XMLStreamConstants;
import javax.xml.stream.XMLStreamException;
import javax.xml.stream.XMLStreamReader;
import java.util.ArrayList;

/**
 * The concrete XML text reader (the role of the runtime's XmlTextReader): parses a stream, text
 * or string with the JDK's StAX parser and reports it node by node with the XmlReader contract.
 * Namespaces are resolved by the reader itself through an XmlNamespaceManager, as the runtime's
 * reader does: one given in a ParserContext (its prefixes are in scope for the document, and a
 * manager that maps URIs changes the URIs the reader reports) or one of its own. Namespace
 * declarations are reported as attributes (prefix "xmlns"), a tag written as
 * &lt;a/&gt; is one element with isEmptyElement true and no end element, adjacent character
 * data is one text node, whitespace-only text is a Whitespace node (SignificantWhitespace under
 * xml:space="preserve").
 */
public class XmlReaderOptions extends XmlReader implements XmlLineInfo
{
	private static final String XMLNS_URI = "http://www.w3.org/2000/xmlns/";
	private static final String XML_URI = "http://www.w3.org/XML/1998/namespace";

	/** One attribute of the current element. */
	private static final class Attr
	{
		final String prefix;
		final String localName;
		final String namespaceURI;
		final String value;

		Attr(String prefix, String localName, String namespaceURI, String value)
		{
			this.prefix = prefix;
			this.localName = localName;
			this.namespaceURI = namespaceURI;
			this.value = value;
		}

		String name()
		{
			return prefix.length() == 0 ? localName : prefix + ":" + localName;
		}
	}

	/** The xml:space of one open element. */
	private static final class Scope
	{
		boolean preserveSpace;
	}

	private java.io.Reader textSource;
	private java.io.InputStream byteSource;
	private XMLStreamReader parser;
	private boolean peeked;
	private final XmlNameTable nameTable;
	private final ArrayList<Scope> scopes = new ArrayList<Scope>();
	private boolean popScopeOnRead;
	private int level;
	private int readState = ReadStateInitial;
	private String baseURI = "";

	private int nodeType = XmlNodeType.None;
	private String localName = "";
	private String prefix = "";
	private String namespaceURI = "";
	private String value = "";
	private int depth;
	private boolean emptyElement;
	private final ArrayList<Attr> attributes = new ArrayList<Attr>();
	// -1 while on the element itself
	private int attributeIndex = -1;
	private boolean onAttributeValue;
	// Set when moveToNextAttribute ran out of attributes on the current node; cleared by read.
	private boolean attributesDone;

	private boolean ignoreWhitespace;
	private boolean ignoreComments;
	private boolean ignoreProcessingInstructions;
	private boolean prohibitDtd;
	private Object resolver;
	// resolves prefixes; the context's manager when one was given
	private XmlNamespaceManager namespaceManager;
	// xml:space="preserve" inherited from a parser context
	private boolean contextPreserveSpace;

	/** Reads the document in a stream; the encoding is detected from the document. */
	public XmlReaderOptions(com.aspose.slides.internal.io.SeekableStream stream)
	{
		this(stream, (ReaderTextOptions) null);
	}

	/** Reads the document in a stream with the given settings. */
	public XmlReaderOptions(com.aspose.slides.internal.io.SeekableStream stream, ReaderTextOptions settings)
	{
		this.byteSource = stream.toInputStream();
		this.nameTable = settings != null && settings.getNameTable() != null ? settings.getNameTable() : new NameTable();
		applySettings(settings);
	}

	/** Reads the document in a file or another byte source; used by XmlDocument.load. */
	XmlReaderOptions(java.io.InputStream input, String url)
	{
		this.byteSource = input;
		this.nameTable = new NameTable();
		this.baseURI = url == null ? "" : url;
	}

	/** Reads the document text held in a string; used by XmlDocument.loadXml. */
	XmlReaderOptions(String xml, XmlNameTable nameTable)
	{
		this.textSource = new java.io.StringReader(xml);
		this.nameTable = nameTable != null ? nameTable : new NameTable();
	}

	/** Reads the document in a stream that was loaded from the given URI. */
	public XmlReaderOptions(String url, com.aspose.slides.internal.io.SeekableStream stream)
	{
		this(stream, (ReaderTextOptions) null);
		this.baseURI = url == null ? "" : url;
	}

	/** Reads the document from text. */
	public XmlReaderOptions(com.aspose.slides.internal.io.TextReader input)
	{
		this(input, (ReaderTextOptions) null);
	}

	/** Reads the document from text with the given settings. */
	public XmlReaderOptions(com.aspose.slides.internal.io.TextReader input, ReaderTextOptions settings)
	{
		this.textSource = new TextInput(input);
		this.nameTable = settings != null && settings.getNameTable() != null ? settings.getNameTable() : new NameTable();
		applySettings(settings);
	}

	/**
	 * Reads an XML fragment held in a string. The fragment may have several top-level nodes;
	 * prefixes declared in the context's namespace manager are in scope for it.
	 */
	public XmlReaderOptions(String xmlFragment, int fragmentType, ParserContext context)
	{
		this.textSource = new java.io.StringReader("<fragment-root>" + xmlFragment + "</fragment-root>");
		this.nameTable = context != null && context.getNameTable() != null ? context.getNameTable() : new NameTable();
		this.fragment = true;
		applyContext(context);
	}

	/**
	 * Reads the document in text with the given settings; the prefixes bound in the context's
	 * namespace manager are in scope for it, and the manager resolves every prefix the document
	 * uses.
	 */
	public XmlReaderOptions(com.aspose.slides.internal.io.TextReader input, ReaderTextOptions settings, ParserContext context)
	{
		this.textSource = new TextInput(input);
		XmlNameTable table = context != null ? context.getNameTable() : null;
		if (table == null && settings != null)
			table = settings.getNameTable();
		this.nameTable = table != null ? table : new NameTable();
		applySettings(settings);
		applyContext(context);
	}

	private void applyContext(ParserContext context)
	{
		if (context == null)
			return;
		namespaceManager = context.getNamespaceManager();
		// XmlSpace.Preserve
		contextPreserveSpace = context.getXmlSpace() == 2;
	}

	private boolean fragment;

	// a copy of the settings the reader was created with; null without them
	private ReaderTextOptions settings;

	private void applySettings(ReaderTextOptions settings)
	{
		if (settings == null)
			return;
		this.settings = settings.copy();
		ignoreWhitespace = settings.getIgnoreWhitespace();
		ignoreComments = settings.getIgnoreComments();
		ignoreProcessingInstructions = settings.getIgnorePIs();
		prohibitDtd = settings.getDtdMode() == 0;
	}

	private int whitespaceHandling;
	private boolean namespaces = true;
	private boolean normalization;

	/**
	 * Which whitespace-only text is reported: 0 all of it, 1 only significant whitespace (inside
	 * xml:space="preserve"), 2 none.
	 */
	public void setWhitespaceHandling(int value)
	{
		if (value < 0 || value > 2)
			throw new com.aspose.slides.runtime.system.ArgumentOutOfRangeException("value");
		whitespaceHandling = value;
		ignoreWhitespace = value != 0;
	}

	public int getWhitespaceHandling()
	{
		return whitespaceHandling;
	}

	/** Whether names are read with namespace support (prefix, local name, URI); true by default. */
	public void setNamespaces(boolean value)
	{
		if (parser != null)
			throw new com.aspose.slides.exceptions.InvalidOperationException("Namespaces property cannot be set after reading has started.");
		namespaces = value;
	}

	public boolean getNamespaces()
	{
		return namespaces;
	}

	/**
	 * Whether line ends and attribute values are normalized as the XML specification says (false
	 * by default, as in the runtime's text reader). The parser underneath normalizes them either
	 * way, so the flag is only recorded.
	 */
	public void setNormalization(boolean value)
	{
		normalization = value;
	}

	public boolean getNormalization()
	{
		return normalization;
	}

	/** When set, whitespace-only text outside xml:space="preserve" is not reported. */
	public void setIgnoreWhitespace(boolean value)
	{
		ignoreWhitespace = value;
	}

	public boolean getIgnoreWhitespace()
	{
		return ignoreWhitespace;
	}

	/**
	 * Sets the resolver for external resources: the external DTD subset and external entities are
	 * read through it; without one (the default) they are not read at all.
	 */
	public void setResolver(XmlResolver value)
	{
		resolver = value;
	}

	/** Same as setResolver. */
	public void setXmlResolver(XmlResolver value)
	{
		setResolver(value);
	}

	/** A copy of the settings the reader was created with, or null when it was given none. */
	@Override
	public ReaderTextOptions getSettings()
	{
		return settings == null ? null : settings.copy();
	}

	/** Same as isEof. */
	public boolean eof()
	{
		return isEof();
	}

	/** The URI the document was loaded from, or "". */
	public String getBaseURI()
	{
		return baseURI;
	}

	public boolean hasLineInfo()
	{
		return true;
	}

	/** Line of the input the parser has reached (1-based), 0 before reading. */
	public int getLineNumber()
	{
		return parser == null ? 0 : Math.max(parser.getLocation().getLineNumber(), 0);
	}

	/** Column of the input the parser has reached (1-based), 0 before reading. */
	public int getLinePosition()
	{
		return parser == null ? 0 : Math.max(parser.getLocation().getColumnNumber(), 0);
	}

	/** Same as isEof. */
	public boolean isEndOfInput()
	{
		return isEof();
	}

	// ---- the parser underneath ----

	private XMLStreamReader parser()
	{
		if (parser == null)
		{
			XMLInputFactory factory = XMLInputFactory.newFactory();
			// names are split and prefixes resolved by the reader, through the namespace manager
			factory.setProperty(XMLInputFactory.IS_NAMESPACE_AWARE, Boolean.FALSE);
			factory.setProperty(XMLInputFactory.IS_COALESCING, Boolean.FALSE);
			factory.setProperty(XMLInputFactory.SUPPORT_DTD, Boolean.valueOf(!prohibitDtd));
			XmlResolver external = resolver instanceof XmlResolver ? (XmlResolver) resolver : null;
			factory.setProperty(XMLInputFactory.IS_SUPPORTING_EXTERNAL_ENTITIES, Boolean.valueOf(external != null));
			factory.setXMLResolver((publicID, systemID, base, ns) -> resolveExternal(external, systemID, base));
			try
			{
				factory.setProperty("http://java.sun.com/xml/stream/properties/report-cdata-event", Boolean.TRUE);
			}
			catch (IllegalArgumentException ignored)
			{
				// another StAX implementation: CDATA sections then come as text
			}
			try
			{
				parser = textSource != null ? factory.createXMLStreamReader(textSource) : factory.createXMLStreamReader(byteSource);
			}
			catch (XMLStreamException e)
			{
				throw fail(e);
			}
		}
		return parser;
	}

	/**
	 * The external DTD or entity named by the system id (relative to the base), read through the
	 * resolver; empty when there is no resolver or it has no such resource.
	 */
	private static java.io.InputStream resolveExternal(XmlResolver external, String systemID, String base)
	{
		if (external != null && systemID != null)
		{
			java.net.URI uri;
			try
			{
				uri = new java.net.URI(systemID);
				if (!uri.isAbsolute() && base != null && base.length() != 0)
					uri = new java.net.URI(base).resolve(uri);
				if (!uri.isAbsolute())
					uri = new java.io.File("").toURI().resolve(uri);
			}
			catch (java.net.URISyntaxException e)
			{
				throw new XmlException(e.getMessage(), e);
			}
			Object entity = external.resolveEntity(com.aspose.slides.ms.System.Uri.fromJavaUri(uri), null, null);
			if (entity instanceof com.aspose.slides.internal.io.SeekableStream)
				return ((com.aspose.slides.internal.io.SeekableStream) entity).toInputStream();
		}
		return new java.io.ByteArrayInputStream(new byte[0]);
	}

	private int nextEvent()
	{
		if (peeked)
		{
			peeked = false;
			return parser.getEventType();
		}
		try
		{
			return parser.next();
		}
		catch (XMLStreamException e)
		{
			throw fail(e);
		}
	}

	private XmlException fail(Exception e)
	{
		readState = ReadStateError;
		return new XmlException(e.getMessage());
	}

	private int offset()
	{
		return parser.getLocation().getCharacterOffset();
	}

	@Override
	public boolean read()
	{
		attributesDone = false;
		if (readState == ReadStateEndOfFile || readState == ReadStateClosed || readState == ReadStateError)
			return false;
		XMLStreamReader p = parser();
		if (readState == ReadStateInitial)
		{
			readState = ReadStateInteractive;
			if (!fragment && p.getEventType() == XMLStreamConstants.START_DOCUMENT && p.getVersion() != null)
			{
				setDeclaration(p);
				return true;
			}
		}
		attributeIndex = -1;
		onAttributeValue = false;
		if (popScopeOnRead)
		{
			popScope();
			popScopeOnRead = false;
		}
		while (true)
		{
			if (!peeked && !hasMoreEvents(p))
				return endOfFile();
			int event = nextEvent();
			switch (event)
			{
				case XMLStreamConstants.START_ELEMENT:
					if (fragment && !fragmentStarted)
					{
						// the synthetic wrapper of a fragment
						fragmentStarted = true;
						continue;
					}
					setElement(p);
					return true;
				case XMLStreamConstants.END_ELEMENT:
				{
					if (fragment && level == 0)
						return endOfFile();
					level--;
					String qname = qualifiedName(p.getPrefix(), p.getLocalName());
					String elementPrefix = prefixOf(qname);
					setNode(XmlNodeType.EndElement, elementPrefix, localNameOf(qname), resolvePrefix(elementPrefix), "", level);
					popScopeOnRead = true;
					return true;
				}
				case XMLStreamConstants.CHARACTERS:
				case XMLStreamConstants.SPACE:
				{
					String text = collectText(p, false);
					if (isWhitespace(text))
					{
						boolean preserve = scopes.isEmpty() ? contextPreserveSpace : scopes.get(scopes.size() - 1).preserveSpace;
						if (level == 0 && !fragment)
							continue; // whitespace outside the document element
						if (!preserve && ignoreWhitespace)
							continue;
						if (whitespaceHandling == 2)
							continue;
						setNode(preserve ? XmlNodeType.SignificantWhitespace : XmlNodeType.Whitespace, "", "", "", text, level);
						return true;
					}
					setNode(XmlNodeType.Text, "", "", "", text, level);
					return true;
				}
				case XMLStreamConstants.CDATA:
					setNode(XmlNodeType.CDATA, "", "", "", collectText(p, true), level);
					return true;
				case XMLStreamConstants.COMMENT:
					if (ignoreComments)
						continue;
					setNode(XmlNodeType.Comment, "", "", "", p.getText(), level);
					return true;
				case XMLStreamConstants.PROCESSING_INSTRUCTION:
					if (ignoreProcessingInstructions)
						continue;
					setNode(XmlNodeType.ProcessingInstruction, "", p.getPITarget(), "", p.getPIData() == null ? "" : p.getPIData().trim(), level);
					return true;
				case XMLStreamConstants.DTD:
					setNode(XmlNodeType.DocumentType, "", doctypeName(p.getText()), "", p.getText(), level);
					return true;
				case XMLStreamConstants.ENTITY_REFERENCE:
					setNode(XmlNodeType.EntityReference, "", p.getLocalName(), "", "", level);
					return true;
				case XMLStreamConstants.END_DOCUMENT:
					return endOfFile();
				default:
					continue;
			}
		}
	}

	private boolean hasMoreEvents(XMLStreamReader p)
	{
		try
		{
			return p.hasNext();
		}
		catch (XMLStreamException e)
		{
			throw fail(e);
		}
	}

	private boolean endOfFile()
	{
		readState = ReadStateEndOfFile;
		setNode(XmlNodeType.None, "", "", "", "", 0);
		return false;
	}

	private static String doctypeName(String text)
	{
		if (text == null)
			return "";
		String t = text.trim();
		if (t.startsWith("<!DOCTYPE"))
			t = t.substring(9).trim();
		int end = 0;
		while (end < t.length() && !Character.isWhitespace(t.charAt(end)) && t.charAt(end) != '[' && t.charAt(end) != '>')
			end++;
		return t.substring(0, end);
	}

	// Joins this event's text with the text events right after it.
	private String collectText(XMLStreamReader p, boolean cdata)
	{
		StringBuilder sb = new StringBuilder(p.getText());
		while (true)
		{
			int e = nextEvent();
			boolean same = cdata ? e == XMLStreamConstants.CDATA
				: (e == XMLStreamConstants.CHARACTERS || e == XMLStreamConstants.SPACE);
			if (!same)
			{
				peeked = true;
				break;
			}
			sb.append(p.getText());
		}
		return sb.toString();
	}

	private static boolean isWhitespace(String s)
	{
		for (int i = 0; i < s.length(); i++)
		{
			char c = s.charAt(i);
			if (c != ' ' && c != '\t' && c != '\r' && c != '\n')
				return false;
		}
		return true;
	}

	private void setNode(int type, String nodePrefix, String name, String ns, String nodeValue, int nodeDepth)
	{
		nodeType = type;
		prefix = nodePrefix == null ? "" : nodePrefix;
		localName = name == null ? "" : nameTable.add(name);
		namespaceURI = ns == null ? "" : ns;
		value = nodeValue == null ? "" : nodeValue;
		depth = nodeDepth;
		emptyElement = false;
		attributes.clear();
	}

	private void setDeclaration(XMLStreamReader p)
	{
		setNode(XmlNodeType.XmlDeclaration, "", "xml", "", "", 0);
		StringBuilder sb = new StringBuilder();
		sb.append("version=\"").append(p.getVersion()).append('"');
		attributes.add(new Attr("", "version", "", p.getVersion()));
		if (p.getCharacterEncodingScheme() != null)
		{
			sb.append(" encoding=\"").append(p.getCharacterEncodingScheme()).append('"');
			attributes.add(new Attr("", "encoding", "", p.getCharacterEncodingScheme()));
		}
		if (p.standaloneSet())
		{
			String standalone = p.isStandalone() ? "yes" : "no";
			sb.append(" standalone=\"").append(standalone).append('"');
			attributes.add(new Attr("", "standalone", "", standalone));
		}
		value = sb.toString();
	}

	private boolean fragmentStarted;

	private XmlNamespaceManager namespaceManager()
	{
		if (namespaceManager == null)
			namespaceManager = new XmlNamespaceManager(nameTable);
		return namespaceManager;
	}

	private static String qualifiedName(String namePrefix, String name)
	{
		return namePrefix == null || namePrefix.length() == 0 ? name : namePrefix + ":" + name;
	}

	// The prefix of a qualified name, "" when it has none (or names are not split).
	private String prefixOf(String qname)
	{
		int colon = namespaces ? qname.indexOf(':') : -1;
		return colon < 0 ? "" : qname.substring(0, colon);
	}

	private String localNameOf(String qname)
	{
		int colon = namespaces ? qname.indexOf(':') : -1;
		return colon < 0 ? qname : qname.substring(colon + 1);
	}

	// The URI the prefix is bound to in the current scope; an unbound prefix is an error.
	private String resolvePrefix(String namePrefix)
	{
		if (!namespaces)
			return "";
		String uri = namespaceManager().lookupNamespace(nameTable.add(namePrefix));
		if (uri == null)
		{
			readState = ReadStateError;
			throw new XmlException("'" + namePrefix + "' is an undeclared prefix." + position());
		}
		return uri;
	}

	private String position()
	{
		return " Line " + getLineNumber() + ", position " + getLinePosition() + ".";
	}

	// Opens the scope of an element: its namespace declarations and its xml:space.
	private void pushScope(ArrayList<String> names, ArrayList<String> values)
	{
		Scope scope = new Scope();
		scope.preserveSpace = scopes.isEmpty() ? contextPreserveSpace : scopes.get(scopes.size() - 1).preserveSpace;
		if (namespaces)
			namespaceManager().pushScope();
		for (int i = 0; i < names.size(); i++)
		{
			String name = names.get(i);
			String attrValue = values.get(i);
			if (name.equals("xml:space"))
			{
				if ("preserve".equals(attrValue))
					scope.preserveSpace = true;
				else if ("default".equals(attrValue))
					scope.preserveSpace = false;
			}
			else if (namespaces && (name.equals("xmlns") || name.startsWith("xmlns:")))
			{
				declareNamespace(name.length() == 5 ? "" : name.substring(6), attrValue);
			}
		}
		scopes.add(scope);
	}

	private void declareNamespace(String nsPrefix, String uri)
	{
		if (nsPrefix.equals("xml"))
		{
			if (!XML_URI.equals(uri))
				throw declarationError("Prefix \"xml\" is reserved for use by XML and can be mapped only to namespace name \"" + XML_URI + "\".");
			return;
		}
		if (nsPrefix.equals("xmlns"))
			throw declarationError("Prefix \"xmlns\" is reserved for use by XML.");
		if (nsPrefix.length() > 0 && uri.length() == 0)
			throw declarationError("Cannot use a prefix with an empty namespace.");
		if (XMLNS_URI.equals(uri))
			throw declarationError("Prefix \"" + nsPrefix + "\" cannot be mapped to namespace name reserved for \"xml\" or \"xmlns\".");
		namespaceManager().addNamespace(nameTable.add(nsPrefix), uri);
	}

	private XmlException declarationError(String message)
	{
		readState = ReadStateError;
		return new XmlException(message + position());
	}

	private void popScope()
	{
		scopes.remove(scopes.size() - 1);
		if (namespaces)
			namespaceManager().popScope();
	}

	private void setElement(XMLStreamReader p)
	{
		int start = offset();
		String qname = qualifiedName(p.getPrefix(), p.getLocalName());
		ArrayList<String> names = new ArrayList<String>(p.getAttributeCount());
		ArrayList<String> values = new ArrayList<String>(p.getAttributeCount());
		for (int i = 0; i < p.getAttributeCount(); i++)
		{
			names.add(qualifiedName(p.getAttributePrefix(i), p.getAttributeLocalName(i)));
			values.add(p.getAttributeValue(i));
		}
		pushScope(names, values);
		String elementPrefix = prefixOf(qname);
		setNode(XmlNodeType.Element, elementPrefix, localNameOf(qname), resolvePrefix(elementPrefix), "", level);
		for (int i = 0; i < names.size(); i++)
		{
			String name = names.get(i);
			String attrPrefix = prefixOf(name);
			String ns;
			if (!namespaces)
				ns = "";
			else if (name.equals("xmlns") || attrPrefix.equals("xmlns"))
				ns = XMLNS_URI;
			else if (attrPrefix.length() == 0)
				ns = "";
			else
				ns = resolvePrefix(attrPrefix);
			attributes.add(new Attr(attrPrefix, nameTable.add(localNameOf(name)), ns, values.get(i)));
		}
		// A tag written as <a/> gives an end event that consumes no further input.
		int next = nextEvent();
		if (next == XMLStreamConstants.END_ELEMENT && offset() == start)
		{
			emptyElement = true;
			popScopeOnRead = true;
		}
		else
		{
			peeked = true;
			level++;
		}
	}

	// ---- node properties ----

	@Override
	public int getNodeType()
	{
		if (onAttributeValue)
			return XmlNodeType.Text;
		return attributeIndex >= 0 ? XmlNodeType.Attribute : nodeType;
	}

	@Override
	public String getLocalName()
	{
		if (onAttributeValue)
			return "";
		return attributeIndex >= 0 ? attributes.get(attributeIndex).localName : localName;
	}

	@Override
	public String getNamespaceURI()
	{
		if (onAttributeValue)
			return "";
		return attributeIndex >= 0 ? attributes.get(attributeIndex).namespaceURI : namespaceURI;
	}

	@Override
	public String getPrefix()
	{
		if (onAttributeValue)
			return "";
		return attributeIndex >= 0 ? attributes.get(attributeIndex).prefix : prefix;
	}

	@Override
	public String getName()
	{
		if (onAttributeValue)
			return "";
		return attributeIndex >= 0 ? attributes.get(attributeIndex).name() : super.getName();
	}

	@Override
	public String getValue()
	{
		return attributeIndex >= 0 ? attributes.get(attributeIndex).value : value;
	}

	@Override
	public int getDepth()
	{
		if (attributeIndex >= 0)
			return depth + (onAttributeValue ? 2 : 1);
		return depth;
	}

	@Override
	public boolean isEmptyElement()
	{
		return attributeIndex < 0 && nodeType == XmlNodeType.Element && emptyElement;
	}

	@Override
	public boolean isEof()
	{
		return readState == ReadStateEndOfFile;
	}

	@Override
	public int getReadState()
	{
		return readState;
	}

	@Override
	public int getAttributeCount()
	{
		return (nodeType == XmlNodeType.Element || nodeType == XmlNodeType.XmlDeclaration) ? attributes.size() : 0;
	}

	@Override
	public String getAttribute(int i)
	{
		if (i < 0 || i >= getAttributeCount())
			throw new com.aspose.slides.runtime.system.ArgumentOutOfRangeException("i");
		return attributes.get(i).value;
	}

	@Override
	public String getAttribute(String name)
	{
		int i = indexOfAttribute(name);
		return i < 0 ? null : attributes.get(i).value;
	}

	@Override
	public String getAttribute(String name, String ns)
	{
		int i = indexOfAttribute(name, ns);
		return i < 0 ? null : attributes.get(i).value;
	}

	private int indexOfAttribute(String name)
	{
		for (int i = 0; i < getAttributeCount(); i++)
		{
			if (attributes.get(i).name().equals(name))
				return i;
		}
		return -1;
	}

	private int indexOfAttribute(String name, String ns)
	{
		String uri = ns == null ? "" : ns;
		for (int i = 0; i < getAttributeCount(); i++)
		{
			Attr a = attributes.get(i);
			if (a.localName.equals(name) && a.namespaceURI.equals(uri))
				return i;
		}
		return -1;
	}

	@Override
	public boolean moveToAttribute(String name)
	{
		int i = indexOfAttribute(name);
		if (i < 0)
			return false;
		attributeIndex = i;
		onAttributeValue = false;
		return true;
	}

	@Override
	public boolean moveToAttribute(String name, String ns)
	{
		int i = indexOfAttribute(name, ns);
		if (i < 0)
			return false;
		attributeIndex = i;
		onAttributeValue = false;
		return true;
	}

	@Override
	public void moveToAttribute(int i)
	{
		if (i < 0 || i >= getAttributeCount())
			throw new com.aspose.slides.runtime.system.ArgumentOutOfRangeException("i");
		attributeIndex = i;
		onAttributeValue = false;
	}

	@Override
	public boolean moveToFirstAttribute()
	{
		if (getAttributeCount() == 0)
			return false;
		attributeIndex = 0;
		onAttributeValue = false;
		return true;
	}

	@Override
	public boolean moveToNextAttribute()
	{
		if (attributeIndex + 1 >= getAttributeCount())
		{
			attributesDone = true;
			return false;
		}
		attributeIndex++;
		onAttributeValue = false;
		return true;
	}

	/**
	 * The element readers end their attribute loop with skipElement to go back to the element,
	 * so once moveToNextAttribute has run out on this node it acts as moveToElement; anywhere
	 * else it is skip.
	 */
	@Override
	public boolean skipElement()
	{
		if (!attributesDone)
			return skip();
		moveToElement();
		return isEof();
	}

	@Override
	public boolean moveToElement()
	{
		if (attributeIndex < 0)
			return false;
		attributeIndex = -1;
		onAttributeValue = false;
		return true;
	}

	@Override
	public boolean readAttributeValue()
	{
		if (attributeIndex < 0 || onAttributeValue)
			return false;
		onAttributeValue = true;
		return true;
	}

	@Override
	public String lookupNamespace(String nsPrefix)
	{
		return namespaceManager().lookupNamespace(nameTable.add(nsPrefix == null ? "" : nsPrefix));
	}

	@Override
	public XmlNameTable getNameTable()
	{
		return nameTable;
	}

	@Override
	public void close()
	{
		if (readState == ReadStateClosed)
			return;
		readState = ReadStateClosed;
		setNode(XmlNodeType.None, "", "", "", "", 0);
		try
		{
			if (parser != null)
				parser.close();
			if (textSource != null)
				textSource.close();
			if (byteSource != null)
				byteSource.close();
		}
		catch (XMLStreamException | java.io.IOException e)
		{
			throw new com.aspose.slides.exceptions.IOException(e.getMessage());
		}
	}

	/** Character input read from a text reader of the runtime. */
	private static final class TextInput extends java.io.Reader
	{
		private final com.aspose.slides.internal.io.TextReader reader;

		TextInput(com.aspose.slides.internal.io.TextReader reader)
		{
			this.reader = reader;
		}

		@Override
		public int read(char[] buf, int off, int len)
		{
			if (len == 0)
				return 0;
			int n = reader.read(buf, off, len);
			return n <= 0 ? -1 : n;
		}

		@Override
		public void close()
		{
			reader.close();
		}
	}
}
