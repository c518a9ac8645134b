/*
 * Declares the view properties part as an XML part through the two-string constructor, so it has
 * no schema set, namespaces or URI mapping.
 */
package com.aspose.slides.internal.packaging2;

/**
 * Content type of a view properties part ("application/vnd.openxmlformats-officedocument.presentationml.viewProps+xml").
 */
public class ViewPropsContentType extends XmlPart {
    public ViewPropsContentType() {
        super("application/vnd.openxmlformats-officedocument.presentationml.viewProps+xml", "http://schemas.openxmlformats.org/officeDocument/2006/relationships/viewProps");
    }
}
