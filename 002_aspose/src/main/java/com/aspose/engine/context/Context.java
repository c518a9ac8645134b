package com.aspose.engine.context;

/**
 * Where in the source document a node or an event comes from: a line and a column, both counted
 * from 1.
 */
public interface Context {
    int getLine();

    int getColumn();
}
