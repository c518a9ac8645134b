package com.aspose.slides;

import com.aspose.slides.ms.System.Xml.XmlDocument;

/**
 * Typed view of a list-level-style-bullet element.
 */
class BulletListLevelStyle extends OdfElement
{
	// <summary>
	// Represents the list-level-style-bullet element in the DOM.
	// </summary>
	static final String ELEMENT_NAME = "list-level-style-bullet";
	// <summary>
	// Represents the namespace URI of the 'urn:oasis:names:tc:opendocument:xmlns:style:1.0'.
	// </summary>
	static final String STYLE_NAMESPACE = "urn:oasis:names:tc:opendocument:xmlns:style:1.0";

	// <summary>
	// Initializes a new instance of the class.
	// </summary>
	// <param name="prefix">The namespace prefix of this node, or null if it is unspecified.</param>
	// <param name="localName">The local name of this node.</param>
	// <param name="namespaceURI">The namespace URI of this node, or null if it is unspecified.</param>
	// <param name="ownerDocument">The Document object that owns this node.</param>
	public BulletListLevelStyle(String prefix, String localName, String namespaceURI,
								XmlDocument ownerDocument)
	{
		super(prefix, localName, namespaceURI, ownerDocument);
	}

	// <summary>
	// Gets the style:text-properties element associated with the style:list-level-style-bullet element.
	// </summary>
	public TextProperties getTextProperties()
	{
		// Children are looked up in the style namespace. A child of another runtime type makes the
		// cast throw ClassCastException, and a missing child yields null.
		OdfElement element = getChild("text-properties",
				STYLE_NAMESPACE);
		if (element != null)
		{
			return (TextProperties) element;
		}
		return null;
	}

	// <summary>
	// Gets the style:list-level-properties element associated with the style:list-level-style-bullet element.
	// </summary>
	public ListLevelProperties getListLevelProperties()
	{
		OdfElement element = getChild("list-level-properties",
				STYLE_NAMESPACE);
		if (element != null)
		{
			return (ListLevelProperties) element;
		}
		return null;
	}

	// <summary>
	// Gets the level attribute.
	// </summary>
	public int getLevel()
	{
		// Level, style name and bullet char use this element's own namespace URI. Level is 0 when
		// absent.
		return getIntAttribute("level", getNamespaceURI(), 0);
	}

	// <summary>
	// Sets the level attribute.
	// </summary>
	public void setLevel(int value)
	{
		setIntAttribute("level", getNamespaceURI(), value);
	}

	// <summary>
	// Gets the style name.
	// </summary>
	public String getStyleName()
	{
		return getStringAttribute("style-name", getNamespaceURI());
	}

	// <summary>
	// Sets the style name.
	// </summary>
	public void setStyleName(String value)
	{
		setStringAttribute("style-name", getNamespaceURI(), value);
	}

	// <summary>
	// Gets the bullet character.
	// </summary>
	public char getBulletChar()
	{
		// Returns '1' when the attribute is absent.
		return getCharAttribute("bullet-char", getNamespaceURI(), '1');
	}

	// <summary>
	// Sets the bullet character.
	// </summary>
	public void setBulletChar(char value)
	{
		setCharAttribute("bullet-char", getNamespaceURI(), value);
	}
}
