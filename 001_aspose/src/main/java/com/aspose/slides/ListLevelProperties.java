package com.aspose.slides;

import com.aspose.slides.ms.System.Xml.XmlDocument;

/**
 * Typed view of a list-level-properties element. All attributes are read and written in the text
 * namespace.
 */
class ListLevelProperties extends OdfElement
{
	static final String TEXT_NAMESPACE = "urn:oasis:names:tc:opendocument:xmlns:text:1.0";
	// <summary>
	// Represents the list-level-properties element in the DOM.
	// </summary>
	static final String ELEMENT_NAME = "list-level-properties";

	// <summary>
	// Initializes a new instance of the class.
	// </summary>
	// <param name="prefix">The namespace prefix of this node, or null if it is unspecified.</param>
	// <param name="localName">The local name of this node.</param>
	// <param name="namespaceURI">The namespace URI of this node, or null if it is unspecified.</param>
	// <param name="ownerDocument">The Document object that owns this node.</param>
	public ListLevelProperties(String prefix, String localName, String namespaceURI,
							   XmlDocument ownerDocument)
	{
		super(prefix, localName, namespaceURI, ownerDocument);
	}

	public double getSpaceBefore()
	{
		// An absent space-before reads as 0.
		return getDoubleAttribute("space-before", TEXT_NAMESPACE,
				(double) 0);
	}

	public void setSpaceBefore(double value)
	{
		setDoubleAttribute("space-before", TEXT_NAMESPACE, value);
	}

	public double getMinLabelWidth()
	{
		// NaN marks an absent attribute, so callers can tell "unset" apart from an explicit 0.
		return getDoubleAttribute("min-label-width", TEXT_NAMESPACE,
				Double.NaN);
	}

	public void setMinLabelWidth(double value)
	{
		setDoubleAttribute("min-label-width", TEXT_NAMESPACE, value);
	}

	public double getMinLabelDistance()
	{
		return getDoubleAttribute("min-label-distance", TEXT_NAMESPACE,
				Double.NaN);
	}

	public void setMinLabelDistance(double value)
	{
		setDoubleAttribute("min-label-distance", TEXT_NAMESPACE, value);
	}
}
