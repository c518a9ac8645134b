/*
 * Lets rows be created as RowElement instances instead of plain XmlElement2. newFactory returns a
 * factory that a registry can store under the row name, so that its createElement returns this
 * type.
 */
package com.aspose.slides.markup;

import com.aspose.slides.ms.System.Xml.XmlDocument;
import com.aspose.slides.ms.System.Xml.XmlElement;

/**
 * A worksheet row (SpreadsheetML row): its cells are its c children.
 */
public class RowElement extends XmlElement2
{
    public static final String ELEMENT_NAME = "row";

    public RowElement(String prefix, String localName, String namespaceURI, XmlDocument doc)
    {
        super(prefix, localName, namespaceURI, doc);
    }

    static ElementFactory newFactory()
    {
        return new RowElementFactory();
    }

    static class RowElementFactory implements ElementFactory
    {
        @Override
        public XmlElement create(String prefix, String localName, String namespaceURI, XmlDocument doc)
        {
            // The arguments pass through unchanged, so the new element keeps the caller's prefix
            // and namespace.
            return new RowElement(prefix, localName, namespaceURI, doc);
        }
    }
}
