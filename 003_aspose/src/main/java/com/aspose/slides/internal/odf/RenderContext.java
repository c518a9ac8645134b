package com.aspose.slides.internal.odf;

import com.aspose.slides.ms.System.Xml.XmlDocument;
import com.aspose.slides.ms.System.Xml.XmlElement;
import com.aspose.slides.ms.System.Xml.XmlNodeList;

/**
 * What the shapes of one ODF document write themselves against: the document their elements and
 * style declarations are made in, and the counters that give each automatic style a unique name
 * (gr1, gr2 ... per prefix).
 */
public class RenderContext
{
	private final XmlDocument document;
	private final java.util.HashMap<String, Integer> styleCounters = new java.util.HashMap<String, Integer>();
	private XmlElement stylesElement;

	static final String OFFICE_NAMESPACE = "urn:oasis:names:tc:opendocument:xmlns:office:1.0";
	static final String DRAW_NAMESPACE = "urn:oasis:names:tc:opendocument:xmlns:drawing:1.0";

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

	/**
	 * The office:styles element that named fill definitions go into: the document's own one when it
	 * has one, otherwise one made for it (under the document element, or as the document element of
	 * an empty document).
	 */
	public XmlElement getStylesElement()
	{
		if (stylesElement == null)
		{
			XmlNodeList found = document.getElementsByTagName("styles", OFFICE_NAMESPACE);
			if (found.getCount() > 0)
			{
				stylesElement = (XmlElement) found.item(0);
			}
			else
			{
				stylesElement = document.createElement("office", "styles", OFFICE_NAMESPACE);
				if (document.getDocumentElement() != null)
					document.getDocumentElement().appendChild(stylesElement);
				else
					document.appendChild(stylesElement);
			}
		}
		return stylesElement;
	}

	/**
	 * Declares a named fill definition (draw:gradient, draw:hatch, draw:fill-image ...) in the
	 * styles and returns it; its draw:name and draw:display-name are the next unused name with the
	 * prefix ("Gradient1", "Gradient2" ...), which the fill attributes refer to.
	 */
	public XmlElement addFillDefinition(String localName, String namePrefix)
	{
		String name = nextStyleName(namePrefix);
		XmlElement definition = document.createElement("draw", localName, DRAW_NAMESPACE);
		definition.setAttribute("name", DRAW_NAMESPACE, name);
		definition.setAttribute("display-name", DRAW_NAMESPACE, name);
		getStylesElement().appendChild(definition);
		return definition;
	}
}
