package com.aspose.p6a2feef8.nodes;

/**
 * Steps through the characters of a node or a piece of text, one at a time: next gives the
 * following character while hasNext is true.
 */
public abstract class CharCursor {
    public abstract boolean hasNext();

    public abstract char next();
}
