package com.aspose.engine.xml;

/**
 * The attributes of an element being read, looked up by qualified name.
 */
public interface XmlAttributes {
    /**
     * The value of the attribute, or null when the element does not have it.
     */
    String getAttribute(String name);
}
