/*
 * Ties the SpreadsheetML col name to its own element class: the factory from newFactory builds a
 * ColumnElement for every call, whatever names it is given.
 */
package com.aspose.slides.markup;

import com.aspose.slides.ms.System.Xml.XmlDocument;
import com.aspose.slides.ms.System.Xml.XmlElement;

/**
 * The width and format of a range of worksheet columns (SpreadsheetML col).
 */
public class ColumnElement extends XmlElement2
{
    public static final String ELEMENT_NAME = "col";

    public ColumnElement(String prefix, String localName, String namespaceURI, XmlDocument doc)
    {
        super(prefix, localName, namespaceURI, doc);
    }

    /**
     * A new factory on each call; the factory holds no state.
     */
    static ElementFactory newFactory()
    {
        return new ColumnElementFactory();
    }

    static class ColumnElementFactory implements ElementFactory
    {
        @Override
        public XmlElement create(String prefix, String localName, String namespaceURI, XmlDocument doc)
        {
            return new ColumnElement(prefix, localName, namespaceURI, doc);
        }
    }
}
