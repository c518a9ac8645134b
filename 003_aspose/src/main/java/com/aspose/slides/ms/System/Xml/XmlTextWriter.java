/*
 * Writes XML text to a text writer or a byte stream, tracking the open elements on a stack so that
 * end tags, indentation and namespace scope can be worked out. Each start tag stays open while
 * attributes are gathered: attribute text and the namespace declarations the names need collect in
 * buffers and are written together once content, a child, an end tag or the end of the document
 * closes the tag. Attribute values build up between writeStartAttribute and writeEndAttribute and
 * are escaped only when the attribute ends. The first node can trigger an automatic XML
 * declaration, and close finishes any open elements before releasing the output.
 */
package com.aspose.slides.ms.System.Xml;

import com.aspose.slides.runtime.system.ArgumentException;
import com.aspose.slides.exceptions.InvalidOperationException;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.Map;

/**
 * The concrete XML writer over a text writer or a stream. A start tag is held open until
 * content, a child or the end tag follows, so that the namespace declarations its names need can
 * be added to it; a prefix given with a namespace is declared on the element where it first
 * appears, and a namespace given without a prefix gets the prefix already bound to it (or a
 * default namespace declaration for an element, a generated d1p1-style prefix for an attribute).
 * With formatting 1 (indented) child elements go on their own lines.
 */
public class XmlTextWriter extends XmlWriter
{
	private static final String XML_URI = "http://www.w3.org/XML/1998/namespace";
	private static final String XMLNS_URI = "http://www.w3.org/2000/xmlns/";

	/** One open element. */
	private static final class Element
	{
		/**
		 * Prefix as written in the start tag, never null after writeStartElement; the end tag
		 * reuses it.
		 */
		String prefix;
		String localName;
		/**
		 * Prefix-to-URI bindings declared on this element, with the empty prefix for the default
		 * namespace; scope lookups read these from the innermost element outward.
		 */
		final LinkedHashMap<String, String> namespaces = new LinkedHashMap<String, String>();
		/**
		 * Set when a child element or comment is written inside; with indenting on, it makes the
		 * end tag go on its own indented line.
		 */
		boolean hasChildElements;
		/**
		 * Set once text or other non-element content is written inside; from then on no
		 * indentation is added within this element, so the text is kept exactly as given.
		 */
		boolean mixed;
	}

	/** Where the characters go. */
	private interface Output
	{
		void write(String s);

		void flush();

		void close();
	}

	private final Output out;
	private final com.aspose.slides.internal.text.Encodings encoding;
	private final boolean closeOutput;
	/**
	 * Open elements, outermost first; the last entry is the element whose start tag or content is
	 * being written.
	 */
	private final ArrayList<Element> stack = new ArrayList<Element>();
	private int state = WriteStateStart;
	/**
	 * True from writeStartElement until the start tag gets its '>' or ' />'; attributes can only
	 * be started while it is true.
	 */
	private boolean startTagOpen;
	// the start tag being assembled: name, explicit attributes, then declarations to add
	private StringBuilder pendingAttributes = new StringBuilder();
	// declarations the names need, written after the explicit attributes when the tag closes
	private final LinkedHashMap<String, String> pendingDeclarations = new LinkedHashMap<String, String>();
	private String attrPrefix;
	private String attrLocalName;
	private String attrNamespace;
	private StringBuilder attrValue;
	/**
	 * Never reset, so generated prefixes stay unique for the whole document: the first on a
	 * top-level element is d1p1, the next at depth 2 is d2p2.
	 */
	private int prefixCounter;
	private int formatting;
	private int indentation = 2;
	private char indentChar = ' ';
	/**
	 * Cached indent unit; null means indent() rebuilds it from indentation and indentChar.
	 */
	private String indentString;
	private String newLine = "\r\n";
	private boolean omitXmlDeclaration;
	private boolean namespaces = true;
	private char quoteChar = '"';
	private boolean started;

	/** Writes characters to a text writer; closing this writer closes it. */
	public XmlTextWriter(com.aspose.slides.internal.io.TextWriter w)
	{
		this.out = textOutput(w);
		this.encoding = null;
		this.closeOutput = true;
	}

	/**
	 * Writes to a stream in the given encoding (UTF-8 when null); the declaration written by
	 * writeStartDocument names it. Closing this writer closes the stream.
	 */
	public XmlTextWriter(com.aspose.slides.internal.io.SeekableStream stream, com.aspose.slides.internal.text.Encodings encoding)
	{
		this.encoding = encoding;
		this.out = streamOutput(stream, encoding);
		this.closeOutput = true;
	}

	/**
	 * Writes to the named file in the given encoding (UTF-8 when null); an existing file is
	 * overwritten. Closing this writer closes the file.
	 */
	public XmlTextWriter(String filename, com.aspose.slides.internal.text.Encodings encoding)
	{
		// create, write access, others may read
		this(new com.aspose.slides.ms.pbdb106a0.fileio.FileStream(filename, 2, 2, 1), encoding);
	}

	/** Writer made by XmlWriter.create over a stream. */
	public XmlTextWriter(com.aspose.slides.internal.io.SeekableStream stream, XmlWriterSettings settings)
	{
		this.encoding = settings == null ? null : settings.getEncoding();
		this.out = streamOutput(stream, encoding);
		// Without settings the stream is left open when this writer closes.
		this.closeOutput = settings != null && settings.getCloseOutput();
		applySettings(settings);
	}

	/** Writer made by XmlWriter.create over a text writer. */
	public XmlTextWriter(com.aspose.slides.internal.io.TextWriter w, XmlWriterSettings settings)
	{
		this.encoding = null;
		this.out = textOutput(w);
		this.closeOutput = settings != null && settings.getCloseOutput();
		applySettings(settings);
	}

	private void applySettings(XmlWriterSettings settings)
	{
		if (settings == null)
		{
			// settings made by create write the declaration on their own
			autoDeclaration = true;
			return;
		}
		// The declaration is written automatically before the first node unless the settings omit
		// it.
		autoDeclaration = !settings.getOmitXmlDeclaration();
		omitXmlDeclaration = settings.getOmitXmlDeclaration();
		if (settings.getIndent())
		{
			formatting = 1;
			indentString = settings.getIndentChars();
		}
		newLine = settings.getNewLineChars();
	}

	// create writes the declaration before the first node unless told not to
	private boolean autoDeclaration;

	private static Output textOutput(final com.aspose.slides.internal.io.TextWriter w)
	{
		return new Output()
		{
			public void write(String s)
			{
				w.write(s);
			}

			public void flush()
			{
				w.flush();
			}

			public void close()
			{
				w.close();
			}
		};
	}

	/**
	 * Characters are buffered and encoded in chunks of at least 8192, so the stream only sees
	 * bytes on a large buffer, flush or close.
	 */
	private static Output streamOutput(final com.aspose.slides.internal.io.SeekableStream stream, final com.aspose.slides.internal.text.Encodings encoding)
	{
		return new Output()
		{
			private final StringBuilder buffer = new StringBuilder();
			private boolean preambleWritten;

			public void write(String s)
			{
				buffer.append(s);
				if (buffer.length() >= 8192)
					flushBuffer();
			}

			private void flushBuffer()
			{
				// The encoding's preamble, such as a byte order mark, goes out once, ahead of the
				// first bytes, even when nothing has been buffered yet.
				if (!preambleWritten)
				{
					preambleWritten = true;
					if (encoding != null)
					{
						byte[] preamble = encoding.getPreamble();
						if (preamble != null && preamble.length > 0)
							stream.write(preamble, 0, preamble.length);
					}
				}
				if (buffer.length() == 0)
					return;
				// a surrogate pair is never split between two encodings
				int end = buffer.length();
				// A trailing high surrogate is kept back for the next chunk: a buffer of 8192
				// chars ending in one writes 8191 and keeps 1.
				if (Character.isHighSurrogate(buffer.charAt(end - 1)))
					end--;
				String chunk = buffer.substring(0, end);
				buffer.delete(0, end);
				byte[] bytes = encoding == null
					? chunk.getBytes(java.nio.charset.StandardCharsets.UTF_8)
					: encoding.getBytes(chunk);
				stream.write(bytes, 0, bytes.length);
			}

			public void flush()
			{
				flushBuffer();
				stream.flush();
			}

			public void close()
			{
				flushBuffer();
				stream.close();
			}
		};
	}

	// ---- options ----

	/** 0 none, 1 indented. */
	public int getFormatting()
	{
		return formatting;
	}

	public void setFormatting(int value)
	{
		formatting = value;
	}

	/** True indents child elements (formatting 1), false writes them on one line (0). */
	public void setIndent(boolean value)
	{
		formatting = value ? 1 : 0;
	}

	/** Number of indent characters per level when indenting. */
	public int getIndentation()
	{
		return indentation;
	}

	public void setIndentation(int value)
	{
		if (value < 0)
			throw new ArgumentException("Indentation value must be greater than 0.");
		indentation = value;
		indentString = null;
	}

	/** When false, names are written as given and no namespace declarations are added. */
	public boolean getNamespaces()
	{
		return namespaces;
	}

	public void setNamespaces(boolean value)
	{
		namespaces = value;
	}

	@Override
	public int getWriteState()
	{
		return state;
	}

	// ---- document ----

	private String encodingName()
	{
		if (encoding == null || encoding.getName() == null)
			return "utf-8";
		return encoding.getName();
	}

	private void writeDeclaration(String standalone)
	{
		// The started flag lets the declaration be written once, before anything else.
		if (started)
			throw new InvalidOperationException("WriteStartDocument cannot be called on writers created with ConformanceLevel.Fragment.");
		started = true;
		if (omitXmlDeclaration)
			return;
		StringBuilder sb = new StringBuilder("<?xml version=").append(quoteChar).append("1.0").append(quoteChar);
		// The encoding attribute appears when the stream has an explicit encoding or the
		// declaration is automatic; a plain text-writer output gets none.
		if (encoding != null || autoDeclaration)
			sb.append(" encoding=").append(quoteChar).append(encodingName()).append(quoteChar);
		if (standalone != null)
			sb.append(" standalone=").append(quoteChar).append(standalone).append(quoteChar);
		sb.append("?>");
		out.write(sb.toString());
		state = WriteStatePrologue;
	}

	private void beforeNode()
	{
		if (state == WriteStateClosed)
			throw new InvalidOperationException("The Writer is closed or in error state.");
		// The first node written triggers the automatic declaration; started is reset first so
		// that writeDeclaration does not reject the call.
		if (!started)
		{
			started = true;
			if (autoDeclaration)
			{
				started = false;
				writeDeclaration(standalone == 1 ? "yes" : standalone == 0 ? "no" : null);
			}
		}
	}

	@Override
	public void writeStartDocument()
	{
		writeDeclaration(standalone == 1 ? "yes" : standalone == 0 ? "no" : null);
	}

	// -1 until setStandalone is called: the declaration then has no standalone attribute
	private int standalone = -1;

	/**
	 * The standalone attribute of a declaration written without an explicit one (by
	 * writeStartDocument() or before the first node): 1 for "yes", 0 for "no".
	 */
	public void setStandalone(int value)
	{
		standalone = value;
	}

	@Override
	public void writeStartDocument(boolean standalone)
	{
		writeDeclaration(standalone ? "yes" : "no");
	}

	@Override
	public void writeEndDocument()
	{
		if (state == WriteStateAttribute)
			writeEndAttribute();
		// Each iteration pops one element, so every open element gets its end tag, innermost
		// first.
		while (!stack.isEmpty())
			writeEndElement();
		state = WriteStateStart;
	}

	@Override
	public void writeDocType(String name, String pubid, String sysid, String subset)
	{
		beforeNode();
		StringBuilder sb = new StringBuilder("<!DOCTYPE ").append(name);
		// With a public id and no system id the system literal is written empty, since PUBLIC
		// needs both.
		if (pubid != null)
			sb.append(" PUBLIC \"").append(pubid).append("\" \"").append(sysid == null ? "" : sysid).append('"');
		else if (sysid != null)
			sb.append(" SYSTEM \"").append(sysid).append('"');
		if (subset != null)
			sb.append(" [").append(subset).append(']');
		sb.append('>');
		out.write(sb.toString());
		state = WriteStatePrologue;
	}

	// ---- namespaces ----

	private String scopeNamespace(String prefix)
	{
		// The xml and xmlns prefixes are bound by the XML namespaces rules and need no
		// declaration.
		if ("xml".equals(prefix))
			return XML_URI;
		if ("xmlns".equals(prefix))
			return XMLNS_URI;
		for (int i = stack.size() - 1; i >= 0; i--)
		{
			String uri = stack.get(i).namespaces.get(prefix);
			if (uri != null)
				return uri;
		}
		// An unbound empty prefix means no namespace, while an unbound named prefix is undefined.
		return prefix.length() == 0 ? "" : null;
	}

	@Override
	public String lookupPrefix(String ns)
	{
		if (ns == null)
			return null;
		if (XML_URI.equals(ns))
			return "xml";
		if (XMLNS_URI.equals(ns))
			return "xmlns";
		for (int i = stack.size() - 1; i >= 0; i--)
		{
			for (Map.Entry<String, String> e : stack.get(i).namespaces.entrySet())
			{
				// The second test skips a prefix shadowed further in: with a bound to urn:x
				// outside and to urn:y inside, looking up urn:x finds a on the outer element but a
				// now means urn:y, so a is not returned.
				if (e.getValue().equals(ns) && ns.equals(scopeNamespace(e.getKey())))
					return e.getKey();
			}
		}
		return null;
	}

	private Element current()
	{
		return stack.get(stack.size() - 1);
	}

	// binds a prefix on the open element; its declaration goes at the end of the start tag
	private void declare(String prefix, String ns)
	{
		current().namespaces.put(prefix, ns);
		pendingDeclarations.put(prefix, ns);
	}

	private void writeStartTagEnd(String end)
	{
		// Declarations are appended after the explicit attributes, so they follow them in the
		// written tag.
		for (Map.Entry<String, String> d : pendingDeclarations.entrySet())
			writeAttributeText(d.getKey().length() == 0 ? "xmlns" : "xmlns:" + d.getKey(), d.getValue());
		pendingDeclarations.clear();
		out.write(pendingAttributes.toString());
		out.write(end);
		pendingAttributes.setLength(0);
		startTagOpen = false;
	}

	// ---- elements ----

	private String indent(int level)
	{
		if (indentString == null)
		{
			StringBuilder sb = new StringBuilder();
			for (int i = 0; i < indentation; i++)
				sb.append(indentChar);
			indentString = sb.toString();
		}
		// Each call starts a new line: with indentation 2 and level 3 it returns the newline
		// followed by six spaces.
		StringBuilder sb = new StringBuilder(newLine);
		for (int i = 0; i < level; i++)
			sb.append(indentString);
		return sb.toString();
	}

	private void closeStartTag()
	{
		// A pending attribute is finished first so that its text is in the start tag before it
		// closes.
		if (state == WriteStateAttribute)
			writeEndAttribute();
		if (startTagOpen)
			writeStartTagEnd(">");
	}

	// before element content that is not an element: the parent becomes mixed content
	private void beforeContent()
	{
		beforeNode();
		closeStartTag();
		if (!stack.isEmpty())
			current().mixed = true;
		// Content outside any element belongs to the prologue or epilog, not to an element.
		state = stack.isEmpty() ? WriteStatePrologue : WriteStateContent;
	}

	@Override
	public void writeStartElement(String prefix, String localName, String ns)
	{
		if (localName == null || localName.length() == 0)
			throw new ArgumentException("The empty string '' is not a valid local name.");
		beforeNode();
		// The previous start tag is closed before the new element is pushed, so its '>' and
		// declarations belong to the parent.
		closeStartTag();
		boolean topLevel = stack.isEmpty();
		if (!topLevel)
		{
			Element parent = current();
			parent.hasChildElements = true;
			if (formatting == 1 && !parent.mixed)
				out.write(indent(stack.size()));
		}
		else if (formatting == 1 && state != WriteStateStart)
		{
			// A second top-level node, such as the root after the declaration, also goes on a new
			// line.
			out.write(newLine);
		}
		Element e = new Element();
		stack.add(e);
		startTagOpen = true;
		// Both buffers start empty for each element, and declare() below must run after the push
		// so bindings land on the new element.
		pendingAttributes.setLength(0);
		pendingDeclarations.clear();
		state = WriteStateElement;
		String p = prefix;
		if (namespaces)
		{
			if (ns == null)
			{
				if (p == null)
					p = "";
				else if (p.length() != 0 && scopeNamespace(p) == null)
					throw new ArgumentException("The prefix '" + p + "' is not defined.");
			}
			else if (p == null)
			{
				// A bound prefix is reused; the xmlns prefix is never used to name an element.
				String found = lookupPrefix(ns);
				if (found != null && !"xmlns".equals(found))
					p = found;
				else
				{
					p = "";
					// Example: writeStartElement(null, "a", "urn:x") with nothing bound finds no
					// prefix and an empty default namespace, so it writes <a with xmlns="urn:x"
					// declared.
					if (!ns.equals(scopeNamespace("")))
						declare("", ns);
				}
			}
			else if (!ns.equals(scopeNamespace(p)))
			{
				declare(p, ns);
			}
		}
		else if (p == null)
			p = "";
		e.prefix = p;
		e.localName = localName;
		// Only the name goes out now; attributes and declarations follow when the tag closes.
		out.write(p.length() == 0 ? "<" + localName : "<" + p + ":" + localName);
	}

	@Override
	public void writeEndElement()
	{
		endElement(false);
	}

	@Override
	public void writeFullEndElement()
	{
		endElement(true);
	}

	private void endElement(boolean full)
	{
		if (stack.isEmpty())
			throw new InvalidOperationException("There was no XML start tag open.");
		if (state == WriteStateAttribute)
			writeEndAttribute();
		Element e = current();
		// An element still in its start tag closes as an empty tag unless a full end tag is asked
		// for.
		if (startTagOpen && !full)
		{
			if (state == WriteStateAttribute)
				writeEndAttribute();
			writeStartTagEnd(" />");
		}
		else
		{
			closeStartTag();
			// The end tag is indented to the parent's depth, matching its start tag, only when
			// children were written and the element holds no text.
			if (formatting == 1 && e.hasChildElements && !e.mixed)
				out.write(indent(stack.size() - 1));
			out.write(e.prefix.length() == 0 ? "</" + e.localName + ">" : "</" + e.prefix + ":" + e.localName + ">");
		}
		// The element is popped only after its end tag is written, so indent depths and bindings
		// above stay right.
		stack.remove(stack.size() - 1);
		state = stack.isEmpty() ? WriteStatePrologue : WriteStateContent;
	}

	// ---- attributes ----

	@Override
	public void writeStartAttribute(String prefix, String localName, String ns)
	{
		if (!startTagOpen)
			throw new InvalidOperationException("Token StartAttribute in state " + state + " would result in an invalid XML document.");
		if (state == WriteStateAttribute)
			writeEndAttribute();
		if (localName == null || localName.length() == 0)
		{
			// A prefix of xmlns with an empty local name stands for the default namespace
			// declaration.
			if ("xmlns".equals(prefix))
			{
				localName = "xmlns";
				prefix = null;
			}
			else
				throw new ArgumentException("The empty string '' is not a valid local name.");
		}
		attrPrefix = prefix;
		attrLocalName = localName;
		attrNamespace = ns;
		attrValue = new StringBuilder();
		state = WriteStateAttribute;
	}

	@Override
	public void writeEndAttribute()
	{
		if (state != WriteStateAttribute)
			return;
		state = WriteStateElement;
		String prefix = attrPrefix;
		String localName = attrLocalName;
		String ns = attrNamespace;
		String value = attrValue.toString();
		attrValue = null;
		if (namespaces)
		{
			// Declarations are recognised by an xmlns prefix, a bare xmlns name, or an unprefixed
			// name in the xmlns namespace.
			boolean declaration = "xmlns".equals(prefix)
				|| ((prefix == null || prefix.length() == 0) && "xmlns".equals(localName))
				|| (prefix == null && XMLNS_URI.equals(ns));
			if (declaration)
			{
				// An unprefixed xmlns attribute declares the default namespace (the empty prefix);
				// otherwise the local name is the declared prefix.
				String declared = "xmlns".equals(localName) && !"xmlns".equals(prefix) ? "" : localName;
				// a binding the element already has is not written twice; one only added for a name
				// is written here instead, in the caller's order
				if (value.equals(current().namespaces.get(declared)))
				{
					if (value.equals(pendingDeclarations.remove(declared)))
						writeAttributeText(declared.length() == 0 ? "xmlns" : "xmlns:" + declared, value);
					return;
				}
				// A new value replaces the binding and any queued declaration for the same prefix.
				pendingDeclarations.remove(declared);
				current().namespaces.put(declared, value);
				writeAttributeText(declared.length() == 0 ? "xmlns" : "xmlns:" + declared, value);
				return;
			}
			if (ns != null && ns.length() != 0)
			{
				if (prefix == null || prefix.length() == 0)
				{
					// Attributes are not in the default namespace, so only a non-empty bound
					// prefix can be reused; otherwise a fresh d-prefix is generated and declared.
					String found = lookupPrefix(ns);
					if (found != null && found.length() != 0)
						prefix = found;
					else
					{
						prefix = "d" + stack.size() + "p" + (++prefixCounter);
						declare(prefix, ns);
					}
				}
				else if (!ns.equals(scopeNamespace(prefix)))
				{
					declare(prefix, ns);
				}
			}
			else if (ns == null && prefix != null && prefix.length() != 0 && scopeNamespace(prefix) == null)
			{
				throw new ArgumentException("The prefix '" + prefix + "' is not defined.");
			}
		}
		// The value is escaped here, after all string and raw pieces have been gathered.
		writeAttributeText(prefix == null || prefix.length() == 0 ? localName : prefix + ":" + localName, value);
	}

	private void writeAttributeText(String name, String value)
	{
		pendingAttributes.append(' ').append(name).append('=').append(quoteChar);
		appendEscaped(pendingAttributes, value, true);
		pendingAttributes.append(quoteChar);
	}

	// ---- content ----

	private void appendEscaped(StringBuilder sb, String text, boolean attribute)
	{
		for (int i = 0; i < text.length(); i++)
		{
			char c = text.charAt(i);
			switch (c)
			{
				case '&': sb.append("&amp;"); break;
				case '<': sb.append("&lt;"); break;
				case '>': sb.append("&gt;"); break;
				case '"':
					// Only the quote that delimits the attribute needs escaping; the other passes
					// through.
					if (attribute && quoteChar == '"') sb.append("&quot;"); else sb.append(c);
					break;
				case '\'':
					if (attribute && quoteChar == '\'') sb.append("&apos;"); else sb.append(c);
					break;
				case '\n':
					// In attributes, newlines and tabs become character references so that
					// attribute-value normalization on reading does not turn them into spaces;
					// carriage returns become references in both modes.
					if (attribute) sb.append("&#xA;"); else sb.append(c);
					break;
				case '\r':
					if (attribute) sb.append("&#xD;"); else sb.append("&#xD;");
					break;
				case '\t':
					if (attribute) sb.append("&#x9;"); else sb.append(c);
					break;
				default:
					sb.append(c);
			}
		}
	}

	@Override
	public void writeString(String text)
	{
		if (text == null)
			return;
		if (state == WriteStateAttribute)
		{
			// Inside an attribute, text joins the value unescaped until writeEndAttribute escapes
			// it.
			attrValue.append(text);
			return;
		}
		// Empty text with an open start tag still closes it, so the element ends as a separate end
		// tag instead of an empty tag.
		if (text.length() == 0 && !startTagOpen)
			return;
		beforeContent();
		StringBuilder sb = new StringBuilder(text.length() + 16);
		appendEscaped(sb, text, false);
		out.write(sb.toString());
	}

	@Override
	public void writeCData(String text)
	{
		beforeContent();
		String t = text == null ? "" : text;
		// A "]]>" inside the text splits the section: "a]]>b" becomes
		// <![CDATA[a]]]]><![CDATA[>b]]>.
		out.write("<![CDATA[" + t.replace("]]>", "]]]]><![CDATA[>") + "]]>");
	}

	@Override
	public void writeComment(String text)
	{
		beforeNode();
		closeStartTag();
		// Comments are indented like child elements and, unlike text, do not make the parent
		// mixed.
		if (formatting == 1 && !stack.isEmpty() && !current().mixed)
			out.write(indent(stack.size()));
		out.write("<!--" + (text == null ? "" : text) + "-->");
		if (!stack.isEmpty())
			current().hasChildElements = true;
	}

	@Override
	public void writeProcessingInstruction(String name, String text)
	{
		// A processing instruction named xml in any letter case is taken as the declaration and
		// follows the same once-only rule.
		if ("xml".equalsIgnoreCase(name))
		{
			if (started)
				throw new ArgumentException("Cannot write XML declaration. WriteStartDocument method has already written it.");
			started = true;
			out.write("<?xml " + (text == null ? "" : text) + "?>");
			state = WriteStatePrologue;
			return;
		}
		beforeNode();
		closeStartTag();
		out.write("<?" + name + (text == null || text.length() == 0 ? "" : " " + text) + "?>");
	}

	@Override
	public void writeEntityRef(String name)
	{
		if (state == WriteStateAttribute)
		{
			attrValue.append('&').append(name).append(';');
			return;
		}
		beforeContent();
		out.write("&" + name + ";");
	}

	@Override
	public void writeCharEntity(char ch)
	{
		// The code is written in uppercase hex: 'é' (0xE9) gives &#xE9;.
		String entity = "&#x" + Integer.toHexString(ch).toUpperCase() + ";";
		if (state == WriteStateAttribute)
		{
			attrValue.append(ch);
			return;
		}
		beforeContent();
		out.write(entity);
	}

	@Override
	public void writeSurrogateCharEntity(char lowChar, char highChar)
	{
		// The low char comes first in the parameters; high 0xD800 with low 0xDC00 gives code point
		// 0x10000, written as &#x10000;.
		int cp = Character.toCodePoint(highChar, lowChar);
		if (state == WriteStateAttribute)
		{
			attrValue.append(highChar).append(lowChar);
			return;
		}
		beforeContent();
		out.write("&#x" + Integer.toHexString(cp).toUpperCase() + ";");
	}

	@Override
	public void writeWhitespace(String ws)
	{
		if (ws == null)
			return;
		for (int i = 0; i < ws.length(); i++)
		{
			char c = ws.charAt(i);
			// Only space, tab, carriage return and line feed are accepted.
			if (c != ' ' && c != '\t' && c != '\r' && c != '\n')
				throw new ArgumentException("Only white space characters should be used.");
		}
		if (state == WriteStateAttribute)
		{
			attrValue.append(ws);
			return;
		}
		beforeContent();
		out.write(ws);
	}

	@Override
	public void writeChars(char[] buffer, int index, int count)
	{
		writeString(new String(buffer, index, count));
	}

	@Override
	public void writeRaw(char[] buffer, int index, int count)
	{
		writeRaw(new String(buffer, index, count));
	}

	@Override
	public void writeRaw(String data)
	{
		if (data == null)
			return;
		if (state == WriteStateAttribute)
		{
			attrValue.append(data);
			return;
		}
		beforeContent();
		out.write(data);
	}

	@Override
	public void writeBase64(byte[] buffer, int index, int count)
	{
		// Only buffer[index, index + count) is encoded, and the result is written as ordinary
		// text.
		writeString(java.util.Base64.getEncoder().encodeToString(java.util.Arrays.copyOfRange(buffer, index, index + count)));
	}

	@Override
	public void flush()
	{
		// A half-written attribute still lives in the buffers, so nothing is flushed until it
		// ends.
		if (state == WriteStateAttribute)
			return;
		out.flush();
	}

	/** Closes the open elements, flushes, and closes the output it owns. */
	@Override
	public void close()
	{
		if (state == WriteStateClosed)
			return;
		// In the error state the open elements are left as they are; otherwise every one is closed
		// before the output is released.
		if (state != WriteStateError)
			writeEndDocument();
		state = WriteStateClosed;
		// An output this writer does not own is only flushed, left open for its owner.
		if (closeOutput)
			out.close();
		else
			out.flush();
	}
}
