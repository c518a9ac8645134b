/*
 * Declares the volatile dependencies part as an XML part through the two-string constructor, so it
 * is read without schema validation, predeclared namespaces or strict-URI mapping.
 */
package com.aspose.slides.internal.packaging2;

/**
 * Content type of a volatile dependencies part ("application/vnd.openxmlformats-officedocument.spreadsheetml.volatileDependencies+xml").
 */
public class VolatileDependenciesContentType extends XmlPart {
    public VolatileDependenciesContentType() {
        super("application/vnd.openxmlformats-officedocument.spreadsheetml.volatileDependencies+xml", "http://schemas.openxmlformats.org/officeDocument/2006/relationships/volatileDependencies");
    }
}
