package com.aspose.slides.ms.System.Xml;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.Map;

/**
 * Scoped table of prefix to namespace URI bindings, used to resolve prefixes in XPath queries and
 * to give parsed fragments their prefixes. The "xml" and "xmlns" prefixes are always bound; the
 * empty prefix is bound to "" until it is declared.
 */
public class XmlNamespaceManager
{
	private static final String XML_URI = "http://www.w3.org/XML/1998/namespace";
	private static final String XMLNS_URI = "http://www.w3.org/2000/xmlns/";

	private final XmlNameTable nameTable;
	private final ArrayList<LinkedHashMap<String, String>> scopes = new ArrayList<LinkedHashMap<String, String>>();

	public XmlNamespaceManager(XmlNameTable nameTable)
	{
		this.nameTable = nameTable;
		scopes.add(new LinkedHashMap<String, String>());
	}

	public XmlNameTable getNameTable()
	{
		return nameTable;
	}

	/** Binds a prefix in the current scope; the xml and xmlns prefixes cannot be rebound. */
	public void addNamespace(String prefix, String uri)
	{
		if (prefix == null)
			throw new com.aspose.slides.exceptions.ArgumentNullException("prefix");
		if (uri == null)
			throw new com.aspose.slides.exceptions.ArgumentNullException("uri");
		if ("xml".equals(prefix) || "xmlns".equals(prefix))
			throw new com.aspose.slides.runtime.system.ArgumentException("Prefixes beginning with \"xml\" (regardless of whether the characters are uppercase, lowercase, or some combination thereof) are reserved for use by XML.");
		scopes.get(scopes.size() - 1).put(nameTable == null ? prefix : nameTable.add(prefix), uri);
	}

	public void removeNamespace(String prefix, String uri)
	{
		LinkedHashMap<String, String> top = scopes.get(scopes.size() - 1);
		if (uri.equals(top.get(prefix)))
			top.remove(prefix);
	}

	public void pushScope()
	{
		scopes.add(new LinkedHashMap<String, String>());
	}

	/** Drops the innermost scope; false when only the outermost one is left. */
	public boolean popScope()
	{
		if (scopes.size() == 1)
			return false;
		scopes.remove(scopes.size() - 1);
		return true;
	}

	/** The URI bound to the prefix, or null when it is not bound. */
	public String lookupNamespace(String prefix)
	{
		if ("xml".equals(prefix))
			return XML_URI;
		if ("xmlns".equals(prefix))
			return XMLNS_URI;
		for (int i = scopes.size() - 1; i >= 0; i--)
		{
			String uri = scopes.get(i).get(prefix);
			if (uri != null)
				return uri;
		}
		return "".equals(prefix) ? "" : null;
	}

	/** A prefix bound to the URI, or null. */
	public String lookupPrefix(String uri)
	{
		if (XML_URI.equals(uri))
			return "xml";
		if (XMLNS_URI.equals(uri))
			return "xmlns";
		for (int i = scopes.size() - 1; i >= 0; i--)
		{
			for (Map.Entry<String, String> e : scopes.get(i).entrySet())
			{
				if (e.getValue().equals(uri) && uri.equals(lookupNamespace(e.getKey())))
					return e.getKey();
			}
		}
		return null;
	}

	public String getDefaultNamespace()
	{
		return lookupNamespace("");
	}

	/** Every binding in scope, the innermost one winning for each prefix. */
	public Map<String, String> getNamespacesInScopeMap()
	{
		LinkedHashMap<String, String> result = new LinkedHashMap<String, String>();
		for (LinkedHashMap<String, String> scope : scopes)
			result.putAll(scope);
		return result;
	}
}
