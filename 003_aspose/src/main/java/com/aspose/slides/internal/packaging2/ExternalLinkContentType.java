package com.aspose.slides.internal.packaging2;

/**
 * Content type of a external workbook link part ("application/vnd.openxmlformats-officedocument.spreadsheetml.externalLink+xml").
 */
public class ExternalLinkContentType extends XmlPart {
    public ExternalLinkContentType() {
        super("application/vnd.openxmlformats-officedocument.spreadsheetml.externalLink+xml", "http://schemas.openxmlformats.org/officeDocument/2006/relationships/externalLink");
    }
}
