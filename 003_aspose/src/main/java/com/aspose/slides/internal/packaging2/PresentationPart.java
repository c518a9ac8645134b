package com.aspose.slides.internal.packaging2;

/**
 * Base of the content types of a presentation's main part (presentation, template or slide show,
 * with or without macros); all of them are reached through the officeDocument relationship.
 */
public abstract class PresentationPart extends XmlPart {
    protected PresentationPart(String value) {
        super(value, "http://schemas.openxmlformats.org/officeDocument/2006/relationships/officeDocument");
    }
}
