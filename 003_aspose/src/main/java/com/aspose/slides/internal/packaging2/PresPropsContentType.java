/*
 * Ties presentation properties parts to the presProps relationship type URI that reaches them.
 */
package com.aspose.slides.internal.packaging2;

/**
 * Content type of a presentation properties part ("application/vnd.openxmlformats-officedocument.presentationml.presProps+xml").
 */
public class PresPropsContentType extends XmlPart {
    public PresPropsContentType() {
        // As with every XmlPart, a part of this type made by PackageBuilder.createPart starts with
        // its own relationships part.
        super("application/vnd.openxmlformats-officedocument.presentationml.presProps+xml", "http://schemas.openxmlformats.org/officeDocument/2006/relationships/presProps");
    }
}
