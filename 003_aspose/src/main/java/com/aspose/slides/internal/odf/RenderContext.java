package com.aspose.slides.internal.odf;

import com.aspose.slides.ms.System.Xml.XmlDocument;

/**
 * What the shapes of one ODF document write themselves against: the document their elements and
 * style declarations are made in, and the counters that give each automatic style a unique name
 * (gr1, gr2 ... per prefix).
 */
public class RenderContext
{
	private final XmlDocument document;
	private final java.util.HashMap<String, Integer> styleCounters = new java.util.HashMap<String, Integer>();

	public RenderContext(XmlDocument document)
	{
		this.document = document;
	}

	public XmlDocument getDocument()
	{
		return document;
	}

	/**
	 * The next unused automatic style name with the prefix: "gr1", then "gr2" ...
	 */
	public String nextStyleName(String prefix)
	{
		Integer last = styleCounters.get(prefix);
		int next = last == null ? 1 : last + 1;
		styleCounters.put(prefix, next);
		return prefix + next;
	}
}
