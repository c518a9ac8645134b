/*
 * Reads the start and end block edge values from the keyword cursor through the inherited
 * readValue.
 */
package com.aspose.javasyntax;

public class BlockReader extends ElementReader {

    public BlockReader(KeywordCursor cursor) {
        super(cursor);
    }

    public EdgeValue getEndBlock() {
        return readValue(TokenKind.END_BLOCK);
    }

    public EdgeValue getStartBlock() {
        return readValue(TokenKind.START_BLOCK);
    }
}
