package com.aspose.slides.internal.packaging2;

/**
 * Content type of a down-level connector part ("application/vnd.ms-office.DrsConnector+xml").
 */
public class DrsConnectorContentType extends XmlPart {
    public DrsConnectorContentType() {
        super("application/vnd.ms-office.DrsConnector+xml", (String) null);
    }
}
