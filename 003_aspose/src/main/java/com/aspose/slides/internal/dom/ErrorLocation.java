package com.aspose.slides.internal.dom;

/**
 * Where an error was found, as a DOM locator gives it: line and column, byte and UTF-16 offsets
 * (-1 when unknown), the related node and the URI of the document.
 */
public class ErrorLocation {
    private final long lineNumber;
    private final long columnNumber;
    private final long byteOffset;
    private final long utf16Offset;
    private final Object relatedNode;
    private final String uri;

    public ErrorLocation(long lineNumber, long columnNumber, long byteOffset, long utf16Offset, Object relatedNode, String uri) {
        this.lineNumber = lineNumber;
        this.columnNumber = columnNumber;
        this.byteOffset = byteOffset;
        this.utf16Offset = utf16Offset;
        this.relatedNode = relatedNode;
        this.uri = uri;
    }

    public final long getLineNumber() {
        return lineNumber;
    }

    public final long getColumnNumber() {
        return columnNumber;
    }

    public final String getUri() {
        return uri;
    }
}
