/*
 * Extends a namespace manager so that any non-empty prefix looked up without a binding gets one at
 * once, mapped to a generated URI built from the content type and the prefix, and the prefix tag
 * is recorded with that URI.
 */
package com.aspose.slides.internal.openxml;

import com.aspose.slides.Collections.Generic.Dictionary;
import com.aspose.slides.exceptions.ArgumentNullException;
import com.aspose.slides.exceptions.InvalidOperationException;
import com.aspose.slides.ms.System.StringExtensions;
import com.aspose.slides.ms.System.Xml.XmlNameTable;
import com.aspose.slides.ms.System.Xml.XmlNamespaceManager;

public class PrefixedNamespaceWriter extends XmlNamespaceManager
{
	private final String contentType;
	private final Dictionary<String, String> prefixes;

	public PrefixedNamespaceWriter(XmlNameTable writer, String contentType)
	{
		super(writer);
		this.prefixes = new Dictionary<>();
		// Null or empty is rejected because the content type is part of every generated tag and
		// URI.
		if (StringExtensions.isNullOrEmpty(contentType)) throw new ArgumentNullException("contentType");
		this.contentType = contentType;
	}

	private void registerPrefix(String prefix)
	{
		if (prefix == null) throw new ArgumentNullException("prefix");
		String prefixTag = StringExtensions.format("{0}:{1}", new Object[]{prefix, this.contentType});
		String prefixNS = StringExtensions.format("http://vendor.example/2017/12/fake/namespace/for/prefix/{0}/{1}", new Object[]{this.contentType, prefix});
		// Fails if some prefix is already bound to the generated URI.
		if (lookupPrefix(prefixNS) != null)
			throw new InvalidOperationException(StringExtensions.format("Uri already exists \"{0}\"", new Object[]{prefixNS}));
		if (!this.prefixes.containsKey(prefixTag))
		{
			this.prefixes.addItem(prefixTag, prefixNS);
		}
		addNamespace(prefix, prefixNS);
	}

	@Override
	public String lookupNamespace(String prefix)
	{
		// Null or empty means the default namespace and is passed straight through; any other miss
		// triggers registration, so the result is non-null unless registerPrefix throws.
		if (StringExtensions.isNullOrEmpty(prefix)) return super.lookupNamespace(prefix);
		if (super.lookupNamespace(prefix) == null)
		{
			registerPrefix(prefix);
		}
		return super.lookupNamespace(prefix);
	}
}
