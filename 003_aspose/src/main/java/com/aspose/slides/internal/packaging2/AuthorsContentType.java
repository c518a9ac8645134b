package com.aspose.slides.internal.packaging2;

/**
 * Content type of a modern comment authors part ("application/vnd.ms-powerpoint.authors+xml").
 */
public class AuthorsContentType extends XmlPart {
    public AuthorsContentType() {
        super("application/vnd.ms-powerpoint.authors+xml", "http://schemas.microsoft.com/office/2018/10/relationships/authors");
    }
}
