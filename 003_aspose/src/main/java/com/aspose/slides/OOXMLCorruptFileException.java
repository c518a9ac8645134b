package com.aspose.slides;

/**
 * Thrown when an Office Open XML file is damaged or not correctly encrypted.
 */
public class OOXMLCorruptFileException extends com.aspose.slides.exceptions.Exception {
    public OOXMLCorruptFileException(String message) {
        super(message);
    }
}
