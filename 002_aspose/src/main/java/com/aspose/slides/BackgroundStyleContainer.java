package com.aspose.slides;

import com.aspose.slides.ms.System.Xml.XmlDocument;

/**
 * The style declaration (style:style, family graphic) that a shape or a slide background writes
 * its look into while it writes itself; it sits under the element it styles, which getParentNode
 * returns. Its style:graphic-properties child holds the fill, line and text-area properties.
 */
class BackgroundStyleContainer extends AttributeSource
{
	static final String STYLE_NAMESPACE = "urn:oasis:names:tc:opendocument:xmlns:style:1.0";

	BackgroundStyleContainer(XmlDocument document)
	{
		super("style", "style", STYLE_NAMESPACE, document);
		setAttribute("family", STYLE_NAMESPACE, "graphic");
	}

	String getStyleName()
	{
		return getAttribute("name", STYLE_NAMESPACE, "");
	}

	void setStyleName(String value)
	{
		setAttribute("name", STYLE_NAMESPACE, value);
	}

	void setParentStyleName(String value)
	{
		setAttribute("parent-style-name", STYLE_NAMESPACE, value);
	}

	/**
	 * The style:graphic-properties child, added on first use.
	 */
	GraphicProperties getShapePropertiesElement()
	{
		com.aspose.slides.ms.System.Xml.XmlElement found = findChildElement("graphic-properties", STYLE_NAMESPACE);
		if (found instanceof GraphicProperties)
			return (GraphicProperties) found;
		GraphicProperties properties = new GraphicProperties(getOwnerDocument());
		appendChild(properties);
		return properties;
	}

	/**
	 * The style:graphic-properties element of a graphic style.
	 */
	static class GraphicProperties extends AttributeSource
	{
		GraphicProperties(XmlDocument document)
		{
			super("style", "graphic-properties", STYLE_NAMESPACE, document);
		}

		/**
		 * The fill attributes of these properties.
		 */
		FillOutput getFillElement()
		{
			return new FillOutput(this);
		}
	}
}
