package com.aspose.engine.xml;

import org.xml.sax.helpers.AttributesImpl;

/**
 * The attributes of an element being written, in the order they were added; each has a namespace
 * URI, a local name, a qualified name, a type (such as "CDATA") and a value. The list can be read
 * back by qualified name.
 */
public class XmlAttributeList extends AttributesImpl implements XmlAttributes {
    @Override
    public String getAttribute(String name) {
        return getValue(name);
    }
}
