/*
 * Pairs slide layout parts with the slideLayout relationship type URI that reaches them.
 */
package com.aspose.slides.internal.packaging2;

/**
 * Content type of a slide layout part ("application/vnd.openxmlformats-officedocument.presentationml.slideLayout+xml").
 */
public class SlideLayoutContentType extends XmlPart {
    public SlideLayoutContentType() {
        // The content type comes first, then the relationship type.
        super("application/vnd.openxmlformats-officedocument.presentationml.slideLayout+xml", "http://schemas.openxmlformats.org/officeDocument/2006/relationships/slideLayout");
    }
}
