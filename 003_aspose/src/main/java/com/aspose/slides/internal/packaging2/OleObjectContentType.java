package com.aspose.slides.internal.packaging2;

/**
 * Content type of a embedded OLE object part ("application/vnd.openxmlformats-officedocument.oleObject").
 */
public class OleObjectContentType extends EmbeddedDataContentType {
    public OleObjectContentType() {
        super("application/vnd.openxmlformats-officedocument.oleObject", "http://schemas.openxmlformats.org/officeDocument/2006/relationships/oleObject");
    }
}
