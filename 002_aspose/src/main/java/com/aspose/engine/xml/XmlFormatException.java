package com.aspose.engine.xml;

/**
 * Thrown when XML content lacks a required attribute or holds inconsistent data.
 */
public class XmlFormatException extends com.aspose.slides.exceptions.FormatException {
    public XmlFormatException(String message) {
        super(message);
    }
}
