package com.aspose.slides.internal.packaging2;

/**
 * Base of the content types of embedded documents (OLE objects and embedded packages such as
 * the workbooks behind charts): their parts are read and written again by the objects that own
 * them, so the reader never keeps them as unknown parts.
 */
public abstract class EmbeddedDataContentType extends ContentType {
    protected EmbeddedDataContentType(String value, String relationshipType) {
        super(value, relationshipType);
    }
}
