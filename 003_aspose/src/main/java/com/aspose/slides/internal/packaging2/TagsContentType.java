package com.aspose.slides.internal.packaging2;

/**
 * Content type of a programmable tags part ("application/vnd.openxmlformats-officedocument.presentationml.tags+xml").
 */
public class TagsContentType extends XmlPart {
    public TagsContentType() {
        super("application/vnd.openxmlformats-officedocument.presentationml.tags+xml", "http://schemas.openxmlformats.org/officeDocument/2006/relationships/tags");
    }
}
