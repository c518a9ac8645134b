package com.aspose.slides.internal.packaging2;

/**
 * Content type of a external data connections part ("application/vnd.openxmlformats-officedocument.spreadsheetml.connections+xml").
 */
public class ConnectionsContentType extends XmlPart {
    public ConnectionsContentType() {
        super("application/vnd.openxmlformats-officedocument.spreadsheetml.connections+xml", "http://schemas.openxmlformats.org/officeDocument/2006/relationships/connections");
    }
}
