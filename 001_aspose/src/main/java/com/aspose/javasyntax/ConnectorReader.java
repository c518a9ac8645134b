/*
 * Reads start and end node flags and a rule set from the keyword cursor; getRuleSet wraps the node
 * read for END_NODE in a RuleSetValue.
 */
package com.aspose.javasyntax;

import com.aspose.core.props.types.core.RuleSetValue;

public class ConnectorReader extends ElementReader {

    public ConnectorReader(KeywordCursor cursor) {
        super(cursor);
    }

    public NodeFlags getStartNode() {
        return readAs(TokenKind.START_NODE, NodeFlags.class);
    }

    public NodeFlags getEndNode() {
        return readAs(TokenKind.END_NODE, NodeFlags.class);
    }

    public RuleSetValue getRuleSet() {
        return new RuleSetValue(readNode(TokenKind.END_NODE));
    }
}
