/*
 * Reads the bottom, left, top and right edge values from the keyword cursor, each getter passing
 * its own TokenKind to the inherited readValue.
 */
package com.aspose.javasyntax;

public class EdgeReader extends ElementReader {

    public EdgeReader(KeywordCursor cursor) {
        super(cursor);
    }

    public EdgeValue getBottom() {
        return readValue(TokenKind.EDGE_BOTTOM);
    }

    public EdgeValue getLeft() {
        return readValue(TokenKind.EDGE_LEFT);
    }

    public EdgeValue getTop() {
        return readValue(TokenKind.EDGE_TOP);
    }

    public EdgeValue getRight() {
        return readValue(TokenKind.EDGE_RIGHT);
    }
}
